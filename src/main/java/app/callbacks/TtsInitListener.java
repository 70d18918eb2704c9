/*
 * Completes text-to-speech setup for DetailArticleActivity once the engine reports its init
 * status. On success it picks the application's configured locale, or the device default when that
 * is null, then applies the speech rate and pitch read from preferences. A missing or unsupported
 * language, or a failed init, sets ttsSupported to false and logs an analytics event.
 * ArticleActionClickListener reads ttsSupported before stopping playback.
 */
package app.callbacks;

import android.speech.tts.TextToSpeech;

import app.memory.util.AppUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.DetailArticleActivity;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final DetailArticleActivity activity;

    public TtsInitListener(DetailArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInit(int status) {
        DetailArticleActivity detailArticleActivity = this.activity;
        // Status 0 is TextToSpeech.SUCCESS, and every other status goes to the failure path at the
        // end.
        if (status == 0) {
            Locale locale = detailArticleActivity.activity.getApplicationContext().getResources().getConfiguration().locale;
            if (locale != null) {
                detailArticleActivity.tts.isLanguageAvailable(locale);
                locale.getVariant();
                locale.toString();
                locale.getCountry();
                locale.getDisplayName();
            }
            int language = detailArticleActivity.tts.setLanguage(locale != null ? locale : Locale.getDefault());
            // -1 and -2 are TextToSpeech.LANG_MISSING_DATA and LANG_NOT_SUPPORTED, and the event
            // name adds the locale's country, for example TTS_ERROR_US for en_US.
            if (language == -1 || language == -2) {
                AppUtils.showSnackbar(detailArticleActivity.rootLayout, detailArticleActivity.adContainer,
                        "Sorry, no text-to-speech language available (" + locale.getDisplayName() + ")", -1);
                FirebaseAnalytics firebaseAnalytics = detailArticleActivity.analytics;
                String eventName = "TTS_ERROR_" + locale.getCountry();
                AppUtils.logActivityEvent(firebaseAnalytics, detailArticleActivity.screenTag,
                        "DETAIL_ARTICLE", eventName);
                detailArticleActivity.ttsSupported = false;
                return;
            }
            float speechRate;
            float pitch;
            try {
                // Both preferences default to 100 and are turned into strings by
                // AppUtils.formatRating before parsing. If any step throws, both rate and pitch
                // fall back to 1.0, the engine's normal value.
                int speechRatePref = detailArticleActivity.prefs.getInt(detailArticleActivity.getString(R.string.key_Speech_Rate), 100);
                int pitchPref = detailArticleActivity.prefs.getInt(detailArticleActivity.getString(R.string.key_Pitch_Rate), 100);
                speechRate = Float.parseFloat(AppUtils.formatRating(speechRatePref));
                pitch = Float.parseFloat(AppUtils.formatRating(pitchPref));
            } catch (Exception e) {
                AppUtils.logException(e);
                speechRate = 1.0f;
                pitch = 1.0f;
            }
            detailArticleActivity.tts.setSpeechRate(speechRate);
            detailArticleActivity.tts.setPitch(pitch);
            return;
        }
        detailArticleActivity.ttsSupported = false;
        AppUtils.logActivityEvent(detailArticleActivity.analytics, detailArticleActivity.screenTag,
                "DETAIL_ARTICLE", "TTS_INIT_FAILED");
    }
}
