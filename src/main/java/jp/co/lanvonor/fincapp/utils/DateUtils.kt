/*
 * Parse and format helpers that build a new SimpleDateFormat per call.
 */
package jp.co.lanvonor.fincapp.utils

import java.text.SimpleDateFormat
import java.util.Date

fun String.parse(format: String) = SimpleDateFormat(format).parse(this)!!
fun Date.format(format: String) = SimpleDateFormat(format).format(this)!!
