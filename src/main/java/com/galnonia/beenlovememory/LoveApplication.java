package com.galnonia.beenlovememory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

/**
 * The app's process. Library manifests are not merged into this build, so androidx.startup's
 * provider never initialises WorkManager; as a Configuration.Provider the app lets
 * WorkManager.getInstance start it on first use, from an activity, AlarmReceiver or the
 * messaging service alike.
 */
public class LoveApplication extends Application implements Configuration.Provider {

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
