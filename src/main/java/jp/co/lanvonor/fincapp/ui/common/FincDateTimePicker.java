/*
 * Compound view that pairs a date picker and a time picker with one button. A button press reads
 * both pickers into a single Joda DateTime and passes it to the listener, which must already be
 * set through setDateTimePickerOnClickListener.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import jp.co.fincapp.R;

import org.joda.time.DateTime;

public class FincDateTimePicker extends LinearLayout implements View.OnClickListener {

    private FincValidationButton button;

    private DateTimePickerOnClickListener listener;

    private ITimePickerCompat timePicker;

    private DatePicker datePicker;

    public FincDateTimePicker(Context context) {
        this(context, null);
    }

    public FincDateTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FincDateTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot true makes this view the parent, so the lookups below find the inflated
        // children; the layout must hold views with these ids and types.
        LayoutInflater.from(context).inflate(R.layout.ai_chat_date_time, this, true);
        timePicker = findViewById(R.id.time_picker);
        datePicker = findViewById(R.id.datePicker);
        button = findViewById(R.id.button);
        button.setOnButtonClickListener(this);
        button.setText(android.R.string.ok);
    }

    public void setButtonText(String text) {
        button.setText(text);
    }

    @Override
    public void onClick(View v) {

        // DatePicker months are 0-based and Joda's are 1-based, so picking March (index 2) builds
        // month 3, with zero seconds in the default time zone.
        DateTime dateTime =
                new DateTime(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth(),
                        timePicker.getHour(), timePicker.getMinute());
        listener.onClick(dateTime);
    }

    public void setDateTimePickerOnClickListener(DateTimePickerOnClickListener listener) {
        this.listener = listener;
    }

    public interface DateTimePickerOnClickListener {

        void onClick(DateTime dateTime);
    }
}
