package jp.co.lanvonor.fincapp.ui.chat;

import android.view.View;

/**
 * Exposes a holder's root view without knowing its concrete type.
 */
public interface VerticalContentViewHolder {
    View getItemView();
}
