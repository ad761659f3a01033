package com.norlario.openfileandroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Example, not a test: plays the Unity game that starts AndroidFileManager and the system picker
 * that answers it. Run with: mvn -B -q test -Dtest=PickFileExample [-Dtype=IMAGE_GIF] [-Dcode=9]
 * [-Duri=content://...]
 */
@RunWith(RobolectricTestRunner.class)
public class PickFileExample {

    @Test
    public void pickFile() {
        // The game: type, request code and listener, then the start by intent.
        String type = System.getProperty("type");
        if (type != null) {
            // The name must match an IntentType constant, such as IMAGE_GIF for "image/gif"; any
            // other name throws IllegalArgumentException.
            AndroidFileManager.setIntentType(Utils.getIntentType(Utils.IntentType.valueOf(type)));
        }
        String code = System.getProperty("code");
        if (code != null) {
            // A non-numeric value throws NumberFormatException before anything starts.
            AndroidFileManager.setReqCode(Integer.parseInt(code));
        }
        AndroidFileManager.setListener((requestCode, resultCode, data) -> {
            System.out.println("listener: requestCode=" + requestCode + " resultCode=" + resultCode
                    + " uri=" + (data == null ? "none" : data.getData()));
            return true;
        });
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.startActivity(new Intent(host, AndroidFileManager.class));
        // The activity is built from the intent the host started, as in a real launch.
        AndroidFileManager activity = Robolectric.buildActivity(AndroidFileManager.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // The system picker: shows what it was asked and answers.
        IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        Intent inner = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("chooser: action=" + chooser.intent.getAction() + " inner action="
                + inner.getAction() + " type=" + inner.getType() + " title="
                + chooser.intent.getCharSequenceExtra(Intent.EXTRA_TITLE) + " requestCode="
                + chooser.requestCode);
        // Without -Duri the picker cancels, which still ends with the activity finishing.
        String uri = System.getProperty("uri");
        if (uri != null) {
            shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse(uri)));
        } else {
            shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        }
        System.out.println("finishing: " + activity.isFinishing());
    }
}
