/*
 * A FeaturedMission that carries no data, held as one shared object.
 */
package com.lanvonor.domain.trytop

object UnknownFeaturedMission : FeaturedMission()
