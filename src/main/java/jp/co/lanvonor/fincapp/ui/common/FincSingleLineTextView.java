/*
 * Horizontal row that shows two texts taken from the body1Text and body2Text XML attributes, each
 * replaceable later through its setter; a null value clears the text rather than showing a
 * placeholder.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import jp.co.lanvonor.fincapp.R.styleable;
import jp.co.fincapp.R;

public class FincSingleLineTextView extends LinearLayout {

    private TextView body1TextView;

    private TextView body2TextView;

    public FincSingleLineTextView(Context context) {
        this(context, null);
    }

    public FincSingleLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FincSingleLineTextView(Context context, AttributeSet attrs, int resId) {
        super(context, attrs, resId);

        setOrientation(LinearLayout.HORIZONTAL);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, styleable.ListSingleLineText);
        String bodyKey = typedArray.getString(styleable.ListSingleLineText_body1Text);
        String bodyValue = typedArray.getString(styleable.ListSingleLineText_body2Text);

        // With attachToRoot true, inflate returns this view itself, so the two lookups search the
        // children just added.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_list_single_line_text, this, true);

        body1TextView = v.findViewById(R.id.body1);
        body2TextView = v.findViewById(R.id.body2);

        // The setters must run after the lookups, since they write into those text views.
        setBody1(bodyKey);
        setBody2(bodyValue);

        // Recycled last; both strings were read out before this, so the texts keep them.
        typedArray.recycle();
    }

    public void setBody1(@Nullable String body) {
        body1TextView.setText(body);
    }

    public void setBody2(@Nullable String body) {
        body2TextView.setText(body);
    }
}
