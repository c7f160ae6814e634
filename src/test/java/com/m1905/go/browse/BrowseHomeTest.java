package com.m1905.go.browse;

import android.content.Intent;
import android.view.View;

import com.m1905.go.ApiTestBase;
import com.m1905.go.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BrowseHomeTest extends ApiTestBase {

    @Test
    public void homeShowsTheFeedAndATapOpensTheFilm() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> Views.find(root, "新片上线") != null);
        Views.dump("TEXTS", Views.texts(root));
        Views.tap(root, "长河落日");
        Intent next = shadowOf(activity).getNextStartedActivity();
        Views.dump("NEXT " + next, next.getExtras());
    }
}
