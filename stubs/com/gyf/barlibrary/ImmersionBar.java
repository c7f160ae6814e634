// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), which the Maven registry does not serve.
// It lays the content out under the status bar, colours the bar, darkens its
// icons on request, and pads title bars and (with fitsSystemWindows) the content by the bar's height.
package com.gyf.barlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {

    private static final Map<Activity, Map<String, ImmersionBar>> TAGS = new WeakHashMap<>();
    private static final int TITLE_BAR_TAG = 0x7f7f0001;
    private static final int FITS_TAG = 0x7f7f0002;

    private final Activity activity;
    private final Window window;
    private int statusBarColor = Color.TRANSPARENT;
    private boolean darkFont;
    private boolean fitsSystemWindows;

    private ImmersionBar(Activity activity, Window window) {
        this.activity = activity;
        this.window = window;
    }

    private ImmersionBar(ImmersionBar other) {
        this(other.activity, other.window);
        statusBarColor = other.statusBarColor;
        darkFont = other.darkFont;
        fitsSystemWindows = other.fitsSystemWindows;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, activity.getWindow());
    }

    /** For a dialog fragment with a dialog, its window; else the host activity's window. */
    public static ImmersionBar with(Fragment fragment) {
        Activity activity = fragment.getActivity();
        Window window = activity.getWindow();
        if (fragment instanceof DialogFragment) {
            Dialog dialog = ((DialogFragment) fragment).getDialog();
            if (dialog != null && dialog.getWindow() != null) {
                window = dialog.getWindow();
            }
        }
        return new ImmersionBar(activity, window);
    }

    public ImmersionBar statusBarColor(@ColorRes int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar statusBarColor(String color) {
        statusBarColor = Color.parseColor(color);
        return this;
    }

    /** Dark status-bar icons; alpha is how much a bar that can't show dark icons would be darkened (unused). */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** Remembers the current settings under tag, to be brought back with getTag(tag).init(). */
    public ImmersionBar addTag(String tag) {
        Map<String, ImmersionBar> tags = TAGS.get(activity);
        if (tags == null) {
            tags = new HashMap<>();
            TAGS.put(activity, tags);
        }
        tags.put(tag, new ImmersionBar(this));
        return this;
    }

    public ImmersionBar getTag(String tag) {
        Map<String, ImmersionBar> tags = TAGS.get(activity);
        return tags == null ? null : tags.get(tag);
    }

    public void init() {
        int flags = window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        ViewGroup content = window.findViewById(android.R.id.content);
        View root = content != null ? content.getChildAt(0) : null;
        // The content is padded below the bar only while fitsSystemWindows is on; padding of its own stays.
        if (root != null && fitsSystemWindows != Boolean.TRUE.equals(root.getTag(FITS_TAG))) {
            int change = fitsSystemWindows ? getStatusBarHeight(activity) : -getStatusBarHeight(activity);
            root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + change,
                    root.getPaddingRight(), root.getPaddingBottom());
            root.setTag(FITS_TAG, fitsSystemWindows);
        }
    }

    public void destroy() {
        TAGS.remove(activity);
    }

    /** Makes room for the status bar above a title bar laid out under it (once per view). */
    public static void setTitleBar(Activity activity, View view) {
        if (view == null || Boolean.TRUE.equals(view.getTag(TITLE_BAR_TAG))) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
        view.setTag(TITLE_BAR_TAG, Boolean.TRUE);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
