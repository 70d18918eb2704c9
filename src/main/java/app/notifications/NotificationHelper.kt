/*
 * Turns JSON notification messages into posted system notifications for three kinds of content (a
 * story text, a picture and an article), and schedules the alarms and delayed work that lead to
 * them. Each showRemote handler follows the same steps. It parses its message and writes the
 * message id into the shared notificationId field. It drops the message when that id is already in
 * its received-ids preference, and otherwise either posts a notification or starts an image load
 * whose callback carries on. Picture and article images come from loadGlideImage, which tries a
 * blocking Glide request first and then hands a second request to BannerImageTarget. The HTTP
 * loader falls back to a Firebase storage download only while contentType is "IMAGE". Because
 * prefs, notificationId, contentType, serveUrl and lastNotificationId live on one object, each
 * call reads what the previous one left, so analytics values and fallbacks depend on call order.
 */
package app.notifications

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import androidx.core.graphics.drawable.IconCompat
import app.adapter.AppRequestManager
import app.callbacks.BannerImageTarget
import app.memory.util.AppPreferences
import app.memory.util.AppUtils
import app.memory.util.BackgroundHelper
import app.memory.util.BitmapCallback
import app.memory.util.BitmapSaveCallback
import velvotor.client.ListenerTask
import com.google.firebase.analytics.FirebaseAnalytics
import com.galnonia.beenlovememory.R
import com.galnonia.beenlovememory.activities.MainActivity
import com.galnonia.beenlovememory.models.Picture
import com.galnonia.beenlovememory.models.QuoteModel
import com.galnonia.beenlovememory.scheduling.AlarmReceiver
import dc.d0
import md.p_2
import md.q_2
import md.u_2
import md.v_2
import q7.k_2
import qd.h_2
import t2.z_2
import v0.s_2
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * As a Kotlin object it holds one set of fields for the whole process, shared by every caller and
 * every thread that reaches it.
 */
object NotificationHelper {

