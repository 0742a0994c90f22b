/*
 * Copies the single value field of a server recipe-servings block into the display
 * TryRecipeServings, with no conversion or checks.
 */
package jp.co.lanvonor.fincapp.domain.network

import co.jp.lanvonor.domain.newtrial.TryRecipeServings

import com.lanvonor.domain.common.model.newtrial.FincTryRecipeServings

import io.reactivex.functions.Function

class TryRecipeServingsComponentMapper :
  Function<FincTryRecipeServings, TryRecipeServings> {

  override fun apply(fincTryRecipeMaterials: FincTryRecipeServings): TryRecipeServings = TryRecipeServings(
    fincTryRecipeMaterials.value
  )
}
