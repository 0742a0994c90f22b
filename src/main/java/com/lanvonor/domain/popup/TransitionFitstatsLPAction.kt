/*
 * A popup Action with no data, held as one shared instance.
 */
package com.lanvonor.domain.popup

object TransitionFitstatsLPAction : Action()
