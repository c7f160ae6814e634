/*
 * Registration screen with two tabs, mobile number and email address, shown in a ViewPager linked
 * to a MagicIndicator tab strip. onCreate inflates the layout and then runs findView, initDatas,
 * initView and initListener in that order. The titles must be filled before initView, because both
 * the navigator and the fragments are built from them. provideFragments picks each page's fragment
 * by comparing its title with the two resource strings and reuses cached instances. The back arrow
 * and the log-in text both just go back, and every creation pushes a tracking event.
 */
package com.m1905.go.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.barlibrary.ImmersionBar;
import com.m1905.go.R;
import com.m1905.go.ui.fragment.EmailRegisterFragment;
import com.m1905.go.ui.fragment.MobileRegisterFragment;
import com.m1905.go.util.gtm.GtmTracker;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import unnamed.ResourceUtil;
import unnamed.DensityUtil;

/**
 * function 注册
 */
public class RegisterActivity extends com.m1905.go.base.BaseStatusActivity implements View.OnClickListener {


    private Toolbar mtoolBar;
    private ImageView ivBack;
    private TextView ivLogIn;
    private MagicIndicator mc_indicator;
    private ViewPager vp_content;
    private List<String> titles = new ArrayList<>();


    private MobileRegisterFragment mobileRegisterFragment;
    private EmailRegisterFragment emailRegisterFragment;
    private TabFragmentPagerAdapter fragmentPagerAdapter;

    public static void open(Context activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }

    public static void registerOpenForResult(Activity activity){
        Intent intent = new Intent(activity, RegisterActivity.class);
        // Starts the screen with request code 10. Handling the result is left to the calling
        // activity.
        activity.startActivityForResult(intent, 10);
    }

    private void setImmersionBar() {
        // Styles the status bar only if the base class has provided mImmersionBar. Otherwise it
        // does nothing.
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.white)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }
    }

    public void findView() {
        mtoolBar = findViewById(R.id.toolbar);
        ivBack = findViewById(R.id.iv_login_back);
        ivLogIn = findViewById(R.id.iv_register_log_in);
        mc_indicator = findViewById(R.id.mi_login_indicator);
        vp_content = findViewById(R.id.vp_login_content);
    }

    /**
     * The order of the adds sets the tab order: mobile first, email second. A second call would
     * duplicate both titles.
     */
    public void initDatas() {
        titles.add(getResources().getString(R.string.register_mobile_number));
        titles.add(getResources().getString(R.string.register_email_address));

    }

    public void initListener() {
        ivBack.setOnClickListener(this);
        ivLogIn.setOnClickListener(this);
    }

    public void initView() {

        ImmersionBar.setTitleBar(this, mtoolBar);
        setImmersionBar();

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        // Adjust mode, together with a title weight of 1.0 for every tab, splits the strip evenly
        // between the tabs.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the underline use the fixed 13dp line width set below rather
                // than the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtil.dp2px(context, 6.0));
                indicator.setLineWidth(DensityUtil.dp2px(RegisterActivity.this, 13.0));
                indicator.setRoundRadius(DensityUtil.dp2px(context, 3.0));
                indicator.setColors(ResourceUtil.getColor(R.color.bg_34a5e3));
                return indicator;
            }

            @Override
            public int getCount() {
                // The tab count comes from titles, which must match the adapter's fragment count
                // for the indicator and the pager to stay in step.
                return titles == null ? 0 : titles.size();
            }


            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setNormalColor(ResourceUtil.getColor(R.color.cr_666666));
                colorTransitionPagerTitleView.setSelectedColor(ResourceUtil.getColor(R.color.cr_333333));
                colorTransitionPagerTitleView.setTextSize(15f);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects the page at the same index. index is captured as
                        // final for the click listener.
                        vp_content.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public float getTitleWeight(Context context, int i) {
                return 1.0f;
            }
        });
        mc_indicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider reports a 0dp intrinsic width, so the middle dividers take no space.
        titleContainer.setDividerDrawable(new ColorDrawable() {

           @Override
            public int getIntrinsicWidth() {
                return DensityUtil.dp2px(RegisterActivity.this, 0.0);
            }


        });

        /**设置互相关联*/
        ViewPagerHelper.bind(mc_indicator, vp_content);

        // Fragments are built from the same titles list in the same order, so page i belongs to
        // title i.
        fragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), provideFragments(titles));
        vp_content.setAdapter(fragmentPagerAdapter);

    }

    /**
     * 提供Fragment
     *
     * @return
     */
    public ArrayList<Fragment> provideFragments(List<String> strings) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < strings.size(); i++) {
            // Titles are matched by their localized text. A title equal to neither resource string
            // adds no page, so pages and titles line up only while every title is one of the two.
            if (strings.get(i).equals(getResources().getString(R.string.register_mobile_number))) {
                // Created lazily and cached in a field, so repeated calls return the same fragment
                // instances.
                if (mobileRegisterFragment == null) {
                    mobileRegisterFragment = MobileRegisterFragment.newInstance();
                }
                fragments.add(mobileRegisterFragment);

            } else if (strings.get(i).equals(getResources().getString(R.string.register_email_address))) {
                if (emailRegisterFragment == null) {
                    emailRegisterFragment = EmailRegisterFragment.newInstance();
                }
                fragments.add(emailRegisterFragment);
            }
        }
        return fragments;
    }

    @Override
    public void onClick(View view) {
        // Both clickable views do the same thing and simply call onBackPressed.
        switch (view.getId()) {
            case R.id.iv_login_back:
                onBackPressed();
                break;
            case R.id.iv_register_log_in:
                onBackPressed();
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        findView();
        initDatas();
        initView();
        initListener();
        // A tracking failure is caught and printed so it cannot abort creation of the screen.
        try {
            GtmTracker.pushFirebaseEvent(this, "register_view_Android", "注册");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serves pages from a fixed list. The one-argument constructor leaves mFragmentsList null, so
     * getItem and getCount need the two-argument form.
     */
    public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

        public ArrayList<Fragment> mFragmentsList;

        public TabFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public TabFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> mFragmentsList) {
            super(fm);
            this.mFragmentsList = mFragmentsList;
        }

        /**
         * Return the Fragment associated with a specified position.
         *
         * @param position
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentsList.get(position);
        }

        /**
         * Return the number of views available.
         */
        @Override
        public int getCount() {
            return mFragmentsList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the enclosing activity's list, indexed by page position.
            return titles.get(position);
        }
    }
}
