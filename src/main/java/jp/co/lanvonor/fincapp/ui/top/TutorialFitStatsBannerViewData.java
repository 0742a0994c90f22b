package jp.co.lanvonor.fincapp.ui.top;

/**
 * チュートリアルバナーを表示する為のViewData
 */
public final class TutorialFitStatsBannerViewData  extends TopItemViewData {

    /**
     * This is a single shared instance. The class declares no instance fields, so every banner
     * display can reuse it.
     */
    public final static TutorialFitStatsBannerViewData INSTANCE = new TutorialFitStatsBannerViewData();
    private final static TutorialFitStatsBannerIdentifier identifier = TutorialFitStatsBannerIdentifier.INSTANCE;

    private TutorialFitStatsBannerViewData() {
        super();
    }
}
