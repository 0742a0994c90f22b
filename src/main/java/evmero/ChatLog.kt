/*
 * Any entry in a chat log, which need only give its date.
 */
package evmero

import java.util.Date

interface ChatLog {
    val date: Date
}
