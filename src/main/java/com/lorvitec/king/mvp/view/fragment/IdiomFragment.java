/*
 * Hosts two inner pages in a ViewPager under two tab views, and keeps currentTab, the pager
 * position and the tab highlight in step. A tab tap or selectTab sets currentTab and moves the
 * pager, and a swipe updates currentTab through the page listener; both paths end in showTabState.
 * selectTab may run before initView, in which case only currentTab is stored and initView applies
 * it.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.face.base.framework.BaseMvpFragment;
import com.walking.king.R;

/**
 * “多赚赚”页（主页第 2 个 tab）：内页 0 是金币碎片，内页 1 是水果机游戏，点上方的标签或 selectTab(i)
 * 切换。
 */
public class IdiomFragment extends BaseMvpFragment {

    public ViewPager viewPager;
    public TextView[] tabs;

    /**
     * 要显示的内页；页面建好之前选的也记在这里
     */
    public int currentTab;

    public static IdiomFragment newInstance() {
        return new IdiomFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_idiom;
    }

    @Override
    public void initView(View rootView) {
        tabs = new TextView[]{rootView.findViewById(R.id.idiom_tab_debris), rootView.findViewById(R.id.idiom_tab_game)};
        viewPager = rootView.findViewById(R.id.idiom_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter asks for a page only when its fragment is not already in
                // the child fragment manager, so creating a new fragment here does not replace a
                // live one.
                return position == 0 ? new DebrisCollectionFragment() : new FruitMachineGameFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                showTabState();
            }
        });
        // Applies a tab chosen before the views existed; if no tab was chosen, currentTab is 0.
        selectTab(currentTab);
    }

    @Override
    public void initListener(View rootView) {
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Any view other than the first tab selects page 1.
        selectTab(view == tabs[0] ? 0 : 1);
    }

    /**
     * 打开“多赚赚”时，两个内页都按各自“每次显示”的规则重读：
     * 两页都留在内页里，滑一下就能看到另一页。
     */
    @Override
    public void onVisible() {
        // Only the pages the adapter has already created are in this list.
        for (Fragment page : getChildFragmentManager().getFragments()) {
            if (page instanceof BaseMvpFragment) {
                ((BaseMvpFragment) page).onVisible();
            }
        }
    }

    /**
     * 显示第 index 个内页；超出范围时显示最近的一页
     */
    public void selectTab(int index) {
        // Clamps the index to 0..1, so selectTab(5) gives 1 and selectTab(-3) gives 0.
        currentTab = Math.max(0, Math.min(index, 1));
        // Before initView, the pager is null and tabs is unset, so only currentTab is kept.
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab, false);
            // Called explicitly because moving to the page already shown fires no page-selected
            // callback.
            showTabState();
        }
    }

    public void showTabState() {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == currentTab);
        }
    }
}
