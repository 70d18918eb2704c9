package com.galnonia.beenlovememory.scheduling;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.SplashScreenActivity;
import com.galnonia.beenlovememory.models.QuoteModel;
import com.galnonia.beenlovememory.receiver.NotificationUpdateActionReceiver;

import velvotor.client.ListenerTask;

import images.ImageLoadCallback;

import app.notifications.InsertionReporter;
import app.notifications.NotificationHelper;

import db.query.DbExecutor;
import db.query.DbTaskRunnable;

import receivers.VideoDismissReceiver;

import app.listeners.ActionCallback;

import tasks.HandshakeResponse;

import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;
import app.memory.util.BackgroundHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives push messages and routes each one by its "type" field to a handler. Every handler
 * either shows a notification now, schedules a worker, writes to the local database, or logs an
 * analytics bundle explaining why nothing was shown. The last dispatched type is kept in a field
 * so the analytics bundles built later can report it.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public ListenerTask notificationDb = null;
    public AppPreferences prefs = null;
    public boolean notificationsEnabled = true;
    public String notificationType = "";

    /**
     * Returns true for hours 6 through 22 inclusive, so 22:59 still passes and 23:00 or 05:59 do
     * not. Passing null uses the current device time. Any exception is logged and counts as
     * outside the window, so notifications are suppressed rather than shown.
     */
    public static boolean isWithinAllowedHours(Calendar calendar) {
        try {
            // If no calendar is provided, use the current system time
            Calendar currentCalendar = calendar != null ? calendar : Calendar.getInstance();

            // Get current hour (24-hour format)
            int currentHour = currentCalendar.get(Calendar.HOUR_OF_DAY); // returns 0-23

            // Check if the current hour is between 6 AM (6) and 10 PM (22)
            return !(currentHour < 6 || currentHour > 22);
        } catch (Exception e) {
            // A failure here blocks the notification instead of letting it through at an unchecked
            // hour.
            AppUtils.logException(e);
            return false;
        }
    }

    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Handles a remote message from Firebase Cloud Messaging.
     *
     * @param remoteMessage The message from Firebase Cloud Messaging.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Retrieve application preferences and update necessary configurations.
        this.prefs = AppPreferences.getInstance(getApplicationContext());
        // Preferences are loaded before any handler runs because every handler reads from or
        // writes to prefs.
        AppPreferences.decodeStoredKey();
        // Retrieve notification preferences from SharedPreferences
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The global switch defaults to enabled when the user has never changed it. Only some
        // handlers consult it; the database, picture, article and video paths use their own keys
        // instead.
        this.notificationsEnabled = defaultPrefs.getBoolean(getResources().getString(R.string.key_notification_enable), true);

        firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());

        // Update the flags based on the server-side settings (if applicable)
        BackgroundHelper.randomNotificationServerEnabled = prefs.getBooleanPref("KEY_RANDOM_NOT_SERVER_ENABLED", false);
        // These two flags are refreshed on every incoming message, whatever its type and even when
        // the message carries no data.
        BackgroundHelper.cdnEnabled = prefs.getBooleanPref("KEY_CDN_ENABLED", false);

        // Check if the message contains data
        if (remoteMessage.getData().size() > 0) {
            // The results of these toString calls are discarded, so the calls have no effect on
            // state.
            Objects.toString(remoteMessage.getData());

            // Handlers catch JSONException themselves. The broad catch here also absorbs runtime
            // errors that escape them, for example a NumberFormatException from an id, so one
            // malformed message cannot crash the service.
            try {
                // Convert the received data to a JSONObject
                JSONObject jsonObject = new JSONObject(remoteMessage.getData());
                jsonObject.toString();

                // Retrieve the type of notification
                String notificationType = jsonObject.has("type") ? jsonObject.getString("type") : "";

                // Dispatch to the handler for the notification type
                if (notificationType.equals("APP_UPDATE")) {
                    // This field is set before the handler runs because the handlers and show
                    // methods read it back into their analytics bundles. A type that matches no
                    // branch leaves the value from the previous message in place.
                    this.notificationType = "APP_UPDATE";
                    handleAppUpdate(jsonObject);  // Handle app update notifications
                } else if (notificationType.equals("APP_NOTIFY")) {
                    this.notificationType = "APP_NOTIFY";
                    handleAppNotify(jsonObject);  // Handle general app notifications
                } else if (notificationType.equals("APP_NEW")) {
                    this.notificationType = "APP_NEW";
                    handleAppNew(jsonObject);  // Handle new app notifications
                } else if (notificationType.equals("APP_NOT_UPDATE")) {
                    this.notificationType = "APP_NOT_UPDATE";
                    handleNotUpdate(jsonObject);  // Handle notifications related to content updates
                } else if (notificationType.equals("APP_NOT_INSERT")) {
                    this.notificationType = "APP_NOT_INSERT";
                    handleInsertNotification(jsonObject);  // Handle insertion-related notifications
                }else if (notificationType.equals("APP_NOT_TEXT")) {
                    this.notificationType = "APP_NOT_TEXT";
                    handleTextNotification(jsonObject);
                }else if (notificationType.equals("APP_NOT_IMAGE")) {
                    this.notificationType = "APP_NOT_IMAGE";
                    handlePictureNotification(jsonObject);
                }else if (notificationType.equals("NEW_ARTICLE")) {
                    this.notificationType = "NEW_ARTICLE";
                    handleNewArticle(jsonObject);
                }else if (notificationType.equals("NEW_VIDEO")) {
                    this.notificationType = "NEW_VIDEO";
                    handleNewVideo(jsonObject);
                }


            } catch (JSONException e) {
                // Catch JSON parsing errors and handle accordingly
                AppUtils.logException(e);

            } catch (Exception e) {
                AppUtils.logException(e);

            }
        }
    }


    /**
     * The refreshed token is not stored or sent anywhere. A null token would throw here.
     */
    @Override
    public final void onNewToken(String token) {
        token.toString();
    }


    /**
     * Handles the app update message received from Firebase.
     * If the server version is greater than the current installed version,
     * a notification is displayed to update the app.
     */
    public final void handleAppUpdate(JSONObject msgObject) {
        // Only JSONException is caught in this method. A non-numeric version string throws
        // NumberFormatException, which reaches the catch in onMessageReceived, and the worker
        // logging further down is then skipped.
        try {
            // Retrieve the app version from the message object, if available
            String serverVersion = msgObject.has("appVersion") ? msgObject.getString("appVersion") : null;

            // Proceed only if the version is not null
            if (serverVersion != null) {
                // Save the new version name
                prefs.putStringPref("NEW_VERSION_NAME", serverVersion);
                // Both keys get the same value whether or not a notification is shown, so a silent
                // update still records the newer version.
                prefs.putStringPref("NEW_VERSION", serverVersion);

                // Ensure the update is not silent (i.e., it should be shown to the user)
                String isSilent = msgObject.has("silent") ? msgObject.getString("silent") : "";
                // Only the exact string "false" shows a notification. A missing or differently
                // spelled flag is treated as silent.
                if (isSilent.equals("false")) {

                    // Get the installed app version
                    String installedVersion = prefs.getStringPref("VERSION_NAME", "1.0");

                    // Compare the current installed version with the server version
                    if (Float.parseFloat(installedVersion) < Float.parseFloat(serverVersion)) {
                        // Retrieve the notification title and message from the message object
                        String notTitle = msgObject.has("not_title") ? msgObject.getString("not_title") : "";
                        // Versions are compared as floats, so "1.10" parses as 1.1 and ranks below
                        // "1.9". Version strings with more than one dot, such as "1.2.3", throw
                        // and abort the method.
                        String notMsg = msgObject.has("not_msg") ? msgObject.getString("not_msg") : "";
                        // getBoolean accepts a JSON boolean or the string "true" or "false". Any
                        // other value throws JSONException and skips the notification.
                        boolean showActionButton = msgObject.has("showActionButtons") ? msgObject.getBoolean("showActionButtons") : false;
                        String action1 =  msgObject.has("action1") ? msgObject.getString("action1") : "UPDATE";
                        String action2 = msgObject.has("action2") ? msgObject.getString("action2") : "LEARN MORE";
                        // Show a notification with the update message
                        if (showActionButton){
                            // Even when the action labels come from the payload, an empty label
                            // drops that button inside showNotificationWithActions.
                            showNotificationWithActions(notTitle, notMsg, action1, action2);
                        }else {
                            showNotification(notTitle, notMsg);
                        }
                        // Mark the notification as not opened
                        prefs.putBooleanPref("IS_NOTIFICATION_OPENED", false);


                    }
                }
            }
            // Logs the state of each named worker on every update message, even when the version
            // was missing or no notification was shown. The class-name prefix must match the
            // package these workers live in.
            String[] notWorkerNames = {"PictureNotificationWorker", "TextNotificationWorker",
                    "ArticleNotificationWorker", "DailyLocalReminderWorker"};

            for (String notWorkerName : notWorkerNames) {
                AppUtils.logWorkInfo(getApplicationContext(), "com.galnonia.beenlovememory.scheduling." + notWorkerName);
            }
        } catch (JSONException e) {
            // Log any exceptions or parsing errors
            AppUtils.logException(e);

        }
    }


    /**
     * Handles the insertion of data from a Firebase notification.
     * This method checks if the notification should be saved to the database,
     * and inserts the data if necessary.
     */
    public final void handleInsertNotification(JSONObject msgObject) {
        // Only JSONException is caught here. A non-numeric catId or id throws
        // NumberFormatException, which ends the whole batch in onMessageReceived before any row is
        // inserted.
        try {
            // Create an empty list to store database model(s)
            ArrayList<QuoteModel> dbModels = new ArrayList<>();

            // Check if database exists before proceeding with insertion
            boolean tableExists = BackgroundHelper.databaseExists(this);
            // Retrieve notification preferences from SharedPreferences
            SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            boolean isNotEnabled = defaultPrefs.getBoolean(getResources().getString(R.string.key_remote_notification_enable), true);

            // Gated on a database being present and the remote-notification preference. The global
            // notificationsEnabled switch is not consulted on this path.
            if (!tableExists || !isNotEnabled) {
                Bundle bundle = new Bundle();
                bundle.putString("NOT_TYPE", this.notificationType);
                bundle.putString("NOT_ENABLED", isNotEnabled ? "TRUE" : "FALSE");
                bundle.putString("VALID_TIME", isWithinAllowedHours(null) ? "TRUE" : "FALSE");
                bundle.putString("SHOW", "FALSE");
                logNotificationEvent(bundle);
                return;
            }

            // Retrieve the save flag and message text from the msgObject
            String isDbSave = msgObject.has("dbSave") ? msgObject.getString("dbSave") : "";
            String isSilentMsg = msgObject.has("silent") ? msgObject.getString("silent") : "";

            // Extract the notification data and convert it into a JSONArray
            String notDataStr = msgObject.has("notification") ? msgObject.getString("notification") : null;
            // A missing "notification" field leaves the list empty, which falls through to the
            // plain title/message notification below.
            JSONArray jsonArray = (notDataStr != null) ? new JSONArray(notDataStr) : null;

            // After the loop, title holds the last element's title. It is only used when there is
            // exactly one element.
            String title = "";
            if (jsonArray != null) {
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    // Get the JSONObject at the current index in the JSONArray
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // Extract individual data values for id, category, title, and description
                    String id = jsonObject.has("id") ? jsonObject.getString("id") : "";
                    // catId is required in practice. An empty or missing value makes parseInt
                    // throw, while an empty id falls back to 0.
                    String cat = jsonObject.has("catId") ? jsonObject.getString("catId") : "";
                    title = jsonObject.has("title") ? jsonObject.getString("title") : "";
                    String desc = jsonObject.has("desc") ? jsonObject.getString("desc") : "";

                    // Parse category into an integer
                    int categoryId = Integer.parseInt(cat);

                    // Create a new QuoteModel object and set its properties
                    QuoteModel insertModel = new QuoteModel();
                    // An id of 0 stands for a missing server id. How the store treats that value
                    // is decided inside ListenerTask.
                    insertModel.setId(id.isEmpty() ? 0 : Integer.parseInt(id)); // Set ID or 0 if empty
                    insertModel.setTypeId(categoryId); // Set category ID
                    insertModel.setDescription(desc); // Set description
                    // "0" is the unread and unfavourited state for a newly inserted row.
                    insertModel.setRead("0"); // Default read status
                    insertModel.setFavourite("0"); // Default favourite status
                    insertModel.setNotes(""); // Default notes (empty)

                    // Add the created QuoteModel to the list
                    dbModels.add(insertModel);
                }
            }

            // If the database save is enabled and there are items to load, proceed with insertion
            if (isDbSave.equals("true") && dbModels.size() > 0) {
                // Initialize ListenerTask to handle DB operations
                notificationDb = new ListenerTask(getApplicationContext());

                // Load items into the database with a completion task
                notificationDb.runListTask(dbModels, new InsertionReporter(this, 0));

                // If silent message is 'false' and only one item exists, show a notification
                if (isSilentMsg.equals("false") && dbModels.size() == 1) {
                    // A story notification is shown only for a single non-silent item. A batch of
                    // several rows is inserted without notifying.
                    prefs.putBooleanPref("IS_NOTIFICATION_OPENED", false);
                    NotificationHelper.showStoryNotification(getApplicationContext(), dbModels.get(0), "REMOTE_TEXT", title);
                }
            } else {
                // If DB save is disabled or no items to insert, show a default notification
                String notTitle = msgObject.has("not_title") ? msgObject.getString("not_title") : "";
                // This branch also runs when dbSave is "true" but the array was empty or missing.
                String notMsg = msgObject.has("not_msg") ? msgObject.getString("not_msg") : "";

                // Display the notification
                showNotification(notTitle, notMsg);
                // The flag is cleared even if showNotification returned early because of the hour
                // window or an empty title.
                prefs.putBooleanPref("IS_NOTIFICATION_OPENED", false); // Mark notification as not opened
            }
        } catch (JSONException e) {
            // Handle JSON parsing errors
            AppUtils.logException(e);
        }
    }

    /**
     * Handles a general app notification and displays it with its title and message
     * if notifications are enabled.
     */
    public final void handleAppNotify(JSONObject msgObject) {
        // Both the title and the message must be non-empty, and the global switch must be on. The
        // hour window is enforced later inside showNotification.
        try {
            // Extract notification title and message from the JSON object
            String notTitle = msgObject.has("not_title") ? msgObject.getString("not_title") : "";
            String notMsg = msgObject.has("not_msg") ? msgObject.getString("not_msg") : "";

            // Display notification if enabled and both title and message are not empty
            if (this.notificationsEnabled && !notTitle.isEmpty() && !notMsg.isEmpty()) {
                showNotification(notTitle, notMsg);
                // Mark the notification as not opened
                prefs.putBooleanPref("IS_NOTIFICATION_OPENED", false);
            }
        } catch (JSONException e) {
            // Log any exceptions related to JSON parsing
            AppUtils.logException(e);
        }
    }


    /**
     * All analytics go under the single event name "MESSAGING_SERVICE". The bundle's NOT_TYPE and
     * SHOW fields tell the cases apart. Failures are logged and never reach the caller.
     */
    public final void logNotificationEvent(Bundle bundle) {
        try {
            // Send the event to Firebase Analytics
            AppUtils.logAnalyticsEvent(firebaseAnalytics, getApplicationContext(), "MESSAGING_SERVICE", bundle);
        } catch (Exception e) {
            // Log exceptions to debug and handle errors appropriately
            AppUtils.logException(e);
        }
    }


    /**
     * Handles a new app notification. Stores the app title, description, and additional metadata.
     * The notification is only shown if it's not for this app itself and notifications are enabled.
     */
    public final void handleAppNew(JSONObject msgObject) {

        // A missing "notification" field throws JSONException here and nothing is stored.
        try {
            // Extract the notification content as a String
            String notificationStr = msgObject.getString("notification");
            JSONObject notJsonObject = new JSONObject(notificationStr);

            // Extract app-related information such as package name, title, and message
            String appPackage = notJsonObject.has("package") ? notJsonObject.getString("package") : "";
            // A promotion that names this app's own package is dropped before anything is stored.
            boolean packageMatch = false;
            try {
                // Check whether the promoted app is this app
                packageMatch = appPackage.equals("com.galnonia.beenlovememory");
            } catch (Exception ignored) {
            }

            // Don't display notification if it is for the current app
            if (packageMatch) {
                // This return skips the analytics logging that other early exits perform.
                return;
            }

            // In this handler the title and message come from the nested notification object, not
            // from the top-level message.
            String appTitle = notJsonObject.has("not_title") ? notJsonObject.getString("not_title") : "";
            String appSummary = notJsonObject.has("not_msg") ? notJsonObject.getString("not_msg") : "";
            String bannerUrl = notJsonObject.has("bannerUrl") ? notJsonObject.getString("bannerUrl") : "";
            String appRating = notJsonObject.has("rating") ? notJsonObject.getString("rating") : "";

            // Concatenate relevant information to store it as a preference
            StringBuffer appDetails = new StringBuffer();
            // Fields are joined with "@@" in a fixed order: title, summary, package, banner URL,
            // rating. For example "T@@S@@pkg@@url@@4.5". Readers split on this separator, so a
            // value containing "@@" would shift every later field.
            appDetails.append(appTitle).append("@@")
                    .append(appSummary).append("@@")
                    .append(appPackage).append("@@")
                    .append(bannerUrl).append("@@")
                    .append(appRating);

            // Store the new app details in preferences
            prefs.putStringPref("NEW_APP", appDetails.toString());

            // Only show notification if it is not silent
            String isSilentMsg = msgObject.has("silent") ? msgObject.getString("silent") : "";
            // The promotion is stored even when silent. Only the visible notification depends on
            // the silent flag and the global switch.
            if (isSilentMsg.equals("false")) {
                if (this.notificationsEnabled) {
                    showNotification(appTitle, appSummary);
                    // Mark the notification as not opened
                    prefs.putBooleanPref("IS_NOTIFICATION_OPENED", false);
                }

            }
            // VALID_TIME is always reported as "TRUE" here without checking the hour window.
            if (!this.notificationsEnabled) {
                Bundle bundle = new Bundle();
                bundle.putString("NOT_TYPE", this.notificationType);
                bundle.putString("NOT_ENABLED", this.notificationsEnabled ? "TRUE" : "FALSE");
                bundle.putString("VALID_TIME", "TRUE");
                bundle.putString("SHOW", "FALSE");
                logNotificationEvent(bundle);
            }

        } catch (JSONException e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Returns quietly, with no analytics, when video notifications are disabled or the hour is
     * outside 6 to 22.
     */
    public final void handleNewVideo(JSONObject msgObject) {
        try {
            // Check if all required conditions are met before proceeding
            SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
            // Uses its own preference key; the global notificationsEnabled switch is not
            // consulted.
            boolean isNotEnabled = defaultPrefs.getBoolean(getResources().getString(R.string.key_video_notification_enable), true);

            if (!isNotEnabled || !isWithinAllowedHours(null)) {
                return;
            }

            // Extract the notification content as a String
            String notificationStr = msgObject.getString("notification");
            // A missing "notification" field throws JSONException, which is logged.
            JSONObject notJsonObject = new JSONObject(notificationStr);

            // Extract video-related information such as thumbnail, video link, title, and summary

            String videoTitle = notJsonObject.has("not_title") ? notJsonObject.getString("not_title") : "";
            String videoSummary = notJsonObject.has("not_msg") ? notJsonObject.getString("not_msg") : "";
            String videoLink = notJsonObject.has("videoUrl") ? notJsonObject.getString("videoUrl") : "";
            String thumbnail = notJsonObject.has("thumbnailUrl") ? notJsonObject.getString("thumbnailUrl") : "";
            String videoId = notJsonObject.has("not_name") ? notJsonObject.getString("not_name") : "";
            // The id is recorded as received only after a notification is actually posted, either
            // in showVideoNotification or in the image callback. This check stops the same id
            // being shown twice.
            boolean isNewVideo = NotificationHelper.isNewId(videoId, "VIDEO_RECEIVED_TOPICS", getApplicationContext());

            // Only show notification if it is not silent
            String isSilentMsg = msgObject.has("silent") ? msgObject.getString("silent") : "";
            // The notification is shown only for an id not yet received, a message that is not
            // silent, and a link that is present.
            if (isNewVideo) {
                if (isSilentMsg.equals("false")) {
                    // The link becomes an ACTION_VIEW Uri, so an empty link would give an intent
                    // with nothing to open.
                    if (!videoLink.isEmpty()) {
                        showVideoNotification(videoTitle, videoSummary, videoLink, thumbnail, videoId);
                    }
                }
            }
        } catch (JSONException e) {
            AppUtils.logException(e);

        }
    }


    /**
     * Handles a text notification. If the notification should be shown immediately,
     * it shows the notification; otherwise, it schedules it for later.
     */
    public final void handleTextNotification(JSONObject msgObject) {
        // Like the insert handler, only JSONException is caught, so a bad catId throws out to
        // onMessageReceived.
        try {
            // Check if the database exists and if remote notifications are enabled
            boolean tableExists = BackgroundHelper.databaseExists(this);
            // Retrieve notification preferences from SharedPreferences
            SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            boolean isRNotEnabled = defaultPrefs.getBoolean(getResources().getString(R.string.key_remote_notification_enable), true);
            // Extract the notification data as a JSONArray
            String notDataStr = msgObject.has("notification") ? msgObject.getString("notification") : null;

            // Ensure database exists, remote notifications are enabled, and notification data is valid
            if (!tableExists || !isRNotEnabled || notDataStr == null) {

                // Logging if notifications or database is not enabled or data is invalid
                Bundle bundle = new Bundle();
                // NOT_TYPE is fixed here rather than read from the field. NOT_ENABLED reports the
                // global switch, although the gate above checks the remote key.
                bundle.putString("NOT_TYPE", "APP_NOT_TEXT");
                bundle.putString("NOT_ENABLED", this.notificationsEnabled ? "TRUE" : "FALSE");
                bundle.putString("DB_EXISTS", tableExists ? "TRUE" : "FALSE");
                bundle.putString("REMOTE_NOT_ENABLED", isRNotEnabled ? "TRUE" : "FALSE");
                bundle.putString("VALID_TIME", isWithinAllowedHours(null) ? "TRUE" : "FALSE");
                logNotificationEvent(bundle);

                return;
            }

            JSONArray jsonArray = new JSONArray(notDataStr);
            int size = jsonArray.length();

            // Every element is handled on its own. In a batch of several, none is shown
            // immediately; each is scheduled.
            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // Extract time and date from the notification object
                String time = jsonObject.has("time") ? jsonObject.getString("time") : "";
                String date = jsonObject.has("date") ? jsonObject.getString("date") : "";

                String localTime = time.trim();
                String date2 = date.trim();

                // Determine if notification should be shown immediately
                boolean isShowNow = localTime.isEmpty() && isWithinAllowedHours(null) && jsonArray.length() == 1;

                if (isShowNow) {
                    // Extract notification content from the JSON object
                    String id = jsonObject.has("id") ? jsonObject.getString("id") : "";
                    String cat = jsonObject.has("catId") ? jsonObject.getString("catId") : "";
                    String title = jsonObject.has("title") ? jsonObject.getString("title") : "";
                    String desc = jsonObject.has("desc") ? jsonObject.getString("desc") : "";
                    // Unlike the scheduled path, the immediate path requires catId to be numeric.
                    int categoryId = Integer.parseInt(cat);

                    // Prepare a model to insert data into the database
                    QuoteModel dbModel = new QuoteModel();
                    dbModel.setId(id.isEmpty() ? 0 : Integer.parseInt(id));
                    dbModel.setTypeId(categoryId);
                    dbModel.setDescription(desc);
                    dbModel.setRead("0");
                    dbModel.setFavourite("0");
                    dbModel.setNotes("");

                    // Add the model to the list
                    ArrayList<QuoteModel> dbModels = new ArrayList<>();
                    dbModels.add(dbModel);


                    // Insert the model into the database
                    notificationDb = new ListenerTask(getApplicationContext());
                    // The reporter's second argument is 1 here, compared with 0 in the insert
                    // handler and 2 in the update handler. It is assumed to tell these callers
                    // apart.
                    notificationDb.runListTask(dbModels, new InsertionReporter(this, 1));

                    // Mark notification as not opened
                    prefs.putBooleanPref("IS_NOTIFICATION_OPENED", false);

                    // Show the notification
                    NotificationHelper.showStoryNotification(getApplicationContext(), dbModels.get(0), "REMOTE_TEXT1", title);
                } else {
                    // If notification is set for a future time, schedule it for later
                    jsonObject.put("PENDING_INFO", "FUTURE_TEXT");

                    // Convert the notification object to string
                    String notificationStr = jsonObject.toString();
                    // The marker is added before serializing so the worker receives it with the
                    // payload.
                    String combineDateInString = (date2 + " " + localTime).trim();

                    // Sixteen characters fits a "yyyy-MM-dd HH:mm" stamp, for example "2024-05-01
                    // 09:30". Any other length falls back to a time-of-day schedule.
                    if (combineDateInString.length() == 16) {
                        // Determine the time and schedule the notification to be shown later
                        NotificationHelper.scheduleDelayedWork(combineDateInString, notificationStr, getApplicationContext(), TextNotificationWorker.class);
                    } else {
                        // A time without ":" is replaced by the stored default, which is "12:15"
                        // if none has been saved.
                        String scheduledTime = localTime.contains(":") ? localTime : prefs.getStringPref("KEY_PENDING_TEXT_NOT_TIME", "12:15");
                        NotificationHelper.scheduleDelayedWork(scheduledTime, notificationStr, getApplicationContext(), TextNotificationWorker.class);
                    }


                    Bundle bundle = new Bundle();
                    bundle.putString("NOT_TYPE", this.notificationType);
                    bundle.putString("NOT_ENABLED", isRNotEnabled ? "TRUE" : "FALSE");
                    bundle.putString("VALID_TIME", isWithinAllowedHours(null) ? "TRUE" : "FALSE");
                    bundle.putString("SET_PENDING", "TRUE");
                    bundle.putString("SHOW", "FALSE");
                    logNotificationEvent(bundle);

                }
            }
        } catch (JSONException e) {
            AppUtils.logException(e);
        }
    }


    /**
     * Article gating uses only its own preference key. Outside 6 to 22, a message with no time is
     * scheduled rather than dropped.
     */
    public final void handleNewArticle(JSONObject msgObject) {
        try {
            // Check if article notifications are enabled
            SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            boolean isArticleNotEnabled = defaultPrefs.getBoolean(getResources().getString(R.string.key_article_notification_enable), true);

            if (!isArticleNotEnabled) {
                // Logging that article notifications are not enabled
                Bundle bundle = new Bundle();
                bundle.putString("NOT_TYPE", this.notificationType);
                bundle.putString("NOT_ENABLED", this.notificationsEnabled ? "TRUE" : "FALSE");
                bundle.putString("VALID_TIME", isWithinAllowedHours(null) ? "TRUE" : "FALSE");
                bundle.putString("ARTICLE_NOT_ENABLED", isArticleNotEnabled ? "TRUE" : "FALSE");

                bundle.putString("SHOW", "FALSE");
                logNotificationEvent(bundle);
                return;
            }

            // notMsg is the raw nested JSON string. It is stored and handed to the worker
            // unchanged.
            String notMsg = msgObject.getString("notification");
            JSONObject jsonObject = new JSONObject(notMsg);
            // Extract time and date from the notification object
            String time = jsonObject.has("time") ? jsonObject.getString("time") : "";
            String date = jsonObject.has("date") ? jsonObject.getString("date") : "";

            String localTime = time.trim();
            String localDate = date.trim();

            // Determine if notification should be shown immediately
            boolean isShowNow = localTime.isEmpty() && isWithinAllowedHours(null);

            if (isShowNow) {
                // The payload is saved before the worker is enqueued, presumably so the worker can
                // read it from prefs.
                this.prefs.putStringPref("KEY_REMOTE_NOT_ARTICLE", notMsg);

                NotificationHelper.enqueueWorkRequest(getApplicationContext(), ArticleNotificationWorker.class, notMsg);
            } else {
                // This marker is put on the outer message, but only the inner "notification"
                // string is passed on. The worker therefore never sees the marker.
                msgObject.put("PENDING_INFO", "PENDING_ARTICLE");
                // Convert the notification object to string
                String notificationStr = msgObject.getString("notification");
                String combineDateInString = (localDate + " " + localTime).trim();

                // A full "yyyy-MM-dd HH:mm" stamp (16 characters) schedules an exact time.
                // Otherwise the time of day is used, or the stored default of 10:15.
                if (combineDateInString.length() == 16) {
                    // Determine the time and schedule the notification to be shown later
                    NotificationHelper.scheduleDelayedWork(combineDateInString, notificationStr, getApplicationContext(), ArticleNotificationWorker.class);
                } else {
                    String scheduledTime = localTime.length() > 0 ? localTime : this.prefs.getStringPref("KEY_PENDING_ARTICLE_NOT_TIME", "10:15");
                    NotificationHelper.scheduleDelayedWork(scheduledTime, notificationStr, getApplicationContext(), ArticleNotificationWorker.class);
                    // Only the time-of-day branch saves the payload to prefs. The dated branch
                    // relies on the payload passed to the worker.
                    this.prefs.putStringPref("KEY_REMOTE_NOT_ARTICLE", notificationStr);
                }
                // Log the pending notification
                Bundle bundle = new Bundle();
                bundle.putString("NOT_TYPE", this.notificationType);
                bundle.putString("VALID_TIME", isWithinAllowedHours(null) ? "TRUE" : "FALSE");
                bundle.putString("SET_PENDING", "TRUE");
                bundle.putString("SHOW", "FALSE");
                logNotificationEvent(bundle);
            }
        } catch (JSONException e) {
            AppUtils.logException(e);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Shows a local notification with the given title and message.
     * The notification is only shown within the allowed hours between 06 AM and 10 PM.
     *
     * @param notTitle The title of the notification.
     * @param notMsg  The message body of the notification.
     */
    public final void showNotification(String notTitle, String notMsg) {
        // The hour check runs before the empty-text check. Outside the window, a blocked event is
        // logged even when the text was empty, while empty text inside the window logs nothing.
        try {
            // Check if notifications are allowed during the current time
            if (!isWithinAllowedHours(null)) {
                // Log event when the notification is blocked
                Bundle bundle = new Bundle();
                bundle.putString("NOT_TYPE", this.notificationType);
                bundle.putString("NOT_ENABLED", this.notificationsEnabled ? "TRUE" : "FALSE");
                bundle.putString("VALID_TIME", "FALSE");
                bundle.putString("SHOW", "FALSE");
                logNotificationEvent(bundle);
                return;
            }

            // Proceed if the title and message are not empty
            if (!notTitle.isEmpty() && !notMsg.isEmpty()) {
                // Generate a unique notification ID
                int notificationID = NotificationHelper.nextNotificationId(this, this.prefs);

                // Intent to open MainActivity when the notification is clicked
                Intent notificationIntent = new Intent(this, MainActivity.class);
                // CLEAR_TOP reuses an existing MainActivity on the back stack instead of stacking
                // a new one.
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Create a PendingIntent with immutable flag for security
                PendingIntent contentIntent = PendingIntent.getActivity(
                        getApplicationContext(),
                        notificationID,
                        notificationIntent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
                );

                // Create the notification manager
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // The channel must exist before notify on Android 8 and later. "1000" below must
                // match the channel id that createChannel registers.
                NotificationHelper.createChannel(notificationManager);

                // Build the notification with styled text and sound
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "1000");
                notificationBuilder.setSmallIcon(R.mipmap.not_icon);
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
                NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
                bigText.bigText(notMsg); // Allow long text message
                notificationBuilder.setStyle(bigText);
                notificationBuilder.setContentTitle(notTitle); // Set title
                notificationBuilder.setContentText(notMsg); // Set message body
                notificationBuilder.setAutoCancel(true); // Automatically dismiss notification when clicked
                // On Android 8 and later, priority and defaults are ignored in favor of the
                // channel's settings.
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX); // Set high priority
                notificationBuilder.setContentIntent(contentIntent); // Set the intent for notification tap
                // 5 is DEFAULT_SOUND (1) plus DEFAULT_LIGHTS (4), leaving out vibration (2).
                notificationBuilder.setDefaults(5); // Default sound and lights

                // Build the notification
                Notification notification = notificationBuilder.build();

                // Show the notification
                notificationManager.notify(notificationID, notification);

                // Play alert sound
                NotificationHelper.playAlertSound(this);

                // Log the successful notification event
                Bundle bundle = new Bundle();
                bundle.putString("NOT_TYPE", this.notificationType);
                bundle.putString("NOT_ENABLED", this.notificationsEnabled ? "TRUE" : "FALSE");
                bundle.putString("VALID_TIME", "TRUE");
                bundle.putString("SHOW", "TRUE");
                logNotificationEvent(bundle);
            }
        } catch (Exception e) {
            // Log exceptions to debug and handle errors appropriately
            AppUtils.logException(e);
        }
    }

    /**
     * Handles a picture notification. If the notification should be shown immediately,
     * it enqueues the worker; otherwise, it schedules it for later.
     */
    public final void handlePictureNotification(JSONObject msgObject) {
        // notMsg is read before the enabled check, so a missing "notification" field throws even
        // when picture notifications are off, and the disabled event is then not logged.
        try {
            SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
            boolean isImageNotEnabled = defaultPrefs.getBoolean(getResources().getString(R.string.key_picture_notification_enable), true);

            String notMsg = msgObject.getString("notification");
            if (!isImageNotEnabled) {
                // Logging that picture notifications are not enabled

                Bundle bundle = new Bundle();
                bundle.putString("NOT_TYPE", this.notificationType);
                bundle.putString("NOT_ENABLED", this.notificationsEnabled ? "TRUE" : "FALSE");
                bundle.putString("VALID_TIME", isWithinAllowedHours(null) ? "TRUE" : "FALSE");
                bundle.putString("PICTURE_NOT_ENABLED", isImageNotEnabled ? "TRUE" : "FALSE");
                bundle.putString("SHOW", "FALSE");
                logNotificationEvent(bundle);
                return;
            }

            JSONObject jsonObject = new JSONObject(notMsg);

            // Extract time and date from the notification object
            String time = jsonObject.has("time") ? jsonObject.getString("time") : "";
            String date = jsonObject.has("date") ? jsonObject.getString("date") : "";

            String localTime = time.trim();
            String localDate = date.trim();

            // Determine if notification should be shown immediately
            boolean isShowNow = localTime.isEmpty() && isWithinAllowedHours(null);

            if (isShowNow) {

                NotificationHelper.enqueueWorkRequest(getApplicationContext(), PictureNotificationWorker.class, notMsg);
            } else {
                msgObject.put("PENDING_INFO", "PENDING_IMAGE");
                // Convert the notification object to string
                String notificationStr = msgObject.getString("notification");
                String combineDateInString = (localDate + " " + localTime).trim();
                // A 16-character stamp schedules an exact date and time. Otherwise a time
                // containing ":" is used, or the stored default, which is 20:15 if none was saved.
                if (combineDateInString.length() == 16) {
                    // Determine the time and schedule the notification to be shown later
                    NotificationHelper.scheduleDelayedWork(combineDateInString, notificationStr, getApplicationContext(), PictureNotificationWorker.class);
                } else {
                    String scheduledTime = localTime.contains(":") ? localTime : this.prefs.getStringPref("KEY_PENDING_IMAGE_NOT_TIME", "20:15");
                    NotificationHelper.scheduleDelayedWork(scheduledTime, notificationStr, getApplicationContext(), PictureNotificationWorker.class);
                }

                // Log the pending notification
                Bundle bundle = new Bundle();
                bundle.putString("NOT_TYPE", this.notificationType);
                bundle.putString("VALID_TIME", isWithinAllowedHours(null) ? "TRUE" : "FALSE");
                bundle.putString("SET_PENDING", "TRUE");
                bundle.putString("SHOW", "FALSE");
                logNotificationEvent(bundle);
            }
        } catch (JSONException e) {
            AppUtils.logException(e);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }


    /**
     * Shows a local notification with the given title, message and action buttons.
     * The notification is only shown within the allowed hours between 06 AM and 10 PM.
     *
     * @param notTitle The title of the notification.
     * @param notMsg   The message body of the notification.
     * @param action1  The label of the update action button.
     * @param action2  The label of the second action button.
     */
    public final void showNotificationWithActions(String notTitle, String notMsg, String action1, String action2) {
        // Unlike showNotification, empty titles and messages are not filtered out here.
        try {
            // Check if notifications are allowed during the current time
            if (!isWithinAllowedHours(null)) {
                // Log event when the notification is blocked
                Bundle bundle = new Bundle();
                bundle.putString("NOT_TYPE", this.notificationType);
                bundle.putString("NOT_ENABLED", this.notificationsEnabled ? "TRUE" : "FALSE");
                bundle.putString("VALID_TIME", "FALSE");
                bundle.putString("SHOW", "FALSE");
                logNotificationEvent(bundle);

                return;
            }

            // Generate a unique notification ID
            int notificationID = NotificationHelper.nextNotificationId(this, this.prefs);

            // Intent to open MainActivity when the notification is clicked
            Intent notificationIntent = new Intent(this, MainActivity.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Create a PendingIntent with immutable flag for security
            PendingIntent contentIntent = PendingIntent.getActivity(
                    getApplicationContext(),
                    notificationID,
                    notificationIntent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
            );

            // Create the notification manager
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationHelper.createChannel(notificationManager);

            // Build the notification with styled text and sound
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "1000");

            // Add action buttons if action1 and action2 are provided
            if (!action1.isEmpty()) {
                Intent act1 = new Intent(this, NotificationUpdateActionReceiver.class);
                act1.putExtra("notificationId", notificationID);
                act1.putExtra("action", action1);
                // Request code 0 with UPDATE_CURRENT means every notification shares this
                // PendingIntent. The latest notificationId replaces the extras of earlier ones.
                PendingIntent action1Intent = PendingIntent.getBroadcast(
                        this,
                        0,
                        act1,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );
                builder.addAction(0, action1, action1Intent);
            }

            if (!action2.isEmpty()) {
                Intent act2 = new Intent(this, SplashScreenActivity.class);
                // This flag is added to notificationIntent, not to act2. It has no effect now
                // because contentIntent was already created.
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // act2 uses the same request code as contentIntent, but its target class differs,
                // so the two PendingIntents do not collide.
                PendingIntent action2Intent = PendingIntent.getActivity(
                        getApplicationContext(),
                        notificationID,
                        act2,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
                );
                builder.addAction(0, action2, action2Intent);
            }

            builder.setSmallIcon(R.mipmap.not_icon);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.bigText(notMsg); // Allow long text message
            builder.setStyle(bigText);
            builder.setContentTitle(notTitle); // Set title
            builder.setContentText(notMsg); // Set message body
            builder.setAutoCancel(true); // Automatically dismiss notification when clicked
            builder.setPriority(NotificationCompat.PRIORITY_MAX); // Set high priority
            builder.setContentIntent(contentIntent); // Set the intent for notification tap
            builder.setDefaults(5); // Default sound and lights

            // The single-argument getColor ignores the theme.
            int primaryColor = getResources().getColor(R.color.exit_button);
            builder.setColor(primaryColor);

            // Build the notification
            Notification notification = builder.build();

            // Show the notification
            notificationManager.notify(notificationID, notification);

            // Play alert sound
            NotificationHelper.playAlertSound(this);

            // Log the successful notification event
            Bundle bundle = new Bundle();
            bundle.putString("NOT_TYPE", this.notificationType);
            bundle.putString("NOT_ENABLED", this.notificationsEnabled ? "TRUE" : "FALSE");
            bundle.putString("VALID_TIME", "TRUE");
            bundle.putString("SHOW", "TRUE");
            logNotificationEvent(bundle);

        } catch (Exception e) {
            // Log exceptions to debug and handle errors appropriately
            AppUtils.logException(e);
        }
    }



    /**
     * Displays a video notification with title, message, and a thumbnail image.
     */
    public final void showVideoNotification(String title, String message, String videoLink, String thumbnail, String videoId) {
        try {
            // Create a notification manager and ensure the notification channel is created
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            NotificationHelper.createChannel(notificationManager);

            // Generate a unique notification ID
            int notificationID = NotificationHelper.nextNotificationId(this, this.prefs);

            // Prepare the notification with default style and content
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "1000");
            // Unlike the other show methods, no hour check is done here. The caller already
            // checked the window.
            notificationBuilder.setSmallIcon(R.mipmap.video_not_icon); // Set small icon
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher)); // Set large icon
            notificationBuilder.setColor(ContextCompat.getColor(this, R.color.not_action_color)); // Set notification color

            // Set up the BigTextStyle to show long text content
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.bigText(message); // Allow long text message
            notificationBuilder.setStyle(bigText);

            // Set notification title and message
            notificationBuilder.setContentTitle(title); // Set title
            notificationBuilder.setContentText(message); // Set message body
            notificationBuilder.setAutoCancel(true); // Automatically dismiss notification when clicked
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX); // Set high priority
            notificationBuilder.setDefaults(5); // Default sound and lights

            // Create an intent to open the video using ACTION_VIEW
            Intent contentIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoLink));
            // Tapping the body or WATCH opens the link in whatever app handles the URI. ONE_SHOT
            // means it works only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationID, contentIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            // Intent to launch MainActivity
            Intent singleIntent = new Intent(this, MainActivity.class);
            // singleIntent is built but never used.
            singleIntent.putExtra("notificationId", notificationID);

            // Set the intent for notification tap
            notificationBuilder.setContentIntent(pendingIntent);

            // Check if thumbnail is provided and load image
            if (thumbnail != null && !thumbnail.isEmpty()) {
                // Load the thumbnail image
                NotificationHelper.loadFirebaseImage(thumbnail, new ImageLoadCallback(this, notificationBuilder, message, title, notificationManager, notificationID, videoId));
            } else {
                // Create an intent to handle the Dismiss action
                Intent dismissIntent = new Intent(this, VideoDismissReceiver.class);
                dismissIntent.putExtra("notificationId", notificationID); // Pass notification ID if needed
                // The notification id is the request code, so each dismiss PendingIntent keeps
                // its own notificationId extra.
                PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(this, notificationID, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                // Add WATCH and DISMISS buttons
                notificationBuilder.addAction(android.R.drawable.ic_menu_view, "WATCH", pendingIntent); // Play video button
                notificationBuilder.addAction(android.R.drawable.ic_delete, "DISMISS", dismissPendingIntent); // Dismiss button
                // With a thumbnail, posting the notification, playing the sound and marking the id
                // are handed to ImageLoadCallback.
                notificationManager.notify(notificationID, notificationBuilder.build());

                // Play notification sound
                NotificationHelper.playAlertSound(this);
                NotificationHelper.markReceivedId(videoId, "VIDEO_RECEIVED_TOPICS", getApplicationContext());
            }

            // Prepare the notification event with the status
            Bundle bundle = new Bundle();
            // This bundle is filled but never passed to logNotificationEvent.
            bundle.putString("NOT_TYPE", this.notificationType);
            bundle.putString("NOT_ENABLED", this.notificationsEnabled ? "TRUE" : "FALSE");
            bundle.putString("VALID_TIME", "TRUE");
            bundle.putString("SHOW", "TRUE");

        } catch (Exception e) {
            // Log any exceptions that occur during the notification creation
            AppUtils.logException(e);
        }
    }


    /**
     * Rows without an id are skipped. A non-numeric id throws NumberFormatException out to
     * onMessageReceived, and the batch is dropped.
     */
    public final void handleNotUpdate(JSONObject msgObject) {
        try {
            ArrayList<QuoteModel> dbModels = new ArrayList<>();

            // Extract the notification data as a JSONArray
            String notDataStr = msgObject.getString("notification");
            JSONArray jsonArray = new JSONArray(notDataStr);

            // Process each notification object in the array
            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // Extract individual data values for id, and description
                String id = jsonObject.has("id") ? jsonObject.getString("id") : "";
                String desc = jsonObject.has("desc") ? jsonObject.getString("desc") : "";

                if (!id.isEmpty()) {
                    // Create a new QuoteModel object and set its properties
                    QuoteModel insertModel = new QuoteModel();
                    insertModel.setId(Integer.parseInt(id)); // Set ID
                    insertModel.setDescription(desc); // Set description
                    // Add the created QuoteModel to the list
                    dbModels.add(insertModel);
                }

            }

            // A ListenerTask is created even when there is nothing to update.
            notificationDb = new ListenerTask(getApplicationContext());

            // If there are items to update, run the database update in the background
            if (dbModels.size() > 0) {
                ListenerTask db = notificationDb;
                InsertionReporter reporter = new InsertionReporter(this, 2);
                try {
                    ActionCallback store = (ActionCallback) db.target;
                    // The update runs on DbExecutor off this thread. 26 and 1 are opaque codes
                    // passed through to HandshakeResponse and DbTaskRunnable.
                    HandshakeResponse updateTask = new HandshakeResponse(db, dbModels, reporter, 26);
                    DbExecutor.execute(new DbTaskRunnable(store, updateTask, 1));
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }

        } catch (JSONException e) {
            // Handle JSON parsing exceptions
            AppUtils.logException(e);
        }

    }

    /**
     * @see android.app.Service#onCreate()
     */
    @Override
    public final void onCreate() {
        super.onCreate();
    }

}
