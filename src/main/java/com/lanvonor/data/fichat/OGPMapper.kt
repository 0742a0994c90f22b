/*
 * Copies url, title, description and imageUrl from an OgpDTO into an OGP.ReceivedOGP, for use as
 * an Rx map step.
 */
package com.lanvonor.data.fichat

import evmero.OGP

import io.reactivex.functions.Function

class OGPMapper : Function<OgpDTO, OGP.ReceivedOGP> {
    override fun apply(ogpDTO: OgpDTO): OGP.ReceivedOGP {
        return OGP.ReceivedOGP(
            ogpDTO.url,
            ogpDTO.title,
            ogpDTO.description,
            ogpDTO.imageUrl
        )
    }
}
