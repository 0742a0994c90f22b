package jp.co.lanvonor.fincapp.ui.common.compose

/**
 * NavHost に登録する画面。引数を持たない画面は dynamicPath が route と同じ。
 */
abstract class ComposeScreen(override val router: Router) : NavigationDestination {

    override val dynamicPath: String
        get() = router.path

    /**
     * route の文字列（例: "home/top"）。absolutePath は NavHost に登録する route。
     */
    class Router(val path: String) {
        val absolutePath: String
            get() = path
    }

    /**
     * まだ遷移先が決まっていないことを表す。どの NavHost もここへは遷移しない。
     */
    object Unknown : ComposeScreen(Router("unknown"))
}
