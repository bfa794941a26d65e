/*
 * Thin wrappers over android.util.Log. The forms without a tag use MMAdLogTool, and the tests
 * filter on that tag.
 */
package my.Manager;

import android.util.Log;

public class LogTool {
    public static final String TAG = "MMAdLogTool";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
