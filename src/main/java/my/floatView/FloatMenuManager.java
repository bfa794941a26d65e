/*
 * Keeps one menu manager per activity in a weak map, so the entry for a discarded activity can be
 * dropped. create adds a text button at the window's top left. A click opens a list dialog in
 * which item 0 calls onAgreement and any other item calls onPrivacy.
 */
package my.floatView;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quabemex.boot.overwrite.SztyBaseActivity;

import java.util.Map;
import java.util.WeakHashMap;

/** A floating 菜单 button at the window's top left; its menu opens the agreement and privacy pages. */
public class FloatMenuManager {
    private static final Map<Context, FloatMenuManager> managers = new WeakHashMap<>();
    private final SztyBaseActivity activity;

    private FloatMenuManager(Context context) {
        // The cast means only a SztyBaseActivity may be passed; any other Context throws
        // ClassCastException.
        activity = (SztyBaseActivity) context;
    }

    public static FloatMenuManager getFloatManager(Context context) {
        return managers.computeIfAbsent(context, FloatMenuManager::new);
    }

    /**
     * Each call adds another button, and the launch test expects exactly one.
     */
    public void create() {
        TextView button = new TextView(activity);
        button.setText("菜单");
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(0xCC333333);
        button.setPadding(24, 12, 24, 12);
        button.setOnClickListener(v -> new AlertDialog.Builder(activity)
                .setItems(new String[]{"用户协议", "隐私政策"}, (dialog, which) -> {
                    if (which == 0) {
                        activity.onAgreement();
                    } else {
                        activity.onPrivacy();
                    }
                })
                .show());
        activity.getWindow().addContentView(button, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }
}
