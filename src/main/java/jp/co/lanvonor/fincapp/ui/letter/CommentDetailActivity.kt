/*
 * Shows a comment detail screen for one message id and adds CommentDetailFragment for it. The id
 * comes from the extra set by createIntent or, for a view intent, from the coupon_id query
 * parameter of the link. Injection runs before super.onCreate so that injected members exist when
 * fragments are restored. The action bar's up arrow acts as back.
 */
package jp.co.lanvonor.fincapp.ui.letter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import jp.co.fincapp.R

class CommentDetailActivity : AppCompatActivity(), HasAndroidInjector {
  @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>

  override fun androidInjector(): AndroidInjector<Any> = androidInjector

  override fun onCreate(savedInstanceState: Bundle?) {
    dagger.android.AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)

    // hide toolbar title
    title = ""
    supportActionBar?.run {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
      setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
    }

    // If the id is missing, onCreate returns early and the activity stays open but empty instead
    // of finishing.
    val messageUuid = if (Intent.ACTION_VIEW != intent.action) {
      intent.getStringExtra("extra_message_uuid") ?: return
    } else {
      val uri = intent.data ?: return
      uri.getQueryParameter("coupon_id") ?: return
    }
    // On recreation the fragment manager restores the existing fragment, so adding it again would
    // stack a second copy.
    if (savedInstanceState != null) return
    supportFragmentManager.beginTransaction()
        .add(android.R.id.content, CommentDetailFragment.newInstance(messageUuid))
        .commit()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == android.R.id.home) {
      onBackPressed()
      true
    } else super.onOptionsItemSelected(item)
  }

  companion object {
    fun createIntent(context: Context, messageUuid: String): Intent {
      val intent = Intent(context, CommentDetailActivity::class.java)
      intent.putExtra("extra_message_uuid", messageUuid)
      return intent
    }
  }
}
