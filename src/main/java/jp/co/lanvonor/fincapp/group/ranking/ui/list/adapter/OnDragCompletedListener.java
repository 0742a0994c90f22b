/*
 * Callback that receives the start and end positions when a drag completes.
 */
package jp.co.lanvonor.fincapp.group.ranking.ui.list.adapter;

public interface OnDragCompletedListener {
    void onDragCompleted(int fromPosition, int toPosition);
}
