/*
 * Drives the debris page from presenter callbacks. Each time the page becomes visible, the
 * presenter loads the debris list and the task config, and its replies fill the lottery view, the
 * progress bar and text, and the task list. The main button sends one of two requests depending on
 * whether the collected count has reached DebrisStore.DEBRIS_TOTAL. Both replies store the new
 * count in the presenter and reload the list. The presenter's count, not the list size, drives the
 * progress and the button label, and endDate is kept from the config for the rule dialog.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorvitec.king.bean.request.FindFragmentRequest;
import com.lorvitec.king.bean.request.LuckRequest;
import com.lorvitec.king.bean.response.ConfigResponse;
import com.lorvitec.king.bean.response.FindFragmentResponse;
import com.lorvitec.king.bean.response.LuckResponse;
import com.lorvitec.king.mvp.presenter.DebrisCollectionPresenter;
import com.lorvitec.king.widget.LotteryView;
import com.walking.king.R;

import defaultpackage.AppConfig;
import defaultpackage.DebrisCollectionView;
import defaultpackage.DebrisItem;
import defaultpackage.DebrisStore;
import defaultpackage.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币碎片页：抽奖盘上显示集到的碎片、进度和得碎片的任务。按钮在碎片没集齐时寻找碎片，集齐后走运；
 * 规则按钮打开规则弹窗，显示活动截止日期。
 */
public class DebrisCollectionFragment extends BaseMvpFragment implements DebrisCollectionView {

    @BindView(R.id.q_)
    public LotteryView mLotteryView;
    @BindView(R.id.kc)
    public ImageView mIvCenterTop;
    @BindView(R.id.sl)
    public ProgressBar mProgressBar;
    @BindView(R.id.a5p)
    public TextView mTvProgress;
    @BindView(R.id.sx)
    public RecyclerView mRecyclerTimes;
    @BindView(R.id.r0)
    public NestedScrollView mNestedScrollVew;

    /**
     * Created in addPresenters. onVisible, onClick and every show callback read it, so they rely
     * on addPresenters having run first.
     */
    public DebrisCollectionPresenter debrisPresenter;
    /**
     * Created once with the fragment and handed to the RecyclerView in initView; showDebrisConfig
     * replaces its rows.
     */
    public final TaskAdapter taskAdapter = new TaskAdapter();

