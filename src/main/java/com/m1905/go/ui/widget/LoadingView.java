/*
 * Three coloured dots, stacked at the bottom centre of a frame layout, that spread apart and then
 * bounce in a staggered loop. startAnimation slides the first dot left and then the third dot
 * right; when that slide ends, it calls startJumpAnimation. startJumpAnimation plays one bounce
 * per dot, each starting 100 ms after the previous one, and arms an RxJava timer that calls
 * startJumpAnimation again, which keeps the loop going. startX and startY are captured once from
 * the first dot animated and shared by all three dots, so reset and stopAnimation can put every
 * dot back in the same place. stopAnimation cancels the slide, the timer and the bounces, then
 * restores the dots.
 */
package com.m1905.go.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import unnamed.DensityUtil;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

public class LoadingView extends FrameLayout {
    /**
     * Times are in milliseconds. Distances and margins are in dp and converted to pixels where
     * they are used.
     */
    private static final float CIRCLE_MARGIN = 5f;
    private static final int DURATION = 400;
    private static final int DURATION_PRE = 400;
    private static final int DURATION_DELAY = 100;
    private static final int VERTICAL_DISTANCE = 7;
    private static final float DELTA_SCALE_Y = 0.1f;
    private static final int MARGIN_BOTTOM = 15;
    private static final int MARGIN_TOP = 15;
    private static final float TIME_PROPORTION_SCALE = 0.2f;
    private CircleView circleView1;
    private CircleView circleView2;
    private CircleView circleView3;

    /**
     * -1 means the position has not been captured yet. It is set on the first getAnimationPre or
     * getAnimation call.
     */
    private float startX = -1f;
    private float startY = -1f;

    public LoadingView(Context context) {
        super(context);
        init();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mCompositeSubscription = new CompositeSubscription();
        circleView1 = new CircleView(getContext());
        circleView1.setColor(Color.parseColor("#4b9cfa"));
        // Each dot gets a 7dp top padding, the same amount as VERTICAL_DISTANCE.
        circleView1.setPadding(0, DensityUtil.dp2px(7), 0, 0);
        circleView2 = new CircleView(getContext());
        circleView2.setColor(Color.parseColor("#fc5ba3"));
        circleView2.setPadding(0, DensityUtil.dp2px(7), 0, 0);
        circleView3 = new CircleView(getContext());
        circleView3.setColor(Color.parseColor("#91c3ff"));
        circleView3.setPadding(0, DensityUtil.dp2px(7), 0, 0);
        // All three dots share the same gravity, so they overlap. circleView2 is added last and is
        // drawn on top until the others slide out from under it.
        addView(circleView3, getChildLayoutParams());
        addView(circleView1, getChildLayoutParams());
        addView(circleView2, getChildLayoutParams());
    }

