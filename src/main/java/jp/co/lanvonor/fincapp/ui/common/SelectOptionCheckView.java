/*
 * Image view that adds a custom selected attribute to its drawable state, so a state-list drawable
 * can switch images by it. The starting value comes from the styleable XML attribute. setSelected
 * and changeSelectState update the flag and call refreshDrawableState, which rebuilds the state
 * through onCreateDrawableState.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import jp.co.fincapp.R;

public class SelectOptionCheckView extends AppCompatImageView {
    private static final int[] STATE_SELECTED = {R.attr.selected};

    private boolean selected;

    public SelectOptionCheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectOptionCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only attributes set on the XML element are read, since both the default style attribute
        // and style resource are 0.
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                jp.co.lanvonor.fincapp.R.styleable.SelectOptionCheckView, 0, 0);

        try {
            // When the attribute is absent, the view starts unselected.
            selected = a.getBoolean(jp.co.lanvonor.fincapp.R.styleable.SelectOptionCheckView_selected, false);
        } finally {
            // The TypedArray is recycled in finally so it is released even if reading the
            // attribute throws.
            a.recycle();
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // extraSpace + 1 reserves room in the state array for the one extra state merged below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (selected) {
            mergeDrawableStates(drawableState, STATE_SELECTED);
        }
        return drawableState;
    }

    @Override
    public void setSelected(boolean selected) {
        // The flag is stored here rather than through View's own selected state, and
        // refreshDrawableState makes the drawable pick it up at once.
        this.selected = selected;
        refreshDrawableState();
    }

    public void changeSelectState() {
        setSelected(!selected);
    }

    public boolean getSelected() {
        return selected;
    }
}
