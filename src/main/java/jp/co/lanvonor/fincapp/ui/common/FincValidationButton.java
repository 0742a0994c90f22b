/*
 * Deprecated action button whose inner Button is enabled or disabled by validate, which also
 * switches the container background and the text colour. Its label, enabled-state colours and
 * initial validity come from ProceedButton XML attributes, read once in init. isValid reads the
 * enabled state back, and clicks are forwarded to a caller's listener.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import jp.co.lanvonor.fincapp.utils.ContextUtilsKt;
import jp.co.fincapp.R;

@Deprecated
public class FincValidationButton extends LinearLayout {

	public FincValidationButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FincValidationButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	LinearLayout containerView;
	Button nextActionView;

	/**
	 * Colour resource ids, not colour ints; validate resolves them with ContextCompat.getColor.
	 */
	private int validBackgroundColor;
	private int validTextColor;

	public void setText(@Nullable String text) {
		nextActionView.setText(TextUtils.isEmpty(text) ? "" : text);
	}

	public void setText(@StringRes int id) {
		nextActionView.setText(id);
	}

	private void init(Context context, AttributeSet attrs) {
		View view = LayoutInflater.from(context).inflate(R.layout.view_button_validation, this, true);
		containerView = view.findViewById(R.id.validation_container);
		nextActionView = view.findViewById(R.id.next_action);

		// The initial enabled state defaults to true; the two colours are those of the enabled state.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, jp.co.lanvonor.fincapp.R.styleable.ProceedButton);
		setText(typedArray.getString(jp.co.lanvonor.fincapp.R.styleable.ProceedButton_buttonLabel));
		// getResourceId needs a colour reference; a literal colour value falls back to the accent
		// default.
		validBackgroundColor = typedArray.getResourceId(jp.co.lanvonor.fincapp.R.styleable.ProceedButton_validBackgroundColor, R.color.accent);
		validTextColor = typedArray.getResourceId(jp.co.lanvonor.fincapp.R.styleable.ProceedButton_validTextColor, android.R.color.white);
		// Runs only after both colours are read, because validate uses them to paint the enabled
		// state.
		validate(typedArray.getBoolean(jp.co.lanvonor.fincapp.R.styleable.ProceedButton_isValid, true));
		typedArray.recycle();

		// The top-shadow background shows through the 3dp top padding above the container.
		setBackgroundResource(R.drawable.drawable_top_shadow);
		setPadding(0, ContextUtilsKt.dpToPx(context, 3), 0, 0);
	}

	/**
	 * The disabled state uses a light_gray background and white text, whatever the attribute
	 * colours are.
	 */
	public void validate(boolean proceedNext) {
		nextActionView.setEnabled(proceedNext);
		// ボタンの色変更
		containerView.setBackgroundColor(ContextCompat.getColor(getContext(), proceedNext ? validBackgroundColor : R.color.light_gray));
		nextActionView.setTextColor(ContextCompat.getColor(getContext(), proceedNext ? validTextColor : android.R.color.white));
	}

	/**
	 * The inner button's enabled flag is the only stored validity state.
	 */
	public boolean isValid() {
		return nextActionView.isEnabled();
	}

	/**
	 * Because validate disables the inner button, clicks reach the listener only while the state
	 * is valid.
	 */
	public void setOnButtonClickListener(@NonNull final OnClickListener listener) {
		nextActionView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
			}
		});
	}

	@Override
	public void setClickable(boolean clickable) {
		// Applies to the inner button, not to this layout.
		nextActionView.setClickable(clickable);
	}
}
