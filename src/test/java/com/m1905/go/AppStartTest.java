/*
 * Checks that MainActivity starts on the home tab, that each bottom-bar button shows its own tab,
 * and that back asks before closing the app. It also checks that a recreated MainActivity shows
 * the tab it was on, with no extra fragments. Each step polls with waitFor from ApiTestBase until
 * shown(...) returns the expected fragment type, for at most ten seconds.
 */
package com.m1905.go;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.m1905.go.ui.activity.MainActivity;
import com.m1905.go.ui.fragment.HomeFragment;
import com.m1905.go.ui.fragment.LibraryFragment;
import com.m1905.go.ui.fragment.MineFragment;
import com.m1905.go.ui.fragment.NewsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends ApiTestBase {

    @Test
    public void startsOnHomeAndEachBarButtonShowsItsTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragments can appear after setup() returns, so even the first tab is waited for.
        waitFor(() -> shown(activity) instanceof HomeFragment);

        ((RadioButton) activity.findViewById(R.id.mLibrary)).performClick();
        waitFor(() -> shown(activity) instanceof LibraryFragment);
        ((RadioButton) activity.findViewById(R.id.mNews)).performClick();
        waitFor(() -> shown(activity) instanceof NewsFragment);
        ((RadioButton) activity.findViewById(R.id.mMine)).performClick();
        waitFor(() -> shown(activity) instanceof MineFragment);
        ((RadioButton) activity.findViewById(R.id.mHome)).performClick();
        waitFor(() -> shown(activity) instanceof HomeFragment);
        assertTrue(BaseApplication.getInstance() != null);

        // back asks before leaving; cancel stays, confirm closes the app
        activity.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出应用吗？", ((TextView) ask.findViewById(R.id.tvwMsg)).getText().toString());
        ask.findViewById(R.id.btnRight).performClick();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLeft).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecreatedMainScreenShowsItsTabOverTheRestoredTabsWithoutAddingMore() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> shown(main.get()) instanceof HomeFragment);
        ((RadioButton) main.get().findViewById(R.id.mLibrary)).performClick();
        waitFor(() -> shown(main.get()) instanceof LibraryFragment);

        // recreate() saves the activity's state, destroys it and builds a new instance from that
        // state, as a configuration change does.
        main.recreate();
        MainActivity again = main.get();
        waitFor(() -> shown(again) instanceof LibraryFragment);
        int visible = 0;
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            visible += f.isHidden() ? 0 : 1;
        }
        // Two fragments in all, home and library, which were both made before the recreate, and
        // only one of them is not hidden; a third fragment would mean the tab was added again on
        // top of the restored ones.
        assertEquals(1, visible);
        assertEquals(2, again.getSupportFragmentManager().getFragments().size());
    }
}
