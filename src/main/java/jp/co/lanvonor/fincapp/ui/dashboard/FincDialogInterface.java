/*
 * Contract for a dashboard dialog view holder: bind content, attach both button listeners, and
 * return its view from show, all on the main thread.
 */
package jp.co.lanvonor.fincapp.ui.dashboard;

import android.view.View;

import androidx.annotation.MainThread;

import com.lanvonor.domain.common.model.BaseDialog;

interface FincDialogInterface {
  @MainThread
  void bind(BaseDialog baseDialog);

  @MainThread
  void setOnForwardTextClickListener(View.OnClickListener listener);

  @MainThread
  void setOnCancelTextClickListener(View.OnClickListener listener);

  @MainThread
  View show();
}
