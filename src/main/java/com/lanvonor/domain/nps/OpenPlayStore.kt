/*
 * An NPS action that opens a Play Store page.
 */
package com.lanvonor.domain.nps

/**
 * Open PlayStore
 */
object OpenPlayStore : NpsActionType() {
    const val url = "https://play.google.com/store/apps/details?id=jp.co.fincapp"
}
