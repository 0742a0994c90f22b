package co.jp.lanvonor.domain.overflow;

public final class AnonymousAlertItem extends OtherItem {

    /**
     * The only instance. The private constructor blocks others, so == identifies this item.
     */
    public static final AnonymousAlertItem INSTANCE = new AnonymousAlertItem();

    private AnonymousAlertItem() {
    }
}
