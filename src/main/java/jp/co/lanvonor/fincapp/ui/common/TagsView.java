/*
 * Holds text tags in a flow layout: addTag inflates a view_rounded_tag TextView, sets its text and
 * background drawable and appends it after the existing tags, and clearView removes every child.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import jp.co.fincapp.R;

import org.apmem.tools.layouts.FlowLayout;

public class TagsView extends FlowLayout {

    public TagsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addTag(String text, @DrawableRes int drawable) {
        // Inflated with attachToRoot false so this parent's layout params are applied, and addView
        // attaches it below.
        TextView tag = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.view_rounded_tag, this, false);
        tag.setText(text);
        tag.setBackgroundResource(drawable);
        addView(tag);
    }

    public void clearView() {
        removeAllViews();
    }
}
