package jp.co.lanvonor.fincapp.ui.imageediting;

public final class FincLoadingThumbnail extends FrameThumbnailViewModel {

    public FincLoadingThumbnail(boolean isSelect) {
        // The second argument is always null. Only the selection flag varies.
        super(isSelect, null);
    }
}
