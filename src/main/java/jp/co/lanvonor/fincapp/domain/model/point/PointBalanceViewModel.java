/*
 * Abstract PointDetail subtype with no members, only constructible through subclasses.
 */
package jp.co.lanvonor.fincapp.domain.model.point;

public abstract class PointBalanceViewModel extends PointDetail {
    protected PointBalanceViewModel() {

    }
}
