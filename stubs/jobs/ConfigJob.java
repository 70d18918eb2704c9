// Stand-in for Remote Config's setConfigSettingsAsync job under a shrunk name (Remote Config is not
// served by any registry): applies the fetch timeout and minimum fetch interval to the instance.
package jobs;

import androidx.emoji2.text.x_2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Callable;

import remoteconfig.RemoteSettings;

public final class ConfigJob implements Callable<Void> {
    public final RemoteSettings config;
    public final int kind;
    public final x_2 settings;

    public ConfigJob(RemoteSettings config, int kind, x_2 settings) {
        this.config = config;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                .setFetchTimeoutInSeconds(settings.a)
                .setMinimumFetchIntervalInSeconds(settings.b)
                .build());
        return null;
    }
}
