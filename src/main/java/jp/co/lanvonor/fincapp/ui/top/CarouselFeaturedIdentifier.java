package jp.co.lanvonor.fincapp.ui.top;

/**
 * おすすめ体験カルーセルの識別子
 */
public final class CarouselFeaturedIdentifier extends TopItemViewIdentifier {
    /**
     * The private constructor keeps this INSTANCE the only instance of this identifier.
     */
    public final static CarouselFeaturedIdentifier INSTANCE = new CarouselFeaturedIdentifier();

    private CarouselFeaturedIdentifier() {
        super();
    }

}
