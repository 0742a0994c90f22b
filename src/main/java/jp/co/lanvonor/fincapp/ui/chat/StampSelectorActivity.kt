/*
 * Hosts the stamp picker fragment and returns the chosen stamp's ID to the calling activity as a
 * result. The fragment calls back through StampViewListener to load stamp categories and
 * per-category stamps from the repositories, and to report a selection. Picking a stamp sets
 * RESULT_OK with the ID and closes the screen, and a touch that no view handles also closes it.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred

import com.lanvonor.domain.common.model.FincStampCategories
import com.lanvonor.domain.common.model.FincStamps

import io.reactivex.Observable

import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.model.FincApiStampData
import jp.co.lanvonor.fincapp.repositry.FincRepositoryImpl
import jp.co.lanvonor.fincapp.ui.stamp.StampContainerFragment
import jp.co.lanvonor.fincapp.ui.stamp.StampViewListener

/**
 * メッセージにスタンプを選択することのできる画面
 */
@StabilityInferred(parameters = 1)
internal class StampSelectorActivity : AppCompatActivity(), StampViewListener {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, StampSelectorActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // fragment埋め込み
        supportFragmentManager.beginTransaction().replace(
            android.R.id.content,
            StampContainerFragment.newInstance(true)
        ).commit()
    }

    /**
     * The repository result is cast unchecked to the observable type the fragment expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onLoadStamp(appendLocalData: Boolean): Observable<FincStampCategories> {
        // スタンプ一覧を取得する
        return DomainRegistry.networkRepository().loadStamps(appendLocalData) as Observable<FincStampCategories>
    }

    /**
     * The caller reads the ID under "extra_stamp_id" from the result intent.
     */
    override fun onStampAdded(stamp: FincApiStampData) {
        // 選択したスタンプIDを返す
        val intent = Intent().apply {
            putExtra("extra_stamp_id", stamp.id)
        }

        // スタンプ選択画面を閉じる
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onStampRemoved() {
        // いまのところ何もしない
    }

    /**
     * Stamps for one category come from a different repository than the category list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onLoadCategoryStamps(categoryId: Int): Observable<FincStamps> {
        // カテゴリーのスタンプ一覧を取得する
        return FincRepositoryImpl.getInstance().fetchStamps(this, categoryId) as Observable<FincStamps>
    }

    /**
     * Activity.onTouchEvent only receives touches that no view consumed, so lifting a finger
     * outside the fragment's views finishes the activity without setting a result.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_UP) {
            finish()
            return true
        }
        return super.onTouchEvent(event)
    }

}
