/*
 * Sealed Parcelable base type, declared the same way as LeftItem.
 */
package com.lanvonor.domain.popup

import android.os.Parcelable

sealed class RightItem : Parcelable
