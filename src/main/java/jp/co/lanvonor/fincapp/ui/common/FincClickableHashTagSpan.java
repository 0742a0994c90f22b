/*
 * Clickable span that passes its stored hashtag text to a listener on tap and draws that text
 * black without an underline.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class FincClickableHashTagSpan extends ClickableSpan {

    private String hashTag;

    private final HashTagSpannableTextView.HashTagClickedListener hashTagClickedListener;

    public FincClickableHashTagSpan(HashTagSpannableTextView.HashTagClickedListener listener,
            String hashTag) {

        this.hashTagClickedListener = listener;
        this.hashTag = hashTag;
    }

    @Override
    public void onClick(View widget) {

        // The listener is called here without a null check, so the constructor must receive a
        // non-null one.
        hashTagClickedListener.onHashTagClicked(hashTag);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link colour and underline first; the next two calls override
        // both.
        super.updateDrawState(ds);

        ds.setColor(Color.BLACK);
        ds.setUnderlineText(false); // ハッシュタグに下線をつけない。
    }
}
