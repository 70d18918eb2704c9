// Stand-in for AndroidX LocaleListCompat as the locale helpers use it: wraps the platform LocaleList.
package locales;

import android.os.LocaleList;

public class AppLocaleList {
    public final LocaleList impl;

    public AppLocaleList(LocaleList impl) {
        this.impl = impl;
    }

    public static AppLocaleList forLanguageTags(String languageTags) {
        return new AppLocaleList(LocaleList.forLanguageTags(languageTags));
    }
}
