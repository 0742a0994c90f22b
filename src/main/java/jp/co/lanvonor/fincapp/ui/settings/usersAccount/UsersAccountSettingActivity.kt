package jp.co.lanvonor.fincapp.ui.settings.usersAccount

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
 * Hosts UsersAccountSettingFragment, where the user registers the e-mail and password used to log
 * in. The fragment closes this screen through onBackPressed once they are saved.
 */
class UsersAccountSettingActivity : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so the fragment (Injectable) finds the injector when it
        // is restored.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        supportActionBar?.setTitle(R.string.register_login_email_and_password)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, UsersAccountSettingFragment())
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
        fun createIntent(context: Context): Intent {
            return Intent(context, UsersAccountSettingActivity::class.java)
        }
    }
}
