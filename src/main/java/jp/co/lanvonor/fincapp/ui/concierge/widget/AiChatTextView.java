/*
 * Chat input widget with a header, a text field and a send button. The text type (0 text, 1 email,
 * 2 password) selects the keyboard input type and, for 1 and 2, a fixed header and hint. Length
 * bounds, header, hint and default value can come from an AiChatBlock.Text. While typing, the send
 * button is enabled from a minimum-length check. On click, the text is normalized, validated by
 * type and code-point length, and either a Toast shows the error or the send listener gets the
 * text. When an option listener is set, becoming visible focuses the field and forces the keyboard
 * open, and hiding closes it.
 */
package jp.co.lanvonor.fincapp.ui.concierge.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;

import com.lanvonor.domain.aichat.AiChatBlock;

import jp.co.lanvonor.fincapp.ui.concierge.OnAiChatOptionListener;
import jp.co.lanvonor.fincapp.utils.InspectFormUtils;
import jp.co.lanvonor.fincapp.utils.ValidateUtils;
import jp.co.fincapp.R;

/**
 * 通常のテキストを入力させる際に表示する View
 */

public class AiChatTextView extends LinearLayout implements TextWatcher {

    TextView header;
    EditText inputText;
    TextView sendButton;

    /**
     * Inclusive bounds counted in code points, enforced in validateText on send.
     */
    private int minLength = 1;
    private int maxLength = 255;

    // 0: text, 1: email, 2: password
    private int textType;

    private OnAiChatTextListener listener;
    private OnAiChatOptionListener aiChatOptionListener;

    private InputMethodManager inputMethodManager;

    public AiChatTextView(Context context) {
        // Delegates with no attributes and no default style.
        this(context, null, 0);
    }

