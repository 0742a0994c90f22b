/*
 * Marks one trial item as read: loads the cached try-read record, adds the content type and
 * number, saves the record back, then broadcasts a TryReadStatus flagged true on the shared RxBus.
 */
package jp.co.lanvonor.fincapp.domain.preference

import android.content.Context

import co.jp.lanvonor.data.trial.TryReadLocalDataStore
import co.jp.lanvonor.domain.trial.TryReadStatus

import jp.co.lanvonor.fincapp.ui.RxBusProvider

object TryReadUtils {

    /**
     * 無料トライ記事を未読から既読にする
     */
    @JvmStatic
    fun readTryContent(context: Context, contentType: String, tryNumber: Int) {
        val tryReadLocalDataStore = TryReadLocalDataStore()

        val tryReadContents = tryReadLocalDataStore.getCachedTryReadContents(context.applicationContext)
        tryReadContents.addReadTryContent(contentType, tryNumber)

        tryReadLocalDataStore.saveTryReadContents(context, tryReadContents)
        // Sent only after saving, so the event follows the stored change.
        RxBusProvider.getInstance().send(TryReadStatus(contentType, tryNumber, true))
    }

}
