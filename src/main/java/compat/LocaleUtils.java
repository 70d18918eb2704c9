/*
 * Converts locale lists between AppLocaleList and the platform LocaleList by round-tripping
 * language tag strings, and applies them to a Configuration or to the process default.
 */
package compat;

import android.content.res.Configuration;
import android.os.LocaleList;

import locales.AppLocaleList;

public abstract class LocaleUtils {
    
    public static void applyLocales(android.content.res.Configuration configuration, AppLocaleList locales) {
        LocaleList localeList;
        // The tags come from locales.impl, and forLanguageTags keeps their order.
        localeList = LocaleList.forLanguageTags(locales.impl.toLanguageTags());
        configuration.setLocales(localeList);
    }
    
    public static void setDefaultLocales(AppLocaleList locales) {
        LocaleList localeList;
        localeList = LocaleList.forLanguageTags(locales.impl.toLanguageTags());
        LocaleList.setDefault(localeList);
    }
    
    public static AppLocaleList toAppLocales(android.content.res.Configuration configuration) {
        LocaleList localeList;
        String languageTags;
        AppLocaleList locales;
        localeList = configuration.getLocales();
        languageTags = localeList.toLanguageTags();
        locales = AppLocaleList.forLanguageTags(languageTags);
        return locales;
    }
    
	public static void copyLocales(Configuration configuration, Configuration configuration2, Configuration configuration3) {
        LocaleList localeList;
        LocaleList localeList2;
        localeList = configuration.getLocales();
        localeList2 = configuration2.getLocales();
        // localeListEquals compares configuration's list with configuration2's. Only when they
        // differ does configuration3 receive configuration2's locale list and its legacy locale
        // field; otherwise configuration3 is left untouched.
        if (!PlatformApi.localeListEquals(localeList2, localeList)) {
            configuration3.setLocales(localeList2);
            configuration3.locale = configuration2.locale;
        }
    }
}
