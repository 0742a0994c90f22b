/*
 * Declares an empty listener type with no methods to implement.
 */
package jp.co.lanvonor.fincapp.ui.legacy;

public interface OnUserRecommendCompletedListener {
}
