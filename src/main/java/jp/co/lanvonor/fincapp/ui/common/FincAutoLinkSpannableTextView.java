/*
 * Shows text with clickable links. setText wraps the text in a Spannable and puts a
 * FincClickableLinkSpan on each match of URL_PATTERN when a listener is set, then lets Linkify add
 * its own links. LinkMovementMethod routes taps to those spans. onSelectionChanged turns a cleared
 * selection into an empty one at position 0.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ScrollView + TextView で表示する場合にクリックで選択状態になってしまうのを抑制
 */
public class FincAutoLinkSpannableTextView extends AppCompatTextView {
    private static final Pattern URL_PATTERN =
            Pattern.compile("(finc?|https|http)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]", Pattern.CASE_INSENSITIVE);

    private LinkClickedListener linkClickedListener;

    /**
     * リンクがクリックされたかどうかを検知するリスナー
     */
    public interface LinkClickedListener {
        void onLinkClicked(String fincUrl);
    }

    public FincAutoLinkSpannableTextView(Context context) {
        this(context, null);
    }

    public FincAutoLinkSpannableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FincAutoLinkSpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        text = TextUtils.isEmpty(text) ? "" : text;
        Spannable spannable = new SpannableString(text);

        Matcher matcher = URL_PATTERN.matcher(spannable);

        while (matcher.find()) {
            String url = matcher.group();
            // The listener is read only here, so setLinkClickedListener must be called before
            // setText for matches to get the custom span.
            if (linkClickedListener != null && !TextUtils.isEmpty(url)) {
                FincClickableLinkSpan clickableLinkSpan = new FincClickableLinkSpan(
                        url,
                        linkClickedListener,
                        true,
                        null,
                        Typeface.DEFAULT
                );

                spannable.setSpan(clickableLinkSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Linkify then adds link spans for its standard web, email, phone and map patterns, and a
        // second time for URL_PATTERN.
        Linkify.addLinks(spannable, Linkify.ALL);
        Linkify.addLinks(spannable, URL_PATTERN, null);

        super.setText(spannable, type);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // A cleared selection, reported as -1, is replaced by an empty selection at 0 instead of
        // being passed to the superclass.
        if (selStart == -1 || selEnd == -1) {
            CharSequence text = getText();
            if (text instanceof Spannable) {
                Selection.setSelection((Spannable) text, 0, 0);
            }
        } else {
            super.onSelectionChanged(selStart, selEnd);
        }
    }

    public void setLinkClickedListener(LinkClickedListener linkClickedListener) {
        this.linkClickedListener = linkClickedListener;
    }
}
