/*
 * Base activity that manages the immersive status bar and sends a screen-view event. onCreate
 * creates the ImmersionBar, resolves the screen name from the class's simple name and pushes it.
 * onResume and orientation changes re-apply the bar, and onDestroy releases it.
 */
package com.m1905.go.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.m1905.go.util.gtm.GtmConstant;
import com.m1905.go.util.gtm.GtmTracker;

import unnamed.LogUtils2;
import unnamed.ConfigHelper;

public class BaseStatusActivity extends AppCompatActivity {
    /**
     * Tag under which the non-landscape bar configuration is saved when entering landscape, so it
     * can be restored on return.
     */
    public static final String BEFORE_IMMERSIONBAR_TAG = "before_immersion_bar_tag";
    public ImmersionBar mImmersionBar;

    /**
     * Subclasses return false to skip saving the bar configuration on entering landscape; leaving
     * landscape then re-inits the default bar.
     */
    public boolean needImmersionBarSetTag(){
        return true;
    }
	
    /**
     * Returning false stops onResume and onConfigurationChanged from applying the bar, though the
     * ImmersionBar object is still created in onCreate.
     */
    public boolean needInitImmersionBar() {
        return true;
    }

    private String screenName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar = ImmersionBar.with(this);
        // initGTM must come before sendScreenEvent because it fills screenName; a name set later
        // by a subclass is not pushed by this class.
        initGTM();
        sendScreenEvent();
    }

    private void sendScreenEvent() {
        // A null or empty name, such as a class whose pagePaths lookup gives nothing, sends no
        // event. Push failures are printed and ignored.
        if (!TextUtils.isEmpty(screenName)) {
            try {
                GtmTracker.pushScreen(this, screenName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void attachBaseContext(Context paramContext) {
        // Wrapped with the same ConfigHelper used by the application, so activity and application
        // contexts share that adjustment.
        paramContext = ConfigHelper.wrap(paramContext);
        super.attachBaseContext(paramContext);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public String getResString(int id) {
        return getResources().getString(id);
    }

    public void initGTM() {
        LogUtils2.info("gtm getSimpleName ===> " + this.getClass().getSimpleName());
        setScreenName(GtmConstant.pagePaths.get(this.getClass().getSimpleName()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (needInitImmersionBar() && mImmersionBar != null) {
            // Leaving landscape restores the tagged configuration if one was saved, otherwise it
            // re-inits the default. Entering landscape first saves the current configuration under
            // the tag, if allowed, then makes the status bar transparent.
            if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                if (mImmersionBar.getTag(BEFORE_IMMERSIONBAR_TAG) == null){
                    mImmersionBar.init();
                }else{
                    mImmersionBar.getTag(BEFORE_IMMERSIONBAR_TAG).init();
                }
            }else{
                if (needImmersionBarSetTag()){
                    mImmersionBar.addTag(BEFORE_IMMERSIONBAR_TAG);
                }
                mImmersionBar.transparentStatusBar().init();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, not only at creation.
        if (needInitImmersionBar() && mImmersionBar != null) {
            mImmersionBar.init();
        }
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
        LogUtils2.info("gtm screenName ===> " + screenName);
    }
}
