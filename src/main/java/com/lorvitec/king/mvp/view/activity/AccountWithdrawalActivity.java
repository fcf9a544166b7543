/*
 * Shows a grid of withdrawal amounts and sends the chosen one to AccountWithdrawalPresenter.
 * createPresenters makes the presenter; initViews then sets up a three-column grid with a
 * WithdrawalAdapter and asks the presenter for accounts, and the answer arrives through
 * showAccounts, which fills the adapter. A withdraw click submits the adapter's selected item, and
 * showWithdrawalSuccess records the withdrawal in AppPrefs and AppStatusManager before showing the
 * success dialog. The RecyclerView field and the click wiring come from
 * AccountWithdrawalActivity_ViewBinding.
 */
package com.lorvitec.king.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.components.BaseMvpActivity;
import com.face.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.walking.king.R;
import com.lorvitec.king.bean.response.GoldPayAccountResponse;
import com.lorvitec.king.mvp.presenter.AccountWithdrawalPresenter;
import com.lorvitec.king.mvp.view.fragment.SettingFragment;
import com.lorvitec.king.mvp.view.fragment.WithdrawalExplainFragment;
import com.lorvitec.king.mvp.view.fragment.WithdrawalSuccessFragment;

import defaultpackage.ActionReporter;
import defaultpackage.AppPrefs;
import defaultpackage.AppStatusManager;
import defaultpackage.WithdrawalItem;
import defaultpackage.AccountWithdrawalView;
import defaultpackage.WithdrawalAdapter;

import java.util.ArrayList;
import java.util.List;

public class AccountWithdrawalActivity extends BaseMvpActivity implements AccountWithdrawalView {

    public WithdrawalAdapter adapter;
    /**
     * Assigned in createPresenters and used by initViews and the click handler, so it must exist
     * before initViews runs.
     */
    public AccountWithdrawalPresenter presenter;

    @BindView(R.id.sz)
    public RecyclerView rcWithdrawal;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AccountWithdrawalActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        presenters.add(presenter = new AccountWithdrawalPresenter(this));
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.yc)
                .init();
    }

    /**
     * Clicks arrive debounced from the binding class; R.id.ju closes the screen, R.id.mz opens
     * SettingFragment, R.id.a3j shows the explanation dialog and R.id.a_a submits the selection.
     */
    @OnClick({R.id.ju, R.id.mz, R.id.a3j, R.id.a_a})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ju:
                finish();
                break;
            case R.id.mz:
                startFragment(null, SettingFragment.newInstance());
                break;
            case R.id.a3j:
                WithdrawalExplainFragment.show(getSupportFragmentManager());
                break;
            case R.id.a_a:
                // The selected tile's amount and grade are sent; the success dialog waits for the
                // server's answer.
                WithdrawalItem item = adapter.getSelected();
                // With no tile selected the click does nothing.
                if (item != null) {
                    presenter.submitWithdrawal(item.getAmount(), item.getGrade());
                }
                break;
        }
    }

    @Override
    public void showWithdrawalSuccess() {
        // Called through the view interface; the local withdrawal mark and the status refresh
        // happen before the dialog is shown.
        AppPrefs.markWithdrawCash();
        AppStatusManager.getInstance().update(this);
        WithdrawalSuccessFragment.show(getSupportFragmentManager());
    }

    @Override
    public int getLayoutId() {
        return R.layout.a3;
    }

    @Override
    public void initViews() {
        rcWithdrawal.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new WithdrawalAdapter();

        rcWithdrawal.setAdapter(adapter);

        // Comes after setAdapter because the presenter's answer lands in showAccounts, which
        // writes to adapter.
        presenter.loadAccounts();
    }

    @Override
    public void showAccounts(List<GoldPayAccountResponse> accounts) {
        List<WithdrawalItem> items = new ArrayList<>();

        // A null or empty list still reaches setItems as an empty list, clearing any shown tiles;
        // the report with code 8 is sent only when at least one account arrived.
        if (accounts != null && !accounts.isEmpty()) {
            ActionReporter.getInstance().report(8);
            for (int i = 0; i < accounts.size(); i++) {
                GoldPayAccountResponse account = accounts.get(i);

                WithdrawalItem item = new WithdrawalItem();
                item.setAmount(account.getWithdrawAmount());
                item.setGrade(account.getGrade());
                // Each account becomes one tile keeping the numeric amount and grade for
                // submitWithdrawal plus the amount as display text; every tile gets type 10.
                item.setAmountText(String.valueOf(account.getWithdrawAmount()));
                item.setType(10);

                items.add(item);
            }
        }

        adapter.setItems(items);
    }
}
