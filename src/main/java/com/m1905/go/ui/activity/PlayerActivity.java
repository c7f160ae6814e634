/*
 * Base activity for video screens that binds a MediaManager, a SimpleVideoView and an
 * accelerometer listener to the activity lifecycle. onCreate creates the manager and the sensor
 * objects, and subclasses then call setVideoView to attach the manager's controller to their view.
 * onResume and onPause register and unregister the sensor listener and forward to the manager, and
 * onDestroy releases the view and then the manager. Sensor readings become a 0–359 angle that is
 * posted to a Handler, which requests landscape, reverse landscape or portrait. Window flags
 * follow the orientation at creation and on every configuration change, and ad callbacks drive
 * rotation and the VIP purchase flow.
 */
package com.m1905.go.ui.activity;

import com.m1905.go.base.BaseStatusActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.m1905.adlib.view.VideoPreADView;
import com.m1905.go.media.Definition;
import com.m1905.go.media.DownItem;
import com.m1905.go.media.MediaController;
import com.m1905.go.media.MediaManager;
import com.m1905.go.media.SimpleVideoView;

import unnamed.PlayEventTracker;
import unnamed.NetworkSettings;

public abstract class PlayerActivity extends BaseStatusActivity
        implements MediaController.OnMediaActionListener, VideoPreADView.OnAdActionListener {

    /**
     * Request code for VIP
     */
    public static final int REQUEST_CODE_VIP = 100;

    /**
     * Request code for login
     */
    public static final int REQUEST_CODE_LOGIN = 200;

    /**
     * Sensor manager
     */
    private SensorManager mSensorManager;

    /**
     * Video view
     */
    private SimpleVideoView mVideoView;

    /**
     * Orientation sensor listener
     */
    private OrientationSensorListener mOrientationSensorListener;

    /**
     * Sensor
     */
    private Sensor mSensor;

    /**
     * Media manager
     */
    public MediaManager mMediaManager;

    /**
     * The id must resolve to a SimpleVideoView in the current content view. Call it only after
     * PlayerActivity.onCreate, because the overload below uses mMediaManager.
     */
    public void setVideoView(@IdRes int id, @NonNull MediaController.MediaStyle style) {
        setVideoView((SimpleVideoView) findViewById(id), style);
    }

    /**
     * Stores the view so onDestroy can release it, and attaches the manager's controller.
     * mMediaManager must already exist, so a call before super.onCreate fails.
     */
    public void setVideoView(@NonNull SimpleVideoView videoView, @NonNull MediaController.MediaStyle style) {
        mVideoView = videoView;
        mVideoView.setMediaController(mMediaManager.getMediaController());
        mMediaManager.setStyle(style);
    }

    /**
     * 登录事件
     */
    @Override
    public void login() {

    }

    /**
     * 购买事件
     */
    @Override
    public void charge() {

    }

    /**
     * 分享事件
     */
    @Override
    public void share() {

    }

    /**
     * 收藏事件
     */
    @Override
    public void collect() {

    }

    @Override
    public boolean isCollected() {
        return false;
    }

    /**
     * 下载事件
     */
    @Override
    public void download(DownItem definition) {
    }

    @Override
    public boolean isDownloaded() {
        return false;
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies fullscreen and keep-screen-on before anything else, so an activity started in
        // landscape opens fullscreen.
        onScreenChanged();
        initBase();
    }

    private void initBase() {
        // The manager exists only from here on, so subclass code that runs before super.onCreate
        // returns sees null.
        mMediaManager = new MediaManager(this);
        //监听sensor
        mOrientationSensorListener = new OrientationSensorListener();
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subclasses may never call setVideoView, so the view can be null here.
        if (mVideoView != null) {
            mVideoView.release(true);
        }
        mMediaManager.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener runs only while the activity is resumed and is removed in onPause, so the
        // screen does not rotate in the background.
        mSensorManager.registerListener(mOrientationSensorListener, mSensor, SensorManager.SENSOR_DELAY_UI);
        mMediaManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(mOrientationSensorListener);
        mMediaManager.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Window flags are updated to the new orientation before the superclass handles the
        // change.
        onScreenChanged(newConfig.orientation);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActionBackAd() {
        // Back from the ad steps down one level: in landscape it first returns to portrait, and
        // only in portrait does it leave the activity.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onActionFullScreenAd() {
        // Only forces landscape. In landscape it does nothing, so it never toggles back.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 关于activity回来之后的处理
     * 如果已经开通了vip则关闭广告
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the VIP request is acted on and resultCode is ignored. VIP status is read from the
        // manager, and the ad closes only if the user is now VIP.
        if (requestCode == REQUEST_CODE_VIP) {
            if (mMediaManager.isVip()) {
                mMediaManager.closeAd();
            }
        }
    }

    public void toMyVipActivity(int tvId, String channelId) {
        PlayEventTracker.toMyVip();
    }

    public void toOpenLoginActicity() {
        startActivityForResult(new Intent(this, LoginActivity.class), REQUEST_CODE_LOGIN);
    }

    /**
     * The id goes out as the "film_id" extra. The result returns to onActivityResult under
     * REQUEST_CODE_VIP.
     */
    public void toOpenVipProductActivity(String tvId) {
        Intent intent = new Intent(this, VipProductActivity.class);
        intent.putExtra("film_id", tvId);
        startActivityForResult(intent, REQUEST_CODE_VIP);
    }

    @Override
    public void onActionCloseAd() {
        // Closing the ad opens the VIP purchase screen with an empty film id.
        toOpenVipProductActivity("");
    }

    /**
     * Screen changed, and it is effective for now.
     */
    private void onScreenChanged(int contentRotation) {
        // Landscape ORs both flags in. Every other value, portrait included, clears both with
        // AND-NOT, and all other window flags stay untouched.
        if (contentRotation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getWindow().setAttributes(attrs);
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().setAttributes(attrs);
        }
    }

    /**
     * Screen changed, depending on the current configuration.
     */
    private void onScreenChanged() {
        onScreenChanged(getResources().getConfiguration().orientation);
    }

    @Override
    public void onDefinitionPlayChanged(Definition definition) {
        // Saves the chosen definition's id through NetworkSettings.
        NetworkSettings.setPlayDefinition(definition.getId());
    }

    @Override
    public void onDefinitionDownloadChanged(Definition definition) {
        NetworkSettings.setDownloadDefinition(definition.getId());
    }

    public class OrientationSensorListener implements SensorEventListener {

        /**
         * Starts from the activity's requested orientation, so a first reading that matches it
         * causes no call.
         */
        private int mCurOrientation = getRequestedOrientation();

        /**
         * Maps the angle to an orientation: 60–120 gives reverse landscape, 240–300 gives
         * landscape, and 330–360 or 0–30 gives portrait. Angles in the gaps, 150–210 and -1 change
         * nothing, so the last choice is kept until the device clearly reaches another band. For
         * example, 270 selects SCREEN_ORIENTATION_LANDSCAPE.
         */
        private Handler mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                int orientation = msg.arg1;
                if (orientation >= 60 && orientation <= 120) {
                    updateOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else if (orientation >= 150 && orientation <= 210) {
                    //no reverse portrait
                } else if (orientation >= 240 && orientation <= 300) {
                    updateOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (orientation >= 330 && orientation <= 360 || orientation >= 0 && orientation <= 30) {
                    // The manager's sensor lock blocks only the return to portrait. Landscape and
                    // reverse landscape still switch.
                    if (!mMediaManager.isLockSensor())
                        updateOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                return false;
            }
        });

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            // Raw accelerometer axes are negated before the angle is computed.
            float x = -sensorEvent.values[0];
            float y = -sensorEvent.values[1];
            float z = -sensorEvent.values[2];
            // x²+y² is the squared tilt within the screen plane. The angle is used only if four
            // times it is at least z², meaning the in-plane part is at least half of z. A phone
            // lying flat (x=0, y=0, z=-9.8) gives 0 ≥ 96.04, so -1 is sent.
            float magnitude = x * x + y * y;
            // Don't trust the angle if the magnitude is small compared to the z value
            if (magnitude * 4 >= z * z) {
                // 57.29578 converts radians to degrees. Upright portrait (raw y=9.8, x=0) gives
                // atan2(9.8, 0) = 90°, so the orientation is 0. Raw x=9.8 gives 180°, so the
                // orientation is -90, which normalizes to 270, landscape.
                float angle = (float) Math.atan2(-y, x) * 57.29578F;
                int orientation = 90 - Math.round(angle);
                // normalize to 0 - 359 range
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
                //Send to ui thread
                mHandler.obtainMessage(0, orientation, 0).sendToTarget();
            } else {
                // -1 matches no range in the handler, so the orientation stays as it is.
                mHandler.obtainMessage(0, -1, 0).sendToTarget();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }

        /**
         * Update the actual orientation
         */
        private void updateOrientation(int orientation) {
            // Events arrive continuously, so the orientation is requested only when it actually
            // differs from the last one requested.
            if (mCurOrientation != orientation) {
                setRequestedOrientation(orientation);
                mCurOrientation = orientation;
            }
        }
    }
}
