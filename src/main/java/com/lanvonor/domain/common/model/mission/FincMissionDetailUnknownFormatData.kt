/*
 * Single shared FincMissionDetailData instance that carries no detail data.
 */
package com.lanvonor.domain.common.model.mission

object FincMissionDetailUnknownFormatData : FincMissionDetailData()
