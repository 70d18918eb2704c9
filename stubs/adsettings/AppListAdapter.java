// Stand-in for the mobile ads SDK's stored settings ("admob" preferences) under the shrunk name the code
// uses (not served by any registry): the fields the library case of ServiceTask loads.
package adsettings;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.or;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Set;

public class AppListAdapter {
    public final Object lock = new Object();
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public boolean useHttps;
    public boolean contentUrlOptedOut = true;
    public String contentUrlHashes = "";
    public boolean gadIdless;
    public boolean contentVerticalOptedOut = true;
    public String contentVerticalHashes = "";
    public int versionCode = -1;
    public or appSettings = new or("", 0L);
    public long appLastBackgroundTimeMs;
    public int requestInSessionCount = -1;
    public long firstAdRequestTimeMs;
    public Set<String> neverPoolSlots = Collections.emptySet();
    public String displayCutout = "";
    public int appMeasurementNpa = -1;
    public int sdAppMeasureNpa = -1;
    public long sdAppMeasureNpaTs;
    public String inspectorInfo = "{}";
    public boolean linkedDevice;
    public String linkedAdUnit = "";
    public String gdprApplies = "-1";
    public String purposeConsents = "-1";
    public String tcString = "-1";
    public int hasConsentForCookies = -1;
    public JSONObject nativeAdvancedSettings = new JSONObject();
    public boolean loaded;

    public AppListAdapter() {
    }

    /** Called with the lock held once every field has been read. */
    public void onSettingsLoaded() {
        loaded = true;
    }
}
