package unnamed;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.m1905.go.BaseApplication;

/**
 * Colours and drawables of the app's resources, read through the application context.
 */
public class ResourceUtil {
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(BaseApplication.getInstance(), colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(BaseApplication.getInstance(), drawableRes);
    }
}
