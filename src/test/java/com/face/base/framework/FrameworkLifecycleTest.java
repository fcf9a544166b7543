/*
 * Robolectric tests that fix the hook order of BaseMvpActivity and BaseMvpFragment and what each
 * undoes on teardown. A recording activity and a recording fragment add each hook's name to a
 * shared static list, and a recording presenter logs attachView, so each test compares the list
 * with the expected order. A third test checks that startFragment hides the current page and that
 * goBack removes the new page and shows the old one again.
 */
package com.face.base.framework;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.components.BaseMvpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import defaultpackage.AppEventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FrameworkLifecycleTest {

    /**
     * Static and shared by every test, so each test clears it before the part it checks; entries
     * appear in the order the hooks ran.
     */
    static final List<String> calls = new ArrayList<>();

    static class RecordingPresenter extends BasePresenter<Object> {
        RecordingPresenter(Context context) {
            super(context);
        }

        @Override
        public void attachView(Object view) {
            super.attachView(view);
            // The entry is logged after super.attachView, so it marks a finished attach after
            // which getView returns the given view.
            calls.add("attachView");
        }
    }

    public static class RecordingActivity extends BaseMvpActivity {
        RecordingPresenter presenter;

        @Override
        public int getLayoutId() {
            calls.add("getLayoutId");
            // This layout holds a view with id text1, which initViews looks for to show that the
            // layout was set before the hook ran.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void createPresenters(List<BasePresenter> presenters) {
            calls.add("createPresenters");
            presenters.add(presenter = new RecordingPresenter(this));
        }

        @Override
        public void initStatusBar() {
            calls.add("initStatusBar");
        }

        @Override
        public void initViews() {
            calls.add("initViews:" + (findViewById(android.R.id.text1) != null));
            // The test expects false here, so the event bus registration must come after
            // initViews.
            calls.add("registered:" + AppEventBus.getDefault().isRegistered(this));
        }
    }

    public static class RecordingFragment extends BaseMvpFragment {
        RecordingPresenter presenter;

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void addPresenters(List<BasePresenter> presenters) {
            // rootView being set here shows the fragment inflates its layout before it asks for
            // presenters.
            calls.add("addPresenters:" + (rootView != null));
            presenters.add(presenter = new RecordingPresenter(getContext()));
        }

        @Override
        public void initView(View view) {
            calls.add("initView");
        }

        @Override
        public void initData(View view) {
            calls.add("initData");
        }

        @Override
        public void initListener(View view) {
            calls.add("initListener");
        }

        @Override
        public void initImmersionBar() {
            calls.add("initImmersionBar");
        }

        @Override
        public void loadData() {
            calls.add("loadData");
        }

        @Override
        public void onVisible() {
            calls.add("onVisible");
        }
    }

    @Test
    public void activityRunsItsHooksInOrderAndUndoesThemOnDestroy() {
        calls.clear();
        // setup drives the activity through create, start, resume and visible, so every creation
        // hook has run when it returns.
        ActivityController<RecordingActivity> controller = Robolectric.buildActivity(RecordingActivity.class).setup();
        RecordingActivity activity = controller.get();

        assertEquals(Arrays.asList("getLayoutId", "createPresenters", "attachView", "initStatusBar",
                "initViews:true", "registered:false"), calls);
        assertSame(activity, activity.presenter.getView());
        assertTrue(AppEventBus.getDefault().isRegistered(activity));

        // Destroying must unregister from the bus and detach the presenter, which leaves getView
        // null.
        controller.destroy();
        assertFalse(AppEventBus.getDefault().isRegistered(activity));
        assertNull(activity.presenter.getView());
    }

    @Test
    public void fragmentRunsItsHooksInOrderThenBecomesVisible() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Cleared after the host activity is set up, so only the fragment's hooks are recorded.
        calls.clear();
        RecordingFragment fragment = new RecordingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling the main looper lets any work the fragment posted to the main thread run before
        // the list is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("addPresenters:true", "attachView", "initView", "initData", "initListener",
                "initImmersionBar", "loadData", "onVisible"), calls);
        assertSame(fragment, fragment.presenter.getView());
        assertTrue(AppEventBus.getDefault().isRegistered(fragment));

        calls.clear();
        // Hiding and then showing must fire onVisible once and rerun none of the setup hooks.
        activity.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        assertEquals(Arrays.asList("onVisible"), calls);

        // Removing the fragment must unregister it from the event bus.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertFalse(AppEventBus.getDefault().isRegistered(fragment));
    }

    @Test
    public void startFragmentPushesAPageThatBackRemoves() {
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        RecordingFragment first = new RecordingFragment();
        RecordingFragment second = new RecordingFragment();
        // Passing null as the current page pushes a first page with nothing to hide; the test then
        // runs the pending commit right away.
        activity.startFragment(null, first);
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.startFragment(first, second);
        activity.getSupportFragmentManager().executePendingTransactions();

        assertTrue(first.isHidden());
        assertTrue(second.isVisible());

        // goBack on the top page removes it and shows the page under it again.
        second.goBack();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertFalse(second.isAdded());
        assertFalse(first.isHidden());
    }
}
