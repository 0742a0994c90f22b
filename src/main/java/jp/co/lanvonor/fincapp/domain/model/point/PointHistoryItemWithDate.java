package jp.co.lanvonor.fincapp.domain.model.point;

/**
 * Abstract with a protected constructor, so only subclasses create instances.
 */
public abstract class PointHistoryItemWithDate extends PointDetail {
    protected PointHistoryItemWithDate() {

    }

    /** The date line of the history row. */
    public abstract String getDateToShow();
}
