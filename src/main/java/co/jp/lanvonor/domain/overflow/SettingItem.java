package co.jp.lanvonor.domain.overflow;

/** アカウント設定**/
public final class SettingItem extends OtherMenuButton {

    /**
     * The only instance. The private constructor blocks others, so == identifies this item.
     */
    public static final SettingItem INSTANCE = new SettingItem();

    private SettingItem() {
    }
}
