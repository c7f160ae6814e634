package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the page that payments start from (bound in its onCreate, released in its onDestroy) and
 * hands the results of the activities started through it back to whoever started them.
 */
public class ActivityResultHelper {

    public interface OnResultListener {
        void onResult(int resultCode, Intent data);
    }

    private static final ActivityResultHelper INSTANCE = new ActivityResultHelper();

    public static ActivityResultHelper getInstance() {
        return INSTANCE;
    }

    private WeakReference<Activity> activity;
    private final Map<Integer, OnResultListener> listeners = new HashMap<>();

    public void bind(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /** The bound page, or null when none is bound or it has finished. */
    public Activity getActivity() {
        Activity act = activity != null ? activity.get() : null;
        return act == null || act.isFinishing() ? null : act;
    }

    /**
     * Starts intent from the bound page; its result reaches listener.
     *
     * @throws IllegalStateException when no page is bound
     */
    public void startForResult(Intent intent, int requestCode, OnResultListener listener) {
        Activity act = getActivity();
        if (act == null) {
            throw new IllegalStateException("no page bound");
        }
        listeners.put(requestCode, listener);
        act.startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        OnResultListener listener = listeners.remove(requestCode);
        if (listener != null) {
            listener.onResult(resultCode, data);
        }
    }

    public void release() {
        activity = null;
        listeners.clear();
    }
}