    @NonNull
    private FrameLayout.LayoutParams getChildLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin = DensityUtil.dp2px(MARGIN_TOP);
        layoutParams.bottomMargin = DensityUtil.dp2px(MARGIN_BOTTOM);
        return layoutParams;
    }

    /**
     * Restores the captured position, skipping an axis that is still unset. Only scaleY is reset;
     * scaleX is not touched here.
     */
    private void reset(View circle) {
        if (startX != -1f) {
            circle.setX(startX);
        }
        if (startY != -1f) {
            circle.setY(startY);
        }
        circle.setScaleY(1f);
    }

    /**
     * Builds one bounce of rise, fall and squash, played in sequence. With DURATION 400, these
     * take 160, 160 and 80 ms.
     */
    public AnimatorSet getAnimation(View circle, int duration) {
        AnimatorSet jumpUpDownAnimatorSet = new AnimatorSet();
        if (startY == -1) {
            startY = circle.getY();
        }
        int distance = DensityUtil.dp2px(VERTICAL_DISTANCE);
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(circle, "scaleY", 1f, 1f + DELTA_SCALE_Y, 1f);
        AnimatorSet jumpUpAnimator = new AnimatorSet();
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(circle, "y", startY, startY - distance);
        translateAnimator.setInterpolator(new DecelerateInterpolator());
        jumpUpAnimator.playTogether(translateAnimator, scaleAnimator);
        // rising and falling each take 40% of the duration, the squash at the bottom the remaining 20%
        int moveUpTime = (int) (duration * 0.4f);
        jumpUpAnimator.setDuration(moveUpTime);
        AnimatorSet jumpDownAnimatorSet = new AnimatorSet();
        ObjectAnimator translateAnimator2 = ObjectAnimator.ofFloat(circle, "y", startY - distance, startY);
        translateAnimator2.setInterpolator(new AccelerateInterpolator());
        jumpDownAnimatorSet.playTogether(translateAnimator2, scaleAnimator);
        jumpDownAnimatorSet.setDuration(moveUpTime);
        AnimatorSet jumpBottomAnimator = new AnimatorSet();
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(circle, "scaleY", 1f, 1f - 0.1f, 1f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(circle, "scaleX", 1f, 1f + 0.1f, 1f);
        // The dip at the bottom is 10% of the dot's height. A 20px dot sinks 2px while squashing
        // to 0.9 height and widening to 1.1.
        float translateDistance = circle.getHeight() * DELTA_SCALE_Y;
        ObjectAnimator bottomTranslateAnimator = ObjectAnimator.ofFloat(circle, "y", startY, startY + translateDistance, startY);
        jumpBottomAnimator.playTogether(scaleXAnimator, scaleYAnimator, bottomTranslateAnimator);
        jumpBottomAnimator.setDuration((int) (duration * TIME_PROPORTION_SCALE));

        jumpUpDownAnimatorSet.playSequentially(jumpUpAnimator, jumpDownAnimatorSet, jumpBottomAnimator);
        return jumpUpDownAnimatorSet;
    }

    /**
     * Moves a dot sideways by its measured width plus 5dp. A 20px dot at density 2 moves 20 + 10 =
     * 30px. The measured width is only non-zero after layout.
     */
    public synchronized AnimatorSet getAnimationPre(View circle, int duration, boolean isLeftToRight) {
        AnimatorSet preAnim = new AnimatorSet();
        if (startX == -1f) {
            startX = circle.getX();
        }
        int w = circle.getMeasuredWidth();
        float circleMargin = DensityUtil.dp2px(CIRCLE_MARGIN);
        float translationX = w + circleMargin;
        // isLeftToRight chooses the sign of the horizontal offset.
        ObjectAnimator moveLeftAnimator = ObjectAnimator.ofFloat(circle, "x", startX, isLeftToRight ? startX + translationX : startX - translationX);
        moveLeftAnimator.setDuration(duration);

        preAnim.playTogether(moveLeftAnimator);
        return preAnim;
    }

    /**
     * Clears any pending repeat timer and any running bounce, then returns the two sliding dots to
     * their start. If a previous slide is still running, that slide is restarted with a fresh end
     * listener instead of building a new one.
     */
    public synchronized void startAnimation() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
        if (jumpAnim != null && jumpAnim.isRunning()) {
            jumpAnim.cancel();
            jumpAnim.setupStartValues();
        }
        reset(circleView1);
        reset(circleView3);
        if (firstAnim != null && firstAnim.isRunning()) {
            // Listeners are removed before cancel because cancelling fires onAnimationEnd, which
            // would start the bounce early.
            firstAnim.removeAllListeners();
            firstAnim.cancel();
            firstAnim.setupStartValues();
            firstAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    log("preAnimation end");
                    startJumpAnimation(0);
                }
            });
            firstAnim.start();
        } else {
            log("startAnimation");
            toLeft = getAnimationPre(circleView1, DURATION_PRE, false);
            toRight = getAnimationPre(circleView3, DURATION_PRE, true);
            // The left slide runs from 0 to 400 ms and the right slide from 400 to 800 ms, so the
            // bounce begins at about 800 ms.
            toRight.setStartDelay(DURATION_PRE);

            firstAnim = new AnimatorSet();
            firstAnim.playTogether(toLeft, toRight);
            firstAnim.removeAllListeners();
            firstAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    log("preAnimation end");
                    // The listener removes itself so a later cancel of this set cannot start
                    // another bounce.
                    firstAnim.removeAllListeners();
                    startJumpAnimation(0);
                }
            });
            firstAnim.start();
        }
    }

    /**
     * If a bounce is running, the same set is rewound and restarted, and no new timer is armed.
     */
    public synchronized void startJumpAnimation(int delay) {
        if (jumpAnim != null && jumpAnim.isRunning()) {
            jumpAnim.cancel();
            jumpAnim.setupStartValues();
            jumpAnim.start();
            return;
        }
        log("startJumpAnimation");
        animation1 = getAnimation(circleView1, DURATION);
        animation1.setStartDelay(delay);
        animation2 = getAnimation(circleView2, DURATION);
        // With delay 0, the dots start at 0, 100 and 200 ms and the last one ends at 600 ms.
        // repeatDelay is 200 + 500 = 700 ms, so the loop pauses 100 ms between rounds.
        int delay2 = delay + DURATION_DELAY;
        animation2.setStartDelay(delay2);
        animation3 = getAnimation(circleView3, DURATION);
        int delay3 = delay2 + DURATION_DELAY;
        animation3.setStartDelay(delay3);
        int repeatDelay = delay3 + 500;
        jumpAnim = new AnimatorSet();
        jumpAnim.playTogether(animation1, animation2, animation3);
        jumpAnim.start();

        // Only one repeat timer is pending at a time. The callback clears subscription before
        // calling back in, which lets the next round arm a new timer.
        if (subscription == null) {
            // The timer waits off the main thread, but its result is delivered on the main thread
            // because animators must be started there.
            subscription = Observable.timer(repeatDelay, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            mCompositeSubscription.remove(subscription);
                            subscription = null;
                            startJumpAnimation(0);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            log("exception:" + throwable.getMessage());
                            throwable.printStackTrace();
                        }
                    });
            mCompositeSubscription.add(subscription);
        }
    }

    /**
     * firstAnim is the sideways slide and jumpAnim holds the three bounce sets. subscription is
     * the pending repeat timer, also tracked in mCompositeSubscription.
     */
    private AnimatorSet firstAnim;
    private AnimatorSet jumpAnim;
    public Subscription subscription;
    public CompositeSubscription mCompositeSubscription;
    private Animator toLeft;
    private Animator toRight;

    private AnimatorSet animation1;
    private AnimatorSet animation2;
    private AnimatorSet animation3;

    public synchronized void stopAnimation() {
        log("stopAnimation");
        if (firstAnim != null) {
            // Listeners are dropped before cancel so the cancel's end callback does not start the
            // bounce.
            firstAnim.removeAllListeners();
            firstAnim.cancel();
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        mCompositeSubscription.remove(subscription);
        subscription = null;
        // jumpAnim is only dropped here. Its three child sets are cancelled and rewound by the
        // resetAnimation methods that follow, which also move each dot back to its start.
        if (jumpAnim != null) {
            jumpAnim.removeAllListeners();
            jumpAnim = null;
        }
        resetAnimation1();
        resetAnimation2();
        resetAnimation3();
    }

    private static void log(String s) {
    }


    private synchronized void resetAnimation1() {
        cancelAnimation(animation1);
        animation1 = null;
        reset(circleView1);
    }


    private synchronized void resetAnimation2() {
        cancelAnimation(animation2);
        animation2 = null;
        reset(circleView2);
    }


    private synchronized void resetAnimation3() {
        cancelAnimation(animation3);
        animation3 = null;
        reset(circleView3);
    }

    /**
     * Ignores null. Otherwise the animation is cancelled, its targets are set back to its start
     * values, and its listeners are removed.
     */
    private void cancelAnimation(Animator animation) {
        if (animation != null) {
            animation.cancel();
            animation.setupStartValues();
            animation.removeAllListeners();
        }
    }

}
