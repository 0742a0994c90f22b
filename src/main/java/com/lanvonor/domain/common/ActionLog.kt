/*
 * Holds an action's name together with its string parameters.
 */
package com.lanvonor.domain.common

data class ActionLog(val actionName: String, val params: Map<String, String>)
