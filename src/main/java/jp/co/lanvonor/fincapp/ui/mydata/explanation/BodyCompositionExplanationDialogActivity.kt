/*
 * Hosts a body composition explanation as a dialog-like activity. createIntent packs the type and
 * a drawable id into extras. onCreate reads them back and places a fragment chosen by type over
 * the whole content view. Any touch released on the activity closes it, and every close uses the
 * fade exit animation.
 */
package jp.co.lanvonor.fincapp.ui.mydata.explanation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.lanvonor.domain.mydata.Type
import jp.co.fincapp.R

class BodyCompositionExplanationDialogActivity : AppCompatActivity() {

    companion object {
        private const val EXPLANATION_DRAWABLE_ID: String = "EXPLANATION_DRAWABLE_ID"
        private const val EXTRAS_BODY_COMPOSITION_TYPE: String = "extras.bodycomposition.type"

        @JvmStatic
        fun createIntent(context: Context, type: Type, explanationDrawableId: Int): Intent {
            return Intent(context, BodyCompositionExplanationDialogActivity::class.java).apply {
                putExtra(EXPLANATION_DRAWABLE_ID, explanationDrawableId)
                putExtra(EXTRAS_BODY_COMPOSITION_TYPE, type)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, R.anim.activity_fade_exit)

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDefaultDisplayHomeAsUpEnabled(true)
        }

        // The non-null cast throws if the extra is missing, so this activity has to be started
        // through createIntent. A missing drawable id falls back to -1.
        val type = intent?.getSerializableExtra(EXTRAS_BODY_COMPOSITION_TYPE) as Type
        val explanationDrawableId = intent?.getIntExtra(EXPLANATION_DRAWABLE_ID, -1) as Int
        // WATER, BODY_AGE and SKELETAL_MUSCLE get the text-layout fragment, and BMR gets its own
        // fragment. Every other type gets the image fragment, which is the only branch that uses
        // explanationDrawableId.
        val fragment = when(type){
            Type.WATER -> BodyCompositionExplanationLayoutDialogFragment.newInstance(type)
            Type.BODY_AGE -> BodyCompositionExplanationLayoutDialogFragment.newInstance(type)
            Type.BMR -> BMRDialogFragment.newInstance()
            Type.SKELETAL_MUSCLE -> BodyCompositionExplanationLayoutDialogFragment.newInstance(type)
            else -> BodyCompositionExplanationDialogFragment.newInstance(type, explanationDrawableId)
        }
        // replace swaps out whatever fragment is already in android.R.id.content, so the
        // activity's whole content becomes this one fragment.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()

    }

    /**
     * Only touches that no view consumed reach here. ACTION_UP closes the activity and marks the
     * event handled, while other actions fall through to the default handling.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (event?.action == MotionEvent.ACTION_UP) {
            finish()
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    /**
     * Overriding finish makes every close, including the touch-to-dismiss above, run the same fade
     * exit that onCreate also applies.
     */
    override fun finish() {
        overridePendingTransition(0, R.anim.activity_fade_exit)
        super.finish()
    }
}
