package jp.co.lanvonor.fincapp.ui.fitstats

import android.os.Bundle
import javax.inject.Inject

import co.jp.lanvonor.data.oauth.AuthDataStore

import dagger.android.support.DaggerAppCompatActivity

import jp.co.lanvonor.fincapp.utils.ext.relaunchApp

class FitStatsPhoneAuthActivity : DaggerAppCompatActivity() {

    @Inject
    internal lateinit var authDataStore: AuthDataStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        // With no link URI or no authorization, the app is relaunched instead of opening FitStats.
        if (uri == null || authDataStore.isAuthorized().not()) {
            relaunchApp()
        } else {
            // The destination is derived from the incoming link URI.
            startActivity(
                FitStatsActivity.createIntent(
                    context = this,
                    destination = FitStatsDestination.create(uri),
                ),
            )
        }
        // It only hands the link over and has no screen of its own, so it does not stay behind.
        finish()
    }
}
