package co.jp.lanvonor.domain.overflow;

public final class DebugOtherItem extends OtherMenuButton {

    /**
     * The only instance. The private constructor blocks others, so == identifies this item.
     */
    public static final DebugOtherItem INSTANCE = new DebugOtherItem();

    private DebugOtherItem() {
    }
}
