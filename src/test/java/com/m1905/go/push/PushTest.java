/*
 * Tests of push messages and app links. push() hands MyFirebaseMessagingService the extras a push
 * message carries, the notifications it posts are read from the shadowed NotificationManager, and
 * routed() opens the router activity a tap starts and returns whatever that activity starts next.
 * The push switch in Settings must drop messages and report the token as closed, and it falls back
 * to off when the API host can't be reached. go1905 links must resolve to BaseRouterActivity and
 * route on to the film, article or main page, and a tapped entry on the messages page opens its
 * film.
 */
package com.m1905.go.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.m1905.go.ApiTestBase;
import com.m1905.go.R;
import com.m1905.go.base.BaseRouterActivity;
import com.m1905.go.ui.activity.MainActivity;
import com.m1905.go.ui.activity.MovieDetailActivity;
import com.m1905.go.ui.activity.NewsWebActivity;
import com.m1905.go.ui.activity.SettingActivity;

import org.junit.Test;
import androidx.recyclerview.widget.RecyclerView;
import com.m1905.go.vip.BuyVipTest;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends ApiTestBase {
    static final String FILM_LINK = "go1905://content/pay_film?content_id=1002&type=7&filmno=2002&title=星港夜航";

    /**
     * Depth-first search of the view tree, true as soon as a shown TextView's text contains the
     * given text; hidden views never match, and an empty search text matches any shown TextView.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The activity the given intent opens, created and shown. */
    static Activity open(Intent intent) throws Exception {
        // The intent needs an explicit component, because the activity class is loaded by name
        // from it; setup() runs the activity through create, start and resume before it is
        // returned.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** What a tap on the activity's next routed target opens. */
    static Intent routed(Intent intent) throws Exception {
        // The router is expected to finish itself once it has started its target, and that target
        // is then the next intent in the router's queue.
        Activity router = open(intent);
        assertTrue(router.isFinishing());
        Intent next = shadowOf(router).getNextStartedActivity();
        assertNotNull("nothing routed", next);
        return next;
    }

    /** Delivers a message to the app's messaging service, as the push service would. */
    static void push(String title, String link) {
        // notification_title and title carry the same text, and url_router carries the link that a
        // tap routes.
        Intent message = new Intent().putExtra("from", "fcm").putExtra("notification_title", title)
                .putExtra("title", title).putExtra("description", "今晚上线").putExtra("pushType", "1").putExtra("url_router", link);
        // startCommand(0, 1) delivers the intent with no flags as start id 1, in the way the
        // system would start the service.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void startSendsThePushTokenAndATappedNotificationOpensItsFilm() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // The condition checks that the text logged after the token prefix ends with the current
        // token followed by isclosed=0.
        waitFor(() -> loggedAfter("推送 token ").endsWith(token + " isclosed=0"));

        push("星港夜航", FILM_LINK);
        // Exactly one notification must be posted for one message.
        waitFor(() -> shadowOf(notifications()).size() == 1);
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("message_notify", shown.getChannelId());
        // contentIntent is a PendingIntent, and its saved intent is the one a tap would send to
        // the router.
        Intent film = routed(shadowOf(shown.contentIntent).getSavedIntent());
        assertEquals(MovieDetailActivity.class.getName(), film.getComponent().getClassName());
        Activity page = open(film);
        waitFor(() -> shows(page.getWindow().getDecorView(), "星港夜航"));
    }

    @Test
    public void pushSwitchedOffInSettingsDropsMessagesAndClosesTheToken() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.mMine)).performClick();
        waitFor(() -> main.findViewById(R.id.iv_mine_set) != null && main.findViewById(R.id.iv_mine_set).isShown());
        main.findViewById(R.id.iv_mine_set).performClick();
        SettingActivity settings = (SettingActivity) open(shadowOf(main).getNextStartedActivity());
        settings.findViewById(R.id.iv_check_auto_push).performClick();
        // A single click turns push off, and the token report then ends with isclosed=1.
        waitFor(() -> loggedAfter("推送 token ").endsWith("isclosed=1"));
        push("星港夜航", FILM_LINK);
        // Idling the main looper runs anything the service posted, so a late notification would be
        // counted before the assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications()).size());

        // The server can't be reached: the switch goes back to off.
        String api = System.getProperty("m1905.api");
        // Port 9 on localhost is assumed to refuse the connection; the finally block puts the real
        // base back so later steps and tests reach the server.
        System.setProperty("m1905.api", "http://127.0.0.1:9/");
        try {
            settings.findViewById(R.id.iv_check_auto_push).performClick();
            // The switch is off when its drawable was created from ic_setting_off, meaning the
            // failed request left push off.
            waitFor(() -> shadowOf(((android.widget.ImageView) settings.findViewById(R.id.iv_check_auto_push)).getDrawable())
                    .getCreatedFromResId() == R.drawable.ic_setting_off);
        } finally {
            System.setProperty("m1905.api", api);
        }
        push("星港夜航", FILM_LINK);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void go1905LinksOpenTheFilmTheArticleAndTheMainPage() throws Exception {
        // Each row pairs a link with the activity it must route to; the last row is the film link
        // without type=7, and it goes to MainActivity instead of the film page.
        String[][] links = {
                {FILM_LINK, MovieDetailActivity.class.getName()},
                {"go1905://content/news?content_id=5001&title=新闻", NewsWebActivity.class.getName()},
                {"go1905://push//main/", MainActivity.class.getName()},
                {"go1905://content/pay_film?content_id=1002&filmno=2002&title=星港夜航", MainActivity.class.getName()}};
        for (String[] link : links) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link[0]));
            // resolveActivity finds the activity registered for the go1905 scheme, and setting it
            // as the component lets open() build that activity by class name.
            view.setComponent(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).getComponentInfo().getComponentName());
            assertEquals(BaseRouterActivity.class.getName(), view.getComponent().getClassName());
            assertEquals(link[1], routed(view).getComponent().getClassName());
        }
    }

    @Test
    public void messagesPageListsTheUsersMessagesAndATapRoutes() throws Exception {
        logIn("13900001801");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.mMine)).performClick();
        waitFor(() -> main.findViewById(R.id.ll_mine_card) != null && main.findViewById(R.id.ll_mine_card).isShown());
        main.findViewById(R.id.ll_mine_card).performClick();
        Activity messages = open(shadowOf(main).getNextStartedActivity());
        RecyclerView list = messages.findViewById(R.id.recycler);
        waitFor(() -> shows(list, "新片上线") && shows(list, "服务公告") && shows(list, "欢迎使用"));
        // The loop keeps the last child whose text contains the title; if no child matches,
        // filmMessage stays null and the click throws.
        View filmMessage = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            filmMessage = shows(list.getChildAt(i), "新片上线") ? list.getChildAt(i) : filmMessage;
        }
        filmMessage.performClick();
        Intent film = shadowOf(messages).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), film.getComponent().getClassName());
        // The content id comes from the message's link, 1002 as in FILM_LINK.
        assertEquals("1002", film.getStringExtra(MovieDetailActivity.EXTRA_CONTENT_ID));
    }
}
