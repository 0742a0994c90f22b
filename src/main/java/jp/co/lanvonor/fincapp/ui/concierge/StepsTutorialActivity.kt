/*
 * Hosts the my page fragment for a tutorial step and finishes by itself with RESULT_OK. onCreate
 * adds the fragment, and onStart schedules the automatic close. The activity also serves as the
 * Dagger injector host for its fragments.
 */
package jp.co.lanvonor.fincapp.ui.concierge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import jp.co.lanvonor.fincapp.ui.mypage.MyPageFragment
import jp.co.fincapp.R

/**
 * Shows the my page in tutorial mode and closes itself after a short delay.
 */
@StabilityInferred(parameters = 0)
class StepsTutorialActivity : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_steps_tutorial)
        // On recreation, the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = MyPageFragment.newInstance(true, null, null)
            supportFragmentManager.beginTransaction()
                .add(R.id.content_layout, fragment)
                .commit()
        }
    }

    override fun onStart() {
        super.onStart()
        // A new delayed close is posted every time the activity starts. After 3.5 seconds, the
        // caller receives RESULT_OK whether or not the user interacted.
        Handler().postDelayed({
            setResult(RESULT_OK)
            finish()
        }, 3_500)
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, StepsTutorialActivity::class.java)
    }
}
