/*
 * Gives a CommentDetailActivity its DispatchingAndroidInjector by writing the value straight into
 * the field, with no null check.
 */
package jp.co.lanvonor.fincapp.ui.letter;

import dagger.android.DispatchingAndroidInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class CommentDetailActivity_MembersInjector {
  /**
   * Injects {@code androidInjector} properties with the given value.
   */
  public static void injectAndroidInjector(CommentDetailActivity instance,
      DispatchingAndroidInjector androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