    /**
     * Filled lazily by getPrefs and reassigned from it by most methods before use; once set it
     * stays the same instance, whatever context later calls pass.
     */
    @JvmField
    var prefs: AppPreferences? = null
    /**
     * Numeric id of the last remote article or picture that started an image load. A later message
     * with the same id is logged as a "_TRUE_B" duplicate instead of loaded. scheduleDelayedWork
     * resets it to 0, and since it also starts at 0, an id of 0 counts as a repeat.
     */
    var lastNotificationId = 0
    /**
     * Set to "ARTICLE" or "IMAGE" by the remote handlers and to the caller's type string by
     * showStoryNotification. loadHttpImage retries through loadSpacesImage only when it equals
     * "IMAGE", so it must hold that value before such a load starts.
     */
    @JvmField
    var contentType = ""
    /**
     * Id string of the message being handled, written by each showRemote handler before its
     * duplicate check. The loaders prefix it onto their IMAGE_LOAD values, so a load reports
     * whichever id the most recent handler stored, e.g. "57_FT_PASS".
     */
    @JvmField
    var notificationId = ""
    /**
     * Base server URL that relative image paths are resolved against. The loaders replace it
     * before resolving and pass it to the callback, and showImageNotification copies its current
     * value into the SERVE_URL extra.
     */
    @JvmField
    var serveUrl = BackgroundHelper.spacesUrl
    /**
     * Assigned in logEvent right before each use; reading it before the first logEvent call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analytics: FirebaseAnalytics

    /**
     * Returns a fresh Int id from a counter kept under NOT_ID, which showImageNotification and
     * showStoryNotification use both as the notification id and as the PendingIntent request code.
     * If reading or writing the preference throws, it returns 100 and stores nothing.
     */
    @JvmStatic
    fun nextNotificationId(context: Context, prefs: AppPreferences?): Int {
        var notificationId = 100
        try {
            val appPrefs = prefs ?: getPrefs(context)
            // The stored value defaults to 100, so the first call returns 101. A stored 104 yields
            // 105, which is written back so the next call gives 106.
            val newId = appPrefs!!.getIntPref("NOT_ID", 100) + 1
            notificationId = newId
            appPrefs.putIntPref("NOT_ID", newId)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return notificationId
    }

    /**
     * Creates the shared AppPreferences on first use and returns the cached instance afterwards.
     * If creation throws, the error is logged and the current value, possibly null, is returned.
     * The callers' non-null assertions then throw inside their own try blocks.
     */
    @JvmStatic
    fun getPrefs(context: Context): AppPreferences? {
        try {
            if (prefs == null)
                prefs = AppPreferences.getInstance(context)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return prefs
    }

    /**
     * Records id in an "@"-joined list under keySuffix, the same key isNewId reads. Nothing is
     * stored when the POST_NOTIFICATIONS check does not return PERMISSION_GRANTED, or when id is
     * null or empty. Without that permission, repeated messages therefore keep passing isNewId.
     */
    @JvmStatic
    fun markReceivedId(id: String?, keySuffix: String, context: Context) {
        try {
            if (w0.g_2.a(
                    context,
                    "android.permission.POST_NOTIFICATIONS"
                ) != PackageManager.PERMISSION_GRANTED
            ) return
            val prefs = getPrefs(context)
            if (id != null && id.isNotEmpty()) {
                var receivedIds = prefs!!.getStringPref(keySuffix, "")
                // The first id is stored bare and later ones are joined with "@": storing "12" and
                // then "57" leaves "12@57".
                if (receivedIds.isEmpty()) receivedIds=id
                else receivedIds += "@$id"
                prefs.putStringPref(keySuffix, receivedIds)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Returns true when id is not one of the stored "@"-separated entries. Matching is on whole
     * entries, so "5" is new against "15@25". Any exception returns false, which every caller
     * treats as a duplicate.
     */
    @JvmStatic
    fun isNewId(id: String, keySuffix: String, context: Context): Boolean {
        return try {
            var receivedIds = false
            val prefs = getPrefs(context)
            val idStr = prefs!!.getStringPref(keySuffix, "")
            // With nothing stored, split yields a single empty entry, so an empty id counts as
            // already received until some id has been stored; after "12" is stored, an empty id is
            // new.
            val parts = idStr.split("@")
            receivedIds = parts.contains(id)
            !receivedIds
        } catch (e: Exception) {
            AppUtils.logException(e)
            false
        }
    }

    /**
     * Cancels the alarm whose PendingIntent was created for AlarmReceiver with request code 100.
     * It then disables AlarmReceiver, so the receiver gets no broadcasts until scheduleDailyAlarm
     * enables it again.
     */
    @JvmStatic
    fun disableAlarmReceiver(context: Context) {
        try {
            // Cancel the AlarmManager alarm
            val intent = Intent(context, AlarmReceiver::class.java)
            // PendingIntents match on the intent and the request code, so this code must equal the
            // one used when the alarm was set. If no match exists, one is created here and
            // cancelled at once.
            val pi = PendingIntent.getBroadcast(context, 100, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            am?.cancel(pi)
            pi?.cancel()
            // Disable the alarm receiver
            val component = ComponentName(context, AlarmReceiver::class.java)
            // DONT_KILL_APP keeps the running process alive while the component state changes.
            context.packageManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Cancels one AlarmReceiver alarm by request code. scheduleDailyAlarm uses its returned
     * trigger time, truncated with toInt, as the request code, so passing that returned Long here
     * yields the same code.
     */
    @JvmStatic
    fun cancelAlarm(activity: Activity, alarmId: Long) {
        try {
            val intent = Intent(activity, AlarmReceiver::class.java)
            val pi = PendingIntent.getBroadcast(activity, alarmId.toInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val am = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            am?.cancel(pi)
            pi?.cancel()
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }


    /**
     * Creates channel "1000" once on API 26 and above. If the channel already exists nothing is
     * changed, so edits to these settings do not reach devices that already have it. Every
     * notification built here uses channel id "1000", so this must run before posting on those
     * versions.
     */
    @JvmStatic
    fun createChannel(notificationManager: NotificationManager?) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
                val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                if (notificationManager.getNotificationChannel("1000") == null) {
                    val channel =
                        NotificationChannel("1000", "Notifications", NotificationManager.IMPORTANCE_HIGH)
                            .apply {
                                setDescription("No Description")
                                setLightColor(Color.RED)
                                enableLights(true)
                                vibrationPattern = longArrayOf(0)
                                enableVibration(true)
                                lockscreenVisibility =
                                    Notification.VISIBILITY_PRIVATE
                                setShowBadge(true)
                            }
                    // The sound and its audio attributes are attached only when a default
                    // notification tone URI is available.
                    if (soundUri != null) {
                        channel.setSound(
                            soundUri,
                            AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .build()
                        )
                    }
                    notificationManager.createNotificationChannel(channel)
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }


    /**
     * Plays the default notification tone through its own MediaPlayer, separate from the channel
     * sound. It does so only when the POST_NOTIFICATIONS check returns PERMISSION_GRANTED. Its
     * volume follows the ring stream level on a log curve.
     */
    @JvmStatic
    fun playAlertSound(context: Context) {
        try {
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val isNotificationPermissionGranted = w0.g_2.a(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
            if(soundUri!=null && isNotificationPermissionGranted) {
                val mediaPlayer = MediaPlayer.create(context, soundUri)
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING)
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING)
                //Add this line to set the audio stream for this MediaPlayer
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                // Volume is 1 - ln(max - current) / ln(max). With max 7, current 0 gives 0
                // (silent). Current 3 gives 1 - ln4/ln7 ≈ 1 - 0.712 = 0.288, and current 6 gives 1
                // - ln1/ln7 = 1.
                val volume = (1 -
                        Math.log((maxVolume - currentVolume).toDouble()) /
                        Math.log(maxVolume.toDouble())).toFloat()
                mediaPlayer.setVolume(volume, volume)
                audioManager.getStreamVolume(AudioManager.STREAM_RING)
                // The listener receives the player it is attached to and is called when playback
                // completes.
                mediaPlayer.setOnCompletionListener(
                    PlayerReleaseListener(mediaPlayer)
                )
                // A player fresh from create is not playing, so start runs once per call.
                if (!mediaPlayer.isPlaying) {
                    mediaPlayer.start()
                }
            }
        } catch (e: Exception) {
            // Failures are swallowed here: nothing is logged or rethrown, so callers carry on as
            // if the tone played.
            e.message
        }
    }


    /**
     * Stores the shown picture under IMAGE_* keys and clears IS_NOTIFICATION_OPENED.
     * showImageNotification compares IMAGE_ID with the next picture's id, so saving here is what
     * makes a second post for the same picture count as a repeat.
     */
    @JvmStatic
    fun saveImageState(context: Context, picture: Picture) {
        try {
            val path = picture.path
            prefs = getPrefs(context)
            prefs!!.putStringPref("IMAGE_AUTHOR", picture.author.toString())
            prefs!!.putStringPref("IMAGE_AUTHOR_URL", picture.authorUrl.toString())
            prefs!!.putStringPref("IMAGE_PATH", picture.path.toString())
            prefs!!.putStringPref("IMAGE_ID", picture.id.toString())
            prefs!!.putBooleanPref("IS_NOTIFICATION_OPENED", false)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }


    /**
     * Stores the shown story under STORY_* keys with STORY_POS reset to 0, the same values
     * showStoryNotification puts into its intent extras.
     */
    fun saveStoryState(context: Context, quoteModel: QuoteModel) {
        try {
            prefs = getPrefs(context)
            prefs!!.putIntPref("STORY_POS", 0)
            prefs!!.putStringPref("STORY_DESCRIPTION", quoteModel.description.toString())
            prefs!!.putStringPref("STORY_ID", quoteModel.id.toString())
            prefs!!.putStringPref("STORY_READ", quoteModel.read.toString())
            prefs!!.putStringPref("STORY_FAVOURITE", quoteModel.favourite.toString())
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Downloads fileName with a size cap of 1 * 1024 * 1024 = 1,048,576 bytes and reports to
     * bitmapCallback. The first listener decodes the returned bytes and the second passes null. An
     * exception while starting also passes null. Undecodable bytes yield null as well, because
     * decodeByteArray returns null for them.
     */
    @JvmStatic
    fun loadFirebaseImage(fileName: String, bitmapCallback: BitmapCallback) {
        try {
            val maxDownloadSize = (1 * 1024 * 1024).toLong()
            val storage = com.google.firebase.storage.c_2.a().c()
            val imageRef = storage.a(fileName)
            val imageTask = imageRef.b(maxDownloadSize)
            imageTask.h(k_2.a) { byteArray ->
                val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                bitmapCallback.onBitmapLoaded(bitmap)
            }
            imageTask.f {
                bitmapCallback.onBitmapLoaded(null)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
            bitmapCallback.onBitmapLoaded(null)
        }
    }

    /**
     * Uses the part of imageUrl after the storage host marker as the file name for
     * loadFirebaseImage. It reports to bitmapCallback with an empty serve URL whatever the outcome
     * and logs a "_FIRE_" result. The split must leave exactly two pieces. With no marker, it
     * reports null at once; the same happens when the URL ends right at the marker, because
     * dropLastWhile removes the empty last piece.
     */
    fun loadSpacesImage(context: Context, bitmapCallback: BitmapSaveCallback, imageUrl: String) {
        try {
            val url = imageUrl.split("digitaloceanspaces.com/").dropLastWhile { it.isEmpty() }
            if (url.size == 2) {
                val fileName = url[1]
                // Adapts the one-argument BitmapCallback used by loadFirebaseImage to the
                // two-argument save callback, then logs PASS_A or FAIL_A depending on whether a
                // bitmap arrived.
                val fileCallback = object : BitmapCallback {
                    override fun onBitmapLoaded(bitmap: Bitmap?) {
                        bitmapCallback.onBitmapSaved(bitmap, "")
                        val bundle = Bundle()
                        bundle.putString(
                            "IMAGE_LOAD",
                            notificationId + "_FIRE_" + (if (bitmap == null) "FAIL_A" else "PASS_A")
                        )
                        logEvent(context, bundle)
                    }
                }
                loadFirebaseImage(fileName, fileCallback)
            } else {
                bitmapCallback.onBitmapSaved(null, "")
                val bundle = Bundle()
                bundle.putString(
                    "IMAGE_LOAD",
                    notificationId + "_FIRE_" + "FAIL_A"
                )
                logEvent(context, bundle)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Downloads path, resolved against BackgroundHelper.spacesUrl, over a blocking
     * HttpURLConnection, so it must run off the main thread. On the main thread Android throws
     * NetworkOnMainThreadException, which lands in the catch. On HTTP 200 the decoded stream goes
     * to the callback with serveUrl. A non-200 response logs "_HTTP_FAIL_A" and an exception logs
     * "_HTTP_FAIL_B". Both then retry through loadSpacesImage only when contentType is "IMAGE",
     * and otherwise report null.
     */
    @JvmStatic
    fun loadHttpImage(context: Context, bitmapCallback: BitmapSaveCallback, path: String) {
        serveUrl = BackgroundHelper.spacesUrl
        val imagePath = AppUtils.resolveUrl(path, serveUrl)
        var connection: HttpURLConnection? = null
        try {
            val url = URL(imagePath)
            connection = url.openConnection() as HttpURLConnection
            connection.apply {
                doInput = true
                // 60000 ms is a 60-second limit on establishing the connection.
                connectTimeout = 60000
                connect()
            }
            if(connection.responseCode == HttpURLConnection.HTTP_OK){
                val inputStream = connection.inputStream
                bitmapCallback.onBitmapSaved(BitmapFactory.decodeStream(inputStream), serveUrl)
                val bundle = Bundle()
                bundle.putString("IMAGE_LOAD", notificationId + "_HTTP_PASS")
                bundle.putString("SERVE_NAME", AppUtils.extractCode(serveUrl) + "_HTTP_PASS")//HTTP
                logEvent(context, bundle)
            } else {
                val bundle = Bundle()
                bundle.putString("IMAGE_LOAD", notificationId + "_HTTP_FAIL_A")
                bundle.putString("SERVE_NAME", AppUtils.extractCode(serveUrl) + "_HTTP_FAIL_A")
                logEvent(context, bundle)
                // The retry gets imagePath, the fully resolved URL, which loadSpacesImage must
                // split on its host marker; a URL without that marker reports null there.
                if (contentType == "IMAGE") loadSpacesImage(context, bitmapCallback, imagePath)
                else {
                    bitmapCallback.onBitmapSaved(null, serveUrl)
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
            val bundle = Bundle()
            bundle.putString("IMAGE_LOAD", notificationId + "_HTTP_FAIL_B")
            bundle.putString("SERVE_NAME", AppUtils.extractCode(serveUrl) + "_HTTP_FAIL_B")
            logEvent(context, bundle)
            if (contentType == "IMAGE") loadSpacesImage(context, bitmapCallback, imagePath)
            else {
                bitmapCallback.onBitmapSaved(null, serveUrl)
            }
        } finally {
            // Runs after every branch, including after a fallback was handed off; the success
            // branch has already decoded the whole stream by then.
            connection?.disconnect()
        }
    }

    /**
     * Resolves path against the server URL returned by AppUtils.getServerUrl and passes the call
     * an AppPreferences(28) object. That object carries context, path and bitmapCallback as
     * primary, secondary and tertiary. Only an exception thrown while preparing the call reaches
     * the catch, which reports null with the current serveUrl. Anything later can reach
     * bitmapCallback only through that object.
     */
    fun loadOkHttpImage(context: Context, bitmapCallback: BitmapSaveCallback, path: String) {
        try {
            serveUrl = AppUtils.getServerUrl(serveUrl)
            val imagePath = AppUtils.resolveUrl(path, serveUrl)
            val url = URL(imagePath)
            val okHttpClientBuilder = u_2()
            okHttpClientBuilder.a(60L, TimeUnit.SECONDS)
            val okHttpClient = v_2(okHttpClientBuilder)
            // map and list are created empty and never filled, so the headers come from zero
            // entries and tags always takes the first branch below.
            val map: LinkedHashMap<Class<*>, Any> = LinkedHashMap()
            val list = ArrayList<String>(20)
            val urlBuilder = q_2()
            urlBuilder.c(null, url.toString())
            val httpUrl = urlBuilder.a()
            val headers = p_2(list.toTypedArray())
            val tags = if (map.isEmpty()) {
                qc.o_2.y
            } else {
                Collections.unmodifiableMap(LinkedHashMap(map))
            }
            val okHttpRequest = androidx.appcompat.widget.v_2(httpUrl, "GET", headers, null, tags)
            val call = h_2(okHttpClient, okHttpRequest, false)
            call.e(AppPreferences(28).apply { primary = context; secondary = path; tertiary = bitmapCallback })
        } catch (e: Exception) {
            AppUtils.logException(e)
            bitmapCallback.onBitmapSaved(null, serveUrl)
        }
    }

    /**
     * Refreshes the random-server and CDN flags from preferences, resolves path and waits on
     * futureTarget for a bitmap. A bitmap goes straight to the callback with "_FT_PASS" logged. A
     * null result or an exception logs "_FT_FAIL", resolves the path again and hands a second
     * request to BannerImageTarget, which is then the only route to bitmapCallback.
     */
    fun loadGlideImage(context: Context, bitmapCallback: BitmapSaveCallback, path: String) {
        val options = y3.p_2.a
        try {
            prefs = getPrefs(context)
            BackgroundHelper.randomNotificationServerEnabled=prefs!!.getBooleanPref("KEY_RANDOM_NOT_SERVER_ENABLED", false)
            BackgroundHelper.cdnEnabled=prefs!!.getBooleanPref("KEY_CDN_ENABLED", false)
            // pathPrefix changes only when CDN is on, so a prefix set by an earlier call stays in
            // place when the flag now reads false.
            if (BackgroundHelper.cdnEnabled)
                BackgroundHelper.pathPrefix =
                    if (BackgroundHelper.cdnEnabled) BackgroundHelper.cdnPrefix else ""
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        // The current serveUrl goes in and the result replaces it; the retry below calls
        // getServerUrl again with this result, so it resolves against whatever that second call
        // returns.
        serveUrl = AppUtils.getServerUrl(serveUrl)
        val imagePath = AppUtils.resolveUrl(path, serveUrl)
        var bitmap: Bitmap? = null
        try {
            val requestBuilder = com.bumptech.glide.b_2.b(context)
                .b(context)
                .f().V(imagePath)
                .B(60*1000)
                .f(options)
            // Load synchronously through a future target
            val futureTarget = l4.e_2<Bitmap>()
            requestBuilder.O(futureTarget, futureTarget, requestBuilder, d0.j)
            // Any exception thrown while waiting leaves bitmap null, which sends control to the
            // retry branch.
            bitmap = futureTarget.get()
        } catch (e: Exception) {
            AppUtils.logException(e)
            bitmap = null
        }
        // This part runs outside any try block, so an exception from the retry setup or from the
        // callback propagates to the caller and skips the analytics event.
        if (bitmap == null) {
            val bundle = Bundle()
            bundle.putString("IMAGE_LOAD", notificationId + "_FT_FAIL")
            bundle.putString("SERVE_NAME", AppUtils.extractCode(serveUrl) + "_FT_FAIL")//GLIDE
            logEvent(context, bundle)
            serveUrl = AppUtils.getServerUrl(serveUrl)
            val imagePath = AppUtils.resolveUrl(path, serveUrl)
            val requestBuilder = com.bumptech.glide.b_2.b(context)
                .b(context)
                .f().W(imagePath)
                .f(options)
            // BannerImageTarget gets the callback and the unresolved path, not imagePath; this
            // branch never calls bitmapCallback itself.
            val bannerImageTarget = BannerImageTarget(context, bitmapCallback, path)
            requestBuilder.O(bannerImageTarget, null, requestBuilder, d0.i)
        } else {
            bitmapCallback.onBitmapSaved(bitmap, serveUrl)
            val bundle = Bundle()
            bundle.putString("IMAGE_LOAD", notificationId + "_FT_PASS")
            bundle.putString("SERVE_NAME", AppUtils.extractCode(serveUrl) + "_FT_PASS")//GLIDE
            logEvent(context, bundle)
        }
    }


    /**
     * Posts the picture notification unless IMAGE_ID already equals picture.id, which
     * saveImageState stores after each post. With a null bitmap nothing is posted, saved or
     * logged. After posting it plays the tone, saves the picture, clears KEY_REMOTE_NOT_IMAGE,
     * marks the id received and logs whether POST_NOTIFICATIONS is granted, in that order.
     */
    @JvmStatic
    fun showImageNotification(
        context: Context,
        title: String,
        description: String,
        pendingInfo: String,
        picture: Picture,
        bitmap: Bitmap?
    ) {
        try {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Runs before posting so that channel "1000" exists on API 26 and above.
            createChannel(notificationManager)

            val notificationBuilder = s_2(context, "1000")
            notificationBuilder.s.icon = R.mipmap.not_icon
            val coverImage = BitmapFactory.decodeResource(
                context.resources,
                R.drawable.ic_launcher
            )
            notificationBuilder.h(coverImage)
            val builderStyle = v0.r_2().apply { d(description) }
            notificationBuilder.i(builderStyle)
            notificationBuilder.f(title)
            notificationBuilder.e(description)
            notificationBuilder.d(true)
            notificationBuilder.j = 2
            notificationBuilder.g(5)

            prefs = getPrefs(context)
            when {
                prefs!!.getStringPref("IMAGE_ID", "") != picture.id.toString() -> {
                    if (bitmap != null) {
                        // A fresh id per post. It is also the PendingIntent request code, so each
                        // notification keeps its own extras instead of FLAG_UPDATE_CURRENT
                        // overwriting an earlier one's. This local shadows the object's
                        // notificationId field.
                        val notificationId = nextNotificationId(context, prefs)
                        val style = v0.q_2()
                        val androidIcon = IconCompat.createWithBitmap(bitmap)
                        style.e = androidIcon
                        style.d()
                        style.c = s_2.c(description)
                        style.d = true
                        style.b = s_2.c(title)
                        notificationBuilder.i(style)
                        notificationBuilder.h(bitmap)

                        val id = picture.id.toString()
                        val notificationIntent = Intent(context, MainActivity::class.java).apply {
                            putExtra("IMAGE_AUTHOR", picture.author.toString())
                            putExtra("IMAGE_AUTHOR_URL", picture.authorUrl.toString())
                            putExtra("IMAGE_PATH", picture.path.toString())
                            putExtra("IMAGE_ID", id)
                            putExtra("NOT_ID", notificationId)
                            putExtra("TYPE", "IMAGE")
                            putExtra("PENDING_INFO", pendingInfo)
                            // Carries whatever serveUrl the most recent loader left in the shared
                            // field.
                            putExtra("SERVE_URL", serveUrl)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        // Collect the parent activity chain of MainActivity
                        val parentIntents = ArrayList<Intent>()
                        var component: ComponentName? = ComponentName(context, MainActivity::class.java)
                        // insertAt is 0 here, so each parent found goes to the front, and the list
                        // ends up ordered from the outermost parent down, with notificationIntent
                        // appended last.
                        val insertAt = parentIntents.size
                        try {
                            while (true) {
                                val parentIntent = hd.p_2.t(context, component) ?: break
                                parentIntents.add(insertAt, parentIntent)
                                component = parentIntent.component
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata")
                            throw IllegalArgumentException(e)
                        }
                        parentIntents.add(notificationIntent)
                        val contentIntent =
                            PendingIntent.getActivity(
                                context, notificationId, notificationIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        notificationBuilder.g = contentIntent

                        notificationManager.notify(
                            notificationId,
                            notificationBuilder.b()
                        )

                        // Play Sound
                        playAlertSound(context)

                        // Save image data
                        saveImageState(context, picture)
                        prefs!!.putStringPref("KEY_REMOTE_NOT_IMAGE", "")
                        // Lets showRemoteImageNotification reject a later message with this id as
                        // a "_TRUE_A" duplicate.
                        markReceivedId(id, "KEY_PICTURE_NOTIFICATION_RECEIVED_IDS", context)

                        val areNotificationsEnabled = w0.g_2.a(
                            context,
                            "android.permission.POST_NOTIFICATIONS"
                        ) == PackageManager.PERMISSION_GRANTED

                        val bundle = Bundle()
                        bundle.putString("NOT_TYPE", pendingInfo)
                        // this.notificationId is the object's message-id string set by the remote
                        // handler, not the Int local declared above.
                        bundle.putString("NOT_ID", this.notificationId)
                        bundle.putString("SHOW", "IMAGE_TRUE")
                        bundle.putString("HAS_NOT_PERM", if (areNotificationsEnabled) "TRUE" else "FALSE")
                        logEvent(context, bundle)
                        picture.path
                    }
                }
                else -> {
                    // Reached when the picture matches the last saved IMAGE_ID; logged as a
                    // "_TRUE_C" duplicate.
                    val bundle = Bundle()
                    bundle.putString("NOT_TYPE", pendingInfo)
                    bundle.putString("NOT_ID", this.notificationId)
                    bundle.putString(
                        "DUPLICATE",
                        this.notificationId + "_TRUE_C"
                    )
                    bundle.putString("SHOW", "IMAGE_FALSE")
                    logEvent(context, bundle)
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }


    /**
     * Posts a text notification for quote. It has no duplicate check of its own and always takes a
     * new id from nextNotificationId, so callers such as showRemoteTextNotification must filter
     * repeats first. It also sets contentType to contentTypeText for later loads.
     */
    @JvmStatic
    fun showStoryNotification(
        context: Context,
        quote: QuoteModel,
        contentTypeText: String,
        title: String?
    ) {
        try {
            contentType = contentTypeText
            prefs = getPrefs(context)
            val notificationId = nextNotificationId(context, prefs)
            // Only an empty title is replaced by the resource string; a null title passes through
            // as null.
            val notificationTitle = if (title != null && title.isEmpty()) {
                context.resources.getString(R.string.NotificationTitleWithIcon)
            } else title

            val id = quote.id.toString()
            val notificationIntent = Intent(context, MainActivity::class.java).apply {
                putExtra("STORY_POS", 0)
                putExtra("STORY_ID", id)
                putExtra("STORY_DESCRIPTION", quote.description.toString())
                putExtra("STORY_READ", quote.read.toString())
                putExtra("STORY_FAVOURITE", quote.favourite.toString())
                putExtra("NOT_ID", notificationId)
                putExtra("TYPE", contentType)
                putExtra("PENDING_INFO", contentTypeText)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            // Strip HTML and truncate long descriptions
            val description = Html.fromHtml(quote.description).toString()
            // HTML is removed first and the plain text is cut at 120 characters. A 150-character
            // text shows its first 120 characters plus " ...", while one of exactly 120 is kept
            // whole.
            val desc = if (description.length > 120)
                description.substring(0, kotlin.math.min(description.length, 120)) + " ..."
            else description

            // Collect the parent activity chain of MainActivity
            val parentIntents = ArrayList<Intent>()
            var component: ComponentName? = ComponentName(context, MainActivity::class.java)
            val insertAt = parentIntents.size
            // Same parent-chain walk as in showImageNotification; a NameNotFoundException aborts
            // the call before anything is posted.
            try {
                while (true) {
                    val parentIntent = hd.p_2.t(context, component) ?: break
                    parentIntents.add(insertAt, parentIntent)
                    component = parentIntent.component
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata")
                throw IllegalArgumentException(e)
            }
            parentIntents.add(notificationIntent)
            val contentIntent =
                PendingIntent.getActivity(
                    context, notificationId, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            val coverImage =
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.ic_launcher
                )
            // The text given to builderStyle is the shortened description followed by the
            // NotificationBottomContent string.
            val builderStyle = v0.r_2()
                .apply { d(desc + context.resources.getString(R.string.NotificationBottomContent)) }
            val notificationBuilder = s_2(context, "1000")
            notificationBuilder.s.icon = R.mipmap.not_icon
            notificationBuilder.h(coverImage)
            notificationBuilder.f(notificationTitle)
            notificationBuilder.e(desc)
            notificationBuilder.i(builderStyle)
            notificationBuilder.d(true)
            notificationBuilder.j = 2
            notificationBuilder.g = contentIntent
            notificationBuilder.g(5)

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            createChannel(notificationManager)
            notificationManager.notify(notificationId, notificationBuilder.b())

            // Play Sound
            playAlertSound(context)

            // Save quote data
            saveStoryState(context, quote)
            prefs = getPrefs(context)
            // Records the quote id so that showRemoteTextNotification treats a later message with
            // it as a duplicate.
            markReceivedId(id, "KEY_TEXT_NOTIFICATION_RECEIVED_IDS", context)

            val areNotificationsEnabled = w0.g_2.a(
                context,
                "android.permission.POST_NOTIFICATIONS"
            ) == PackageManager.PERMISSION_GRANTED
            val no_perm = if (areNotificationsEnabled) "TRUE" else "FALSE"
            val bundle = Bundle()
            bundle.putString("NOT_TYPE", contentTypeText)
            // NOT_ID here is the quote id after an Int round trip. When called from
            // showRemoteTextNotification it can differ in form from the message id: "007" is
            // logged here as "7".
            bundle.putString("NOT_ID", id)
            // With the default pending info this becomes "REMOTE_TEXT_TRUE".
            bundle.putString("SHOW", "${contentTypeText}_TRUE")
            bundle.putString("HAS_NOT_PERM", no_perm)
            logEvent(context, bundle)

        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Handles a text message. Missing keys read as "", PENDING_INFO defaults to "REMOTE_TEXT", and
     * a repeated id is logged as a duplicate and dropped. The story is shown whenever the
     * remote-notification setting is on, whether or not the database exists. The database check
     * only decides whether ListenerTask runs first.
     */
    @JvmStatic
    fun showRemoteTextNotification(context: Context, message: String) {
        prefs = getPrefs(context)
        try {

            val jsonObject = JSONObject(message)
            val stories = ArrayList<QuoteModel>()
            val id = if (jsonObject.has("id")) jsonObject.getString("id") else ""
            val type = if (jsonObject.has("catId")) jsonObject.getString("catId") else ""
            val title = if (jsonObject.has("title")) jsonObject.getString("title") else ""
            val desc = if (jsonObject.has("desc")) jsonObject.getString("desc") else ""
            val pendingInfo =
                if (jsonObject.has("PENDING_INFO")) jsonObject.getString("PENDING_INFO") else "REMOTE_TEXT"
            notificationId = id
            var bundle: Bundle
            val isNew = isNewId(id, "KEY_TEXT_NOTIFICATION_RECEIVED_IDS", context)
            if (!isNew) {
                bundle = Bundle()
                bundle.putString("NOT_TYPE", pendingInfo)
                bundle.putString("NOT_ID", notificationId)
                bundle.putString("DUPLICATE", "${notificationId}_TRUE")
                bundle.putString("SHOW", "${pendingInfo}_FALSE")
                logEvent(context, bundle)
                return
            }

            // catId must parse as an Int; a missing or non-numeric value throws
            // NumberFormatException, and the catch only logs it, so nothing is shown.
            val typeId = type.toInt()
            val quoteModel = QuoteModel().apply {
                // An empty id becomes quote id 0; a non-empty, non-numeric id throws and ends the
                // call.
                this.id = if (id.isEmpty()) 0 else id.toInt()
                this.typeId = typeId
                this.description = desc
                this.read = "0"
                this.favourite = "0"
                this.notes = ""
            }
            stories.add(quoteModel)


            val isDBExists = BackgroundHelper.databaseExists(context)
            // Mode 0 is Context.MODE_PRIVATE.
            val sharedPreferences = context.getSharedPreferences(a2.z_2.b(context), 0)
            val isRemoteNotificationsEnable =
                sharedPreferences.getBoolean(context.getString(R.string.key_remote_notification_enable), true)
            if (isDBExists) {
                val listenerTask = ListenerTask(context)
                // runListTask receives the one-story list and a StatusReporter built with the
                // setting value, and it is called before showStoryNotification below.
                listenerTask.runListTask(stories, StatusReporter(context, isRemoteNotificationsEnable))
            } else {
                bundle = Bundle()
                bundle.putString("NOT_TYPE", pendingInfo)
                bundle.putString("NOT_ID", notificationId)
                bundle.putString("NOT_ENABLED", if (isRemoteNotificationsEnable) "TRUE" else "FALSE")
                bundle.putString("DB_EXISTS", if (isDBExists) "TRUE" else "FALSE")
                bundle.putString("SHOW", "${pendingInfo}_FALSE")
                logEvent(context, bundle)
            }

            if (isRemoteNotificationsEnable) {
                // IS_NOTIFICATION_OPENED is cleared before posting, and showStoryNotification
                // receives pendingInfo as its content type.
                prefs!!.putBooleanPref("IS_NOTIFICATION_OPENED", false)
                showStoryNotification(context, stories[0], pendingInfo, title)
            }  else {
                bundle = Bundle()
                bundle.putString("NOT_TYPE", pendingInfo)
                bundle.putString("NOT_ID", notificationId)
                bundle.putString("NOT_ENABLED",  if (!isRemoteNotificationsEnable) "FALSE" else "TRUE")
                bundle.putString("SHOW", "${pendingInfo}_FALSE")
                logEvent(context, bundle)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Builds a work request for worker that carries message under
     * KEY_WORK_REQUEST_NOTIFICATION_DATA and hands it to z_2.R0(context).g0. Unlike
     * scheduleDelayedWork, it sets no delay or constraints and leaves lastNotificationId alone.
     */
    @JvmStatic
    fun enqueueWorkRequest(context: Context, worker: Class<*>, message: String) {
        try {
            val parameter = hashMapOf<String, Any>("KEY_WORK_REQUEST_NOTIFICATION_DATA" to message)
            val workBuilder = s2.o_2(worker)
            val inputData = s2.e_2(parameter)
            s2.e_2.c(inputData)
            workBuilder.b.e = inputData
            // Below API 31 the request is built without the two extra workSpec settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Expedited work request
                val workSpec = workBuilder.b
                workSpec.q = true
                workSpec.r = 1
            }
            val work = workBuilder.a()
            z_2.R0(context).g0(work)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }


    /**
     * Handles an article message by parsing its title, text, thumbnail URL and id, with
     * PENDING_INFO defaulting to "REMOTE_ARTICLE". A repeated id is dropped as "_TRUE_A", and an
     * id equal to lastNotificationId as "_TRUE_B". Nothing is posted in this method. The prepared
     * builder, manager and raw message go to ArticleNotifyCallback, which receives the thumbnail
     * result from loadGlideImage.
     */
    @JvmStatic
    fun showRemoteArticleNotification(context: Context, message: String) {

        prefs = getPrefs(context)
        try {
            val jsonObject = JSONObject(message)
            val not_title =
                if (jsonObject.has("not_title")) jsonObject.getString("not_title") else ""
            val not_msg = if (jsonObject.has("not_msg")) jsonObject.getString("not_msg") else ""
            val not_image = if (jsonObject.has("thumbnailUrl")) jsonObject.getString("thumbnailUrl") else ""
            val id = if (jsonObject.has("id")) jsonObject.getString("id") else ""
            val pendingInfo = if (jsonObject.has("PENDING_INFO")) jsonObject.getString("PENDING_INFO") else "REMOTE_ARTICLE"

            notificationId = id
            val bundle: Bundle
            if (!isNewId(id, "KEY_ARTICLE_NOTIFICATION_RECEIVED_IDS", context)) {
                bundle = Bundle()
                bundle.putString("NOT_TYPE", pendingInfo)
                bundle.putString("NOT_ID", notificationId)
                bundle.putString("DUPLICATE", "${notificationId}_TRUE_A")
                bundle.putString("SHOW", "ARTICLE_FALSE")
                logEvent(context, bundle)
                return
            }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            createChannel(notificationManager)
            val notificationBuilder = s_2(context, "1000")
            notificationBuilder.s.icon = R.mipmap.not_icon
            val coverImage = BitmapFactory.decodeResource(
                context.resources,
                R.drawable.ic_launcher
            )
            notificationBuilder.h(coverImage)
            val builderStyle = v0.r_2().apply { d(not_msg) }
            notificationBuilder.i(builderStyle)
            notificationBuilder.f(not_title)
            notificationBuilder.e(not_msg)
            notificationBuilder.d(true)
            notificationBuilder.j = 2
            notificationBuilder.g(5)


            // id must parse as an Int; an empty or non-numeric id throws here, and the catch only
            // logs it, so no analytics event is sent.
            val id_int = id.toInt()
            when {
                lastNotificationId != id_int -> {
                    lastNotificationId = id.toInt()
                    // Set before the load, so anything reading contentType while it runs sees
                    // "ARTICLE".
                    contentType = "ARTICLE"
                    loadGlideImage(
                        context,
                        ArticleNotifyCallback(
                            context,
                            notificationBuilder,
                            not_msg,
                            not_title,
                            id,
                            notificationManager,
                            pendingInfo,
                            message
                        ),
                        not_image
                    )
                }
                else -> {
                    bundle = Bundle()
                    bundle.putString("NOT_TYPE", pendingInfo)
                    bundle.putString("NOT_ID", notificationId)
                    bundle.putString(
                        "DUPLICATE",
                        "${notificationId}_TRUE_B"
                    )
                    bundle.putString("SHOW", "ARTICLE_FALSE")
                    logEvent(context, bundle)
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }


    /**
     * Handles a picture message by parsing its title, text, id, path, author and author URL, with
     * PENDING_INFO defaulting to "IMAGE". A repeated id is dropped as "_TRUE_A". An empty path, or
     * an id equal to lastNotificationId, is logged as "_TRUE_B". Otherwise loadGlideImage fetches
     * picture.path for ImageRetryCallback, which receives the result together with the titles,
     * picture and raw message.
     */
    @JvmStatic
    fun showRemoteImageNotification(context: Context, message: String) {
        prefs = getPrefs(context)
        try {
            val jsonObject = JSONObject(message)
            val not_title =
                if (jsonObject.has("not_title")) jsonObject.getString("not_title") else ""
            val not_msg = if (jsonObject.has("not_msg")) jsonObject.getString("not_msg") else ""

            val id = if (jsonObject.has("id")) jsonObject.getString("id") else ""
            val path = if (jsonObject.has("path")) jsonObject.getString("path") else ""
            val author = if (jsonObject.has("author")) jsonObject.getString("author") else ""
            val authorURL = if (jsonObject.has("authorURL")) jsonObject.getString("authorURL") else ""
            val pendingInfo = if (jsonObject.has("PENDING_INFO")) jsonObject.getString("PENDING_INFO") else "IMAGE"

            notificationId = id
            var bundle: Bundle
            val isNew = isNewId(id, "KEY_PICTURE_NOTIFICATION_RECEIVED_IDS", context)
            if (!isNew) {
                bundle = Bundle()
                bundle.putString("NOT_TYPE", pendingInfo)
                bundle.putString("NOT_ID", notificationId)
                bundle.putString("DUPLICATE", "${notificationId}_TRUE_A")
                bundle.putString("SHOW", "IMAGE_FALSE")
                logEvent(context, bundle)
                return
            }

            val picture = Picture().apply {
                // id must be numeric; an empty or non-numeric id throws NumberFormatException
                // here, before contentType is set.
                this.id = id.toInt()
                this.path = path
                this.author = author
                this.authorUrl = authorURL
            }
            val id_int = id.toInt()

            // Stays "IMAGE" until another handler changes it, and while it does, loadHttpImage
            // falls back to loadSpacesImage.
            contentType = "IMAGE"
            when {
                path.isNotEmpty() && lastNotificationId != id_int -> {
                    lastNotificationId = id_int
                    loadGlideImage(
                        context,
                        ImageRetryCallback(
                            context,
                            not_title,
                            not_msg,
                            pendingInfo,
                            picture,
                            message
                        ),
                        picture.path
                    )
                }
                else -> {
                    bundle = Bundle()
                    bundle.putString("NOT_TYPE", pendingInfo)
                    bundle.putString("NOT_ID", notificationId)
                    bundle.putString(
                        "DUPLICATE",
                        "${notificationId}_TRUE_B"
                    )
                    bundle.putString("SHOW", "IMAGE_FALSE")
                    logEvent(context, bundle)
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }


    /**
     * Sets a repeating RTC_WAKEUP alarm for AlarmReceiver at the next hour:minute, every 60000 *
     * 60 * 24 = 86,400,000 ms (one day), enables the receiver and returns the first trigger time.
     * If anything throws, it returns the current time instead.
     */
    @JvmStatic
    fun scheduleDailyAlarm(context: Context, hour: Int, minute: Int) :Long{
        var timeInMillis: Long
        try {
            val now = Calendar.getInstance()
            val time = Calendar.getInstance()
            time.set(Calendar.HOUR_OF_DAY, hour)
            time.set(Calendar.MINUTE, minute)
            // MILLISECOND keeps the current clock's value, so the trigger time and the request
            // code taken from it cannot be recomputed from hour and minute; keep the returned
            // value for cancelAlarm.
            time.set(Calendar.SECOND, 0)
            // A time already past today moves to tomorrow. At 18:30, hour 7 and minute 0 give
            // 07:00 the next day, while hour 20 gives 20:00 today.
            if (time.before(now)) {
                time.add(Calendar.DATE, 1)
            }
            timeInMillis = time.getTimeInMillis()
            val intent = Intent(context, AlarmReceiver::class.java)
            // The request code is timeInMillis.toInt(), the low 32 bits of the trigger time, which
            // is the same conversion cancelAlarm applies.
            val pi = PendingIntent.getBroadcast(
                context,
                timeInMillis.toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            am.setRepeating(
                AlarmManager.RTC_WAKEUP,
                timeInMillis,
                60000L * 60 * 24,
                pi
            )
            // Enable the alarm receiver
            val component = ComponentName(context, AlarmReceiver::class.java)
            context.packageManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)

        }catch (e:Exception){
            timeInMillis = Calendar.getInstance().getTimeInMillis()
            AppUtils.logException(e)
        }
        return timeInMillis

    }
    /**
     * Queues worker to run once after a delay computed from time, carrying message under
     * KEY_WORK_REQUEST_NOTIFICATION_DATA. It first resets lastNotificationId to 0, so the next
     * remote article or picture with a nonzero id is not held back as a "_TRUE_B" repeat.
     */
    @JvmStatic
    fun scheduleDelayedWork(time:String, message: String, context: Context, worker: Class<*>) {
        try {
            lastNotificationId = 0
            val now = Calendar.getInstance()
            val timeToSchedule = Calendar.getInstance()
            val timeStr = time.trim()
            // A 16-character string is taken as a full date and time in "dd/MM/yyyy HH:mm". The
            // "HH" pattern is 0-23 hours, so hour 12 is noon.
            if (timeStr.length ==16){// "dd/MM/yyyy HH:mm"
                timeToSchedule.time = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).parse(timeStr)
            }else{
                // A short "H:mm" value sets hour and minute on today's date, and text without ":"
                // falls back to 12:15. A part that is not a number, as in "ab:10", throws, and
                // nothing is queued.
                if (timeStr.contains(":")) {
                    val strings = timeStr.split(":")
                    var hour = strings[0].toInt()
                    var minute = strings[1].toInt()
                    if (minute >= 60) {
                        minute = 0
                    }
                    if (hour >= 60) {
                        hour = 0
                    }
                    timeToSchedule.set(Calendar.HOUR_OF_DAY, hour)
                    timeToSchedule.set(Calendar.MINUTE, minute)
                } else {
                    timeToSchedule.set(Calendar.HOUR_OF_DAY, 12)
                    timeToSchedule.set(Calendar.MINUTE, 15)
                }
                // Only the short forms clear seconds here; they keep the current milliseconds,
                // while the parsed full form already has zero seconds and milliseconds.
                timeToSchedule.set(Calendar.SECOND, 0)
            }
            Objects.toString(now.time)
            Objects.toString(timeToSchedule.time)
            // A target earlier than now moves forward by exactly one day: "08:00" requested at
            // 09:00 runs at 08:00 tomorrow.
            if (timeToSchedule.before(now)) {
                timeToSchedule.add(Calendar.DATE, 1)
                Objects.toString(timeToSchedule.time)
            }
            val nowInMillis = now.timeInMillis
            val timeToScheduleInMillis = timeToSchedule.timeInMillis

            // delayDiff is the wait in milliseconds: "10:30" requested at exactly 10:00:00.000
            // gives 1,800,000 ms.
            val delayDiff = timeToScheduleInMillis - nowInMillis
            val diffMinute = TimeUnit.MILLISECONDS.toSeconds(delayDiff) / 60

            val contentUriTriggers = LinkedHashSet<Any>()
            val triggers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                qc.l_2.t0(contentUriTriggers)
            } else {
                qc.p_2.y
            }
            val constraintsBuilder = s2.d_2(2, false, false, false, false, -1L, -1L, triggers)


            val parameter = hashMapOf<String, Any>("KEY_WORK_REQUEST_NOTIFICATION_DATA" to message)
            val workBuilder = s2.o_2(worker)
            val inputData = s2.e_2(parameter)
            s2.e_2.c(inputData)
            val workSpec = workBuilder.b
            workSpec.e = inputData
            workSpec.j = constraintsBuilder
            val timeUnit = TimeUnit.MILLISECONDS
            // Converting from MILLISECONDS to millis returns delayDiff unchanged.
            workBuilder.b.g = timeUnit.toMillis(delayDiff)
            // Guards the sum of the current time and the delay against overflowing a Long. The
            // exception is caught below, so nothing is queued.
            if (Long.MAX_VALUE - System.currentTimeMillis() <= workBuilder.b.g) {
                throw IllegalArgumentException("The given initial delay is too large and will cause an overflow!")
            }
            val work = workBuilder.a()
            z_2.R0(context).g0(work)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }



    /**
     * Adds REGION to the caller's bundle, modifying it in place. REGION is the display name of the
     * configuration locale's country, e.g. "United States" for en_US with English as the display
     * language. The bundle is then sent through AppUtils.logAnalyticsEvent under
     * "NOTIFICATION_HELPER".
     */
    @JvmStatic
    fun logEvent(context: Context, bundle: Bundle) {
        try {
            analytics = FirebaseAnalytics.getInstance(context)
            bundle.putString("REGION", context.resources.configuration.locale.displayCountry)
            AppUtils.logAnalyticsEvent(
                analytics,
                context,
                "NOTIFICATION_HELPER",
                bundle
            )
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }
}
