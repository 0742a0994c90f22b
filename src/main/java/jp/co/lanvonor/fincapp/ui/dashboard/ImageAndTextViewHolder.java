/*
 * Dialog view holder for the image-and-text layout. After the shared image and button binding, it
 * also sets the title and body text.
 */
package jp.co.lanvonor.fincapp.ui.dashboard;

import android.view.View;

import androidx.annotation.MainThread;

import com.lanvonor.domain.common.model.BaseDialog;

class ImageAndTextViewHolder extends FincDialogDelegate {
  ImageAndTextViewHolder(View view) {
    super(view);
  }

  @MainThread
  @Override
  public void bind(BaseDialog baseDialog) {
    super.bind(baseDialog);

    titleView.setText(baseDialog.title);
    contentView.setText(baseDialog.text);
  }
}
