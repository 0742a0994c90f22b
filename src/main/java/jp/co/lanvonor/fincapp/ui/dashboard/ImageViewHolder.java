/*
 * Dialog view holder for the image-only layout; its bind adds nothing to the shared image and
 * button binding.
 */
package jp.co.lanvonor.fincapp.ui.dashboard;

import android.view.View;

import androidx.annotation.MainThread;

import com.lanvonor.domain.common.model.BaseDialog;

class ImageViewHolder extends FincDialogDelegate {
  ImageViewHolder(View view) {
    super(view);
  }

  @MainThread
  @Override
  public void bind(BaseDialog baseDialog) {
    super.bind(baseDialog);

  }
}
