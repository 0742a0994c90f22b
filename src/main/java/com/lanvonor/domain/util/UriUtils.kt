/*
 * Wraps a Uri's fragment in UriFragment, or yields null without one.
 */
package com.lanvonor.domain.util

import android.net.Uri

fun Uri.getUriFragment(): UriFragment? = fragment?.let { UriFragment(it) }
