/*
 * Looks up a layout resource id by name in the app's own package, returning 0 when none exists.
 */
package my.floatView;

import android.content.Context;

public class Utils {
    public static int getLayout(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
