package com.lanvonor.domain.nps

/**
 * アクションなし
 */
object NoAction : NpsActionType()
