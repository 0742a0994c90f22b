package jp.co.lanvonor.fincapp.domain.model.point;

/**
 * Abstract with a protected constructor, so only subclasses create instances.
 */
public abstract class PointHistoryItemWithNoDate extends PointDetail {
    protected PointHistoryItemWithNoDate() {

    }

    /** The text line of a history row that carries no date. */
    public abstract String getDescription();
}
