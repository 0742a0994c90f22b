/*
 * Hosts the letter detail screen. It takes a message UUID from a deep link or an extra, hides the
 * title, shows a gray back arrow and adds LetterDetailFragment for that UUID into the content
 * view. Pressing Up acts as back.
 */
package jp.co.lanvonor.fincapp.ui.letter

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.fincapp.R

class LetterDetailActivity : AppCompatActivity(), HasAndroidInjector {

  @Inject
  lateinit var androidInjector: DispatchingAndroidInjector<Any>

  // Taken from the deep link query when opened via a VIEW intent, otherwise from the extra
  private val messageUuid: String? by lazy {

      if (Intent.ACTION_VIEW == intent.action && intent.data != null) {
          FincUrlSchemeUtils.getQueryValue(intent.data.toString(), "letter_uuid")
      } else {
      intent.getStringExtra("extra_message_uuid")
      }
  }


  override fun androidInjector(): AndroidInjector<Any> = androidInjector

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate, the usual dagger-android order, so the injector is
    // ready when restored fragments attach and ask for it.
    dagger.android.AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    setTitle("") //Appbarのタイトルを非表示にするため
    supportActionBar?.run {

      setDisplayHomeAsUpEnabled(true) //バーに←を追加
      setDisplayShowHomeEnabled(true)
      setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
    }
    // The fragment is added only on a fresh start, because after recreation the fragment manager
    // restores the existing one and adding again would stack a duplicate. A null UUID leaves the
    // screen empty.
    if (savedInstanceState == null) messageUuid?.let {
      supportFragmentManager.beginTransaction()
        .add(android.R.id.content, LetterDetailFragment.newInstance(it))
        .commit()
    }
  }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }



  companion object
}
