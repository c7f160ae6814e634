/*
 * Handles Firebase Cloud Messaging callbacks for incoming pushes and token changes. A message is
 * dropped when the key_is_push preference is false, and a missing key counts as true. Otherwise
 * its non-empty data fields are copied into a PushMessage, which is shown through MessageManager
 * only if the message also carries a notification payload. A new token is saved to preferences and
 * reported through a PushTokenPresenter, which is created on first use and detached when the
 * service is destroyed.
 */
package com.m1905.go.push;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.m1905.go.ui.presenter.PushTokenPresenter;

import unnamed.SpUtils;
import unnamed.LogUtils2;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "m1905log_push";

    /**
     * Created lazily by sendRegistrationToServer and null until the first non-empty token arrives.
     */
    private PushTokenPresenter pushTokenPresenter;


    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pushTokenPresenter != null) {
            pushTokenPresenter.detachView();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        LogUtils2.debug(TAG + " From: " + remoteMessage.getFrom());

        if (!SpUtils.getBoolean("key_is_push", true)) {
            return;
        }

        PushMessage pushMessage = new PushMessage();

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            LogUtils2.debug(TAG + " Message data payload: " + remoteMessage.getData());

            // Each key is copied only when non-empty, so an absent key leaves its field null; a
            // missing url_router later falls back to the default route in MessageManager.
            if (!TextUtils.isEmpty(remoteMessage.getData().get("img"))) {
                pushMessage.setImg(remoteMessage.getData().get("img"));
            }
            if (!TextUtils.isEmpty(remoteMessage.getData().get("filmId"))) {
                pushMessage.setFilmId(remoteMessage.getData().get("filmId"));
            }
            if (!TextUtils.isEmpty(remoteMessage.getData().get("pushType"))) {
                pushMessage.setPushType(remoteMessage.getData().get("pushType"));
            }
            if (!TextUtils.isEmpty(remoteMessage.getData().get("url_router"))) {
                pushMessage.setUrl_router(remoteMessage.getData().get("url_router"));
            }
            if (!TextUtils.isEmpty(remoteMessage.getData().get("title"))) {
                pushMessage.setTitle(remoteMessage.getData().get("title"));
            }
            if (!TextUtils.isEmpty(remoteMessage.getData().get("description"))) {
                pushMessage.setDescription(remoteMessage.getData().get("description"));
            }

        }

        // Data-only messages are parsed but never displayed here.
        if (remoteMessage.getNotification() != null) {
            LogUtils2.debug(TAG + " Message Notification Body: " + remoteMessage.getNotification().getBody());

            // Gson leaves out null fields by default, so raw holds only the keys that were copied.
            String raw = new Gson().toJson(pushMessage, PushMessage.class);

            MessageManager.build(this).setClickRaw(raw).setMessage(pushMessage).show();
        }

    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        sendRegistrationToServer(s);

        LogUtils2.debug(TAG + " token: " + s);
    }

    /**
     * Stores the token locally and reports it to the server.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        // Null or empty tokens are ignored, so no presenter is created and nothing is stored for
        // them.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        if (pushTokenPresenter == null) {
            pushTokenPresenter = new PushTokenPresenter();
        }

        SpUtils.putString("M1905_SP_PUSH_TOKEN", token);

        pushTokenPresenter.addPushToken();
    }

}
