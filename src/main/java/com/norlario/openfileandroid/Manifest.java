/*
 * Holds the C2D_MESSAGE permission name as a constant under Manifest.permission.
 */
package com.norlario.openfileandroid;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.norlario.sfxfun.permission.C2D_MESSAGE";
    }
}
