/*
 * Sealed Parcelable base type; PrIcon is one of its subclasses.
 */
package com.lanvonor.domain.popup

import android.os.Parcelable

sealed class LeftItem : Parcelable
