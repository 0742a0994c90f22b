/*
 * Creates the view holder for a dashboard dialog from its BaseDialog.Type. setContainer must come
 * first: it inflates the layout for the type straight into the container. build then wraps the
 * result in an ImageViewHolder or ImageAndTextViewHolder. Only IMAGE and IMAGE_AND_TEXT are
 * handled; other types throw IllegalArgumentException. A null container, or build without
 * setContainer, throws NullPointerException.
 */
package jp.co.lanvonor.fincapp.ui.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;

import com.lanvonor.domain.common.model.BaseDialog;

import jp.co.fincapp.R;

class DialogViewHolderCreator {
  private final LayoutInflater inflater;
  private final BaseDialog.Type displayType;

  private View itemView;
  private ViewGroup dialogContainer;

  DialogViewHolderCreator(Context context, BaseDialog.Type type) {
    inflater = LayoutInflater.from(context);
    displayType = type;
  }

  @MainThread
  public DialogViewHolderCreator setContainer(ViewGroup container) {
    dialogContainer = container;
    itemView = getItemView();
    return this;
  }

  @MainThread
  public FincDialogInterface build() {
    if (itemView == null) {
      throw new NullPointerException("view must not be null");
    }
    switch (displayType) {
      case IMAGE:
        return new ImageViewHolder(itemView);
      case IMAGE_AND_TEXT:
        return new ImageAndTextViewHolder(itemView);
      default:
        throw new IllegalArgumentException("display type " + displayType + " is wrong");
    }
  }

  private View getItemView() {
    if (dialogContainer == null) {
      throw new NullPointerException("dialogContainer must not be null");
    }
    switch (displayType) {
      case IMAGE:
        // With attachToRoot true, inflate returns the container itself, so itemView and the
        // holder's view lookups cover everything inside the container.
        return inflater.inflate(R.layout.view_image_dialog, dialogContainer, true);
      case IMAGE_AND_TEXT:
        return inflater.inflate(R.layout.view_image_and_text_dialog, dialogContainer, true);
      default:
        throw new IllegalArgumentException("item view " + displayType + " is wrong");
    }
  }
}
