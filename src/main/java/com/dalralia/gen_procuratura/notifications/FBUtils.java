/*
 * Subscribes to or unsubscribes from a Firebase topic and, once the task completes, records the
 * requested state in SecureStorage under the topic name.
 */
package com.dalralia.gen_procuratura.notifications;

import android.content.Context;

import com.dalralia.gen_procuratura.utils.SecureStorage;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class FBUtils {

    public static void subscribeFirebaseTopic(Context context, String topicName) {
        modifyTopic(context, topicName, true);
    }

    public static void unSubscribeFirebaseTopic(Context context, String topicName) {
         modifyTopic(context, topicName, false);
    }

    private static void modifyTopic(Context context, String topicName, boolean value) {
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        Task<Void> topicTask = value
                ? firebaseMessaging.subscribeToTopic(topicName)
                : firebaseMessaging.unsubscribeFromTopic(topicName);
        // The listener runs on success and failure alike, so the stored flag reflects what was
        // asked, not the outcome.
        topicTask.addOnCompleteListener(task -> {
                    SecureStorage.getInstance(context).saveTopic(topicName, value);
                });
    }
}
