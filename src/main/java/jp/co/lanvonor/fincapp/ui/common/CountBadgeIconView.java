/*
 * Draws an icon with a round count badge near its right edge, with both children built in code.
 * The constructor reads the icon resource from XML and passes it to setIconImage, which adds the
 * icon and the badge text as children. The badge starts invisible, and callers change it through
 * the public countText field. onLayout then shifts both children after RelativeLayout has placed
 * them.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import jp.co.lanvonor.fincapp.R.styleable;
import jp.co.fincapp.R;

public class CountBadgeIconView extends RelativeLayout {
    public TextView countText;
    public ImageView iconView;

    public CountBadgeIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountBadgeIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The icon drawable resource is 0 when the attribute is absent.
        TypedArray customAttr = context.obtainStyledAttributes(attrs, styleable.CountBadgeIconView, defStyle, 0);
        int iconRes = customAttr.getResourceId(styleable.CountBadgeIconView_badgeIconSrc, 0);
        customAttr.recycle();
        this.setIconImage(iconRes);
    }

    private void setIconImage(@DrawableRes int iconRes) {
        this.iconView = new ImageView(this.getContext());
        // The icon is set as the background rather than as an image source, and a resource id of 0
        // draws no background.
        this.iconView.setBackgroundResource(iconRes);
        this.iconView.setLayoutParams(this.createIconLayoutParams());
        this.addView(this.iconView);
        this.countText = new TextView(this.getContext());
        // The dimension's pixel size is used as is and not scaled again.
        this.countText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) this.getResources().getDimensionPixelSize(R.dimen.notification_count_text_size));
        this.countText.setGravity(Gravity.CENTER);
        // Equal minimum width and height keep a one-digit badge at least square, and padding only
        // at the sides lets longer counts widen it.
        this.countText.setMinHeight(this.getResources().getDimensionPixelOffset(R.dimen.notification_icon_min_size));
        this.countText.setMinWidth(this.getResources().getDimensionPixelOffset(R.dimen.notification_icon_min_size));
        this.countText.setPadding(this.getResources().getDimensionPixelSize(R.dimen.notification_icon_padding), 0, this.getResources().getDimensionPixelSize(R.dimen.notification_icon_padding), 0);
        this.countText.setBackgroundResource(R.drawable.menu_circle);
        this.countText.setTextColor(ContextCompat.getColor(this.getContext(), android.R.color.white));
        this.countText.setLayoutParams(this.createCountLayoutParams());
        // INVISIBLE, unlike GONE, keeps the badge's space in the layout while it is hidden.
        this.countText.setVisibility(INVISIBLE);
        this.addView(this.countText);
    }

    private RelativeLayout.LayoutParams createIconLayoutParams() {
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only a left margin is set, so the icon keeps the parent's top edge.
        params.setMargins(this.getResources().getDimensionPixelSize(R.dimen.notification_icon_margin_left), 0, 0, 0);
        return params;
    }

    private RelativeLayout.LayoutParams createCountLayoutParams() {
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, this.getResources().getDimensionPixelSize(R.dimen.notification_icon_margin_top), 0, 0);
        // The badge sits at the right edge below the top margin.
        params.addRule(ALIGN_PARENT_RIGHT);
        return params;
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // super.onLayout places both children afresh on every pass, so shifting the icon 26 px
        // right and the badge 8 px left never adds up over passes. Moving both edges by the same
        // amount keeps each child's width.
        this.iconView.layout(this.iconView.getLeft() + 26, this.iconView.getTop(), this.iconView.getRight() + 26, this.iconView.getBottom());
        this.countText.layout(this.countText.getLeft() - 8, this.countText.getTop(), this.countText.getRight() - 8, this.countText.getBottom());
    }
}
