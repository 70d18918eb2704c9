/*
 * Shows the system biometric prompt and turns its outcome into an activity result for the caller.
 * onCreate reads the prompt options from the extras, builds the PromptInfo and calls authenticate.
 * Callbacks arrive on the main thread through a Handler-backed executor. Success finishes with
 * RESULT_OK, errors go to a MultiCallbackHandler, and handleAuthError maps the prompt's error
 * codes before finishWithError ends the activity.
 */
package com.galnonia.beenlovememory.fingerprint;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;

import java.util.concurrent.Executor;

import app.callbacks.MultiCallbackHandler;
import app.memory.util.AppUtils;

/**
 * The app lock's fingerprint prompt, started for result (request 1) by
 * BiometricFrameLogger.startAuth with the PromptOptions extras (title, subtitle, description,
 * cancelButtonTitle, disableBackup, confirmationRequired). Success returns RESULT_OK; an error or
 * a cancel returns RESULT_CANCELED with the extras "code" and "message".
 */
public class BiometricActivity extends AppCompatActivity {

    /**
     * App-level result codes, negative so they cannot clash with BiometricPrompt's error codes,
     * which are positive.
     */
    public static final int ERROR_DISMISSED = -108;
    public static final int ERROR_LOCKED_OUT = -111;
    public static final int ERROR_LOCKED_OUT_PERMANENT = -112;

    public BiometricPrompt biometricPrompt;
    public boolean deviceCredentialAllowed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(null);
        if (savedInstanceState != null) {
            // The prompt fragment survives the recreation and keeps reporting to the callback.
            biometricPrompt = new BiometricPrompt(this, mainExecutor(), authenticationCallback());
            return;
        }
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        String title = extras.getString("title");
        String subtitle = extras.getString("subtitle");
        String description = extras.getString("description");
        String cancelTitle = extras.getString("cancelButtonTitle");
        // Backup is on unless the caller passes disableBackup=true, so device credentials are
        // allowed by default.
        deviceCredentialAllowed = !extras.getBoolean("disableBackup", false);
        boolean confirmationRequired = extras.getBoolean("confirmationRequired", true);

        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title == null || title.isEmpty() ? "Authentication" : title)
                .setSubtitle(subtitle)
                .setDescription(description)
                .setConfirmationRequired(confirmationRequired);
        // PromptInfo.Builder.build() needs exactly one of device credential or a negative button,
        // and throws when both or neither are set. That is why the two are exclusive here.
        if (deviceCredentialAllowed) {
            builder.setDeviceCredentialAllowed(true);
        } else {
            // A null or empty cancelButtonTitle falls back to "Cancel", the same way an empty
            // title becomes "Authentication".
            builder.setNegativeButtonText(cancelTitle == null || cancelTitle.isEmpty() ? "Cancel" : cancelTitle);
        }

        biometricPrompt = new BiometricPrompt(this, mainExecutor(), authenticationCallback());
        // If build() or authenticate throws, the caller still gets a result: RESULT_CANCELED with
        // ERROR_DISMISSED and the exception message.
        try {
            biometricPrompt.authenticate(builder.build());
        } catch (Exception e) {
            AppUtils.logException(e);
            finishWithError(ERROR_DISMISSED, e.getMessage());
        }
    }

    /**
     * Each callback is posted to the main looper, so setResult and finish run on the UI thread.
     */
    private static Executor mainExecutor() {
        final Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }

    private BiometricPrompt.AuthenticationCallback authenticationCallback() {
        // One handler per callback, bound to this activity; every authentication error is passed
        // to it.
        final MultiCallbackHandler errorHandler = new MultiCallbackHandler(this);
        return new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                errorHandler.onError(errorCode, errString);
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Success carries no data; only the result code tells the caller the lock was
                // passed.
                setResult(RESULT_OK);
                finish();
            }
        };
    }

    /** Ends the prompt for an authentication error (cancel, lockout, no hardware ...). */
    public static void handleAuthError(BiometricActivity activity, int errorCode, CharSequence errString) {
        // A null errString becomes "", so the "message" extra is never null.
        String message = errString == null ? "" : errString.toString();
        // Cancel-type codes collapse into one code: user cancel, system cancel and the negative
        // button all give -108. A lockout gives -111. Other codes, such as no hardware, pass
        // through unchanged.
        switch (errorCode) {
            case BiometricPrompt.ERROR_USER_CANCELED:
            case BiometricPrompt.ERROR_CANCELED:
            case BiometricPrompt.ERROR_NEGATIVE_BUTTON:
                activity.finishWithError(ERROR_DISMISSED, message);
                break;
            case BiometricPrompt.ERROR_LOCKOUT:
                activity.finishWithError(ERROR_LOCKED_OUT, message);
                break;
            case BiometricPrompt.ERROR_LOCKOUT_PERMANENT:
                activity.finishWithError(ERROR_LOCKED_OUT_PERMANENT, message);
                break;
            default:
                activity.finishWithError(errorCode, message);
                break;
        }
    }

    public final void finishWithError(int code, String message) {
        Intent data = new Intent();
        data.putExtra("code", code);
        data.putExtra("message", message);
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
