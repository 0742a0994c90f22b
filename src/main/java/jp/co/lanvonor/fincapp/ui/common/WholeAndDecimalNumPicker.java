/*
 * Opens a dialog with two NumberPickers on each click and seeds them from the view's current text.
 * On OK it writes the whole and tenth digits back as text and hands the same string to the
 * listener. Cancelling leaves both the text and the listener untouched.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import jp.co.fincapp.R;

/**
 * A text view that opens a whole-number picker and a tenths picker, writes the picked value back
 * as its text (e.g. "105.3") and passes it to the listener.
 */
public class WholeAndDecimalNumPicker extends AppCompatTextView {
    /**
     * The whole part ranges from 0 to 999, and the tenths picker from 0 to 9.
     */
    private static final int MAX_WHOLE_NUMBER = 999;

    @Nullable
    private OnDialogPickButtonClickListener listener;

    public WholeAndDecimalNumPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WholeAndDecimalNumPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both constructors route clicks to the dialog, so a later setOnClickListener from outside
        // would replace it.
        setOnClickListener(v -> showNumberPicker());
    }

    public void setOnDialogPickButtonClickListener(@Nullable OnDialogPickButtonClickListener listener) {
        this.listener = listener;
    }

    private void showNumberPicker() {
        // A fresh layout is inflated on each click, with no parent, because the dialog hosts it.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.view_number_picker_for_weight, null);
        final NumberPicker wholeNumberPicker = layout.findViewById(R.id.whole_number);
        wholeNumberPicker.setMinValue(0);
        wholeNumberPicker.setMaxValue(MAX_WHOLE_NUMBER);
        final NumberPicker decimalNumberPicker = layout.findViewById(R.id.decimal_number);
        decimalNumberPicker.setMinValue(0);
        decimalNumberPicker.setMaxValue(9);

        // Starts from the current text when it is a number, otherwise from 0.0.
        float current = 0f;
        String text = getText().toString();
        if (!TextUtils.isEmpty(text)) {
            try {
                current = Float.parseFloat(text);
            } catch (NumberFormatException ignored) {
                current = 0f;
            }
        }
        // The integer cast drops the fraction, and the tenth is the rounded remainder. "105.37"
        // gives 105 and 4. "72.96" rounds 9.6 to 10, which % 10 turns into 0, giving 72 and 0.
        // Text that is not a number starts at 0 and 0.
        wholeNumberPicker.setValue((int) current);
        decimalNumberPicker.setValue(Math.round(10 * (current - (int) current)) % 10);

        new AlertDialog.Builder(getContext())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Always one decimal digit, such as "105.3" or "0.0".
                    String picked = wholeNumberPicker.getValue() + "." + decimalNumberPicker.getValue();
                    setText(picked);
                    if (listener != null) {
                        listener.onDialogPickButtonClick(picked);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public interface OnDialogPickButtonClickListener {
        void onDialogPickButtonClick(@Nullable String num);
    }
}
