/*
 * Defines the app's functions, each with a numeric id and a title string resource, plus fixed
 * arrays from which the home and tools lists are built. Code elsewhere passes the id around, for
 * example as an intent extra, and turns it back into a constant with getFunction. Ids run from 1
 * to 13 with no gaps and 0 is unused, so 0 reads as no function.
 */
package com.galrifen.cleaner.antivirus.utils;

import com.galrifen.cleaner.antivirus.R;

/**
 * App functions (ordinal drives BaseActivity.openFunction) and fixed lists.
 */
public class Config {

    /**
     * Intents carry the id field, and the ordinal equals id minus 1 only while this declaration
     * order is kept.
     */
    public enum FUNCTION {
        JUNK_FILES(1, R.string.function_junk_files),
        PHONE_BOOST(2, R.string.function_phone_boost),
        CPU_COOLER(3, R.string.function_cpu_cooler),
        ANTIVIRUS(4, R.string.function_antivirus),
        POWER_SAVING(5, R.string.function_power_saving),
        GAME_BOOSTER_MAIN(6, R.string.function_game_booster),
        SMART_CHARGE(7, R.string.function_smart_charge),
        MORE_TOOL(8, R.string.function_more_tool),
        DUPLICATE_FILES(9, R.string.function_duplicate_files),
        APP_MANAGER(10, R.string.function_app_manager),
        /**
         * Has the same title as GAME_BOOSTER_MAIN, so the two differ only in id and in the list
         * that holds them.
         */
        GAME_BOOSTER(11, R.string.function_game_booster),
        NOTIFICATION_MANAGER(12, R.string.function_notification_manager),
        DEEP_CLEAN(13, R.string.function_deep_clean);

        public final int id;
        public final int title;

        FUNCTION(int id, int title) {
            this.id = id;
            this.title = title;
        }
    }

    /** Entries of the home list. */
    public static final FUNCTION[] HOME_FUNCTIONS = {FUNCTION.JUNK_FILES, FUNCTION.PHONE_BOOST, FUNCTION.ANTIVIRUS,
            FUNCTION.CPU_COOLER, FUNCTION.POWER_SAVING, FUNCTION.GAME_BOOSTER_MAIN, FUNCTION.SMART_CHARGE, FUNCTION.MORE_TOOL};

    /** Entries of the more-tools list. */
    public static final FUNCTION[] TOOL_FUNCTIONS = {FUNCTION.DUPLICATE_FILES, FUNCTION.APP_MANAGER,
            FUNCTION.NOTIFICATION_MANAGER, FUNCTION.GAME_BOOSTER};

    /** Package names of messaging and social ("network") apps. */
    public static String[] NETWORK_APPS = {"com.facebook.katana", "com.facebook.orca", "com.whatsapp", "com.instagram.android",
            "com.twitter.android", "com.skype.raider", "com.viber.voip", "org.telegram.messenger", "com.snapchat.android"};

    /** The function with this id, or null for 0 and unknown ids. */
    public static FUNCTION getFunction(int id) {
        // Linear scan of the 13 constants. getFunction(3) returns CPU_COOLER, while
        // getFunction(14) falls through to null, which callers must handle.
        for (FUNCTION function : FUNCTION.values()) {
            if (function.id == id) {
                return function;
            }
        }
        return null;
    }
}
