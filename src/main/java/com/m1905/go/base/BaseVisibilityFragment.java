package com.m1905.go.base;

import androidx.fragment.app.Fragment;

/**
 * Fragment that reports when it becomes visible to the user or stops being visible: on resume and
 * pause while not hidden, and when the host shows or hides it.
 */
public class BaseVisibilityFragment extends Fragment {
    private boolean visible;

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            checkVisibility(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        checkVisibility(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisibility(!hidden && isResumed());
    }

    private void checkVisibility(boolean nowVisible) {
        if (nowVisible != visible) {
            visible = nowVisible;
            onVisibilityChanged(visible);
        }
    }

    public String getResString(int id) {
        return getResources().getString(id);
    }

    public boolean isVisibleToUser() {
        return visible;
    }

    /**
     * Called with true when the fragment becomes visible, false when it is no longer visible.
     */
    public void onVisibilityChanged(boolean visible) {
    }
}
