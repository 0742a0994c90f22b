/*
 * Clickable span drawn in black with no underline; subclasses supply onClick, as ClickableSpan
 * requires.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class UserNameClickableSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Color.BLACK);
        ds.setUnderlineText(false);
    }
}
