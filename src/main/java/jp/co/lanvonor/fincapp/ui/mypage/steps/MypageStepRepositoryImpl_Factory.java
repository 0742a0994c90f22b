/*
 * Dagger factory for the dependency-free MypageStepRepositoryImpl; get() and newInstance build a
 * fresh repository on each call.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps;

import dagger.internal.Factory;

public final class MypageStepRepositoryImpl_Factory implements Factory<MypageStepRepositoryImpl> {
  @Override
  public MypageStepRepositoryImpl get() {
    return newInstance();
  }

  public static MypageStepRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MypageStepRepositoryImpl newInstance() {
    return new MypageStepRepositoryImpl();
  }

  /**
   * Nested holder, so the single shared factory is created lazily when create first reads
   * INSTANCE.
   */
  private abstract static class InstanceHolder {
    private static final MypageStepRepositoryImpl_Factory INSTANCE = new MypageStepRepositoryImpl_Factory();
  }
}
