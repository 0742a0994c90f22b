/*
 * Inflates a single button into this layout, reads its label and starting enabled state from XML
 * attributes, and gives the layout a shadowed top edge. validate then switches the button between
 * its enabled and disabled looks, and subclasses decide how clicks are wired through the abstract
 * listener setter.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import jp.co.lanvonor.fincapp.R.styleable;
import jp.co.lanvonor.fincapp.utils.ContextUtilsKt;
import jp.co.fincapp.R;

/**
 * 画面下部に共通のボタンを表示するレイアウト
 * ユーザ側で何をタップした場合の処理を記述するかは、
 * 引数の type として渡す。R.id.button.setOnClickListener を呼び出す
 *
 */
public abstract class BottomValidationButton extends LinearLayout {

    protected Button button;

    public BottomValidationButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // attachToRoot true makes the inflated button a child of this layout, so findViewById on
        // the next line finds it.
        LayoutInflater.from(context).inflate(R.layout.button_bottom_validation, this, true);
        button = (Button) findViewById(R.id.button);

        // The initial enabled state defaults to false, so the button starts disabled.
        TypedArray a = context.obtainStyledAttributes(attrs, styleable.ProceedButton);
        setText(a.getString(styleable.ProceedButton_buttonLabel));
        validate(a.getBoolean(styleable.ProceedButton_isValid, false));
        a.recycle();

        setBackgroundResource(R.drawable.drawable_top_shadow);
        setPadding(0, ContextUtilsKt.dpToPx(context, 3), 0, 0);
    }

    public abstract void setOnButtonClickListener(@NonNull Object type);

    /**
     * ボタンの活性/非活性化 & 色の変更
     * @param valid true: 活性化 / false: 非活性化
     */
    public void validate(boolean valid) {
        // Enabled state and background color change together: accent when valid, light gray when
        // not. The text stays white in both cases.
        button.setEnabled(valid);

        int bgColorRes = valid ? R.color.finc_accent : R.color.light_gray;
        button.setBackgroundColor(ContextCompat.getColor(getContext(), bgColorRes));
        button.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
    }

    /**
     * ボタンの文言を変更
     */
    public void setText(@Nullable String text) {
        // Null or empty input becomes an empty label, so a missing buttonLabel attribute leaves
        // the button blank.
        String txt = TextUtils.isEmpty(text) ? "" : text;
        button.setText(txt);
    }
}
