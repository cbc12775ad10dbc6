package com.lanrenia.umenglibrary;

/**
 * Build constants for this library; the release build type goes with DEBUG false.
 */
public final class BuildConfig {
    public static final int VERSION_CODE = 201106;
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.0.21";
    public static final String LIBRARY_PACKAGE_NAME = "com.lanrenia.umenglibrary";
    public static final boolean DEBUG = false;
}
