package jp.co.lanvonor.fincapp.ui.ranking;

/**
 * マイページランキングに表示する空の固定コンテンツ
 */
public final class MyPageRankingBlankViewData extends MyPageRankingViewData {

    /**
     * The private constructor keeps this the only instance. It passes null to the parent
     * constructor.
     */
    public static final MyPageRankingBlankViewData INSTANCE = new MyPageRankingBlankViewData();

    private MyPageRankingBlankViewData() {
        super(null);
    }
}
