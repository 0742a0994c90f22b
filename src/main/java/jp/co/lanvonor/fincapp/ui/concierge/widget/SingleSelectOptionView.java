/*
 * Shows a chat block's answer choices as rounded buttons that wrap across rows, centered, and
 * reports a tap to a listener. addOptions creates one button per option and gives it margins and a
 * 4dp elevation. When the option has a style, it also colors the button's background and text,
 * with paler versions while pressed. The click handler reads chatBlock and onAiChatOptionListener,
 * so setOnAiChatOptionListener must run before any button is tapped. A CLOSE option only asks the
 * listener to close the chat; any other option sends an AiChatAnswer together with the option's
 * name.
 */
package jp.co.lanvonor.fincapp.ui.concierge.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.lanvonor.domain.aichat.AiChatBlock;
import com.lanvonor.domain.aichat.chatblocks.SingleSelectAiChatBlock;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.datalinkage.AiChatAnswer;
import jp.co.lanvonor.fincapp.ui.concierge.OnAiChatOptionListener;
import jp.co.lanvonor.fincapp.utils.ContextUtilsKt;
import jp.co.fincapp.R;

import org.apmem.tools.layouts.FlowLayout;

public class SingleSelectOptionView extends FlowLayout {

    private LayoutInflater inflater;
    /**
     * Side margin in pixels, computed once in the constructor. The top and bottom margins are a
     * quarter of it: at density 2.0 this gives 16px on each side and 4px above and below.
     */
    private int margin;
    /**
     * Stays null until setOnAiChatOptionListener is called. The click handler uses it and the
     * listener field without a null check.
     */
    private SingleSelectAiChatBlock chatBlock;

    private OnAiChatOptionListener onAiChatOptionListener;

    public SingleSelectOptionView(Context context) {
        this(context, null);
    }

