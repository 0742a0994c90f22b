/*
 * Lists the actions advice content can request: a try detail by permalink hash, OpenAiCHat with a
 * block name and positive flag, a mall product, an external web URI, Close, or Unknown.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.advice

import co.jp.lanvonor.domain.mall.RequestProduct

sealed class AdviceNotificationContentAction {
  object Unknown : AdviceNotificationContentAction()

  data class OpenTryDetail(val permalinkHash: String) : AdviceNotificationContentAction()
  data class OpenAiCHat(val blockName: String, val isPositive: Boolean) : AdviceNotificationContentAction()
  data class OpenFincMallProduct(val requestProduct: RequestProduct) : AdviceNotificationContentAction()
  data class OpenExternalWeb(val uri: String) : AdviceNotificationContentAction()

  object Close : AdviceNotificationContentAction()
}
