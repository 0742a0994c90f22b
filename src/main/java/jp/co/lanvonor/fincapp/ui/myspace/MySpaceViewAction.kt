/*
 * One-off My Space view actions; only account upgrade is defined.
 */
package jp.co.lanvonor.fincapp.ui.myspace

sealed class MySpaceViewAction {

    object OpenAccountUpgrade : MySpaceViewAction()
}
