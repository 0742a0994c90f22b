/*
 * Produces a view model that needs no dependencies. The create method hands out one shared factory
 * held in a nested holder class, which Java initializes on first access.
 */
package jp.co.lanvonor.fincapp.ui.program.tutorial;

import dagger.internal.Factory;

public final class TutorialSlideShowDialogViewModel_Factory implements Factory<TutorialSlideShowDialogViewModel> {
  @Override
  public TutorialSlideShowDialogViewModel get() {
    // Each call returns a new view model, even though the factory itself is shared.
    return newInstance();
  }

  public static TutorialSlideShowDialogViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TutorialSlideShowDialogViewModel newInstance() {
    return new TutorialSlideShowDialogViewModel();
  }

  private static final class InstanceHolder {
    private static final TutorialSlideShowDialogViewModel_Factory INSTANCE = new TutorialSlideShowDialogViewModel_Factory();
  }
}
