/*
 * Stores whether the user agreed to the privacy policy in a private preferences file, reached
 * through one lazily made shared instance. Every read or write first calls load, which fetches the
 * preferences and a new editor, so the fields always point at the current file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's privacy consent, kept in the app's preferences.
 */
public class ConfigHolder5 {

    private static final String PREFERENCES = "privacy_policy";
    private static final String KEY_AGREED = "agreed";

    private static ConfigHolder5 store;

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    /**
     * synchronized, so two threads that call this first at the same moment cannot each create an
     * instance.
     */
    public static synchronized ConfigHolder5 getStore() {
        if (store == null) {
            store = new ConfigHolder5();
        }
        return store;
    }

    public static ConfigHolder5 getConfig() {
        return getStore().load();
    }

    public ConfigHolder5 load() {
        // MODE_PRIVATE keeps the file to this app, and load must run before preferences or editor
        // are used, which the methods here do themselves.
        preferences = AppHelper.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        editor = preferences.edit();
        return this;
    }

    public boolean isAgreed() {
        // Reads false until setAgreed has stored a value.
        return load().preferences.getBoolean(KEY_AGREED, false);
    }

    public void setAgreed(boolean agreed) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // following isAgreed already sees the change.
        load().editor.putBoolean(KEY_AGREED, agreed).apply();
    }

    /** The consent as it is reported with each answer. */
    public String getValue() {
        // Gives the text true or false.
        return String.valueOf(isAgreed());
    }
}
