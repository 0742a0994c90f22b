/*
 * A chat answer panel where the user picks a daily step goal or skips the question. Tapping the
 * hint reveals the step area and opens a number picker. The picked value is written into the step
 * text, and the text watcher enables submit once that text is non-empty. Submit parses that text
 * into stepCounts and validates it before forwarding the click to the listener given to
 * setOnSendButtonClickListener. Skip sets isSkip and forwards the click at once. The host then
 * reads getGoalAnswer and getGoalText, which both branch on isSkip; setAiChatBlock must be called
 * before getGoalAnswer, because it reads the block's scenario name.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.lanvonor.domain.aichat.chatblocks.GoalStepCountsAiChatBlock;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.datalinkage.AiChatAnswer;
import jp.co.fincapp.R;

public class GoalStepsOptionView extends LinearLayout implements View.OnClickListener {

    private TextView submitButton;

    /**
     * Written twice: by the picker callback and again by updateValues from the displayed text, so
     * at submit the parsed text decides the value.
     */
    private int stepCounts;
    private LinearLayout stepCountArea;
    private TextView stepHint;

    private TextView stepText;
    private OnClickListener listener;

    /**
     * Nothing in this class clears the flag once it is set, so every later call to getGoalAnswer
     * and getGoalText treats the goal as skipped.
     */
    private boolean isSkip = false;

    private GoalStepCountsAiChatBlock chatBlock;


    public GoalStepsOptionView(Context context) {
        this(context, null);
    }

    public GoalStepsOptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoalStepsOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void onClickSteps(View view) {
        // The callback stores the chosen count and mirrors it into stepText, which fires the text
        // watcher and so enables submit; FincNumberPickerDialog decides what the numeric arguments
        // mean.
        FincNumberPickerDialog dialog = new FincNumberPickerDialog(
                getContext(),
                1000,
                50000,
                8000,
                1000,
                getString(R.string.dashboard_step_counts_steps),
                false,
                getString(R.string.target_steps_goal),
                stepCounts -> {
                    this.stepCounts = stepCounts;
                    stepText.setText(String.valueOf(this.stepCounts));
                }
        );
        dialog.show();
    }

    private void onClickSubmit(View view) {
        // The && short-circuits, so validation runs only after a successful parse. Each failure
        // shows its own toast, and the listener is not called.
        if (updateValues() && checkValidation()) {
            if (listener != null) {
                listener.onClick(view);
            }
        }
    }

    private void onClickSkip(View view) {
        // With no listener set, a skip tap does nothing and isSkip stays false.
        if (listener != null) {
            isSkip = true;
            listener.onClick(view);
        }
    }

    private void init() {
        // Because attachToRoot is true, inflate returns this view with the layout's children added
        // to it, so the lookups below search this view.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_goal_steps_option, this, true);

        stepCountArea = root.findViewById(R.id.goal_step_count_area);
        stepText = root.findViewById(R.id.goal_step_counts);
        stepText.setOnClickListener(this::onClickSteps);
        stepText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Submit follows only whether the text is empty, not whether it parses; unparsable
                // text is caught later by updateValues.
                boolean isEnabled = !TextUtils.isEmpty(charSequence);
                submitEnabled(isEnabled);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        stepHint = root.findViewById(R.id.goal_step_hint_text);
        stepHint.setOnClickListener(this);

        submitButton = root.findViewById(R.id.goal_submit);
        submitButton.setOnClickListener(this::onClickSubmit);
        // Submit starts disabled and stays so until the picker puts a value into stepText.
        submitEnabled(false);


        TextView skip = root.findViewById(R.id.skip_button);
        skip.setOnClickListener(this::onClickSkip);
    }

    private void submitEnabled(boolean isEnabled) {
        submitButton.setEnabled(isEnabled);
        int resId = isEnabled ? R.color.accent : R.color.inactive;
        submitButton.setTextColor(ResourcesCompat.getColor(getResources(), resId, null));
    }

    public AiChatAnswer getGoalAnswer() {
        AiChatAnswer answer = new AiChatAnswer(chatBlock);
        // A skipped answer carries no step goal, only the chat block and, if present, the scenario
        // name.
        if (!isSkip()) {
            answer.setGoalSteps(stepCounts);
        }
        // The scenario name is copied only when it is non-empty.
        if (!TextUtils.isEmpty(chatBlock.getScenarioName())) {
            answer.setScenarioName(chatBlock.getScenarioName());
        }
        return answer;
    }

    public List<String> getGoalText() {
        String text = getString(R.string.dashboard_no_default_set_title);
        if (!isSkip()) {
            // The resource string is formatted with the count as its argument, for example
            // stepCounts 8000 is passed as 8000.
            text = String.format(getString(R.string.onboarding_goal_steps), stepCounts);
        }

        List<String> list = new ArrayList<>();
        list.add(text);

        return list;
    }

    private boolean updateValues() {
        try {
            // Empty or non-numeric text throws NumberFormatException, which becomes the
            // invalid-input toast; for example "8000" becomes 8000.
            stepCounts = Integer.parseInt(stepText.getText().toString());
            return true;
        } catch (NumberFormatException exception) {
            showErrorToast(getString(R.string.onboarding_multiple_input_invalidate_error));
            return false;
        }
    }

    private boolean checkValidation() {
        // Zero or negative counts are rejected with the blank-input message.
        if (stepCounts <= 0) {
            showErrorToast(getString(R.string.onboarding_multiple_input_blank_error));
            return false;
        }
        return true;
    }

    private void showErrorToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    private String getString(int resId) {
        return getContext().getString(resId);
    }

    @Override
    public void onClick(View v) {
        // Only the hint text uses this view as its click listener, so the switch handles just that
        // id.
        switch (v.getId()) {
            case R.id.goal_step_hint_text:
                stepCountArea.setVisibility(VISIBLE);
                v.setVisibility(GONE);
                // performClick runs onClickSteps, so revealing the step area also opens the picker
                // in the same tap.
                stepText.performClick();
                break;
        }
    }

    public boolean isSkip() {
        return isSkip;
    }

    public void setAiChatBlock(GoalStepCountsAiChatBlock chatBlock) {
        this.chatBlock = chatBlock;
    }

    public void setOnSendButtonClickListener(OnClickListener onClickListener) {
        this.listener = onClickListener;
    }
}
