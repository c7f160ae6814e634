package com.m1905.go.browse;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.m1905.go.ApiTestBase;
import com.m1905.go.R;
import com.m1905.go.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

public class BrowseLibraryTest extends ApiTestBase {

    @Test
    public void libraryShowsMenuAndFilteredGrid() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.mLibrary)).performClick();
        View root = main.getWindow().getDecorView();
        waitFor(() -> Views.find(root, "星港夜航") != null);
        Views.dump("TEXTS", Views.texts(root));
        Views.tap(root, "科幻");
        waitFor(() -> Views.find(root, "长河落日") == null && Views.find(root, "星港夜航") != null);
        Views.dump("TEXTS", Views.texts(root));
        Views.tap(root, "星港夜航");
        Intent next = shadowOf(main).getNextStartedActivity();
        Views.dump("NEXT " + next, next.getExtras());
    }
}
