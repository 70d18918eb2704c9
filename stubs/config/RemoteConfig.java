// Stand-in for Firebase Remote Config's FirebaseRemoteConfig under the name app/remoteconfig/ConfigApplier
// uses (not served by any registry): getString/getBoolean/getLong of the local values (see
// com.google.firebase.remoteconfig.FirebaseRemoteConfig).
package config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public abstract class RemoteConfig extends FirebaseRemoteConfig {
    protected RemoteConfig() {
    }
}
