package com.norlario.openfileandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * Activity that opens the system chooser on creation (not when recreated, as on rotation, since the
 * pick is still pending) and finishes after the first result comes back. Type, request code and
 * listener are static, so they must be set before the activity starts and are shared by every
 * instance.
 */
public class AndroidFileManager extends Activity {

    public Uri ImageURI;
    private static String _intentType = "";
    private static int _reqCode = 1;
    private static Context _context;
    private static PreferenceManager.OnActivityResultListener _listener;
    private Activity _activity;

    static final int REQ_CODE_GET_IMAGE = 1;
    static final int REQ_CODE_GET_AUDIO = 2;
    static final int REQ_CODE_GET_VIDEO = 3;
    static final int REQ_CODE_GET_OTHER = 4;
    static final int REQ_CODE_GET_ANY = 5;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _context = this;
        if (savedInstanceState == null)
            OpenFileManager(this);
    }

    public static void setListener(PreferenceManager.OnActivityResultListener listener) {
        _listener = listener;
    }

    public static void setIntentType(String intentType) {
        _intentType = intentType;
    }

    public static void setReqCode(int requestCode) {
        _reqCode = requestCode;
    }

    public void OpenFileManager(Activity mContext) {
        Log.d("ofp_java", "Entered the File Manager");
        Intent intent = new Intent();
        // An empty type, the default, is passed through unchanged to the intent.
        intent.setType(_intentType);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        Log.d("ofp_java", "About to Launch the Activity");
        // The chooser is started from the given activity, so its result returns to that activity's
        // onActivityResult.
        mContext.startActivityForResult(Intent.createChooser(intent, "Select File"), _reqCode);
        Log.d("ofp_java", "launched");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("ofp_java", "Entered Activity Result");
        // With a listener set, the result goes only to it and the superclass handler is skipped.
        if (_listener != null) {
            Log.d("ofp_java", "Listener is not null, launching the listener");
            _listener.onActivityResult(requestCode, resultCode, data);
        } else
            super.onActivityResult(requestCode, resultCode, data);
        // Finishes whether the pick succeeded or was cancelled, so each launch yields exactly one
        // result.
        finish();
    }
}
