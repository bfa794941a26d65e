// Stand-in for Xiaomi's mediation ad SDK: an ad shown in a container as a plain placeholder, one
// solid box in its format's colour with the word 广告.
package com.xiaomi.ad.mediation;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class MMViewAd {
    public static final String TAG = "MMViewAd";
    private final String format;
    private final int color;
    private final int width;
    private final int height;

    public MMViewAd(String format, int color, int width, int height) {
        this.format = format;
        this.color = color;
        this.width = width;
        this.height = height;
    }

    public void show(ViewGroup container) {
        Log.d(TAG, format + " ad shown");
        TextView placeholder = new TextView(container.getContext());
        placeholder.setText("广告");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(color);
        container.addView(placeholder, new ViewGroup.LayoutParams(width, height));
    }
}
