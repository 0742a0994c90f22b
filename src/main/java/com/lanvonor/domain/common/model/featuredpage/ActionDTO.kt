/*
 * Sealed base for actions, so a when over its subclasses can be exhaustive.
 */
package com.lanvonor.domain.common.model.featuredpage

sealed class ActionDTO
