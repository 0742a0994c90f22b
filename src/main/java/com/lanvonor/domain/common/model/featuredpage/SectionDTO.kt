/*
 * Sealed base for page sections; ButtonSectionDTO is one subclass.
 */
package com.lanvonor.domain.common.model.featuredpage

sealed class SectionDTO
