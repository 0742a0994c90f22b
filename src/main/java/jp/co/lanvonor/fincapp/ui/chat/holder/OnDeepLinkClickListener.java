/*
 * Callback that receives the navigation URL of a tapped chat card.
 */
package jp.co.lanvonor.fincapp.ui.chat.holder;

public interface OnDeepLinkClickListener {
    void onDeepLinkClicked(String url);
}