    public SingleSelectOptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleSelectOptionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        inflater = LayoutInflater.from(getContext());
        // 8dp in pixels
        margin = (int) (getResources().getDisplayMetrics().density * 8f);
    }

    /**
     * A null or empty list adds nothing. Buttons are appended after any existing children in list
     * order, so calling this twice shows both sets.
     */
    public void addOptions(List<SingleSelectAiChatBlock.Option> options) {
        if(options == null || options.isEmpty()){
            return;
        }
        for (SingleSelectAiChatBlock.Option option : options) {
            addOption(option);
        }
    }

    private void addOption(SingleSelectAiChatBlock.Option option) {

        // Inflated without attaching so the button can be styled and wired before addView.
        // setButtonLayout then replaces the params from the layout file.
        // The layout's root is the LinearLayout the navigation buttons use; the option button is its TextView.
        TextView optionButton = ((ViewGroup) inflater.inflate(R.layout.ai_chat_action_button, this, false))
                .findViewById(R.id.ai_action_button);
        ((ViewGroup) optionButton.getParent()).removeView(optionButton);
        setButtonLayout(optionButton);

        // View.findViewById returns the view itself when its own id matches, so this is the same
        // TextView as optionButton.
        TextView textView = optionButton.findViewById(R.id.ai_action_button);
        textView.setText(option.getName());

        // Without a style the button keeps the colors from its layout.
        SingleSelectAiChatBlock.Option.Style optionStyle = option.getStyle();
        if (optionStyle != null) {
            setOptionBackground(optionButton, optionStyle);
            setOptionTextColor(optionButton, optionStyle);
        }

        optionButton.setContentDescription(option.getName());

        optionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CLOSE option builds no answer and only asks the listener to close the chat.
                if (option.getOptionType() == AiChatBlock.OptionType.CLOSE) {
                    onAiChatOptionListener.onCloseChat();
                } else {
                    AiChatAnswer aiChatAnswer = new AiChatAnswer(chatBlock);
                    aiChatAnswer.setOptionId(option.getCode());
                    // A next block id is recorded only for NEXT options with a non-negative id. A
                    // value such as -1 leaves the answer without one.
                    if (option.getOptionType() == AiChatBlock.OptionType.NEXT) {
                        int nextBlockId = option.getNextBlockId();
                        if (nextBlockId >= 0) {
                            aiChatAnswer.setNextBlockId(nextBlockId);
                        }
                    }
                    if (!TextUtils.isEmpty(option.getScenario())) {
                        aiChatAnswer.setScenarioName(option.getScenario());
                    }
                    // The reported user answer is a one-element list holding the option's display
                    // name.
                    List<String> userAnswer = new ArrayList<>();
                    userAnswer.add(option.getName());
                    onAiChatOptionListener.onOptionAnswer(chatBlock, aiChatAnswer, userAnswer);
                }
            }
        });

        addView(optionButton);
    }


    /**
     * Both drawables have a 20dp corner radius and a 1dp stroke in the fill color, so the border
     * blends into the fill. The pressed one uses the same color at half opacity.
     */
    private void setOptionBackground(TextView optionButton,
                                     SingleSelectAiChatBlock.Option.Style optionStyle) {
        // Pressed
        GradientDrawable drawablePressed = new GradientDrawable();
        // Prefixing "#80" to a six-digit hex color gives an ARGB string with alpha 0x80, about 50%
        // opaque. The style's color must therefore be six hex digits without a leading '#', or
        // parseColor throws.
        drawablePressed.setColor(Color.parseColor("#80" + optionStyle.getBackgroundColor()));
        drawablePressed.setCornerRadius(ContextUtilsKt.dpToPx(getContext(), 20));
        drawablePressed.setStroke(ContextUtilsKt.dpToPx(getContext(), 1),
                Color.parseColor("#80" + optionStyle.getBackgroundColor()));

        // Default
        GradientDrawable drawableNormal = new GradientDrawable();
        drawableNormal.setColor(Color.parseColor("#" + optionStyle.getBackgroundColor()));
        drawableNormal.setCornerRadius(ContextUtilsKt.dpToPx(getContext(), 20));
        drawableNormal.setStroke(ContextUtilsKt.dpToPx(getContext(), 1),
                Color.parseColor("#" + optionStyle.getBackgroundColor()));

        // Add selector or multiple drawables
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first entry that matches. An empty state set matches every
        // state, so the pressed entry must be added before it.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, drawablePressed);
        stateListDrawable.addState(new int[]{}, drawableNormal);

        // Set the selector to the button
        optionButton.setBackground(stateListDrawable);
    }


    private void setOptionTextColor(TextView optionButton,
                                    SingleSelectAiChatBlock.Option.Style optionStyle) {
        // ColorStateList also picks the first matching entry, so pressed comes before the
        // catch-all default. Each entry in colors pairs with the state set at the same index.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed}, // pressed
                new int[]{}                              // default
        };

        int[] colors = new int[]{
                Color.parseColor("#80" + optionStyle.getTextColor()),
                Color.parseColor("#" + optionStyle.getTextColor())
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);
        optionButton.setTextColor(colorStateList);
    }

    private void setButtonLayout(@NonNull TextView selectionButton) {
        FlowLayout.LayoutParams layoutParams =
                new FlowLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        // The int cast truncates, so margins under 4px become smaller or zero top and bottom.
        layoutParams.bottomMargin = (int) (margin * 0.25f);
        layoutParams.topMargin = (int) (margin * 0.25f);
        selectionButton.setLayoutParams(layoutParams);

        ViewCompat.setElevation(selectionButton, ContextUtilsKt.dpToPx(getContext(), 4));
    }

    public void setOnAiChatOptionListener(SingleSelectAiChatBlock chatBlock,
                                          OnAiChatOptionListener onAiChatOptionListener) {
        this.chatBlock = chatBlock;
        this.onAiChatOptionListener = onAiChatOptionListener;
    }
}
