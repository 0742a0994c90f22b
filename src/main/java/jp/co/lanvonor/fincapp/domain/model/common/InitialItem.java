/*
 * Names two startup items: onboarding completion and dialogs.
 */
package jp.co.lanvonor.fincapp.domain.model.common;

public enum InitialItem {
    ONBOARDING_FINISH,
    DIALOGS,
}
