/*
 * Converts server recipe materials to the display model by running each entry through
 * tryCarouselItemMapper in list order; an empty list yields an empty materials list.
 */
package jp.co.lanvonor.fincapp.domain.network

import co.jp.lanvonor.domain.newtrial.TryRecipeMaterials

import com.lanvonor.domain.common.model.newtrial.FincTryRecipeMaterials

import io.reactivex.functions.Function

class TryRecipeMaterialsComponentMapper : Function<FincTryRecipeMaterials, TryRecipeMaterials> {

  override fun apply(fincTryRecipeMaterials: FincTryRecipeMaterials): TryRecipeMaterials = TryRecipeMaterials(
    materials = fincTryRecipeMaterials.materials.map {
      TryRecipeMaterialsComponentMapperKt.tryCarouselItemMapper(it)
    }
  )
}
