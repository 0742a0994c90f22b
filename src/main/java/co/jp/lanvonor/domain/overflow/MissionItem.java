package co.jp.lanvonor.domain.overflow;

/** ミッション**/
public final class MissionItem extends OtherMenuButton {

    /**
     * The only instance. The private constructor blocks others, so == identifies this item.
     */
    public static final MissionItem INSTANCE = new MissionItem();

    private MissionItem() {
    }
}
