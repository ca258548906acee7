/*
 * Holds one public static array of library name strings, in a fixed order, for other code to read;
 * the class is final and declares no methods.
 */
package com.ralneto.datingapp;

@SuppressWarnings("unused")
public final class LibraryNames {
    @SuppressWarnings("unused")
    public static final String[] libraries = {
            "Retrofit",
            "moshi",
            "facebook",
            "aboutlibraries",
            "glide",
            "androidArchitectureComponents",
            "androidSupport",
            "androidDebugDatabse",
            "flexibleAdapter",
            "twilioChatAndroid",
            "twilioAccessManagerAndroid",
            "apsee",
            "firebase",
    };
}
