/*
 * Delegates to ThreadUtil to run a task on the main thread after delayMillis.
 */
package my.Manager;

import com.quabemex.boot.utils.ThreadUtil;

public class ThreadTool {
    public static void executeOnUiThreadDelay(Runnable runnable, long delayMillis) {
        ThreadUtil.postDelayed(runnable, delayMillis);
    }
}
