package jp.co.lanvonor.fincapp.ui.myspace

import com.lanvonor.domain.nec.lspfsvc.MySpaceBanner

/**
 * A partner-service (LSPF) banner in My Space is the domain banner as the use case gives it.
 */
typealias LspfBanner = MySpaceBanner
