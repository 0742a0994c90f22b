/*
 * Opens LaunchActivity with NEW_TASK and CLEAR_TASK, which finishes every activity in the current
 * task first.
 */
package jp.co.lanvonor.fincapp.utils.ext

import android.app.Activity
import android.content.Intent
import jp.co.lanvonor.fincapp.ui.launch.LaunchActivity

/**
 * タスクを作り直して起動画面からアプリを開き直す（ログアウト後や認証切れのとき）
 */
fun Activity.relaunchApp() {
    startActivity(
        Intent(this, LaunchActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )
}
