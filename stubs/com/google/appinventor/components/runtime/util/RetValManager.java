// Stand-in for the component runtime's RetValManager. It hands errors to the live-testing channel,
// whose host is not part of this project: this stand-in writes them to the log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
    private static final String LOG_TAG = "RetValManager";

    public static void sendError(String error) {
        Log.e(LOG_TAG, error);
    }
}
