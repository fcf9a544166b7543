/*
 * Builds the walk page from bound views, one AppTaskPresenter and a fixed three-row task list.
 * Taps on the red-bag cards and the get-money tip open their activities. Tapping a task row calls
 * runTask with that row's position, which picks one presenter request. The presenter replies
 * through showResult, which shows the granted coins in the rlFlyCoin overlay for two seconds. The
 * days-signed-in count is reread from AppPrefs each time the page becomes visible.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.lorvitec.king.bean.response.AppTaskResponse;
import com.lorvitec.king.mvp.presenter.AppTaskPresenter;
import com.lorvitec.king.mvp.view.activity.AccountWithdrawalActivity;
import com.lorvitec.king.mvp.view.activity.AnswerQuestionRedBagActivity;
import com.lorvitec.king.mvp.view.activity.IdiomRedBagActivity;
import com.lorvitec.king.mvp.view.activity.ShakeRedBagActivity;
import com.lorvitec.king.mvp.view.activity.SingInRedBagActivity;
import com.lorvitec.king.widget.ClockView;
import com.lorvitec.king.widget.SuspendRedBagView;
import com.walking.king.R;
import com.zentetec.common.utils.thread.ThreadPool;

import defaultpackage.AppPrefs;
import defaultpackage.AppTaskView;

import java.util.List;

/**
 * The walk page, tab 0 of MainActivity: four red bags (sign-in, shake, idiom, answer), the
 * days signed in, the get-money tip to the withdrawal screen and the task list, whose coins come
 * from the server through AppTaskPresenter.
 */
public class WalkPageFragment extends BaseMvpFragment implements AppTaskView {

    @BindView(R.id.sw)
    public RecyclerView recyclerTask;
    @BindView(R.id.a6w)
    public TextView tvSignCount;
    @BindView(R.id.tn)
    public RelativeLayout rlCoinClick;
    /**
     * The overlay that showResult makes visible and hides again two seconds later.
     */
    @BindView(R.id.u2)
    public RelativeLayout rlFlyCoin;
    @BindView(R.id.kk)
    public ImageView ivCoinLab;
    /**
     * The text inside the overlay, set to the granted coins in the form +N.
     */
    @BindView(R.id.a26)
    public TextView tvCoinDialogValue;
    @BindView(R.id.tq)
    public RelativeLayout rlContainer;
    @BindView(R.id.a3u)
    public TextView mTvGetMoneyTip;
    /**
     * Tapping this layout, id p9, opens the withdrawal screen.
     */
    @BindView(R.id.p9)
    public LinearLayout mLlGetMoneyTip;
    @BindView(R.id.k2)
    public ImageView ivBreatheIcon;
    @BindView(R.id.y1)
    public SuspendRedBagView srbView;
    /**
     * The four cards ve, vf, vg and vh open the sign-in, shake, idiom and answer red bags in
     * onViewClicked.
     */
    @BindView(R.id.vd)
    public RelativeLayout rlRedbagLayout;
    @BindView(R.id.ve)
    public RelativeLayout rlRedbagView1;
    @BindView(R.id.mg)
    public ImageView ivRedbagIcon1;
    @BindView(R.id.a66)
    public ClockView tvRedbagText1;
    @BindView(R.id.vf)
    public RelativeLayout rlRedbagView2;
    @BindView(R.id.mh)
    public ImageView ivRedbagIcon2;
    @BindView(R.id.a67)
    public ClockView tvRedbagText2;
    @BindView(R.id.vg)
    public RelativeLayout rlRedbagView3;
    @BindView(R.id.mi)
    public ImageView ivRedbagIcon3;
    @BindView(R.id.a68)
    public ClockView tvRedbagText3;
    @BindView(R.id.vh)
    public RelativeLayout rlRedbagView4;
    @BindView(R.id.mj)
    public LottieAnimationView ivRedbagIcon4;

    /**
     * Created and stored in addPresenters; runTask relies on that having run.
     */
    public AppTaskPresenter appTaskPresenter;

    /**
     * Names of the tasks in the list, in the order {@link #runTask(int)} knows them.
     */
    public static final int[] TASKS = {R.string.walk_task_video, R.string.walk_task_video_more, R.string.walk_task_install};

    public static WalkPageFragment newInstance() {
        return new WalkPageFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_walk_page;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // The assignment and the add are one expression, so the field and the list hold the same
        // presenter.
        presenters.add(appTaskPresenter = new AppTaskPresenter(getContext()));
    }

    @Override
    public void initView(View rootView) {
        recyclerTask.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter reads TASKS and calls this fragment's runTask, which is why it is an inner
        // class.
        recyclerTask.setAdapter(new TaskAdapter());
    }

    @Override
    public void onVisible() {
        // The base onVisible runs first, then the sign-in count is read afresh, so a count raised
        // while another screen was open shows when the user returns.
        super.onVisible();
        tvSignCount.setText(getString(R.string.walk_sign_count, AppPrefs.getSignCount()));
    }

    /**
     * Taps on tg, n0 and vv, also bound to this, do nothing.
     */
    @OnClick({R.id.p9, R.id.ve, R.id.vf, R.id.vg, R.id.vh, R.id.tg, R.id.n0, R.id.vv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.p9:
                AccountWithdrawalActivity.startActivity(getActivity());
                break;
            case R.id.ve:
                SingInRedBagActivity.startActivity(getActivity());
                break;
            case R.id.vf:
                ShakeRedBagActivity.startActivity(getActivity(), "redEnvelope", false);
                break;
            case R.id.vg:
                IdiomRedBagActivity.startActivity(getActivity(), 0);
                break;
            case R.id.vh:
                AnswerQuestionRedBagActivity.startActivity(getActivity(), 0);
                break;
        }
    }

    /**
     * Runs task i of {@link #TASKS}; the server grants the coins.
     */
    public void runTask(int i) {
        // The case numbers follow the row order of TASKS: 0 and 1 are the video rows, 2 is the
        // install row. Any other value, such as -1 from a row no longer in the adapter, runs
        // nothing.
        switch (i) {
            case 0:
                appTaskPresenter.claimVideoBonus(true);
                break;
            case 1:
                appTaskPresenter.claimVideoBonusDelayed(true);
                break;
            case 2:
                appTaskPresenter.claimInstallTasks(1, 1, 1);
                break;
        }
    }

    /**
     * Shows the coins granted for two seconds.
     */
    @Override
    public void showResult(AppTaskResponse response) {
        // An obtainCoin of 50 shows as +50.
        tvCoinDialogValue.setText("+" + response.getObtainCoin());
        rlFlyCoin.setVisibility(View.VISIBLE);
        // Hides the overlay 2000 ms later on the UI thread. Each result queues its own hide, so a
        // second result within two seconds is hidden when the first result's timer ends.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                // The views may have been unbound while the delay ran, so the field is checked
                // before use.
                if (rlFlyCoin != null) {
                    rlFlyCoin.setVisibility(View.GONE);
                }
            }
        }, 2000L);
    }

    /**
     * One line a task; tapping it runs the task.
     */
    public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The root of simple_list_item_1 is a TextView, which is why onBindViewHolder casts
            // itemView to one.
            View item = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is made.
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(TASKS[position]);
            // A new listener is set on each bind, replacing the one from the row's earlier
            // position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind time, so the
                    // task matches the row as it stands now.
                    runTask(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            // Always three rows, one for each TASKS entry.
            return TASKS.length;
        }
    }
}
