/*
 * Supplies a MyFoodRegistrationItemRemoteDataStore from NetworkDataModule.INSTANCE with no inputs,
 * so one shared factory object serves every create() call.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.meal.myfood.MyFoodRegistrationItemRemoteDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkDataModule_ProvideMyFoodRegistrationItemRemoteStoreFactory implements Factory<MyFoodRegistrationItemRemoteDataStore> {
  @Override
  public MyFoodRegistrationItemRemoteDataStore get() {
    return provideMyFoodRegistrationItemRemoteStore();
  }

  public static NetworkDataModule_ProvideMyFoodRegistrationItemRemoteStoreFactory create() {
    // Returns the same instance each time, because the factory holds no per-call state.
    return InstanceHolder.INSTANCE;
  }

  public static MyFoodRegistrationItemRemoteDataStore provideMyFoodRegistrationItemRemoteStore() {
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideMyFoodRegistrationItemRemoteStore());
  }

  /**
   * Initialized only when INSTANCE is first read, so the single factory is built lazily and only
   * once under the JVM's class-initialization rules.
   */
  private abstract static class InstanceHolder {
    private static final NetworkDataModule_ProvideMyFoodRegistrationItemRemoteStoreFactory INSTANCE = new NetworkDataModule_ProvideMyFoodRegistrationItemRemoteStoreFactory();
  }
}
