/*
 * Robolectric tests for AndroidFileManager, which is configured through static setters for intent
 * type, request code and listener before it is launched by intent from a host activity. Each test
 * checks what the activity does after onCreate: the chooser it starts for a result, how a result
 * reaches the listener, that it finishes, and that recreation starts no second chooser. The
 * setters hold static state, so it is reset after every test.
 */
package com.norlario.openfileandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class AndroidFileManagerTest {

    /**
     * Slots for the request code, result code and picked Uri that the listener captures, so the
     * test can assert on them after the callback returns.
     */
    private final Object[] received = new Object[3];

    /**
     * The static settings outlive a single test, so restoring an empty type, code 1 and no
     * listener keeps one test's values from leaking into the next.
     */
    @After
    public void resetStatics() {
        AndroidFileManager.setIntentType("");
        AndroidFileManager.setReqCode(1);
        AndroidFileManager.setListener(null);
    }

    /** Starts the activity as a host does, by intent, and returns its controller after onCreate. */
    private ActivityController<AndroidFileManager> launchFromHost() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.startActivity(new Intent(host, AndroidFileManager.class));
        Intent started = shadowOf(host).getNextStartedActivity();
        // The launch fails here, not later, if the intent does not resolve to an activity the
        // package manager knows.
        assertNotNull(host.getPackageManager().resolveActivity(started, 0));
        return Robolectric.buildActivity(AndroidFileManager.class, started).setup();
    }

    @Test
    public void opensChooserForSetTypeAndRequestCode() {
        AndroidFileManager.setIntentType("image/gif");
        AndroidFileManager.setReqCode(9);
        IntentForResult chooser = shadowOf(launchFromHost().get()).getNextStartedActivityForResult();

        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The type set above, "image/gif", is expected on the wrapped GET_CONTENT intent, not on
        // the chooser itself.
        Intent inner = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, inner.getAction());
        assertEquals("image/gif", inner.getType());
        assertEquals("Select File", chooser.intent.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        assertEquals(9, chooser.requestCode);
    }

    @Test
    public void handsPickToListenerAndFinishes() {
        AndroidFileManager.setReqCode(4);
        AndroidFileManager.setListener((requestCode, resultCode, data) -> {
            received[0] = requestCode;
            received[1] = resultCode;
            received[2] = data.getData();
            return true;
        });
        AndroidFileManager activity = launchFromHost().get();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The result is handed back with the recorded intent, so Robolectric routes it to the
        // activity with request code 4.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(picked));

        assertEquals(4, received[0]);
        assertEquals(Activity.RESULT_OK, received[1]);
        assertEquals(picked, received[2]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreationWhilePickIsPendingOpensNoSecondChooser() {
        ActivityController<AndroidFileManager> controller = launchFromHost();
        assertNotNull(shadowOf(controller.get()).getNextStartedActivityForResult());
        // The activity is rebuilt from saved state while the pick is still outstanding.
        controller.recreate();

        IntentForResult next;
        // Every start-for-result recorded on the new instance is drained, and none may be a
        // chooser; an empty queue also passes.
        while ((next = shadowOf(controller.get()).getNextStartedActivityForResult()) != null)
            assertNotEquals(Intent.ACTION_CHOOSER, next.intent.getAction());
    }

    @Test
    public void cancelledPickWithoutListenerStillFinishes() {
        AndroidFileManager activity = launchFromHost().get();
        // No listener is set after the reset, and the cancelled result carries null data.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);

        assertTrue(activity.isFinishing());
    }
}
