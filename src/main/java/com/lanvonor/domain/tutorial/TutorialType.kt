package com.lanvonor.domain.tutorial

import java.io.Serializable

/**
 * Each variant is an object, but being Serializable, a deserialized copy is a new object.
 * `is` checks still work after that; == against the object does not.
 */
sealed interface TutorialType : Serializable {
    object DefaultTutorial : TutorialType

    object LoseWeightTutorial : TutorialType

    object FitStatsTutorial : TutorialType

    object MileTop : TutorialType
}
