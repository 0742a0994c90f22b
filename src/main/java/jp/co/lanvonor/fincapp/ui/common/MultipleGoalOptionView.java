/*
 * Collects weight, sleep and step-count goals in an inflated form and hands them on when the
 * submit button is pressed. Tapping a hint text makes its input area visible, hides that hint and
 * moves input to it. Sleep and weight are typed into edit fields, while the step count comes from
 * a number-picker dialog. On submit, updateValues parses all four texts into the shared weight,
 * sleepHour, sleepMinute and stepCounts fields, then checkValidation checks them; either step
 * shows a toast and stops on failure. getGoalAnswer and getGoalText re-parse the texts before
 * reading the same fields.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonor.domain.aichat.AiChatBlock;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.datalinkage.AiChatAnswer;
import jp.co.lanvonor.fincapp.ui.common.unit.WeightViewModel;
import jp.co.fincapp.R;

public class MultipleGoalOptionView extends LinearLayout implements View.OnClickListener {

    private LinearLayout weightArea, sleepArea, stepCountArea;

    private EditText weightText, hourText, minuteText;
    private TextView goalWeightUnitView, stepText, stepHint, sleepHint, weightHint;

    private OnClickListener listener;

    private InputMethodManager inputMethodManager;

    /**
     * Parsed goal values shared by submit, getGoalAnswer and getGoalText. updateValues assigns
     * them in order, so a parse failure partway leaves the earlier ones updated; weight stays null
     * until the first successful weight parse.
     */
    private WeightViewModel weight;
    private int sleepHour, sleepMinute, stepCounts;

    public MultipleGoalOptionView(Context context) {
        this(context, null);
    }

    public MultipleGoalOptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleGoalOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void onClickSteps(View v) {
        // The positive callback sets stepCounts and also writes it into stepText, because
        // updateValues reads the step count back from that text. The 50000 passed here is the same
        // upper limit checkValidation applies to stepCounts.
        FincNumberPickerDialog fincNumberPickerDialog = new FincNumberPickerDialog(getContext(),
                1000, 50000,
                8000, 1000,
                getString(R.string.dashboard_step_counts_steps), false,
                getString(R.string.target_steps_goal),
                new FincNumberPickerDialog.OnClickPositiveClickedListener() {
                    @Override
                    public void onClick(int val) {
                        stepCounts = val;
                        stepText.setText(String.valueOf(stepCounts));
                    }
                });
        fincNumberPickerDialog.show();
    }

    private void onClickSubmit(View v) {
        // The order matters: validation runs only on freshly parsed values, and the keyboard is
        // hidden and the listener called only if both pass and a listener is set.
        if (updateValues() && checkValidation() && listener != null) {
            hideKeyboard(v);
            listener.onClick(v);
        }
    }

    private void init() {
        // Inflating with attachToRoot true returns this view, so the lookups below search this
        // view's own children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_multiple_goal_option, this, true);

        weightArea = view.findViewById(R.id.goal_weight_area);
        sleepArea = view.findViewById(R.id.goal_sleep_area);
        stepCountArea = view.findViewById(R.id.goal_step_count_area);

        weightText = view.findViewById(R.id.goal_weight);
        goalWeightUnitView = view.findViewById(R.id.goal_weight_unit);
        hourText = view.findViewById(R.id.goal_sleep_hour);
        minuteText = view.findViewById(R.id.goal_sleep_minute);
        stepText = view.findViewById(R.id.goal_step_counts);
        stepText.setOnClickListener(this::onClickSteps);
        stepHint = view.findViewById(R.id.goal_step_hint_text);
        sleepHint = view.findViewById(R.id.goal_sleep_hint_text);
        weightHint = view.findViewById(R.id.goal_weight_hint_text);

        final Button goalSubmit = view.findViewById(R.id.goal_submit);
        goalSubmit.setOnClickListener(this::onClickSubmit);

        sleepHint.setOnClickListener(this);
        stepHint.setOnClickListener(this);
        weightHint.setOnClickListener(this);

        // A WeightViewModel built without a value is used only to show its unit as the hint of the
        // unit label.
        WeightViewModel weightMeasure = new WeightViewModel(getContext());
        goalWeightUnitView.setHint(weightMeasure.getUnit(getContext()));

        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public AiChatAnswer getGoalAnswer(AiChatBlock block) {
        // The result of updateValues is ignored here; on a parse failure a toast is shown and the
        // answer carries whatever values the fields already held.
        updateValues();
        AiChatAnswer answer = new AiChatAnswer(block);
        answer.setGoals(weight, sleepHour, sleepMinute, stepCounts);
        return answer;
    }

    public List<String> getGoalText() {
        // Update values to be sure
        updateValues();
        // Before any weight has parsed, weight is null and an empty string stands in for its line.
        String weightString = weight == null ? "" : weight.getShownData(getContext());
        // The three goals are joined with newlines into one string; for example 7 h 30 min and
        // 8000 steps are formatted through the sleep and step string resources. The list always
        // holds exactly that one string.
        String goalText = weightString
                + "\n"
                + String.format(getString(R.string.onboarding_goal_sleep), sleepHour, sleepMinute)
                + "\n"
                + String.format(getString(R.string.onboarding_goal_steps), stepCounts);
        List<String> ret = new ArrayList<>();
        ret.add(goalText);
        return ret;
    }

    private boolean updateValues() {
        try {
            // An empty or non-numeric field throws NumberFormatException, for example leaving the
            // minute field blank, which ends parsing with the invalid-input toast.
            weight = new WeightViewModel(getContext(), Float.parseFloat(weightText.getText().toString()));
            sleepHour = Integer.parseInt(hourText.getText().toString());
            sleepMinute = Integer.parseInt(minuteText.getText().toString());
            stepCounts = Integer.parseInt(stepText.getText().toString());
            return true;
        } catch (NumberFormatException ignored) {
            showErrorToast(getString(R.string.onboarding_multiple_input_invalidate_error));
            return false;
        }
    }

    private boolean checkValidation() {
        // Because && binds tighter than ||, sleep counts as blank only when both hour and minute
        // are zero or below: 0 h 30 min passes, while 0 h 0 min, zero steps or a zero weight fail.
        if (weight != null && (weight.getDataValue() <= 0 || stepCounts <= 0
                || sleepHour <= 0 && sleepMinute <= 0)) {
            showErrorToast(getString(R.string.onboarding_multiple_input_blank_error));
            return false;
        }

        // The limits come from the view model in its own unit, and the toast shows each as the
        // number followed by the unit.
        if (weight != null &&
                (weight.getDataValue() < weight.getMinValue(getContext())
                        || weight.getDataValue() > weight.getMaxValue(getContext()))) {
            final String min = weight.getMinValue(getContext()) + " " + weight.getUnit(getContext());
            final String max = weight.getMaxValue(getContext()) + " " + weight.getUnit(getContext());

            showErrorToast(String.format(getString(R.string.onboarding_weight_validation_message), min, max));
            return false;
        }

        // Upper bounds after the blank and weight checks: for example 24 hours, 60 minutes or
        // 50001 steps fail here.
        if (sleepHour < 24
                && sleepMinute < 60
                && stepCounts <= 50000) {
            return true;
        } else {
            showErrorToast(getString(R.string.onboarding_multiple_input_invalidate_error));
            return false;
        }
    }

    private void showErrorToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    private String getString(int resId) {
        return getContext().getString(resId);
    }

    @Override
    public void onClick(View v) {
        // Each hint reveals its area and hides itself; for steps, performClick on stepText runs
        // onClickSteps and opens the picker instead of the keyboard.
        switch (v.getId()) {
            case R.id.goal_sleep_hint_text:
                sleepArea.setVisibility(VISIBLE);
                v.setVisibility(GONE);
                showKeyboard(hourText);
                break;
            case R.id.goal_step_hint_text:
                stepCountArea.setVisibility(VISIBLE);
                v.setVisibility(GONE);
                stepText.performClick();
                break;
            case R.id.goal_weight_hint_text:
                weightArea.setVisibility(VISIBLE);
                v.setVisibility(GONE);
                showKeyboard(weightText);
                break;
        }
    }

    private void showKeyboard(View view) {
        view.requestFocus();
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    private void hideKeyboard(View view) {
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The listener receives the submit button view as its argument.
     */
    public void setOnSendButtonClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}
