/*
 * Shared dialog view holder behavior. The constructor looks up the image, title, content, cancel
 * and OK views in the item view once. bind loads the image with Coil scaled to fill and sets both
 * button labels. The click setters attach listeners to those two buttons, and show hands back the
 * item view for the caller to display. titleView and contentView are filled only by
 * ImageAndTextViewHolder.
 */
package jp.co.lanvonor.fincapp.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.MainThread;

import coil.size.Scale;

import com.appsflyer.R;
import com.lanvonor.domain.common.model.BaseDialog;

import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;

abstract class FincDialogDelegate implements FincDialogInterface {
  private final View itemView;
  ImageView imageView;
  TextView titleView;
  TextView contentView;

  TextView cancelView;
  TextView okView;

  FincDialogDelegate(View itemView) {
    this.itemView = itemView;
    imageView = itemView.findViewById(R.id.image);
    titleView = itemView.findViewById(R.id.title);
    contentView = itemView.findViewById(R.id.content);
    cancelView = itemView.findViewById(jp.co.fincapp.R.id.cancel_view);
    okView = itemView.findViewById(jp.co.fincapp.R.id.ok_view);
  }

  @MainThread
  @Override
  public void bind(BaseDialog baseDialog) {
    CoilImageLoaderJavaHelperKt.loadImage(
        imageView,
        baseDialog.imageUrl,
        null,
        null,
        Scale.FILL,
        null,
        null,
        null,
        null);
    // The OK button is hidden when the forward text is empty but still receives the text; the
    // cancel button's visibility is never changed here.
    okView.setVisibility(baseDialog.isForwardTextEmpty() ? View.GONE : View.VISIBLE);
    okView.setText(baseDialog.forwardText);
    cancelView.setText(baseDialog.cancelText);
  }

  @MainThread
  @Override
  public void setOnForwardTextClickListener(View.OnClickListener listener) {
    okView.setOnClickListener(listener);
  }

  @MainThread
  @Override
  public void setOnCancelTextClickListener(View.OnClickListener listener) {
    cancelView.setOnClickListener(listener);
  }

  @MainThread
  @Override
  public View show() {
    return itemView;
  }
}
