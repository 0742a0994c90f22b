/*
 * Declares what an image-editing screen must provide: list and highlight frames, preview a chosen
 * frame, crop the image with loading and error states switched by boolean flags, and report the
 * saved file name with its frame.
 */
package jp.co.lanvonor.fincapp.ui.imageediting;

import android.content.Context;
import android.graphics.Bitmap;

import io.reactivex.disposables.Disposable;

import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.snap.DetailFrame;
import jp.co.lanvonor.fincapp.domain.model.snap.Frame;

public interface CropAndEditView {

    Context getContext();

    void showLoadingFrames(boolean show);

    void showErrorLoadingFrames(boolean show);

    void showErrorLoadingFrame(boolean show);

    void displayFrames(List<Frame> frames);

    void selectAndHighlightFrame(int position);

    void displayFrameInPreview(DetailFrame frame);

    Bitmap getSelectedFrameBitmap();

    /**
     * Returns the Disposable so the caller can cancel the crop.
     */
    Disposable startCroppingImage();

    void showCroppingDialog(boolean show);

    void showErrorCroppingImage(boolean show);

    void showLoadingPreview(boolean show);

    void removePreview();

    void onImagePreparedToUpload(String filename, DetailFrame frame);
}
