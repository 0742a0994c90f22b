package co.jp.lanvonor.domain.overflow;

/** データ同期設定**/
public final class DataConfigurationOtherItem extends OtherMenuButton {

    /**
     * The only instance. The private constructor blocks others, so == identifies this item.
     */
    public static final DataConfigurationOtherItem INSTANCE = new DataConfigurationOtherItem();

    private DataConfigurationOtherItem() {
    }
}
