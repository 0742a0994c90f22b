package com.lanvonor.domain.common.model.featuredpage

/**
 *
 * 未知の種別を表すダミーDTO
 *
 */
object UnknownSectionDTO : SectionDTO()
