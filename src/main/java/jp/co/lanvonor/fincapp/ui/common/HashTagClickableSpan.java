/*
 * An abstract ClickableSpan that draws its text in one fixed colour with no underline; subclasses
 * supply onClick.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class HashTagClickableSpan extends ClickableSpan {
    /**
     * Black is used when the protected no-argument constructor is chosen.
     */
    private int color = Color.BLACK;

    protected HashTagClickableSpan() {
    }

    public HashTagClickableSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
