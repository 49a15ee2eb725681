package com.taltanix.bw;

/**
 * The build's constants, which the Android build generates for the app module.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.taltanix.bw";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 126;
    public static final String VERSION_NAME = "1.2.6";
}
