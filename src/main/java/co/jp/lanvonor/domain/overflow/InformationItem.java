package co.jp.lanvonor.domain.overflow;

public final class InformationItem extends OtherMenuButton implements NotificationStatus {

    /**
     * Mutable state with a public constructor, so each instance holds its own flag. Unlike the
     * singleton items, it starts false.
     */
    private boolean notifiedStatus;

    public InformationItem() {
        super();
    }

    @Override
    public boolean isNotified() {
        return notifiedStatus;
    }

    @Override
    public void setNotified(boolean notifiedStatus) {
        this.notifiedStatus = notifiedStatus;
    }
}
