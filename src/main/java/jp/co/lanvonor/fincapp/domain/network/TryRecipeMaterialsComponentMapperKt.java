/*
 * Maps one server recipe material to the domain TryRecipeMaterial by copying its id, recipe id,
 * display order, name and quantity.
 */
package jp.co.lanvonor.fincapp.domain.network;

import co.jp.lanvonor.domain.newtrial.TryRecipeMaterial;

import com.lanvonor.domain.common.model.newtrial.FincTryRecipeMaterial;

public abstract class TryRecipeMaterialsComponentMapperKt {
    /**
     * The copy is one-to-one, with no defaults or conversions, so display order and quantity reach
     * the domain exactly as the server sent them.
     */
    static final TryRecipeMaterial tryCarouselItemMapper(FincTryRecipeMaterial fincTryRecipeMaterial) {
        return new TryRecipeMaterial(
                fincTryRecipeMaterial.getId(),
                fincTryRecipeMaterial.getTryRecipeId(),
                fincTryRecipeMaterial.getDisplayOrder(),
                fincTryRecipeMaterial.getName(),
                fincTryRecipeMaterial.getQuantity()
        );

    }
}
