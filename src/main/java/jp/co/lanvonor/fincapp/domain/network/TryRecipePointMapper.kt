/*
 * Wraps the advice text of a server recipe point in the display TryRecipePoint and passes it
 * through unchanged as the only constructor argument.
 */
package jp.co.lanvonor.fincapp.domain.network

import co.jp.lanvonor.domain.newtrial.TryRecipePoint

import com.lanvonor.domain.common.model.newtrial.FincTryRecipePoint

import io.reactivex.functions.Function

class TryRecipePointMapper :
  Function<FincTryRecipePoint, TryRecipePoint> {

  override fun apply(fincTryRecipePoint: FincTryRecipePoint): TryRecipePoint = TryRecipePoint(
    fincTryRecipePoint.advice
  )
}
