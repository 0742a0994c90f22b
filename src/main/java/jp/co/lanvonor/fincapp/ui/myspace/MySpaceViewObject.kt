/*
 * Base for My Space list items, each with a status and identifier.
 */
package jp.co.lanvonor.fincapp.ui.myspace

sealed class MySpaceViewObject {

    abstract val status: Status
    abstract val identifier: String

    val isFailure: Boolean get() = status == Status.Failure
}
