/*
 * Runs three steps in order: cancel the tapped notification, open the store listing, then log an
 * analytics event. Each step has its own try/catch, so a failure in one still lets the later steps
 * run. Without the notification id, the store page still opens and the event is still logged.
 */
package com.galnonia.beenlovememory.receiver;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.memory.util.AppUtils;

/**
 * The "update" button of the app-update notification (extras notificationId and action): opens
 * the app's store page and removes the notification.
 */
public class NotificationUpdateActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 stands for a missing extra and skips the cancel step below.
        int notificationId = intent.getIntExtra("notificationId", -1);
        String action = intent.getStringExtra("action");
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && notificationId != -1) {
                manager.cancel(notificationId);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        try {
            String packageName = context.getPackageName();
            Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            // A receiver's context is not an activity, so the new-task flag is needed to start one
            // from here.
            store.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(store);
            } catch (ActivityNotFoundException e) {
                Intent web = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(web);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString("NOT_TYPE", "APP_UPDATE");
            // A missing action is logged as an empty string, so the ACTION key is always present.
            bundle.putString("ACTION", action == null ? "" : action);
            FirebaseAnalytics.getInstance(context).logEvent("NOTIFICATION_ACTION", bundle);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
