// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (not served by any registry): serves the
// defaults the app sets and, once fetchAndActivate completes, the values of a local JSON file,
// stubs/remote-config/remote_config.json by default, or the one named by the property
// app.remoteconfig.file. Tasks complete on the main thread as the real SDK's do.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Lookups take the activated value for a key if there is one, else its default; fetch only stages
 * the file's values and activate swaps them in, so values read before fetchAndActivate come from
 * the defaults alone.
 */
public class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "app.remoteconfig.file";
    public static final String DEFAULT_FILE = "stubs/remote-config/remote_config.json";

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;
    private static File fileOverride;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private Map<String, String> fetched;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    protected FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new remoteconfig.RemoteSettings();
        }
        return instance;
    }

    /** Points the stand-in at another values file (tests, or a file copied to the device). */
    public static synchronized void setValuesFile(File file) {
        fileOverride = file;
    }

    public static File getValuesFile() {
        if (fileOverride != null) {
            return fileOverride;
        }
        String prop = System.getProperty(FILE_PROPERTY);
        return new File(prop != null && !prop.isEmpty() ? prop : DEFAULT_FILE);
    }

    // settings and defaults

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are only kept for getConfigSettings; fetch never reads them.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        synchronized (this) {
            defaults.clear();
            for (Map.Entry<String, Object> e : defaultsMap.entrySet()) {
                defaults.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /** Reads a defaults XML (&lt;defaultsMap&gt;&lt;entry&gt;&lt;key/&gt;&lt;value/&gt;&lt;/entry&gt;...) from the app's resources. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        try {
            Context context = FirebaseApp.getInstance().getApplicationContext();
            return setDefaultsAsync(context, resourceId);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> setDefaultsAsync(Context context, int resourceId) {
        Map<String, Object> map = new HashMap<>();
        try (XmlResourceParser xml = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            int event = xml.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName())) {
                        if (key != null && value != null) {
                            map.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = xml.getText();
                    } else if ("value".equals(tag)) {
                        value = xml.getText();
                    }
                }
                event = xml.next();
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        return setDefaultsAsync(map);
    }

    // fetch and activate

    /** Reads the local values file; the task fails when the file cannot be read. */
    public Task<Void> fetch() {
        try {
            Map<String, String> values = readValues();
            synchronized (this) {
                fetched = values;
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(new FirebaseRemoteConfigException("Fetch failed: " + e.getMessage(), e));
        }
    }

    /**
     * The interval is ignored and the file is reread on every call, where the SDK would serve
     * cached values while still inside the interval.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return fetch();
    }

    /** True when the fetched values differ from the active ones. */
    public Task<Boolean> activate() {
        synchronized (this) {
            if (fetched == null) {
                return Tasks.forResult(false);
            }
            boolean changed = !fetched.equals(activated);
            activated.clear();
            activated.putAll(fetched);
            fetched = null;
            return Tasks.forResult(changed);
        }
    }

    public Task<Boolean> fetchAndActivate() {
        Task<Void> f = fetch();
        if (!f.isSuccessful()) {
            return Tasks.forException(f.getException());
        }
        return activate();
    }

    private static Map<String, String> readValues() throws Exception {
        Map<String, String> values = new HashMap<>();
        File file = getValuesFile();
        if (!file.isFile()) {
            return values;
        }
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
        }
        JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            Object v = json.get(k);
            values.put(k, String.valueOf(v));
        }
        return values;
    }

    // values

    private synchronized String raw(String key) {
        if (activated.containsKey(key)) {
            return activated.get(key);
        }
        return defaults.get(key);
    }

    public String getString(String key) {
        String v = raw(key);
        return v == null ? DEFAULT_VALUE_FOR_STRING : v;
    }

    public boolean getBoolean(String key) {
        String v = raw(key);
        if (v == null) {
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
        if (TRUE.matcher(v.trim()).matches()) {
            return true;
        }
        if (FALSE.matcher(v.trim()).matches()) {
            return false;
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public long getLong(String key) {
        String v = raw(key);
        if (v == null) {
            return DEFAULT_VALUE_FOR_LONG;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(v.trim());
            } catch (NumberFormatException e2) {
                return DEFAULT_VALUE_FOR_LONG;
            }
        }
    }

    public double getDouble(String key) {
        String v = raw(key);
        if (v == null) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
    }

    /**
     * Returns plain strings, activated values over defaults, where the SDK's getAll maps each key
     * to a FirebaseRemoteConfigValue.
     */
    public synchronized Map<String, String> getAll() {
        Map<String, String> all = new HashMap<>(defaults);
        all.putAll(activated);
        return all;
    }
}
