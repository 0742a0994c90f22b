/*
 * Reads an AdviceQuery from the launching intent, asks the ViewModel to fetch advice for it, and
 * finishes as soon as a success or failure arrives. A success carrying an AiChatAdviceResult opens
 * the named remote scenario and returns RESULT_OK. Any other success, and any failure, returns
 * RESULT_CANCELED. Both LiveData observers are attached before fetch is called. The debug-only
 * timeout toast is shown from a separate stream.
 */
package jp.co.lanvonor.fincapp.ui.adviceagent

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.domain.adviceagent.AdviceQuery
import com.lanvonor.domain.adviceagent.AiChatAdviceResult
import com.lanvonor.domain.common.legacy.Resource
import dagger.android.AndroidInjection
import javax.inject.Inject
import jp.co.lanvonor.fincapp.ui.concierge.ConciergeUtils
import timber.log.Timber

/**
 * アドバイスを取得し、結果に応じてシナリオを開いて終了する中継activity
 *
 * アドバイスが取得できた場合はRESULT_OK、それ以外はRESULT_CANCELEDをセットして終了する
 */
class AdviceAgentActivity : AppCompatActivity(){

    /**
     * Set by AndroidInjection.inject in onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily from viewModelFactory on first access, which happens in onCreate after
     * injection has filled the factory.
     */
    private val viewModel: AdviceAgentViewModel by viewModels { viewModelFactory }

    // AdviceQueryの取得
    private val query: AdviceQuery by lazy {
        // The cast throws if the "query" extra is absent or is not an AdviceQuery, so callers must
        // always supply it.
        intent.getSerializableExtra("query") as AdviceQuery
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the factory exists before anything can touch
        // viewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // 取得結果に応じて画面の遷移させる
        viewModel.adviceResult.observe(this@AdviceAgentActivity, Observer {
            when (it) {
                is Resource.Success -> {
                    // A success whose data is not an AiChatAdviceResult, including null data,
                    // falls to the else branch and cancels.
                    when (val result = it.data) {
                        // 実行結果が取得できた場合はifに、取得結果がない場合はelseに入る
                        is AiChatAdviceResult -> {
                            val rootView =
                                this@AdviceAgentActivity.window.decorView.rootView as ViewGroup
                            // Opens the scenario named by result.blockName over the window's root
                            // view before the activity finishes itself.
                            ConciergeUtils.openRemoteScenario(this@AdviceAgentActivity, rootView, result.blockName, 1001)
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                        else -> {
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }
                    }
                }
                is Resource.Failure -> {
                    // Only failures are logged; other Resource states reach the final else and
                    // leave the activity waiting.
                    Timber.e(it.error)
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                else -> Unit
            }
        })

        // ViewModelでタイムアウトを返したときにステージング環境のみデバッグのため専用のメッセージを表示する
        viewModel.timeoutDebug.observe(this@AdviceAgentActivity, Observer {
            // The ViewModel emits true only for a timeout failure in a debug-mode build, so
            // release builds never show this toast.
            if (it) {
                Toast.makeText(this@AdviceAgentActivity, "アドバイスがタイムアウトしました。(staging環境のみ表示)", Toast.LENGTH_LONG).show()
            }
        })

        // リクエストの実行
        viewModel.fetch(query)
    }

    companion object
}
