/*
 * Declares a single callback, onPointDetailShown, with no arguments.
 */
package jp.co.lanvonor.fincapp.ui.point;

public interface PointHistoryFragmentManageInterface {
    void onPointDetailShown();
}
