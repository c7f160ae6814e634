package com.m1905.go.browse;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.m1905.go.ApiTestBase;
import com.m1905.go.R;
import com.m1905.go.ui.activity.MainActivity;
import com.m1905.go.ui.activity.NewsWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

public class BrowseNewsTest extends ApiTestBase {

    @Test
    public void newsTabListsNewsAndATapOpensTheArticle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.mNews)).performClick();
        View root = main.getWindow().getDecorView();
        waitFor(() -> Views.find(root, "经典老片修复计划启动") != null);
        Views.dump("TEXTS", Views.texts(root));
        Views.tap(root, "经典老片修复计划启动");
        Intent next = shadowOf(main).getNextStartedActivity();
        Views.dump("NEXT " + next, next.getExtras());
        ActivityController<NewsWebActivity> c = Robolectric.buildActivity(NewsWebActivity.class, next).setup();
        View web = c.get().getWindow().getDecorView();
        waitFor(() -> Views.find(web, "电影网  2023-06-10 14:00") != null);
        Views.dump("TEXTS", Views.texts(web));
    }
}
