/*
 * Sends fixed Adjust events for registration, login, purchase and checkout. The constructor
 * decides once, from the AppContainer flag for the Adjust tracking plugin, whether to report; each
 * track method then sends its own hard-coded token only when that flag was set.
 */
package com.syvetor.store.woosiyantell.utils;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.syvetor.store.woosiyantell.AppContainer;

public final class AdjustEventsTracker {

    private boolean shouldReport = false;

    public AdjustEventsTracker(Application context){
        // The Application passed in must be the AppContainer, or this cast throws
        // ClassCastException.
        AppContainer container = (AppContainer) context;
        shouldReport = container.isHasAdjustTrackingPlugin();
    }

    public void trackRegisteration(){
        if (shouldReport){
            AdjustEvent adjustEvent = new AdjustEvent("max1hs");
            Adjust.trackEvent(adjustEvent);
        }
    }

    public void trackLogin(){
        if (shouldReport){
            AdjustEvent adjustEvent = new AdjustEvent("b72c22");
            Adjust.trackEvent(adjustEvent);
        }
    }

    public void trackPurchase(){
        if (shouldReport){
            AdjustEvent adjustEvent = new AdjustEvent("dpxufv");
            Adjust.trackEvent(adjustEvent);
        }
    }

    public void trackCheckout(){
        if (shouldReport){
            AdjustEvent adjustEvent = new AdjustEvent("knt3hm");
            Adjust.trackEvent(adjustEvent);
        }
    }
}
