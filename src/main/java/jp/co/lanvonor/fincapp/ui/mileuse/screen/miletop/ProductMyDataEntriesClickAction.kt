/*
 * Runs onClickProductMyDataEntries on each call and adds no logging or checks.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

/** マイデータ登録一覧のクリック操作を呼び出し元へ委譲する。 */
private class ProductMyDataEntriesClickAction(
    private val onClickProductMyDataEntries: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClickProductMyDataEntries()
    }
}
