package com.lorvitec.king.mvp.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.lorvitec.king.mvp.view.fragment.DiaryFragment;
import com.lorvitec.king.mvp.view.fragment.PunchFragment;
import com.lorvitec.king.mvp.view.fragment.WeightFragment;
import com.walking.king.R;

/**
 * The pedometer window (a launcher entry of its own): three pages, record (steps, water, diet),
 * diary and weight, behind a row of tabs.
 */
public class PedometerKingSoftwareActivity extends BaseMvpActivity {
    /** Set by the record page while the soft keyboard is open. */
    public static boolean isEditing;
    /** Set by the weight page while the soft keyboard is open. */
    public static boolean inputPanelShown;

    public ViewPager viewPager;
    public TextView[] tabs;

    @Override public int getLayoutId() {
        return R.layout.activity_pedometer;
    }

    @Override public void initViews() {
        // Page positions 0, 1 and 2 match the tab order; onDiaryActionClick relies on the record
        // page being 0.
        final Fragment[] pages = {PunchFragment.newInstance(), DiaryFragment.newInstance(), WeightFragment.newInstance()};
        tabs = new TextView[]{findViewById(R.id.pedometer_tab_record),
                findViewById(R.id.pedometer_tab_diary), findViewById(R.id.pedometer_tab_weight)};
        viewPager = findViewById(R.id.pedometer_pager);
        // every page keeps its views: the record and weight pages watch the keyboard for the window
        viewPager.setOffscreenPageLimit(pages.length - 1);
        // FragmentPagerAdapter calls getItem only for a page the fragment manager does not already
        // hold, so pages restored after recreation are not necessarily these instances.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override public Fragment getItem(int position) {
                return pages[position];
            }

            @Override public int getCount() {
                return pages.length;
            }
        });
        // Swipes and tab taps both recolour the tabs through this callback.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            final int page = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
        }
        // onPageSelected is not called for the page shown first, so the first tab is coloured
        // here.
        selectTab(0);
    }

    public void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // Colours are ARGB with full opacity; a position outside the tabs leaves every tab
            // grey.
            tabs[i].setTextColor(i == position ? 0xFF37DCAE : 0xFF666666);
        }
    }

    /** The diary's action button: back to the record page. */
    public void onDiaryActionClick() {
        viewPager.setCurrentItem(0);
    }
}
