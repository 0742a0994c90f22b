/*
 * Dagger subcomponent that injects a CouponListFragment; its nested Factory builds the injector
 * for a given fragment.
 */
package jp.co.lanvonor.fincapp.ui.coupon;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CouponListActivityModule_ContributeCouponListFragment$CouponListFragmentSubcomponent extends AndroidInjector<CouponListFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CouponListFragment> {}
}
