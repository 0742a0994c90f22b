/*
 * A chat answer panel for a target body weight, typed into a text field, with an option to skip.
 * When the panel becomes visible it focuses the field and shows the keyboard. The text watcher
 * enables submit while the field is non-empty. Submit parses the text into a WeightViewModel and
 * checks that it is positive and inside the model's min–max range; it then hides the keyboard and
 * forwards the click to the listener. Skip sets isSkip, hides the keyboard and forwards the click.
 * getGoalAnswer and getGoalText then read either the stored weight or the skip flag.
 * setAiChatBlock must be called before getGoalAnswer.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.lanvonor.domain.aichat.chatblocks.GoalWeightAiChatBlock;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.databinding.ViewGoalWeightOptionBinding;
import jp.co.lanvonor.fincapp.domain.model.datalinkage.AiChatAnswer;
import jp.co.lanvonor.fincapp.ui.common.unit.WeightViewModel;
import jp.co.fincapp.R;

public class GoalWeightOptionView extends LinearLayout {

    private ViewGoalWeightOptionBinding binding;

    private boolean isSkip = false;

    private View.OnClickListener listener;

    /**
     * Null until the first successful parse, and replaced on every submit attempt whose text
     * parses, even one that then fails validation.
     */
    private WeightViewModel weight;

    private InputMethodManager inputMethodManager;

    private GoalWeightAiChatBlock chatBlock;

    public GoalWeightOptionView(Context context) {
        this(context, null);
    }

    public GoalWeightOptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoalWeightOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = ViewGoalWeightOptionBinding.inflate(LayoutInflater.from(context), this, true);

        // This model is used only to read the unit label for the hint; the submitted weight is
        // built separately in updateValues.
        WeightViewModel weightViewModel = new WeightViewModel(getContext());
        binding.goalWeightUnit.setHint(weightViewModel.getUnit(getContext()));

        submitEnabled(false);


        // The keyboard is hidden and the listener called only when a listener is set and both
        // parse and validation succeed.
        binding.goalSubmit.setOnClickListener(v -> {
            if (updateValues() && checkValidation()) {
                if (listener != null) {
                    hideKeyboard(v);
                    listener.onClick(v);
                }
            }
        });

        binding.skipButton.setOnClickListener(v -> {
            if (listener != null) {
                isSkip = true;
                hideKeyboard(v);
                listener.onClick(v);
            }
        });

        binding.goalWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Submit tracks only emptiness; a non-numeric value such as "." is rejected at
                // submit by updateValues.
                boolean isEnabled = !TextUtils.isEmpty(charSequence);
                submitEnabled(isEnabled);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // May be null, which is why showKeyboard and hideKeyboard both check it.
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void submitEnabled(boolean isEnabled) {
        binding.goalSubmit.setEnabled(isEnabled);
        int resId = isEnabled ? R.color.accent : R.color.inactive;
        binding.goalSubmit.setTextColor(ResourcesCompat.getColor(getResources(), resId, null));
    }

    public AiChatAnswer getGoalAnswer() {
        AiChatAnswer answer = new AiChatAnswer(chatBlock);
        if (!isSkip()) {
            answer.setGoalWeight(weight);
        }
        if (!TextUtils.isEmpty(chatBlock.getScenarioName())) {
            answer.setScenarioName(chatBlock.getScenarioName());
        }
        return answer;
    }

    public List<String> getGoalText() {
        String text = getString(R.string.dashboard_no_default_set_title);
        if (!isSkip()) {
            // An empty string is used when no weight was ever parsed; otherwise the model formats
            // the value for display.
            text = weight == null ? "" : weight.getShownData(getContext());
        }

        List<String> list = new ArrayList<>();
        list.add(text);

        return list;
    }

    private boolean updateValues() {
        try {
            // For example "65.5" becomes 65.5f, wrapped together with the context. Empty text
            // makes Float.parseFloat throw, which becomes the invalid-input toast.
            weight = new WeightViewModel(
                    getContext(),
                    Float.parseFloat(binding.goalWeight.getText().toString())
            );
            return true;
        } catch (NumberFormatException exception) {
            showErrorToast(getString(R.string.onboarding_multiple_input_invalidate_error));
            return false;
        }
    }

    private boolean checkValidation() {
        // A null weight passes validation, but the && in the submit handler means this runs only
        // after updateValues has set it.
        if (weight != null) {
            if (weight.getDataValue() <= 0) {
                showErrorToast(getString(R.string.onboarding_multiple_input_blank_error));
                return false;
            }
            // The bounds are inclusive; a failure toast names both limits with the unit, each
            // built as the number, a space, then the unit label.
            if (weight.getDataValue() < weight.getMinValue(getContext())
                    || weight.getDataValue() > weight.getMaxValue(getContext())) {
                String minValue = weight.getMinValue(getContext()) + " " + weight.getUnit(getContext());
                String maxValue = weight.getMaxValue(getContext()) + " " + weight.getUnit(getContext());

                String text = String.format(getString(R.string.onboarding_weight_validation_message), minValue, maxValue);
                showErrorToast(text);
                return false;
            }
        }
        return true;
    }

    private void showErrorToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    private String getString(int resId) {
        return getContext().getString(resId);
    }

    private void showKeyboard(View view) {
        view.requestFocus();
        if (inputMethodManager != null) {
            // SHOW_FORCED asks the input method to show the keyboard even though the request did
            // not come from the user.
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    private void hideKeyboard(View view) {
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // onVisibilityChanged also fires when an ancestor's visibility changes, so the field is
        // refocused and the keyboard reshown every time the panel appears.
        if (visibility == VISIBLE) {
            showKeyboard(binding.goalWeight);
        }
    }

    public boolean isSkip() {
        return isSkip;
    }

    public void setAiChatBlock(GoalWeightAiChatBlock chatBlock) {
        this.chatBlock = chatBlock;
    }

    public void setOnSendButtonClickListener(View.OnClickListener onClickListener) {
        this.listener = onClickListener;
    }
}
