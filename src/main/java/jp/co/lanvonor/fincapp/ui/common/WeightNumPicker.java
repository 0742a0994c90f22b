/*
 * Shows a weight as text and, when tapped, opens a dialog with two number pickers, one for the
 * whole part and one for the tenths digit. The pickers start from the value given to
 * setDefaultValue if there is one, otherwise from the text shown, or from the weight model's
 * stored value when the text is empty. OK writes the chosen value back as text such as "65.4" and
 * clears the default, so the next dialog starts from that text.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import jp.co.lanvonor.fincapp.R.styleable;
import jp.co.lanvonor.fincapp.ui.common.unit.WeightViewModel;
import jp.co.fincapp.R;

public class WeightNumPicker extends AppCompatTextView {
    /**
     * Holds the two picked parts while they are joined on OK.
     */
    private String[] figures = new String[2];
    /**
     * -1 means no default; any other value is what the dialog opens on.
     */
    private float defaultValue = -1;

    public WeightNumPicker(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightNumPicker(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The title comes from the pickerTitle attribute, and the array is recycled once read. The
        // model is created once here and asked for unit and range each time the dialog opens.
        TypedArray a = context.obtainStyledAttributes(attrs, styleable.WeightNumPicker, defStyleAttr, 0);
        final String title = a.getString(styleable.WeightNumPicker_pickerTitle);
        final WeightViewModel weight = new WeightViewModel(getContext());
        a.recycle();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberPicker(title, weight);
            }
        });
    }

    private void showNumberPicker(String title, WeightViewModel weight) {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.view_number_picker_for_weight, null);

        ((TextView) layout.findViewById(R.id.unit)).setText(weight.getUnit(getContext()));
        int w = (defaultValue != -1) ? (int) defaultValue : (int) weight.getDataValue();

        // 整数
        final NumberPicker IntegerNumberPicker = (NumberPicker)layout.findViewById(R.id.whole_number);
        // The whole-number range comes from the model, truncated to int.
        IntegerNumberPicker.setMaxValue((int)weight.getMaxValue(getContext()));
        IntegerNumberPicker.setMinValue((int)weight.getMinValue(getContext()));
        IntegerNumberPicker.setValue(w);

        // 小数点
        final NumberPicker decimalNumberPicker = (NumberPicker)layout.findViewById(R.id.decimal_number);
        // Tenths digit, 0 to 9.
        decimalNumberPicker.setMaxValue(9);
        decimalNumberPicker.setMinValue(0);

        String text = getText().toString();
        int decimalNumber = 0;
        int integerNumber = 0;
        if (defaultValue != -1) {
            // For example, 65.37 gives round(653.7) = 654, so the pickers show 65 and 4.
            int tenths = Math.round(10 * defaultValue);
            decimalNumber = tenths % 10;
            integerNumber = tenths / 10;
        } else {
            // Without a default, the whole part is the truncated text and the tenth comes from its
            // distance to w, e.g. text "65.4" with w 65 gives round(4.0) % 10 = 4. Empty text
            // falls back to the model value, whose tenth is then 0.
            float floatText = TextUtils.isEmpty(text) ? (int) weight.getDataValue() : Float.parseFloat(text);
            decimalNumber = Math.round(10 * (floatText - w)) % 10;
            integerNumber = (int)floatText;
        }
        IntegerNumberPicker.setValue(integerNumber);
        decimalNumberPicker.setValue(decimalNumber);

        new AlertDialog.Builder(getContext())
                .setView(layout)
                .setTitle(title)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        figures[0] = String.valueOf(IntegerNumberPicker.getValue());
                        figures[1] = String.valueOf(decimalNumberPicker.getValue());
                        // Pickers at 65 and 4 form "65.4", which is parsed and shown through
                        // String.valueOf.
                        Float weight = Float.parseFloat(figures[0] + "." + figures[1]);
                        setText(String.valueOf(weight));
                        // Clears the default so the next dialog reads the newly set text.
                        setDefaultValue(-1);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /**
     * Passing -1 makes the next dialog read the displayed text again.
     */
    public void setDefaultValue(float defaultValue){
        this.defaultValue = defaultValue;
    }

    public interface OnDialogPickButtonClickListener{
    }
}
