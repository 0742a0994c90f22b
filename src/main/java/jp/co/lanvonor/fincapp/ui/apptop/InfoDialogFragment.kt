/*
 * Shows a full-screen, untitled dialog with the device's Android ID, a button that copies that ID
 * to the clipboard as plain text, and a button that closes the dialog. The view is inflated first
 * so that it can be set as the dialog's content. The click handlers capture the dialog and the ID
 * text view.
 */
package jp.co.lanvonor.fincapp.ui.apptop

import android.app.Dialog
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import jp.co.lanvonor.fincapp.domain.provider.Setting
import jp.co.fincapp.R

class InfoDialogFragment : DialogFragment() {

  companion object {
    fun newInstance(): InfoDialogFragment = InfoDialogFragment()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val view = LayoutInflater
        .from(context)
        .inflate(R.layout.fragment_info_dialog, null, false)

    val dialog = Dialog(requireContext()).apply {
      // Title removal and fullscreen flags come before setContentView, because requestFeature must
      // be called before content is added.
      window?.requestFeature(Window.FEATURE_NO_TITLE)
      window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
      setContentView(view)
    }
    view.findViewById<TextView>(R.id.device_id).apply {
      this.text = Setting.getAndroidId(requireContext())
    }.also { target ->
      view.findViewById<View>(R.id.copy).apply {
        this.setOnClickListener {
          // Reads the text view at click time, so the copied value is whatever is currently
          // displayed.
          val item = ClipData.Item(target.text)
          val mimeType = arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN)
          ((requireContext().getSystemService(Context.CLIPBOARD_SERVICE)) as ClipboardManager)
              .setPrimaryClip(ClipData(ClipDescription("", mimeType), item))

        }
      }
    }
    view.findViewById<View>(R.id.close).apply {
      this.setOnClickListener { dialog.dismiss() }
    }

    // A transparent window background lets only the inflated layout's own drawing show.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    return dialog
  }

}
