package jp.co.lanvonor.fincapp.ui.top;

/**
 * チュートリアルバナーの識別子
 */
public final class TutorialFitStatsBannerIdentifier extends TopItemViewIdentifier {

    /**
     * This is the only instance; the private constructor blocks any others.
     */
    public final static TutorialFitStatsBannerIdentifier INSTANCE = new TutorialFitStatsBannerIdentifier();

    private TutorialFitStatsBannerIdentifier() {
        super();
    }
}
