/*
 * Builds MySpaceViewModel instances from eight providers held as fields: the application, a user
 * profile use case, two chat room list use cases, a task count use case, a banner use case, a
 * banner ad request use case and a scheduler provider. The constructor, or create, only stores the
 * providers. Each get call asks every provider once and passes the results, in a fixed order, to
 * newInstance, which calls the ViewModel constructor. Callers that already hold the objects can
 * call newInstance directly and skip the providers.
 */
package jp.co.lanvonor.fincapp.ui.myspace;

import android.app.Application;

import com.lanvonor.domain.ads.BannerAdRequestUseCase;
import com.lanvonor.domain.community.CommunityChatRoomListUseCase;
import com.lanvonor.domain.fichat.ChatRoomListUseCase;
import com.lanvonor.domain.fincrew.FincrewTaskCountUseCase;
import com.lanvonor.domain.nec.lspfsvc.MySpaceBannerUseCase;
import com.lanvonor.domain.users.UserProfileUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MySpaceViewModel_Factory implements Factory<MySpaceViewModel> {
  private final Provider<Application> fincApplicationProvider;

  private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

  private final Provider<CommunityChatRoomListUseCase> communityChatRoomListUseCaseProvider;

  private final Provider<ChatRoomListUseCase> chatRoomListUseCaseProvider;

  /**
   * Feeds the fincrewTaskCountUseCase parameter of newInstance; the field name and the parameter
   * name differ, but they hold the same position.
   */
  private final Provider<FincrewTaskCountUseCase> fincrewTaskUseCaseProvider;

  private final Provider<MySpaceBannerUseCase> mySpaceBannerUseCaseProvider;

  private final Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Stores each provider without calling it, so no dependency is obtained until get runs.
   */
  public MySpaceViewModel_Factory(Provider<Application> fincApplicationProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider,
      Provider<CommunityChatRoomListUseCase> communityChatRoomListUseCaseProvider,
      Provider<ChatRoomListUseCase> chatRoomListUseCaseProvider,
      Provider<FincrewTaskCountUseCase> fincrewTaskUseCaseProvider,
      Provider<MySpaceBannerUseCase> mySpaceBannerUseCaseProvider,
      Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.fincApplicationProvider = fincApplicationProvider;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
    this.communityChatRoomListUseCaseProvider = communityChatRoomListUseCaseProvider;
    this.chatRoomListUseCaseProvider = chatRoomListUseCaseProvider;
    this.fincrewTaskUseCaseProvider = fincrewTaskUseCaseProvider;
    this.mySpaceBannerUseCaseProvider = mySpaceBannerUseCaseProvider;
    this.bannerAdRequestUseCaseProvider = bannerAdRequestUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MySpaceViewModel get() {
    // Every call to get asks all eight providers again, so whether this ViewModel shares use case
    // objects with earlier ones depends on how each provider was set up. The arguments must stay
    // in the same order as newInstance's parameters.
    return newInstance(fincApplicationProvider.get(), userProfileUseCaseProvider.get(), communityChatRoomListUseCaseProvider.get(), chatRoomListUseCaseProvider.get(), fincrewTaskUseCaseProvider.get(), mySpaceBannerUseCaseProvider.get(), bannerAdRequestUseCaseProvider.get(), schedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor; it builds a new factory on every call instead of reusing
   * one.
   */
  public static MySpaceViewModel_Factory create(Provider<Application> fincApplicationProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider,
      Provider<CommunityChatRoomListUseCase> communityChatRoomListUseCaseProvider,
      Provider<ChatRoomListUseCase> chatRoomListUseCaseProvider,
      Provider<FincrewTaskCountUseCase> fincrewTaskUseCaseProvider,
      Provider<MySpaceBannerUseCase> mySpaceBannerUseCaseProvider,
      Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MySpaceViewModel_Factory(fincApplicationProvider, userProfileUseCaseProvider, communityChatRoomListUseCaseProvider, chatRoomListUseCaseProvider, fincrewTaskUseCaseProvider, mySpaceBannerUseCaseProvider, bannerAdRequestUseCaseProvider, schedulerProvider);
  }

  /**
   * Builds the ViewModel from objects that are already resolved; get also goes through here, so
   * both paths construct the ViewModel the same way.
   */
  public static MySpaceViewModel newInstance(Application fincApplication,
      UserProfileUseCase userProfileUseCase, CommunityChatRoomListUseCase communityChatRoomListUseCase,
      ChatRoomListUseCase chatRoomListUseCase, FincrewTaskCountUseCase fincrewTaskCountUseCase,
      MySpaceBannerUseCase mySpaceBannerUseCase, BannerAdRequestUseCase bannerAdRequestUseCase,
      SchedulerProvider schedulerProvider) {
    return new MySpaceViewModel(fincApplication, userProfileUseCase, communityChatRoomListUseCase, chatRoomListUseCase, fincrewTaskCountUseCase, mySpaceBannerUseCase, bannerAdRequestUseCase, schedulerProvider);
  }
}
