/*
 * Turns a PushMessage into a system notification with a custom collapsed layout. Callers chain
 * build, setMessage and optionally setClickRaw, then call show, which does nothing while no
 * message is set. show loads the message image through ImageLoader on the io scheduler and calls
 * showNotification on the main thread, passing the bitmap or, if the load fails, null. With null a
 * bundled default picture is used instead, so either outcome tries to post a notification. Tapping
 * the notification opens BaseRouterActivity with the message's url_router.
 */
package com.m1905.go.push;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.m1905.go.R;
import com.m1905.go.base.BaseRouterActivity;

import java.util.UUID;

import unnamed.StringUtils;
import unnamed.DateFormatUtil;
import unnamed.PushHelper;
import unnamed.LogUtils2;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.ImageLoader;
import rx.functions.Action1;
import unnamed.PendingIntentHelper;

public class MessageManager {

    /**
     * Shared with NotifClickReceiver, which acts only on broadcasts carrying exactly this action.
     */
    public final static String STATUS_BAR_COVER_CLICK_ACTION = "com.m1905.go.notifiClick";

    private NotificationManager mNotificationManager;
    private Context mContext;
    /**
     * Null until setMessage is called, and both show and showNotification return early while it is
     * null.
     */
    private PushMessage message;
    private String Raw = "";

