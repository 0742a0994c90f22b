/*
 * Forwards a resume callback to the view model, passing the Context captured at construction.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

import android.content.Context

class HomeTopScreenOnResume(
    private val viewModel: HomeViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        viewModel.onResume(context)
    }
}
