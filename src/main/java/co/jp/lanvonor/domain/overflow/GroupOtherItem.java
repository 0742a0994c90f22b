package co.jp.lanvonor.domain.overflow;

/** グループ設定**/
public final class GroupOtherItem extends OtherMenuButton {

    /**
     * The only instance. The private constructor blocks others, so == identifies this item.
     */
    public static final GroupOtherItem INSTANCE = new GroupOtherItem();

    private GroupOtherItem() {
    }
}
