/*
 * Reports registration, login, purchase and checkout as Adjust events, each with a token string
 * named after its action. The constructor reads the Adjust tracking plugin flag from the
 * AppContainer application once; when that flag is false every track method does nothing, and no
 * method changes it afterwards.
 */
package com.syvetor.store.woosiyantell.utils;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.syvetor.store.woosiyantell.AppContainer;

public final class EventsTracker {

    private boolean shouldReport = false;

    public EventsTracker(Application context){
        // Requires the Application to be the AppContainer; any other type throws
        // ClassCastException here.
        AppContainer container = (AppContainer) context;
        shouldReport = container.isHasAdjustTrackingPlugin();
    }

    public void trackRegisteration(){
        if (shouldReport){
            AdjustEvent adjustEvent = new AdjustEvent("adjustTrackRegisteration");
            Adjust.trackEvent(adjustEvent);
        }
    }

    public void trackLogin(){
        if (shouldReport){
            AdjustEvent adjustEvent = new AdjustEvent("adjustTrackLogin");
            Adjust.trackEvent(adjustEvent);
        }
    }

    public void trackPurchase(){
        if (shouldReport){
            AdjustEvent adjustEvent = new AdjustEvent("adjustTrackPurchase");
            Adjust.trackEvent(adjustEvent);
        }
    }

    public void trackCheckout(){
        if (shouldReport){
            AdjustEvent adjustEvent = new AdjustEvent("adjustTrackCheckout");
            Adjust.trackEvent(adjustEvent);
        }
    }
}
