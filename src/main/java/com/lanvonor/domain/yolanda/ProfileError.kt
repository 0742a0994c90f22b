/*
 * Wraps a throwable as its cause in a distinct ProfileError type.
 */
package com.lanvonor.domain.yolanda

class ProfileError(e: Throwable) : Throwable(e)
