package jp.co.lanvonor.fincapp.ui.imageediting;

public final class FincNoFrameThumbnail extends FrameThumbnailViewModel {
    public FincNoFrameThumbnail(boolean isSelect) {
        // The second argument is always null. Only the selection flag varies.
        super(isSelect, null);
    }
}
