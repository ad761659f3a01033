/*
 * Maps each IntentType value to a MIME type string, which can be handed to
 * AndroidFileManager.setIntentType before the chooser opens.
 */
package com.norlario.openfileandroid;

public class Utils {

    public enum IntentType {
        IMAGE_ALL, IMAGE_JPEG, IMAGE_GIF, AUDIO_MPEG, AUDIO_ALL
    }


    public static String getIntentType(IntentType enumIntentType) {
        String strIntentType;
        switch (enumIntentType) {
            case IMAGE_ALL:
                strIntentType = "image/*";
                break;
            case IMAGE_JPEG:
                strIntentType = "image/jpeg";
                break;
            case IMAGE_GIF:
                strIntentType = "image/gif";
                break;
            case AUDIO_MPEG:
                strIntentType = "audio/mpeg";
                break;
            case AUDIO_ALL:
                strIntentType = "audio/*";
                break;
            // No current constant reaches this, since all five have cases; a null argument throws
            // NullPointerException at the switch.
            default:
                strIntentType = "*";
                break;
        }
        return strIntentType;
    }

}
