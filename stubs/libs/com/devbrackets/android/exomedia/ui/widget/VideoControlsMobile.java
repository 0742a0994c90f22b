// Stand-in for ExoMedia 4, which no registry here serves (only 5.0.0, on media3, which is not): the phone controls, with a row for extra views.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class VideoControlsMobile extends VideoControls {
    private final LinearLayout extraViews;

    public VideoControlsMobile(Context context) {
        super(context);
        extraViews = new LinearLayout(context);
        addView(extraViews, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public void addExtraView(View view) {
        extraViews.addView(view);
    }
}
