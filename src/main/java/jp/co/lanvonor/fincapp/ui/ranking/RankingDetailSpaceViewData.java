package jp.co.lanvonor.fincapp.ui.ranking;

/**
 * ランキング詳細画面のリストに空白を生成するためのViewData
 */
public final class RankingDetailSpaceViewData extends RankingDetailViewData {
    /**
     * The private constructor keeps this the only instance. It passes null to the parent
     * constructor.
     */
    public static final RankingDetailSpaceViewData INSTANCE = new RankingDetailSpaceViewData();
    private RankingDetailSpaceViewData() {
        super(null);
    }
}
