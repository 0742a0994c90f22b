/*
 * Declares an empty interface in the point package with no methods.
 */
package jp.co.lanvonor.fincapp.ui.point;

public interface PointActivityInterface {
}