    /**
     * 活动截止日期，来自碎片配置
     */
    public String endDate;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_debris_collection;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        debrisPresenter = new DebrisCollectionPresenter(getContext());
        presenters.add(debrisPresenter);
    }

    @Override
    public void initView(View rootView) {
        mRecyclerTimes.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list sits inside a NestedScrollView, so its own nested scrolling is turned off and
        // the outer view scrolls the whole page.
        mRecyclerTimes.setNestedScrollingEnabled(false);
        mRecyclerTimes.setAdapter(taskAdapter);
    }

    /**
     * 每次显示时重新读碎片和任务：页面在登录取回配置之前就已建好。
     */
    @Override
    public void onVisible() {
        // Loads with the refresh flag false, unlike the reloads after a find or luck reply, which
        // pass true; showDebrisList draws the same way for both.
        debrisPresenter.loadDebrisList(false);
        debrisPresenter.loadDebrisConfig();
    }

    @OnClick({R.id.a18, R.id.mv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.a18:
                // Uses the same comparison as showDebrisList, so the action matches the button
                // label: at or above the total it asks for the luck draw, below it asks to find
                // more debris. Both requests carry the app name and the signed-in user's uuid.
                if (debrisPresenter.getDebrisCount() >= DebrisStore.DEBRIS_TOTAL) {
                    LuckRequest request = new LuckRequest();
                    request.setAppname(AppConfig.getAppName());
                    request.setUserUuid(UserSession.getInstance().getUserInfo().getUserUuid());
                    debrisPresenter.requestLuck(request);
                } else {
                    FindFragmentRequest request = new FindFragmentRequest();
                    request.setAppname(AppConfig.getAppName());
                    request.setUserUuid(UserSession.getInstance().getUserInfo().getUserUuid());
                    debrisPresenter.requestFindFragment(request);
                }
                break;
            case R.id.mv:
                // Until showDebrisConfig has run, endDate is still null, and the dialog receives
                // that value.
                DebrisRuleDialogFragment dialog = DebrisRuleDialogFragment.newInstance(endDate);
                FragmentManager fragmentManager = getChildFragmentManager();
                dialog.show(fragmentManager, "debrisRuleDialog");
                // Reports the same dialog and tag to the GrowingIO SDK after the dialog is shown.
                VdsAgent.showDialogFragment(dialog, fragmentManager, "debrisRuleDialog");
                break;
        }
    }

    @Override
    public void showDebrisList(List<DebrisItem> list, boolean refresh) {
        // The count comes from the presenter, not from list.size(), so it reflects what
        // setDebrisCount stored in the reply callbacks.
        int count = debrisPresenter.getDebrisCount();
        mLotteryView.setDebrisList(list);
        mProgressBar.setMax(DebrisStore.DEBRIS_TOTAL);
        // The bar is capped at the total while the text shows the real count, so a count above the
        // total gives a full bar with its own number beside it.
        mProgressBar.setProgress(Math.min(count, DebrisStore.DEBRIS_TOTAL));
        // The button label then switches between luck and find, using the same test as onClick.
        mTvProgress.setText(getString(R.string.debris_progress, count, DebrisStore.DEBRIS_TOTAL));
        ((TextView) rootView.findViewById(R.id.a18)).setText(count >= DebrisStore.DEBRIS_TOTAL
                ? R.string.debris_luck : R.string.debris_find);
    }

    @Override
    public void showFindFragment(FindFragmentResponse response) {
        // The count is stored before the reload so that the showDebrisList it leads to reads the
        // new value. The toast shows only the amount just added, from getAddCount.
        debrisPresenter.setDebrisCount(response.getCount());
        showToast(getString(R.string.debris_found, response.getAddCount()));
        debrisPresenter.loadDebrisList(true);
    }

    @Override
    public void showDebrisConfig(ConfigResponse.DebrisCfgBean config) {
        endDate = config.getEndDate();
        // The config's task list replaces the adapter rows; a null list leaves the task list
        // empty.
        taskAdapter.setData(config.getCfgList());
    }

    @Override
    public void showLuck(LuckResponse response) {
        debrisPresenter.setDebrisCount(response.getCount());
        // The prize amount is formatted into a string resource and handed to the lottery view
        // before the list reload, which reads the count set just above.
        mLotteryView.showLuck(getString(R.string.debris_luck_amount, response.getAmount()));
        debrisPresenter.loadDebrisList(true);
    }

    /**
     * 得碎片的任务：名称、进度和 updateTaskStatus 算出的状态（0 可领取，1 进行中，2 已完成）。
     */
    public static class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.Holder> {

        /**
         * Rows are copied into this adapter-owned list, so later changes to the list passed to
         * setData reach the adapter only when setData is called again.
         */
        public final List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> data = new ArrayList<>();

        public void setData(List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> list) {
            data.clear();
            // A null list clears all rows instead of failing.
            if (list != null) {
                data.addAll(list);
            }
            // Any content change redraws every row, since no finer change is tracked.
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent for layout params but not attached, because RecyclerView
            // attaches rows itself.
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_debris_task, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // For a row with current progress 3 and play count 5, the progress text below reads
            // 3/5.
            ConfigResponse.DebrisCfgBean.DebrisConfigBean item = data.get(position);
            // Only ids 1001 to 1004 get a title. Any other id gets an empty one, which also clears
            // a title left over from the holder's earlier row.
            switch (item.getItem_id()) {
                case 1001:
                    holder.title.setText(R.string.debris_task_1001);
                    break;
                case 1002:
                    holder.title.setText(R.string.debris_task_1002);
                    break;
                case 1003:
                    holder.title.setText(R.string.debris_task_1003);
                    break;
                case 1004:
                    holder.title.setText(R.string.debris_task_1004);
                    break;
                default:
                    holder.title.setText("");
                    break;
            }
            // 1001 没有进度，只看每日上限
            holder.progress.setText(item.getItem_id() == 1001 ? ""
                    : item.getCurrentProgress() + "/" + item.getPlayCount());
            // Status 2 shows finished and 1 shows in progress. Every other value, 0 included,
            // shows the ready text.
            holder.status.setText(item.getStatus() == 2 ? R.string.debris_task_finished
                    : item.getStatus() == 1 ? R.string.debris_task_doing : R.string.debris_task_ready);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Holds the three text views of one task row, looked up once when the row is inflated so
         * that binding does not search the view tree again.
         */
        public static class Holder extends RecyclerView.ViewHolder {
            public final TextView title;
            public final TextView progress;
            public final TextView status;

            public Holder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.debris_task_title);
                progress = itemView.findViewById(R.id.debris_task_progress);
                status = itemView.findViewById(R.id.debris_task_status);
            }
        }
    }
}
