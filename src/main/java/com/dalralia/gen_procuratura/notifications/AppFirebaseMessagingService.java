/*
 * Turns Firebase Cloud Messaging pushes into local notifications that open MainActivity with a
 * news id. handleIntent catches news pushes before the default handling and rebuilds them as a
 * RemoteMessage with a title, a plain-text body and an id. It passes that message to
 * onMessageReceived, which reads the same three keys and calls sendNotification. Each new token
 * leads to a subscription to the "global" topic.
 */
package com.dalralia.gen_procuratura.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.main.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import timber.log.Timber;

public class AppFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Timber.d(remoteMessage.getData().toString());
        Map<String, String> data = remoteMessage.getData();
        // A missing key yields null, which is passed on as is to the notification.
        String title = data.get("title");
        String body = data.get("body");
        String id = data.get("id");
        sendNotification(title, body, id);
    }

    @Override
    public void handleIntent(Intent intent) {
        // When extras are present, only action_type "news" builds a notification here; other
        // intents (other pushes, a new token) go to super.
        try {
            if (intent.getExtras() != null) {
                // The builder argument is only the message's target string; the data added below
                // is what onMessageReceived reads.
                RemoteMessage.Builder builder = new RemoteMessage.Builder("AppFirebaseMessagingService");
                if (intent.getExtras().getString("action_type") != null &&
                        intent.getExtras().getString("action_type").equals("news")) {
                    builder.addData("title", intent.getExtras().getString("gcm.notification.title"));
                    builder.addData("id", intent.getExtras().getString("obj_id"));
                    // HtmlCompat.fromHtml strips the markup, and String.valueOf of the resulting
                    // Spanned keeps only its text, e.g. "<b>Hi</b>" becomes "Hi".
                    builder.addData("body", String.valueOf(HtmlCompat.fromHtml(intent.getExtras().getString("gcm.notification.body"), HtmlCompat.FROM_HTML_MODE_LEGACY)));
                    onMessageReceived(builder.build());
                } else {
                    super.handleIntent(intent);
                }
            } else {
                super.handleIntent(intent);
            }

        } catch (Exception e) {
            // Any exception while rebuilding the message falls back to the default handling of the
            // intent.
            super.handleIntent(intent);
        }
    }

    @Override
    public void onNewToken(@NonNull String s) {
        sendRegistrationToServer(s);
    }

    private void sendRegistrationToServer(String token) {
        // Called on every new token; the outcome is only logged, under the tag FCM.
        FirebaseMessaging.getInstance().subscribeToTopic("global")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.d("FCM", "Subscribed to topic: " + "global");
                        } else {
                            Log.e("FCM", "Failed to subscribe to topic", task.getException());
                        }
                    }
                });
    }

    private void sendNotification(String title, String body, String id) {
        Intent intent = new Intent(this, MainActivity.class);

        intent.putExtra("notification_news_id", id);

        // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task, clearing any activities
        // already in it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, whose extras are replaced by the latest id. Android 12 and later require
        // either FLAG_IMMUTABLE or FLAG_MUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "gen_procuratura")
                        .setSmallIcon(R.drawable.logo_icon)
                        .setColorized(true)
                        .setColor(ContextCompat.getColor(this, R.color.brand_color))
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(body))
                        .setSound(defaultSoundUri)
                        .setNumber(1)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String channelId = "gen_procuratura";
        // The channel must exist before notify on Android 8 and later; creating a channel with an
        // existing id leaves its importance as it was, so repeating this on every message changes
        // nothing.
        NotificationChannel channel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);
        notificationBuilder.setSmallIcon(R.drawable.logo_icon);
        notificationBuilder.setColorized(true)
                .setColor(ContextCompat.getColor(getBaseContext(), R.color.brand_color));

        // The fixed id 1111 makes each new notification replace the previous one if it is still
        // shown.
        notificationManager.notify(1111 /* ID of notification */, notificationBuilder.build());
    }
}
