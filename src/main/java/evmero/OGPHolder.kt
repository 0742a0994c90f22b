/*
 * What a message exposes for handling its URLs: identity, date and ownership.
 */
package evmero

import java.util.Date

interface OGPHolder {

    val uuid: MessageId

    val date: Date

    val urls: List<String>

    val isMine: Boolean
}
