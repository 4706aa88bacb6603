// Stand-in for the duplicate-file module's settings screen (maker's module, not to be had): applies a language.
package com.quantum4u.duplicatefileremover;

import android.app.Activity;
import android.content.res.Configuration;

import java.util.Locale;

public class SettingActivity extends Activity {

    public void updateLanguage(String language) {
        Configuration config = getResources().getConfiguration();
        config.setLocale(new Locale(language));
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        recreate();
    }
}
