/*
 * Alert dialog that lets the user pick an integer, either with one wheel that steps by a fixed
 * amount or with one wheel per digit. The wheels are created in the constructor and kept in
 * numberPickers in display order. Pressing OK rebuilds the number from them, multiplies it by
 * steps and gives it to the listener.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.utils.FincNumberUtils;
import jp.co.fincapp.R;

/**
 * 数値入力用のダイアログ
 */
public class FincNumberPickerDialog extends AlertDialog implements
        DialogInterface.OnClickListener {

    private final List numberPickers = new ArrayList<>();

    private LinearLayout linearLayout;

    /**
     * Count of wheels, and the power of ten given to the leftmost one; it is 1 in single-wheel
     * mode, so the wheel value is used unchanged.
     */
    private int displayedDigits;

    private int steps;

    private OnClickPositiveClickedListener listener;

    public FincNumberPickerDialog(
            Context context,
            int minNumber,
            int maxNumber,
            int initialValue,
            int steps,
            String unit,
            boolean isDivided,
            String title,
            OnClickPositiveClickedListener listener) {
        super(context, 0);

        // Only the order of the bounds is checked; in single mode steps must also be non-zero,
        // because that mode divides by it.
        if (minNumber > maxNumber) {
            throw new IllegalArgumentException("minNumber is larger than maxNumber");
        }

        setTitle(title);

        displayedDigits = isDivided ? FincNumberUtils.INSTANCE.getDigits(maxNumber) : 1;
        this.steps = steps;
        this.listener = listener;

        Context dialogContext = getContext();

        // The layout is inflated with the dialog's themed context, while the wheels and the unit
        // label use the caller's context.
        View view = LayoutInflater.from(dialogContext).inflate(R.layout.view_number_picker, null);
        setView(view);

        linearLayout = (LinearLayout) view.findViewById(R.id.linear_layout);

        if (isDivided) {
            initializeDivideIntoDigits(context, minNumber, maxNumber,
                    initialValue, displayedDigits);
        } else {
            initializeSingleNumberPicker(context, minNumber, maxNumber, initialValue, steps);
        }

        TextView unitTextView = new TextView(context);
        linearLayout.addView(unitTextView);

        setButton(BUTTON_POSITIVE, dialogContext.getString(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, dialogContext.getString(android.R.string.cancel), this);

        if (unit != null) unitTextView.setText(unit);
    }

    private void initializeDivideIntoDigits(Context context, int minNumber, int maxNumber, int initialValue, int displayedDigits) {

        int dividedInput;
        for (int i = 1; i <= displayedDigits; i++) {

            // Takes the i-th digit from the left of initialValue, padded to displayedDigits
            // places: for 3 wheels and 125, the wheels start at 1, 2 and 5.
            dividedInput = initialValue / (int) Math.pow(10, displayedDigits - i) % 10;

            FincNumberUtils fincNumberUtils = FincNumberUtils.INSTANCE;

            int[] digitNumber = fincNumberUtils.getDigitNumber(minNumber);

            // Only the leftmost wheel gets bounds from FincNumberUtils. Its minimum is the last
            // entry of getDigitNumber(minNumber) when that array has one entry per wheel, and 0
            // otherwise; every other wheel runs from 0 to 9.
            NumberPicker numberPicker = createNumberPicker(context,
                    (digitNumber.length == displayedDigits && i == 1) ? digitNumber[digitNumber.length - 1] : 0,
                    i == 1 ? fincNumberUtils.getMaxDigitsNumber(maxNumber) : 9,
                    dividedInput);
            numberPickers.add(numberPicker);

            linearLayout.addView(numberPicker);
        }
    }

    private void initializeSingleNumberPicker(Context context, int minNumber, int maxNumber, int initialValue, int steps) {
        int minValue = minNumber / steps;
        NumberPicker numberPicker = createNumberPicker(context, minValue, maxNumber / steps, initialValue / steps);

        // The label array must cover the wheel range minNumber/steps..maxNumber/steps, which holds
        // when both bounds are multiples of steps: 0..100 in steps of 10 gives a wheel of 0..10
        // labelled 0, 10, ..., 100.
        int size = (maxNumber - minNumber) / steps;
        String[] values = new String[size + 1];
        for (int i = 0; i <= size; i++) {
            values[i] = String.valueOf((minValue + i) * steps);
        }
        numberPicker.setDisplayedValues(values);

        numberPickers.add(numberPicker);
        linearLayout.addView(numberPicker);
    }

    private NumberPicker createNumberPicker(Context context, int minValue, int maxValue, int value){
        NumberPicker numberPicker = new NumberPicker(context);
        numberPicker.setMinValue(minValue);
        numberPicker.setMaxValue(maxValue);
        numberPicker.setValue(value);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        return numberPicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (which) {
            case BUTTON_POSITIVE:
                int number = 0;
                int i = 1;
                for (Object elem : numberPickers) {

                    NumberPicker picker = (NumberPicker) elem;

                    // Digits are weighted from the left, so wheels 1, 2, 5 give 100 + 20 + 5 =
                    // 125; in single mode, a wheel value of 3 with steps 10 gives 30 after the
                    // multiplication below.
                    number += (int) (picker.getValue() * Math.pow(10, displayedDigits - i));
                    i++;
                }

                number *= steps;
                listener.onClick(number);
                break;

            case BUTTON_NEGATIVE:
                cancel();
                break;
        }
    }

    public interface OnClickPositiveClickedListener {

        void onClick(int number);
    }
}
