/*
 * Hosts the glycometabolism list screen by putting a GlycometabolismFragment into the content
 * container. It opens PostGlycometabolismActivity from the menu, or whenever the shared
 * GlycometabolismMyDataViewModel emits a selected item id. The view model is fetched with this
 * activity as owner, so the fragment, which asks with its activity, gets the same instance. When
 * the post screen returns, reload() is called on it and the fragment's observers refresh the list.
 */
package jp.co.lanvonor.fincapp.ui.mydata.glycometabolism

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R

class GlycometabolismActivity : FincTrackedActivity() {

    override fun getTrackingName() = TRACKING_NAME

    companion object {
        fun createIntent(context: Context) = Intent(context, GlycometabolismActivity::class.java)
        private val TRACKING_NAME: String = "MY_DATA_GLYCOMETABOLISM"
        /**
         * Id passed to the post screen when it is opened from the menu, unlike a row tap, which
         * passes that row's own id.
         */
        private val POST_DATA_ID = 0
    }
    /**
     * Request code checked in onActivityResult to single out returns from the post screen.
     */
    private val REQUEST_CODE_POST_GLYCOMETABOLISM = 1

    private var viewModel: GlycometabolismMyDataViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_one_layout)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        supportActionBar?.setTitle(R.string.glycometabolism_title)

        viewModel = ViewModelProvider(this).get(GlycometabolismMyDataViewModel::class.java)
        // Row taps in the fragment arrive here through selectItem on the shared view model, and
        // each emitted id opens the post screen for that item.
        viewModel?.selectedItemId?.observe(this, Observer { id ->
            startActivityForResult(PostGlycometabolismActivity.createIntent(this, id), REQUEST_CODE_POST_GLYCOMETABOLISM)
        })
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            val fragment = GlycometabolismFragment.newInstance()
            supportFragmentManager.beginTransaction().replace(R.id.content ,fragment).commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_modify, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.menu_modify -> {
                startActivityForResult(PostGlycometabolismActivity.createIntent(this, POST_DATA_ID), REQUEST_CODE_POST_GLYCOMETABOLISM)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The reload runs for any result code, cancelled included, as long as the request came from
     * the post screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_POST_GLYCOMETABOLISM) {
            viewModel?.reload()
        }
    }
}
