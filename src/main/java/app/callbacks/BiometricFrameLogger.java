/*
 * Serves several unrelated roles from one class, and the constructor chooses the role. Kind 1
 * drives a biometric prompt with a PromptOptions state and an Activity holder. Kind 2 wraps a
 * picture URL that toString returns. Kind 3 writes protocol frame summaries to a java.util.logging
 * Logger at a fixed Level. The three-argument constructor lets callers pair any state and holder,
 * which is how setListener, hideDashboard and onDataChange get their PendingListener,
 * SideMenuActivity and RecyclerView. No method checks kind; each casts state and holder to the
 * types it needs, so calling a method on an instance built for another role throws
 * ClassCastException.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.e6_2;
import com.galnonia.beenlovememory.activities.SideMenuActivity;
import com.galnonia.beenlovememory.fingerprint.BiometricActivity;
import com.galnonia.beenlovememory.models.Picture;

import app.adapter.PicQuoteAdapter;
import app.memory.util.AppUtils;
import biometric.BiometricError;
import biometric.PromptOptions;
import bytes.ByteSequence;
import bytes.DataBuffer;
import checks.Checks;
import compat.SnapshotIterable;
import delayed.PendingListener;
import fingerprint.FingerprintApi;
import fingerprint.FingerprintCompat;
import framing.ErrorCode;
import realtime.QueryError;
import realtime.Snapshot;
import realtime.ValueListener;
import streams.ListenerSink;
import streams.StreamListener;
import transport.HttpCallManager;
import transport.SettingId;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class BiometricFrameLogger implements ValueListener, ListenerSink {
    /**
     * Role selector that only toString reads, where 2 makes it return holder; the named
     * constructors set 1, 2 or 3, and the three-argument one stores whatever value it is given.
     */
    public int kind;
    /**
     * Role-dependent object: PromptOptions for kind 1, the log Level for kind 3, null for kind 2,
     * and whatever the three-argument constructor received otherwise.
     */
    public final Object state;
    /**
     * Role-dependent partner of state: the Activity, the picture URL String, the Logger, or the
     * ListenerSink or RecyclerView passed to the three-argument constructor.
     */
    public final Object holder;

    /**
     * Builds the biometric role and looks up the app's label for the prompt options; if the
     * package lookup fails, the label stays null and PromptOptions receives null.
     */
    public BiometricFrameLogger(Activity activity) {
        this.kind = 1;
        Log.v("Fingerprint", "Init Fingerprint");
        String string = null;
        try {
            PackageManager packageManager = activity.getPackageManager();
            string = packageManager.getApplicationLabel(packageManager.getApplicationInfo(activity.getPackageName(), 0)).toString();
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        this.state = new PromptOptions(string);
        this.holder = activity;
    }

    /**
     * Copies the error's code and message into a JSONObject; a JSONException from put is logged
     * under the Fingerprint tag instead of propagating.
     */
    public static void toJsonError(BiometricError biometricError) {
        int errorCode = biometricError.code;
        String errorMessage = biometricError.message;
        JSONObject error = new JSONObject();
        try {
            error.put("code", errorCode);
            error.put("message", errorMessage);
        } catch (JSONException e) {
            Log.e("Fingerprint", e.getMessage(), e);
        }
    }

    /**
     * Valid only for kind 3 instances, where holder is the Logger and state the Level; every log
     * method checks it first, so message strings are built only when that level is enabled.
     */
    public final boolean isLoggable2() {
        return ((Logger) this.holder).isLoggable((Level) this.state);
    }

    /**
     * Reads from the buffer it receives, so callers hand it a copy. Buffers of up to 64 bytes are
     * shown whole; a 100-byte buffer gives the hex of its first 64 bytes followed by "...".
     */
    public static String previewBytes(DataBuffer data) {
        long previewLength = data.size;
        if (previewLength <= 64) {
            return data.readAllBytes().hex();
        }
        // In this branch previewLength exceeds 64, so the min always yields 64.
        ByteSequence hex = data.readBytes((int) Math.min(previewLength, 64));
        return hex.hex() + "...";
    }

    /**
     * Always records the callback on the PendingListener, but forwards it to the holder sink only
     * while that listener is not paused.
     */
    @Override
    public void setListener(StreamListener callback) {
        ((PendingListener) this.state).listener = callback;
        if (!((PendingListener) this.state).paused) {
            ((ListenerSink) this.holder).setListener(callback);
        }
    }

    /**
     * Query-failure path paired with onDataChange: it hides the second picture category section
     * that a successful load reveals.
     */
    @Override
    public void hideDashboard(QueryError event) {
        event.toException().toString();
        ((SideMenuActivity) this.state).picCategory2Layout.setVisibility(View.GONE);
    }

    /**
     * Refuses to launch when checkBiometricStatus reports an error. Otherwise it sets the prompt
     * mode to 1 before build() so the extras carry it, and starts BiometricActivity with request
     * code 1, whose result returns to the holder activity's onActivityResult.
     */
    public void startAuth() {
        BiometricError result = checkBiometricStatus();
        if (result != null) {
            toJsonError(result);
            return;
        }
        ((PromptOptions)this.state).mode = 1;
        Activity activity = (Activity)this.holder;
        Intent intent = new Intent(activity, BiometricActivity.class);
        intent.putExtras(((PromptOptions)this.state).build().extras);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Returns null when authentication can proceed. On API 29 and above the status comes from the
     * biometric helper; older devices derive it: no fingerprint hardware gives 12, hardware
     * without enrolled fingerprints gives 11, otherwise 0.
     */
    public BiometricError checkBiometricStatus() {
        Activity activity = (Activity)this.holder;
        BiometricManager biometricManager = null;
        FingerprintCompat fingerprintManager = null;
        if (Build.VERSION.SDK_INT >= 29) {
            biometricManager = androidx.biometric.e_2.b(activity);
        } else {
            fingerprintManager = new FingerprintCompat(activity, 0);
        }
        int status = 0;
        if (Build.VERSION.SDK_INT >= 29) {
            status = androidx.biometric.e_2.a(biometricManager);
        } else {
            FingerprintManager hardwareManager = FingerprintApi.getManager(fingerprintManager.context);
            // A null manager is treated the same as absent hardware.
            if (!(hardwareManager != null && FingerprintApi.isHardwareDetected(hardwareManager))) {
                status = 12;
            }
            else {
                FingerprintManager enrolledManager = FingerprintApi.getManager(fingerprintManager.context);
                if (!(enrolledManager != null && FingerprintApi.hasEnrolledFingerprints(enrolledManager))) {
                    status = 11;
                } else {
                    status = 0;
                }
            }
        }
        // Mapping: 11 becomes BIOMETRIC_NOT_ENROLLED, 12 and 1 become
        // BIOMETRIC_HARDWARE_NOT_SUPPORTED, and any other status, such as 0, yields null.
        if (status != 1) {
            if (status == 11) {
                return BiometricError.BIOMETRIC_NOT_ENROLLED;
            }
            else if (status == 12) {
                return BiometricError.BIOMETRIC_HARDWARE_NOT_SUPPORTED;
            } else {
                return null;
            }
        }
        return BiometricError.BIOMETRIC_HARDWARE_NOT_SUPPORTED;
    }

    /**
     * Fills the second picture set: each child snapshot becomes a Picture whose favourite flag is
     * set to "1" or "0" from the saved favourites, and is appended to picSet2Items.
     */
    @Override
    public void onDataChange(Snapshot snapshot) {
        Iterator iterator = snapshot.node.iterator();
        Iterator childIterator = new SnapshotIterable(snapshot, iterator).iterator();
        SideMenuActivity activity = (SideMenuActivity) this.state;
        while (childIterator.hasNext()) {
            Picture picture = (Picture) ((Snapshot) childIterator.next()).getValue(Picture.class);
            picture.setFavourite(activity.prefs.isFavourite(picture) ? "1" : "0");
            activity.picSet2Items.add(picture);
        }
        // The whole list, including items added by any earlier call, is shuffled before a fresh
        // adapter is bound, so the order differs on each load.
        Collections.shuffle(activity.picSet2Items);
        PicQuoteAdapter adapter = new PicQuoteAdapter(activity, activity.picSet2Items, "IMAGE_SET2");
        adapter.clickListener = activity;
        ((RecyclerView) this.holder).setAdapter(adapter);
        activity.picCategory2Layout.setVisibility(View.VISIBLE);
        AppUtils.logActivityEvent(activity.analytics, activity.screenName, "FIREBASE_DB", "DASHBOARD_FIREBASE_DB");
    }

    /**
     * Reads every byte out of buffer and writes them back, so the caller's buffer ends with the
     * same content, then previews a separate copy; dataLength is logged as passed, independent of
     * the buffer size.
     */
    public void logData(int frameType, int streamId, DataBuffer buffer, int dataLength, boolean endStream) {
        if (this.isLoggable2()) {
            String frame = e6_2.x(frameType);
            ByteSequence bytes = buffer.readBytes((int) buffer.size);
            buffer.writeBytes(bytes);
            DataBuffer copy = new DataBuffer();
            copy.writeBytes(bytes);
            String data = previewBytes(copy);
            ((Logger) this.holder).log( (Level)this.state, frame + " DATA: streamId=" + streamId + " endStream=" + endStream + " length=" + dataLength + " bytes=" + data);
        }
    }

    /**
     * The debug bytes are wrapped in a new buffer for previewing, while the logged length is the
     * full debugData size even when the preview stops at 64 bytes.
     */
    public void logGoAway(int frameType, int lastStreamId, ErrorCode errorCode, ByteSequence debugData) {
        if (this.isLoggable2()) {
            DataBuffer buffer = new DataBuffer();
            buffer.writeBytes(debugData);
            ((Logger) this.holder).log((Level)this.state, e6_2.x(frameType) + " GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" + String.valueOf(errorCode) + " length=" + debugData.size() + " bytes=" + previewBytes(buffer));
        }
    }

    /**
     * ack is logged as false on every call, and payload1 appears as a decimal number, not hex.
     */
    public void logPing(int frameType, long payload1) {

        if (isLoggable2()) {
            ((Logger) this.holder).log((Level)this.state, e6_2.x(frameType) + " PING: ack=" + false + " bytes=" + payload1);
        }
    }

    public void logRstStream(int frameType, int streamId, ErrorCode errorCode) {
        if (isLoggable2()) {
            ((Logger) this.holder).log((Level)this.state, e6_2.x(frameType) + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode);
        }
    }

    /**
     * Includes a SettingId only when settings.d(id.index) is true, taking its value from the int
     * array at the same index; the EnumMap prints entries in SettingId declaration order.
     */
    public void logSettings(int frameType, androidx.recyclerview.widget.q_2 settings) {

        if (isLoggable2()) {
            StringBuilder output = new StringBuilder();
            output.append(e6_2.x(frameType) + " SETTINGS: ack=" + false + " settings=");
            EnumMap<SettingId, Integer> settingsMap = new EnumMap<>(SettingId.class);
            for (SettingId id : SettingId.values()) {
                if (settings.d(id.index)) {
                    settingsMap.put(id, ((int[])settings.d)[id.index]);
                }
            }

            output.append(settingsMap.toString());
            ((Logger) this.holder).log((Level)this.state, output.toString());
        }
    }

    public void logWindowUpdate(int frameType, int streamId, long windowSizeIncrement) {
        if (isLoggable2()) {
            ((Logger) this.holder).log((Level)this.state, e6_2.x(frameType) + " WINDOW_UPDATE: streamId=" + streamId + " windowSizeIncrement=" + windowSizeIncrement);
        }
    }

    /**
     * Kind 2 prints the stored URL string; any other kind falls back to Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                return (String)this.holder;
            default:
                return super.toString();
        }
    }

    /**
     * Generic form: the caller must pair state, holder and kind so they match the casts of the
     * methods it will call.
     */
    public BiometricFrameLogger(final Object state, final int kind, final Object holder) {
        this.kind = kind;
        this.state = state;
        this.holder = holder;
    }

    /**
     * state stays null because this role only uses toString.
     */
    public BiometricFrameLogger(final String pictureUrl) {
        this.kind = 2;
        this.holder = pictureUrl;
        this.state = null;
    }

    /**
     * Logs through the Logger named after HttpCallManager.
     */
    public BiometricFrameLogger(final Level level) {
        this(level, Logger.getLogger(HttpCallManager.class.getName()));
    }

    /**
     * Both arguments go through Checks.notNull before being stored.
     */
    public BiometricFrameLogger(final Level level, final Logger logger) {
        this.kind = 3;
        Checks.notNull(level, "level");
        this.state = level;
        Checks.notNull(logger, "logger");
        this.holder = logger;
    }
}
