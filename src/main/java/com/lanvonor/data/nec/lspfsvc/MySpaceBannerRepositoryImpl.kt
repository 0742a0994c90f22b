/*
 * Fetches the MySpace banners and converts each DTO to the domain MySpaceBanner, keeping the code,
 * parsing image and action URLs into Uri values and mapping each ActionDTO case to its matching
 * ActionType.
 */
package com.lanvonor.data.nec.lspfsvc

import android.net.Uri
import com.lanvonor.domain.nec.lspfsvc.MySpaceBanner
import com.lanvonor.domain.nec.lspfsvc.MySpaceBannerRepository
import io.reactivex.Single

class MySpaceBannerRepositoryImpl(
    private val apiService: LspfSvcApiService
) : MySpaceBannerRepository {
    /**
     * The banners keep the server's order.
     */
    override fun fetch(): Single<List<MySpaceBanner>> =
        apiService.fetchMySpaceBanner().map { banners -> banners.map { it.toDomain() } }
}

internal fun MySpaceBannerDTO.toDomain(): MySpaceBanner =
    MySpaceBanner(
        code = code,
        imageUri = Uri.parse(image.original.url),
        action = when (val action = action) {
            // The when lists all four ActionDTO cases with no else branch, so adding an ActionDTO
            // subclass stops this from compiling until the new case is mapped.
            MySpaceBannerDTO.ActionDTO.ShowLspfPortal -> MySpaceBanner.ActionType.ShowLspfPortal
            is MySpaceBannerDTO.ActionDTO.ShowLspfTenant -> MySpaceBanner.ActionType.ShowLspfTenant(action.tenantId)
            is MySpaceBannerDTO.ActionDTO.ShowFincWebViewWithAuth -> MySpaceBanner.ActionType.ShowFincWebViewWithAuth(Uri.parse(action.url))
            MySpaceBannerDTO.ActionDTO.Unknown -> MySpaceBanner.ActionType.Unknown
        }
    )
