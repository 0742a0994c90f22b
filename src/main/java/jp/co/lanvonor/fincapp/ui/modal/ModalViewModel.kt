/*
 * Builds the content of a modal dialog from a screen id and exposes it as a read-only StateFlow. A
 * caller passes a ModalScreenId to onCreate, which picks a fixed title, a list of
 * title-and-message items and a list of buttons for that id. It then replaces the current UiState
 * through UiState.onCreate. Observers collect uiState. Ids without a branch leave the last state
 * in place, so the initial UiState, with a null title and empty lists, stays until a handled id
 * arrives.
 */
package jp.co.lanvonor.fincapp.ui.modal

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ModalViewModel(
    private val handle: SavedStateHandle,
) : ViewModel() {
    /**
     * Immutable snapshot of the dialog; the defaults describe an empty dialog with no title, items
     * or buttons.
     */
    data class UiState(
        val title: String? = null,
        val items: List<Item> = emptyList(),
        val buttons: List<Button> = emptyList(),
    ) {
        /**
         * Body entries of the dialog; NormalTitleAndBody is the only kind declared here.
         */
        interface Item {
            data class NormalTitleAndBody(
                val title: String,
                val message: String,
            ) : Item
        }

        /**
         * Each button pairs its label with an ActionType; Close is the only action declared here.
         */
        interface Button {
            data class PositiveButton(
                val text: String,
                val actionType: ActionType,
            ) : Button

            interface ActionType {
                object Close : ActionType
            }
        }

        /**
         * Returns a copy with all three content fields replaced, so the result does not depend on
         * the previous title, items or buttons.
         */
        fun onCreate(
            title: String,
            items: List<Item>,
            buttons: List<Button>,
        ): UiState = copy(title = title, items = items, buttons = buttons)
    }

    /**
     * Written only inside this class; the public uiState wraps it read-only.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

/**
 * Each handled branch assigns a fresh state, so calling this again with another id overwrites the
 * earlier content.
 */
fun onCreate(id: ModalScreenId) {
    when (id) {
        ModalScreenId.HOME_GACHA_INFO -> {
            _uiState.value = _uiState.value.onCreate(
                title = "歩数ガチャチケットについて",
                items = listOf(
                    UiState.Item.NormalTitleAndBody(
                        title = "歩数ガチャチケットの獲得",
                        message = "1日の歩数に応じて、歩数ガチャチケットがもらえます。\n\n" +
                            "健康行動ランクによってもらえる歩数ガチャチケットの枚数が変わります。"
                    )
                ),
                buttons = listOf(
                    UiState.Button.PositiveButton(
                        text = "閉じる",
                        actionType = UiState.Button.ActionType.Close
                    )
                )
            )
        }

        // This id yields two items, so the dialog lists two title-and-message pairs in this order.
        ModalScreenId.MILE_OWNED_MILE_INFO -> {
            _uiState.value = _uiState.value.onCreate(
                title = "マイルについて",
                items = listOf(
                    UiState.Item.NormalTitleAndBody(
                        title = "マイルの獲得",
                        message = "歩数ガチャや歩数ロト、体組成計記録などでマイルを獲得できます。"
                    ),
                    UiState.Item.NormalTitleAndBody(
                        title = "マイルの利用",
                        message = "貯めたマイルで抽選に参加したり、商品と交換することができます。"
                    )
                ),
                buttons = listOf(
                    UiState.Button.PositiveButton(
                        text = "OK",
                        actionType = UiState.Button.ActionType.Close
                    )
                )
            )
        }

        ModalScreenId.ACCOUNT_NOT_REGISTERED -> {
            _uiState.value = _uiState.value.onCreate(
                title = "登録のお願い",
                items = listOf(
                    UiState.Item.NormalTitleAndBody(
                        title = "",
                        message = "本機能のご利用はメールアドレスの登録が必要となります。\n\n" +
                            "メニューからメールアドレスの登録をお願いします。"
                    )
                ),
                buttons = listOf(
                    UiState.Button.PositiveButton(
                        text = "登録する",
                        actionType = UiState.Button.ActionType.Close
                    )
                )
            )
        }

        ModalScreenId.ACCOUNT_NOT_EMAIL_CONFIRMED -> {
            _uiState.value = _uiState.value.onCreate(
                title = "認証のお願い",
                items = listOf(
                    UiState.Item.NormalTitleAndBody(
                        title = "",
                        message = "本機能のご利用はメールアドレスの認証が必要となります。\n\n" +
                            "※確認メールを再送信の上、メールアプリにて認証リンクをタップをしてください。"
                    )
                ),
                buttons = listOf(
                    UiState.Button.PositiveButton(
                        text = "閉じる",
                        actionType = UiState.Button.ActionType.Close
                    )
                )
            )
        }

        else -> {}
    }
}
}
