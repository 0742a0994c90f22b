/*
 * Pairs a Step value with a StepsModel in one immutable value.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps

import com.lanvonor.domain.step.Step

import jp.co.lanvonor.fincapp.domain.model.steps.StepsModel

data class MyPageStepData(
    val step: Step,
    val stepsModel: StepsModel
)
