/*
 * Final PointDetail subtype with a public no-argument constructor and no state.
 */
package jp.co.lanvonor.fincapp.domain.model.point;

public final class PointSeeAll extends PointDetail {
    public PointSeeAll() {
    }
}
