package co.jp.lanvonor.domain.overflow;

/** ランキング**/
public final class RankingOtherItem extends OtherMenuButton {

    /**
     * The only instance. The private constructor blocks others, so == identifies this item.
     */
    public static final RankingOtherItem INSTANCE = new RankingOtherItem();

    private RankingOtherItem() {
    }
}
