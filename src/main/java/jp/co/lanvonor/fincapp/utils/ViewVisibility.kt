package jp.co.lanvonor.fincapp.utils

import android.view.View

/**
 * true で VISIBLE、false で GONE
 */
var View.visible: Boolean
    get() = isVisible()
    set(value) = setVisible(value)
