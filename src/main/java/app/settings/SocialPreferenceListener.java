/*
 * Handles two settings preferences by option: 0 opens a profile page on Instagram, and any other
 * value starts CreditsActivity. Both branches vibrate first and log a SETTINGS analytics event
 * last.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import com.galnonia.beenlovememory.activities.CreditsActivity;

import app.memory.util.AppUtils;
import preference.PreferenceClickListener;

public final class SocialPreferenceListener implements PreferenceClickListener {

    public final int option;
    public final SettingsFragment settingsFragment;

    public SocialPreferenceListener(SettingsFragment settingsFragment, int option) {
        this.option = option;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onPreferenceClick(Preference preference) {
        switch (option) {
            case 0:
                AppUtils.vibrateShort(settingsFragment.s());
                Context context = settingsFragment.s();
                try {
                    // The value of c_2.B is concatenated onto the fixed base address. A null value
                    // makes String.concat throw, and the outer catch logs that error.
                    String user = com.bumptech.glide.c_2.B;
                    Uri uri = Uri.parse("https://www.instagram.com/".concat(user));
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    // Restricting the intent to the Instagram package makes startActivity throw
                    // ActivityNotFoundException when no matching app exists, which leads to the
                    // unrestricted intent below.
                    likeIng.setPackage("com.instagram.android");

                    // Fall back to the browser when the Instagram app is not installed.
                    try {
                        context.startActivity(likeIng);
                    } catch (ActivityNotFoundException e){
                        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                } catch (Exception e){
                    AppUtils.logException(e);
                }

                // The event is logged even when opening the page failed, because both kinds of
                // failure are caught above.
                AppUtils.logActivityEvent(settingsFragment.analytics, settingsFragment.logTag, "SETTINGS", "INSTAGRAM");

                return;
            default:
                AppUtils.vibrateShort(settingsFragment.s());
                Intent intent = new Intent(settingsFragment.s(), CreditsActivity.class);
                settingsFragment.g0(intent);
                AppUtils.logActivityEvent(settingsFragment.analytics, settingsFragment.logTag, "SETTINGS", "CREDITS");
        }
    }
}
