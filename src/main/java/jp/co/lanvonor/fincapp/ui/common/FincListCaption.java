/*
 * Vertical view that shows a title and a body read from the captionTitle and captionBody XML
 * attributes. Both can be replaced later, and a null or empty body shows a dash instead.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import jp.co.lanvonor.fincapp.R.styleable;
import jp.co.lanvonor.fincapp.databinding.ViewListCaptionBinding;

/**
 * リスト形式の中でキャプションとして使う。
 */
public class FincListCaption extends LinearLayout {

    private ViewListCaptionBinding binding;

    public FincListCaption(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FincListCaption(Context context, AttributeSet attrs, int resId) {
        super(context, attrs, resId);

        setOrientation(LinearLayout.VERTICAL);

        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, styleable.ListCaption);
        String title = typedArray.getString(styleable.ListCaption_captionTitle);
        String caption = typedArray.getString(styleable.ListCaption_captionBody);

        // The binding must exist before setTitle and setBody run, because both write through it;
        // its views are added as children of this layout.
        binding = ViewListCaptionBinding.inflate(LayoutInflater.from(context), this);

        setTitle(title);
        setBody(caption);

        typedArray.recycle();
    }

    public void setTitle(@Nullable String title) {
        // Unlike the body, a null or empty title is shown as given, which leaves the title blank.
        binding.title.setText(title);
    }

    public void setBody(@Nullable String body) {

        String bodyContent = "-";

        if (!TextUtils.isEmpty(body)) {

            bodyContent = body;
        }

        binding.body.setText(bodyContent);
    }

}
