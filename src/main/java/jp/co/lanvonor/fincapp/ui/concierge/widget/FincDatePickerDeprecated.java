/*
 * Date-selection widget made of a DatePicker and a validation button. setDefaultValues parses
 * "yyyy-MM-dd" strings into the picker's minimum, maximum and initial date, each handled on its
 * own. A button click builds a midnight DateTime from the picker and passes it to the listener.
 */
package jp.co.lanvonor.fincapp.ui.concierge.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lanvonor.domain.common.model.FincAiChatBlock;

import jp.co.lanvonor.fincapp.ui.common.FincValidationButton;
import jp.co.fincapp.R;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class FincDatePickerDeprecated extends LinearLayout implements View.OnClickListener {

    DatePicker datePicker;
    FincValidationButton button;
    DatePickerOnClickListener listener;

    public FincDatePickerDeprecated(Context context) {
        this(context, null);
    }

    public FincDatePickerDeprecated(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FincDatePickerDeprecated(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.ai_chat_date, this, true);
        datePicker = (DatePicker) findViewById(R.id.datePicker);
        button = (FincValidationButton) findViewById(R.id.button);
        button.setOnButtonClickListener(this);
        // Stacks the picker above the button.
        this.setOrientation(VERTICAL);
    }

    public void setDefaultValues(String minDate,String maxDate, String defaultDate) {

        // Each value has its own try, so one malformed string does not stop the others from being
        // applied. A failed parse is printed and leaves that setting as it was.
        try{
            datePicker.setMinDate(parseDateTime(minDate).getMillis());
        }catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        try{
            datePicker.setMaxDate(parseDateTime(maxDate).getMillis());

        }catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        try{
            DateTime defaultDateTime = parseDateTime(defaultDate);
            // Joda months run 1–12 and DatePicker months 0–11, so month 3 becomes index 2.
            datePicker.updateDate(defaultDateTime.getYear(), defaultDateTime.getMonthOfYear() - 1, defaultDateTime.getDayOfMonth());
        }catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same steps as the string overload, with values read from the block's defaults; a null object
     * returns without changes.
     */
    public void setDefaultValues(@Nullable FincAiChatBlock.FincAiChatDefaultValues defaultValues) {
        if (defaultValues == null) return;
        try{
            datePicker.setMinDate(parseDateTime(defaultValues.getMinDate()).getMillis());
        }catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        try{
            datePicker.setMaxDate(parseDateTime(defaultValues.getMaxDate()).getMillis());

        }catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        try{
            DateTime defaultDateTime = parseDateTime(defaultValues.getDefaultDate());
            datePicker.updateDate(defaultDateTime.getYear(), defaultDateTime.getMonthOfYear() - 1, defaultDateTime.getDayOfMonth());
        }catch (IllegalArgumentException e) {
            e.printStackTrace();
        }


    }

    private DateTime parseDateTime(String dateStr) {

        // Joda throws IllegalArgumentException for text that does not match the pattern, which the
        // callers catch. The result is in the default time zone.
        return DateTime.parse(dateStr, DateTimeFormat.forPattern("yyyy-MM-dd"));
    }

    @Override
    public void onClick(View v) {
        // Adds 1 back to the picker's 0-based month. The time is set to midnight in the default
        // zone.
        DateTime selectDateTime = new DateTime(
                datePicker.getYear(),
                datePicker.getMonth()+1,
                datePicker.getDayOfMonth(),
                0, 0, 0);
        // The listener must be set before the button is clicked.
        listener.onClick(selectDateTime);
    }


    public void setDatePickerOnClickListener(DatePickerOnClickListener listener) {
        this.listener = listener;
    }

    public interface DatePickerOnClickListener {
        void onClick(DateTime selectDateTime);
    }
}
