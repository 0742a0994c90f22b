/*
 * Hosts the crop-and-edit screen: the caller builds the intent with createIntent, which stores a
 * CameraManager.PreparedImage as a serializable extra. onCreate reads that extra back under the
 * same key and places a CropAndEditFragment built from it in the content area. Both the toolbar up
 * arrow and the back key go through one Yes/No dialog, so the screen closes only after the user
 * confirms.
 */
package jp.co.lanvonor.fincapp.ui.imageediting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import jp.co.lanvonor.fincapp.utils.CameraManager
import jp.co.fincapp.R

class CropAndEditActivity : AppCompatActivity() {

    companion object {
        /**
         * createIntent writes the extra under this key and onCreate reads it back, so the two must
         * stay identical.
         */
        val PREPARED_IMAGE_KEY = "EditActivity.prepared.uri"
        private const val CROPPED_IMAGE_KEY = "EditActivity.cropped.uri"

        @JvmStatic
        fun createIntent(
            context: Context,
            preparedImage: CameraManager.PreparedImage
        ): Intent {
            val intent = Intent(context, CropAndEditActivity::class.java)
            intent.putExtra(PREPARED_IMAGE_KEY, preparedImage)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.let {
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.fragment_crop_edit_title)
        }
        // The cast throws if the activity is started without this extra or with a different type,
        // so callers should use createIntent.
        val image = intent.getSerializableExtra(PREPARED_IMAGE_KEY) as CameraManager.PreparedImage
        // The fragment takes over android.R.id.content, which replaces anything already shown
        // there, so the activity needs no layout of its own.
        supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, CropAndEditFragment.newInstance(image))
                .commit()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // This returns true at once to consume the click, and finish runs later, only from
                // the dialog's Yes button.
                confirmCloseActivity { finish() }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        // The default back handling is deferred to the Yes button, and No just dismisses the
        // dialog and leaves the screen open.
        confirmCloseActivity { super.onBackPressed() }
    }

    private fun confirmCloseActivity(confirmedAction: () -> Unit) {
        AlertDialog.Builder(this)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(R.string.fragment_crop_edit_confirm_message)
                .setPositiveButton(android.R.string.yes) { _, _ -> confirmedAction() }
                .setNegativeButton(android.R.string.no, null)
                .show()
    }
}
