/*
 * Application class for the whole app. On startup it reads a boolean resource and starts the
 * Adjust SDK only when that resource is true. It also keeps that flag and a default language code
 * for other code to read and change later.
 */
package com.syvetor.store.woosiyantell;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

/**
 * The app's Application. Holds the default language and whether the Adjust tracking plugin is on,
 * and starts the Adjust SDK when it is.
 */
public class AppContainer extends Application {
    private String defaultLang;
    private boolean hasAdjustTrackingPlugin;

    @Override
    public void onCreate() {
        super.onCreate();
        // Read again on every onCreate call, so it overwrites any value set earlier through the
        // setter.
        hasAdjustTrackingPlugin = getResources().getBoolean(R.bool.has_adjust_tracking_plugin);
        // Adjust gets the adjust_app_token string resource and its sandbox environment; when the
        // flag is false, nothing starts here.
        if (hasAdjustTrackingPlugin)
            Adjust.onCreate(new AdjustConfig(this, getString(R.string.adjust_app_token), AdjustConfig.ENVIRONMENT_SANDBOX));
    }

    public String getDefaultLang() {
        return defaultLang;
    }

    public void setDefaultLang(String defaultLang) {
        this.defaultLang = defaultLang;
    }

    public boolean isHasAdjustTrackingPlugin() {
        return hasAdjustTrackingPlugin;
    }

    /**
     * Changes only the stored flag; it neither starts nor stops the SDK.
     */
    public void setHasAdjustTrackingPlugin(boolean hasAdjustTrackingPlugin) {
        this.hasAdjustTrackingPlugin = hasAdjustTrackingPlugin;
    }
}
