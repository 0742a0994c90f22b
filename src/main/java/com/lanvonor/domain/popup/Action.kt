/*
 * Sealed root of popup actions; ExternalBrowserAction is one subclass declared here.
 */
package com.lanvonor.domain.popup

sealed class Action
