// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), which the Maven registry does not serve:
// the class name the app's fragments use for its title-bar call.
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;

public class b {

    public static void T(Activity activity, View view) {
        ImmersionBar.setTitleBar(activity, view);
    }
}
