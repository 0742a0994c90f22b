/*
 * A text view that turns every text passed to setText into a hashtag spannable wired to the click
 * listener. It then applies any extra regex styles and sets link auto-detection and link colour.
 * The listener and styles are read only inside setText, so they must be set before the text for it
 * to use them.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import jp.co.lanvonor.fincapp.utils.FincHashTagUtils;
import jp.co.lanvonor.fincapp.utils.FincTextUtils;
import jp.co.fincapp.R;

public class HashTagSpannableTextView extends AppCompatTextView {

    private HashTagClickedListener hashTagClickedListener;
    private Map extraStyles;

    public HashTagSpannableTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HashTagSpannableTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // LinkMovementMethod is what routes taps on the text to its clickable spans; without it,
        // hashtags would not respond.
        this.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Null or empty text is replaced by "", so the hashtag helper always gets a non-null
        // value.
        CharSequence inputText = TextUtils.isEmpty(text) ? "" : text;
        SpannableString spannable = FincHashTagUtils.INSTANCE.getHashTagSpannable(inputText, hashTagClickedListener);
        CharSequence styledText = spannable;
        // Extra styles are applied only when at least one was added through appendStyle.
        if (extraStyles != null && extraStyles.size() != 0) {
            styledText = FincTextUtils.INSTANCE.applyStyle(spannable, extraStyles);
        }

        super.setText(styledText, type);

        // Every call to setText sets auto-link for all Linkify kinds and the link colour.
        this.setAutoLinkMask(Linkify.ALL);
        this.setLinkTextColor(ContextCompat.getColor(getContext(), R.color.link_color));
    }

    public void appendStyle(String regex, CharacterStyle style) {
        appendStyle(Pattern.compile(regex), style);
    }

    /**
     * Entries are keyed by Pattern, which compares by identity, so adding the same regex twice
     * through the String overload stores two entries.
     */
    public void appendStyle(Pattern pattern, CharacterStyle style) {
        if (extraStyles == null) {
            extraStyles = new HashMap();
        }

        extraStyles.put(pattern, style);
    }

    public void setHashTagClickedListener(@Nullable HashTagClickedListener listener) {
        hashTagClickedListener = listener;
    }

    public interface HashTagClickedListener {
        void onHashTagClicked(String tag);
    }
}