    private MessageManager(Context context) {
        this.mContext = context;
        mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Each call returns a fresh instance, so no message or raw state carries over between pushes.
     */
    public static MessageManager build(Context context) {
        return new MessageManager(context);
    }


    /**
     * Called only on API 26 and later. The id must match the one passed to the builder below.
     * Creating a channel whose id already exists does not reset its importance, so calling this
     * for every notification keeps the channel as first created.
     */
    @TargetApi(26)
    private void createNotificationChannel() {
        String channelId = "message_notify";
        String channelName = "推荐通知";
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    private void showNotification(Bitmap img) {
        if (message == null) {
            return;
        }

        try {

            PushHelper.prepare(mContext);

            LogUtils2.info("收到透传消息 -> showNotification " + message.getUrl_router());

            Intent intent = new Intent();
            // A non-activity context, such as the one NotifClickReceiver uses to start this
            // intent, requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            // An empty or null url_router falls back to the main-page route, so every notification
            // opens BaseRouterActivity with some url_router extra.
            if (!StringUtils.isEmpty(message.getUrl_router())) {
                intent.setClass(mContext, BaseRouterActivity.class);
                intent.putExtra("url_router", message.getUrl_router());
            } else {
                intent.setClass(mContext, BaseRouterActivity.class);
                intent.putExtra("url_router", "go1905://push//main/");
            }


            Intent collapseIntent;

            if (Build.VERSION.SDK_INT >= 26) {


                collapseIntent = new Intent(mContext, NotifClickReceiver.class);
                collapseIntent.setAction(STATUS_BAR_COVER_CLICK_ACTION);

            } else {
                collapseIntent = new Intent();
                collapseIntent.setAction(STATUS_BAR_COVER_CLICK_ACTION);

            }
            // Wraps the router intent in the actIntent extra that NotifClickReceiver unpacks.
            collapseIntent.putExtra("actIntent", intent);

            int uniqueCode;

            if (UUID.randomUUID() != null) {
                uniqueCode = UUID.randomUUID().hashCode();
            } else {
                uniqueCode = (int) (System.currentTimeMillis() / 1000);
            }

            // A random request code keeps each notification's pending intent separate. With
            // FLAG_UPDATE_CURRENT, a matching earlier pending intent would have its extras
            // replaced. The pending intent wraps the router intent itself.
            PendingIntent pendingIntent = PendingIntentHelper.create(mContext, uniqueCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder notifyBuilder;

            if (Build.VERSION.SDK_INT >= 26) {
                createNotificationChannel();
                notifyBuilder = new NotificationCompat.Builder(mContext, "message_notify");
            } else {
                notifyBuilder = new NotificationCompat.Builder(mContext);
            }

            RemoteViews collapsedView = new RemoteViews(mContext.getPackageName(),
                    R.layout.notification_custom_img);

            // A null bitmap, which means the image failed to load, falls back to the bundled
            // default picture; the large icon below follows the same rule.
            if (img != null) {
                collapsedView.setImageViewBitmap(
                        R.id.ivwIcon, img);
            } else {
                collapsedView.setImageViewBitmap(
                        R.id.ivwIcon, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.pic_push_default));
            }

            collapsedView.setImageViewResource(R.id.ivwPlay, R.drawable.push_icon_bofang_normal);

            // The play icon shows only for a non-empty pushType other than "12", "8" and "13". For
            // example, "2" shows it, while "8" or a null type hides it.
            if (!TextUtils.isEmpty(message.getPushType()) && !message.getPushType().contentEquals(PushMessage.PUSHITYPE_SPECIAL)
                    && !message.getPushType().contentEquals(PushMessage.PUSHITYPE_H5) && !message.getPushType().contentEquals(PushMessage.PUSHITYPE_PAYVIP)) {
                collapsedView.setViewVisibility(R.id.ivwPlay, View.VISIBLE);
            } else {
                collapsedView.setViewVisibility(R.id.ivwPlay, View.GONE);
            }

            collapsedView.setTextViewText(R.id.tvwTitle, message.getTitle());
            collapsedView.setTextViewText(R.id.tvwContent, message.getDescription());
            collapsedView.setImageViewResource(R.id.ivwSmallIcon, R.drawable.push_icon_logo_normal);


            // Stamps the posting time using the pattern MM-dd HH:mm.
            collapsedView.setTextViewText(R.id.tvwTime, DateFormatUtil.format(System.currentTimeMillis(), "MM-dd HH:mm"));


            notifyBuilder.setContent(collapsedView);


            Notification notify;

            if (img != null) {
                notifyBuilder.setLargeIcon(img);
            } else {
                notifyBuilder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.pic_push_default));
            }

            notifyBuilder.setContentTitle(message.getTitle());
            notifyBuilder.setContentText(message.getDescription());

            if (Build.VERSION.SDK_INT >= 21) {
                notifyBuilder.setSmallIcon(R.mipmap.ic_launcher_foreground);
            } else {
                notifyBuilder.setSmallIcon(R.mipmap.ic_launcher);
            }

            notifyBuilder.setContentIntent(pendingIntent);

            notifyBuilder.setWhen(System.currentTimeMillis());
            // DEFAULT_ALL asks for the default sound, vibration and lights.
            notifyBuilder.setDefaults(Notification.DEFAULT_ALL);

            notify = notifyBuilder.build();


            // Plain assignment replaces whatever flags the builder set, leaving only auto-cancel
            // so that a tap dismisses the notification.
            notify.flags = Notification.FLAG_AUTO_CANCEL;

            // The current time in milliseconds, truncated to int, is the id, so each post normally
            // adds a new notification rather than replacing an earlier one.
            mNotificationManager.notify((int) System.currentTimeMillis(), notify);

            LogUtils2.log("收到透传消息 -> printStackTrace end");
        } catch (Exception e) {
            LogUtils2.log("收到透传消息 -> printStackTrace" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Stores the serialized message in Raw and returns this for chaining.
     */
    public MessageManager setClickRaw(String raw) {
        this.Raw = raw;
        return this;
    }

    public MessageManager setMessage(PushMessage message) {
        this.message = message;
        return this;
    }

    public void show() {
        if (message == null) {
            return;
        }

        // subscribeOn runs the load on the io scheduler, and observeOn delivers the result to the
        // main thread, where the notification is built.
        ImageLoader.load(mContext, message.getImg())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap>() {

                    @Override
                    public void call(Bitmap bitmap) {
                        showNotification(bitmap);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed image load still leads to a notification, using the default
                        // picture.
                        showNotification(null);
                    }
                });

    }

}
