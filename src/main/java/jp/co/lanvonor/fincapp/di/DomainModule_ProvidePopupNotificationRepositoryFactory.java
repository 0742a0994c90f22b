/*
 * Provides a PopupNotificationRepository that needs no inputs, so the factory holds no state and
 * create() hands every caller one shared instance; get() just asks DomainModule.INSTANCE and
 * rejects null.
 */
package jp.co.lanvonor.fincapp.di;

import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DomainModule_ProvidePopupNotificationRepositoryFactory implements Factory<PopupNotificationRepository> {
  @Override
  public PopupNotificationRepository get() {
    return providePopupNotificationRepository();
  }

  public static DomainModule_ProvidePopupNotificationRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PopupNotificationRepository providePopupNotificationRepository() {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providePopupNotificationRepository());
  }

  // Holder idiom: the JVM initializes this nested class, and so builds INSTANCE, only on first use
  // of create(), and class initialization makes that single construction thread-safe.
  private abstract static class InstanceHolder {
    private static final DomainModule_ProvidePopupNotificationRepositoryFactory INSTANCE = new DomainModule_ProvidePopupNotificationRepositoryFactory();
  }
}
