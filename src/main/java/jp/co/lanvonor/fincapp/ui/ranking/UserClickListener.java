/*
 * Lets ranking code report a clicked item by its position.
 */
package jp.co.lanvonor.fincapp.ui.ranking;

/**
 * クリックされたアイテムの位置を受け取るためのリスナー
 */
public interface UserClickListener {
    void onClick(int position);
}
