/*
 * TimePicker adapted to ITimePickerCompat: use24HourView forwards to setIs24HourView, and its only
 * constructor takes XML attributes.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TimePicker;

public class FincTimePicker extends TimePicker implements ITimePickerCompat {


    public FincTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void use24HourView(boolean enabled) {
        setIs24HourView(enabled);
    }
}
