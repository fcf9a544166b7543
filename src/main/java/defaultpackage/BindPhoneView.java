/*
 * Both click handlers build their request from the typed text, the app's package name and the
 * current user's uuid, then hand it to the presenter made in createPresenters. showToast,
 * onCodeSent and showDefaultError are public so that code outside the activity can report results
 * on screen.
 */
package defaultpackage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.components.BaseMvpActivity;
import com.face.base.framework.BasePresenter;
import com.lorvitec.king.bean.request.BoundPhoneRequest;
import com.lorvitec.king.bean.request.SendMessageRequest;
import com.lorvitec.king.mvp.presenter.BindPhonePresenter;
import com.walking.king.R;

import java.util.List;

/**
 * Phone binding screen: asks for a code for the number typed, then binds the number with the
 * code. A successful bind closes it.
 */
public class BindPhoneView extends BaseMvpActivity {

    public BindPhonePresenter presenter;
    public EditText phoneEdit;
    public EditText codeEdit;
    public Button sendCodeButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        // The same instance is stored in the field and added to the list, so the click handlers
        // talk to the presenter the base activity was given.
        presenters.add(presenter = new BindPhonePresenter(this));
    }

    @Override
    public void initViews() {
        phoneEdit = findViewById(R.id.et_bind_phone);
        codeEdit = findViewById(R.id.et_bind_code);
        sendCodeButton = findViewById(R.id.btn_send_code);
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendMessageRequest request = new SendMessageRequest();
                request.setAppname(AppConfig.getAppName());
                request.setUserUuid(UserSession.getInstance().getUserInfo().getUserUuid());
                // The number is sent exactly as typed, with no trimming or format check here; an
                // empty field sends an empty string.
                request.setPhone(phoneEdit.getText().toString());
                presenter.sendVerifyCode(request);
            }
        });
        findViewById(R.id.btn_bind_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BoundPhoneRequest request = new BoundPhoneRequest();
                request.setAppname(AppConfig.getAppName());
                request.setUserUuid(UserSession.getInstance().getUserInfo().getUserUuid());
                request.setPhone(phoneEdit.getText().toString());
                // The code is read at click time, so a bind can be tried before any code has been
                // requested.
                request.setCode(codeEdit.getText().toString());
                presenter.bindPhone(request);
            }
        });
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The code is on its way: the button shows it was sent and the code field takes the input.
     */
    public void onCodeSent() {
        // The button is not disabled, so it can be pressed again to ask for another code.
        sendCodeButton.setText("已发送");
        codeEdit.requestFocus();
    }

    public void showDefaultError() {
        showToast("绑定失败，请稍后重试");
    }
}
