// Stand-in for Firebase Remote Config's FirebaseRemoteConfig under the name MainActivityTask uses (not
// served by any registry): the one remote-config instance, with its executor, initialize() and a
// fetchAndActivate whose task takes an activity-scoped listener.
package remoteconfig;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import config.RemoteConfig;

public class RemoteSettings extends RemoteConfig {
    /** Background executor for the settings work the app queues. */
    public final Executor executor = Executors.newSingleThreadExecutor();

    private boolean initialized;

    public RemoteSettings() {
    }

    /** Loads nothing eagerly: the local values are read by fetch; kept for the callers' start-up call. */
    public synchronized void initialize() {
        initialized = true;
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    @Override
    public ConfigTask<Boolean> fetchAndActivate() {
        return new ConfigTask<>(super.fetchAndActivate());
    }
}
