/*
 * Holds a file's URL, an optional UUID and a post date that stays null until assigned.
 */
package jp.co.lanvonor.fincapp.api

import java.util.Date

class FincProgressedTypedFile(val url: String, val uuid: String?) {

    var postDate: Date? = null

}
