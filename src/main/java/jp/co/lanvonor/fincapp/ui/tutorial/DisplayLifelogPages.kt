/*
 * Serializable wrapper holding the list of LifelogPage entries to display.
 */
package jp.co.lanvonor.fincapp.ui.tutorial

import java.io.Serializable

data class DisplayLifelogPages(val pages: List<LifelogPage>) : Serializable
