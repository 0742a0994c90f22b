package jp.co.lanvonor.fincapp.ui.common.compose

/**
 * Compose の NavHost で遷移する先。router.path で登録した route に dynamicPath で遷移する。
 */
interface NavigationDestination {
    val router: ComposeScreen.Router

    /**
     * 引数を埋めた実際の遷移先
     */
    val dynamicPath: String
}
