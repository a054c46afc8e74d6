/*
 * Starts Adjust through AppContainer and fires every event from AdjustEventsTracker and
 * EventsTracker. It then reads the SDK's saved package queue to see which event tokens were queued
 * and in what order. With the flag off the same calls must add nothing, which a single login,
 * tracked once the flag is back on, proves.
 */
package com.syvetor.store.woosiyantell.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.adjust.sdk.ActivityPackage;
import com.adjust.sdk.Adjust;
import com.syvetor.store.woosiyantell.AppContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Adjust keeps one static instance per sandbox, so this is one test; the SDK is kept offline. */
@RunWith(RobolectricTestRunner.class)
public class AdjustTrackingTest {
    private final AppContainer app = (AppContainer) RuntimeEnvironment.getApplication();

    @Test
    public void trackersQueueTheirEventsOnlyWithTheTrackingPlugin() throws Exception {
        // Granted before onCreate so the permission is in place when the SDK starts.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        // Called by hand so Adjust.onCreate runs inside this test's sandbox, with the resource
        // flag read again.
        app.onCreate();
        // Offline mode keeps queued packages from being sent, so they stay in the queue file to be
        // read back.
        Adjust.setOfflineMode(true);
        assertTrue(app.isHasAdjustTrackingPlugin());

        trackAll();
        List<String> expected = new ArrayList<>(Arrays.asList("max1hs", "b72c22", "dpxufv", "knt3hm",
                "adjustTrackRegisteration", "adjustTrackLogin", "adjustTrackPurchase", "adjustTrackCheckout"));
        // Events are expected in call order, the four AdjustEventsTracker tokens first.
        assertEquals(expected, queuedEventTokens(8));

        app.setHasAdjustTrackingPlugin(false);
        trackAll();
        // once a later event is queued, any tracked before it would be too
        app.setHasAdjustTrackingPlugin(true);
        new AdjustEventsTracker(app).trackLogin();
        expected.add("b72c22");
        // Exactly nine means only the login was added, so all eight calls made with the flag off
        // were dropped.
        assertEquals(expected, queuedEventTokens(9));
    }

    private void trackAll() {
        AdjustEventsTracker tokens = new AdjustEventsTracker(app);
        tokens.trackRegisteration();
        tokens.trackLogin();
        tokens.trackPurchase();
        tokens.trackCheckout();
        EventsTracker names = new EventsTracker(app);
        names.trackRegisteration();
        names.trackLogin();
        names.trackPurchase();
        names.trackCheckout();
    }

    /** Polls the SDK's package queue file for count events, ten seconds at most. */
    @SuppressWarnings("unchecked")
    private List<String> queuedEventTokens(int count) throws InterruptedException {
        List<String> tokens = new ArrayList<>();
        // Up to 100 tries, 100 ms apart. It stops once count tokens are seen; otherwise it returns
        // the last read so the assertion can report the mismatch.
        for (int tries = 0; tries < 100 && tokens.size() < count; tries++) {
            Thread.sleep(100);
            // Each try reads the whole file again, so an earlier partial read is discarded, not
            // duplicated.
            tokens.clear();
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(app.getFilesDir(), "AdjustIoPackageQueue")))) {
                // Only packages with an event_token parameter are kept; other packages in the same
                // queue are skipped.
                for (ActivityPackage queued : (List<ActivityPackage>) in.readObject())
                    if (queued.getParameters().containsKey("event_token"))
                        tokens.add(queued.getParameters().get("event_token"));
            } catch (Exception notWrittenYet) {
            }
        }
        return tokens;
    }
}
