package co.jp.lanvonor.domain.overflow;

/** ヘルプ**/
public final class HelpOtherItem extends OtherMenuButton {

    /**
     * The only instance. The private constructor blocks others, so == identifies this item.
     */
    public static final HelpOtherItem INSTANCE = new HelpOtherItem();

    private HelpOtherItem() {
    }
}
