/*
 * Maps each of four icon badge kinds to its 16dp drawable resource through a static lookup. Any
 * other kind yields 0, which is not a valid resource id, so callers must check for it before
 * loading a drawable.
 */
package jp.co.lanvonor.fincapp.utils

import co.jp.lanvonor.domain.common.IconBadgeKind
import jp.co.fincapp.R

abstract class IconBadgeUtils{
    companion object {
        fun getDrawableRes(iconBadgeType: IconBadgeKind):Int{
            var resId:Int = 0
            when(iconBadgeType){
                IconBadgeKind.FiNC_GIRL -> {
                    resId = R.drawable.ic_finc_girls_16dp
                }
                IconBadgeKind.FiNCREW -> {
                    resId = R.drawable.ic_fincrew_16dp
                }
                IconBadgeKind.AMBASSADOR -> {
                    resId = R.drawable.ic_finc_ambassador_16dp
                }
                IconBadgeKind.FiNC_OFFICIAL -> {
                    resId = R.drawable.ic_finc_official_16
                }
                else ->{}
            }
            return resId
        }
    }
}
