package com.norlario.openfileandroid;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void mapsEachTypeToItsMimeType() {
        // Wildcards keep the "*" subtype, so the picker accepts any image or audio format.
        assertEquals("image/*", Utils.getIntentType(Utils.IntentType.IMAGE_ALL));
        assertEquals("image/jpeg", Utils.getIntentType(Utils.IntentType.IMAGE_JPEG));
        assertEquals("image/gif", Utils.getIntentType(Utils.IntentType.IMAGE_GIF));
        assertEquals("audio/mpeg", Utils.getIntentType(Utils.IntentType.AUDIO_MPEG));
        assertEquals("audio/*", Utils.getIntentType(Utils.IntentType.AUDIO_ALL));
    }
}
