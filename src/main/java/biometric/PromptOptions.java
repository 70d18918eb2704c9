/*
 * Holds the fingerprint prompt's settings in public fields and copies them into one Bundle when
 * build() is called. A field changed after build() reaches the Bundle only through another build()
 * call.
 */
package biometric;

import android.os.Bundle;

/**
 * What the fingerprint prompt shows; build() fills extras, the Bundle BiometricActivity reads
 * (title, subtitle, description, cancelButtonTitle, disableBackup, confirmationRequired, mode).
 */
public final class PromptOptions {
    public String title;
    public String subtitle;
    public String description;
    public String cancelButtonTitle;
    public boolean disableBackup;
    public boolean confirmationRequired = true;
    public int mode;
    public final Bundle extras = new Bundle();

    public PromptOptions(String title) {
        this.title = title;
    }

    /**
     * Returns this, so the constructor and build() can be chained. A string field left unset is
     * stored as a null entry under its key.
     */
    public PromptOptions build() {
        extras.putString("title", title);
        extras.putString("subtitle", subtitle);
        extras.putString("description", description);
        extras.putString("cancelButtonTitle", cancelButtonTitle);
        extras.putBoolean("disableBackup", disableBackup);
        extras.putBoolean("confirmationRequired", confirmationRequired);
        extras.putInt("mode", mode);
        return this;
    }
}