    public AiChatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_ai_chat_text, this, true);
        header = (TextView) findViewById(R.id.input_text_header);
        inputText = (EditText) findViewById(R.id.input_text);
        sendButton = (TextView) findViewById(R.id.send_button);
        sendButton.setOnClickListener(this::onClick);
        initialize();
    }

    void onClick(View v) {
        String text = inputText.getText().toString();
        if (textType == 1) {
            text = text.replace("＠", "@");
        }
        // On failure, validateText has already shown a Toast, so the listener is skipped.
        boolean valid = validateText(text);
        if (!valid) return;

        if (listener != null) {
            listener.onSendClick(text);
        }
    }

    /**
     * Order matters. The default header is built from minLength's initial value 1. setTextType(0)
     * keeps that header because changeHeaderAndHint exits for type 0. The text watcher is attached
     * afterwards.
     */
    private void initialize() {
        setBackgroundColor(ResourcesCompat.getColor(getResources(), android.R.color.white, null));
        setButtonEnabled(false);
        setDefaultHeaderText();
        setTextType(0);
        inputText.addTextChangedListener(this);
        inputMethodManager =  (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void setButtonEnabled(boolean enable) {
        sendButton.setEnabled(enable);
    }

    private void setDefaultHeaderText() {
        // The plural form is chosen by minLength, and the same number is then formatted into it.
        String text = getContext().getResources().getQuantityString(R.plurals.onboarding_text_hint_format, minLength);
        setHeaderText(String.format(text, minLength));
    }

    /**
     * A null block leaves the current setup untouched.
     */
    public void setActionObject(@Nullable AiChatBlock.Text actionObject) {
        if (actionObject == null) return;

        int min = actionObject.getMinTextSize();
        int max = actionObject.getMaxTextSize();
        // Bounds are replaced only when both are positive; for example, min 0 and max 20 keeps the
        // existing 1 to 255. The header is not rebuilt from the new minimum.
        if (min > 0 && max > 0) {
            setMinLength(min);
            setMaxLength(max);
        }

        String header = actionObject.getHeaderText();
        if (!TextUtils.isEmpty(header)) {
            setHeaderText(header);
        }

        String placeHolder = actionObject.getPlaceHolderText();
        if (!TextUtils.isEmpty(placeHolder)) {
            setHintText(placeHolder);
        }

        String defaultValue = actionObject.getDefaultValue();
        if (!TextUtils.isEmpty(defaultValue)) {
            // setText fires afterTextChanged, so the send button state follows the default value.
            inputText.setText(defaultValue);
        }
    }

    public void setTextType(int textType) {
        int inputType;
        // Unknown values fall back to plain text but are still stored, so validateText treats them
        // like type 0.
        switch (textType) {
            case 1:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                break;
            case 2:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                break;
            default:
                inputType = InputType.TYPE_CLASS_TEXT;
                break;
        }
        this.textType = textType;
        inputText.setInputType(inputType);

        // Only types 1 and 2 replace the header and hint.
        changeHeaderAndHint();
    }

    public void setHeaderText(String text) {
        header.setText(text);
    }

    public void setHeaderText(@StringRes int resId) {
        header.setText(resId);
    }

    public void setHintText(String text) {
        inputText.setHint(text);
    }

    public void setHintText(@StringRes int resId) {
        inputText.setHint(resId);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Button state depends only on ValidateUtils' check against minLength; maxLength is
        // enforced later in validateText.
        setButtonEnabled(ValidateUtils.INSTANCE.isTextLengthValid(s.toString(), minLength));
    }

    /**
     * Takes effect at the next send; nothing is re-validated here.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public  void setOnAiChatOptionListener(OnAiChatOptionListener listener) {
        this.aiChatOptionListener = listener;
    }


    public void setOnSendClickListener(OnAiChatTextListener listener) {
        this.listener = listener;
    }

    public interface OnAiChatTextListener {
        void onSendClick(String text);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (aiChatOptionListener == null) {
            return;
        }
        if (visibility == View.VISIBLE) {
            inputText.requestFocus();
            // SHOW_FORCED opens the keyboard even without a user tap on the field.
            inputMethodManager.showSoftInput(inputText, InputMethodManager.SHOW_FORCED);
            aiChatOptionListener.onAiChatOptionVisible();
        } else {
            inputMethodManager.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
        }
    }

    /**
     * Textタイプ（EmailやPasswordなど）に則ってヘッダーとhintTextを切り替えるメソッド
     */
    private void changeHeaderAndHint() {
        // Zero marks "no resource chosen" for the early return below.
        int headerTextId = 0;
        int hintTextId = 0;

        switch (textType) {
            case 2:
                headerTextId = R.string.header_text_for_password;
                hintTextId = R.string.hint_text_for_password;
                break;
            case 1:
                headerTextId = R.string.header_text_for_email;
                hintTextId = R.string.hint_text_for_email;
                break;
        }

        //headerTextがEmailまたはPassword以外だった場合に、ヘッダー及びプレースホルダーが消えてしまうので弾くために0の場合処理を抜ける
        if (headerTextId <= 0 || hintTextId <= 0) return;

        setHeaderText(headerTextId);
        setHintText(hintTextId);
    }

    private boolean validateText(String text) {
        String error = "";
        switch (textType) {
            case 1:
                if (!ValidateUtils.INSTANCE.isEmailValid(text)) {
                    error = InspectFormUtils.INSTANCE.getErrorMessage(getContext(), InspectFormUtils.FormErrorType.EMAIL_INVALID_ERROR);
                }
                break;
            case 2:
                if (!ValidateUtils.INSTANCE.isPasswordValid(text)) {
                    error = InspectFormUtils.INSTANCE.getErrorMessage(getContext(), InspectFormUtils.FormErrorType.PASSWORD_INVALID_ERROR);
                }
                break;
            default:
                break;
        }

        // Code points are counted so an emoji made of a surrogate pair counts as one. For example,
        // "ab😀" has length 4 but counts 3.
        int count = Character.codePointCount(text, 0, text.length());
        // A length error replaces any email or password error, so at most one message is shown.
        if (count < minLength || count > maxLength) {
            error = String.format(getContext().getString(R.string.onboarding_text_length_validation_message), minLength, maxLength);
        }

        // An empty error string means every check passed.
        if (!TextUtils.isEmpty(error)) {
            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


}
