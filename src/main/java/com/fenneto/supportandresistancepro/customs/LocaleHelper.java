/*
 * Stores the chosen UI language in the default shared preferences and applies it to a Context.
 * wrapContext reads the stored language, falling back to the JVM default's language, and applies
 * it again; applyLocale saves the language first, then takes the API 24+ route or the legacy one.
 * Both routes also replace Locale.getDefault for the whole process.
 */
package com.fenneto.supportandresistancepro.customs;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleHelper {

    public static Context wrapContext(Context context){
        String lang = loadSavedLanguage(context, Locale.getDefault().getLanguage());
        return applyLocale(context, lang);
    }

    public static String getSavedLanguage(Context context){
       return loadSavedLanguage(context, Locale.getDefault().getLanguage());
    }

    public static Context applyLocale(Context context, String lang){
        saveLanguage(context, lang);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return applyLocaleNewApi(context, lang);
        } else {
            return applyLocaleLegacy(context, lang);
        }
    }

    private static String loadSavedLanguage(Context context, String defLang){
        return PreferenceManager.getDefaultSharedPreferences(context).getString("Locale.Helper.Selected.Language", defLang);
    }

    private static void saveLanguage(Context context, String lang){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Locale.Helper.Selected.Language", lang);
        editor.apply();
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context applyLocaleNewApi(Context context, String lang){
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        // Returns a new context that carries the locale; callers must use it in place of the one
        // passed in.
        return context.createConfigurationContext(config);
    }

    private static Context applyLocaleLegacy(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        config.setLayoutDirection(locale);
        // Before API 24, the resources are updated in place, so the same context comes back;
        // setLayoutDirection also switches to right-to-left for languages such as Arabic.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return context;
    }

}
