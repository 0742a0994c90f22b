package jp.co.lanvonor.fincapp.ui.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import jp.co.fincapp.R

/**
 * Hosts AccountUpgradeFormFragment, where an anonymous user registers an e-mail and password (or a
 * social account). The fragment finishes this activity once the account is registered.
 */
class AccountUpgradeFormActivity : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so a fragment restored by super can inject itself.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        supportActionBar?.setTitle(R.string.register_login_email_and_password)

        // On recreation the fragment manager restores the form, so it is added only once.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, AccountUpgradeFormFragment())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun androidInjector() = androidInjector

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, AccountUpgradeFormActivity::class.java)
        }
    }
}
