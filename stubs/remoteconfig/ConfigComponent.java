// Stand-in for Firebase Remote Config's RemoteConfigComponent under the name MainActivityTask uses (not
// served by any registry): hands out the default remote-config instance.
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class ConfigComponent {
    private static final ConfigComponent INSTANCE = new ConfigComponent();

    public ConfigComponent() {
    }

    public static ConfigComponent getInstance() {
        return INSTANCE;
    }

    public RemoteSettings getDefault() {
        return (RemoteSettings) FirebaseRemoteConfig.getInstance();
    }
}
