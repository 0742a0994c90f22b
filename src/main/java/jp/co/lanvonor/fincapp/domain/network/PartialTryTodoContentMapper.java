/*
 * Builds a PartialTryTodoContent from one try content card, copying its action id, content id and
 * content type and taking the author's name, icon URL and icon badge from the card's user.
 */
package jp.co.lanvonor.fincapp.domain.network;

import co.jp.lanvonor.domain.common.IconBadgeKind;

import com.lanvonor.domain.common.model.FincTryContentCard;

import io.reactivex.functions.Function;

import jp.co.lanvonor.fincapp.domain.model.trial.PartialTryTodoContent;

class PartialTryTodoContentMapper implements Function<FincTryContentCard, PartialTryTodoContent> {

    static String createUserName(final FincTryContentCard.User user) {
        return user.getDisplayName();
    }

    @Override
    public PartialTryTodoContent apply(final FincTryContentCard fincTryContentCard) {
        // The card's user and its image URL object are dereferenced directly, so both must be
        // non-null or this throws.
        return new PartialTryTodoContent(
                fincTryContentCard.tryActionId,
                fincTryContentCard.contentId,
                fincTryContentCard.contentType,
                createUserName(fincTryContentCard.user),
                fincTryContentCard.user.getImageUrl().getUrl(),
                IconBadgeKind.convertToIconBadge(fincTryContentCard.user.getIconBadge())
        );
    }
}
