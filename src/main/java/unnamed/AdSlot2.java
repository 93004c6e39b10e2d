/*
 * Base for each ad network in the mediation: a subclass supplies the SDK's name, version and
 * version code, plus an initialize that starts the SDK, and markLoaded records that the SDK
 * answered. start calls initialize lazily before a load while loaded is false. Most getters are
 * aliases that return the SDK name, the version or describe(), so logs and reports see the same
 * identity whichever accessor they use. toJsonBody packs the name, version and versionCode into
 * JSON for the bidding reports.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad network as a source of the mediation: its SDK's name and version, whether its SDK is started, and how
 * its loaders describe it in the logs and in the bidding reports.
 */
public abstract class AdSlot2 {

    public Object adContext;
    /**
     * Volatile, because markLoaded may run on another thread than the loaders that read the flag.
     */
    private volatile boolean loaded;
    /**
     * An optional value for getContainer; null falls back to the SDK name.
     */
    private String platform;

    public abstract String getSdkName();

    public abstract String getVersion();

    public abstract int getVersionCode();

    /** The SDK answered its start. */
    public void markLoaded() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean checkIntegrity() {
        return loaded;
    }

    /** Starts the network's SDK with the app's configuration; the callback hears whether it started. */
    public abstract void initialize(Context context, ConfigHolder4 config, ResultCallback callback);

    /** Asked before a load of this source: the SDK has to be started. */
    public void start() {
        // Skipped once loaded, or while there is no application. Until markLoaded is called, each
        // start tries initialize again, passing no callback.
        if (!loaded && AppHelper.getApplication() != null) {
            initialize(AppHelper.getApplication(), AppHelper.getConfig(), null);
        }
    }

    public void apply() {
        start();
    }

    public String getType() {
        return getSdkName();
    }

    public String getSlotId() {
        return getSdkName();
    }

    public String getName() {
        return getSdkName();
    }

    public String getSlot() {
        return getSdkName();
    }

    public String getKey() {
        return getSdkName();
    }

    public String getSpecKey() {
        return getSdkName();
    }

    public String getId() {
        return getSdkName();
    }

    public String getSpecId() {
        // The version code as text: 5230 becomes "5230".
        return String.valueOf(getVersionCode());
    }

    public String getCodeId() {
        return getSdkName();
    }

    public String getConfig() {
        return getVersion();
    }

    public String getData() {
        return getVersion();
    }

    public String getLabel() {
        return describe();
    }

    public String getValue() {
        return describe();
    }

    public String getSummary() {
        return describe();
    }

    public boolean getFlag() {
        return loaded;
    }

    public String getContainer() {
        return platform != null ? platform : getSdkName();
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String describe() {
        // The name and version joined by one space: an SDK named X at version 1.2 reads "X 1.2".
        return getSdkName() + " " + getVersion();
    }

    /** The source as the bidding reports carry it. */
    public String toJsonBody() {
        try {
            return new JSONObject().put("name", getSdkName()).put("version", getVersion())
                    .put("versionCode", getVersionCode()).toString();
        } catch (JSONException e) {
            // If building the JSON throws, the plain description is returned instead.
            return describe();
        }
    }

    @Override
    public String toString() {
        return describe();
    }

    /** The answer of an SDK's start. */
    public interface ResultCallback {
        void onResult(boolean succeed, String message);
    }

    /** The answer of a request that an SDK's start makes. */
    public interface Callback {
        void onResult(boolean succeed);
    }
}
