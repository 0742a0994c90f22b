/*
 * Builds the data for the other-menu screen by merging a cached user, a remotely fetched user
 * profile, banner sets, account status, a menu and an LSPF availability flag into one OtherMenu
 * stream. The fetch methods push their results into BehaviorSubjects that getOtherMenu already
 * observes, so each completed fetch re-emits the combined menu with the new value. Failures of the
 * profile, banner and fetch calls are logged and replaced with fallback values.
 */
package jp.co.lanvonor.fincapp.domain.model.other

import android.content.Context
import co.jp.lanvonor.data.overflow.BannerRemoteDataStore
import co.jp.lanvonor.data.overflow.UserProfileMapper
import co.jp.lanvonor.data.overflow.UsersRemoteDataStore
import co.jp.lanvonor.domain.banner.BannerDisplayArea
import co.jp.lanvonor.domain.overflow.OtherMenu
import co.jp.lanvonor.domain.overflow.OtherMenuRepository
import co.jp.lanvonor.domain.overflow.UserProfile
import com.lanvonor.data.menu.MenuDto
import com.lanvonor.data.menu.MenuRemoteDataStore
import com.lanvonor.data.menu.toMenu
import com.lanvonor.data.nec.lspfsvc.LspfConnectCheckDataStore
import com.lanvonor.data.users.UsersAccountRemoteDataStore
import com.lanvonor.domain.common.model.v4.FincBanners
import com.lanvonor.domain.users.UsersAccountStatus
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import jp.co.lanvonor.fincapp.domain.model.CacheMe
import jp.co.lanvonor.fincapp.domain.network.MeHandler
import timber.log.Timber

class OtherMenuRepositoryImpl(
  private val user: UsersRemoteDataStore,
  private val menuDataStore: MenuRemoteDataStore,
  private val context: Context,
  private val banner: BannerRemoteDataStore,
  private val usersAccountRemoteDataStore: UsersAccountRemoteDataStore,
  private val lspfConnectDataStore: LspfConnectCheckDataStore,
) : OtherMenuRepository {

  private val getUser = MeHandler.getCacheMe(context)
    .singleOrError()
    .flatMap { cache: CacheMe ->
      // No cached user id: fall back to fetching the user info
      val data = if (cache.fincUserId != -1) {
        user.getUsers(cache.fincUserId)
      } else {
        user.fetchUserInfo(-1, 1)
      }

      data
        .map(UserProfileMapper())
        .onErrorReturn {
          Timber.e(it)
          // A placeholder profile with the cached display name, or an empty one, keeps this source
          // emitting, so the combined menu still appears when the user lookup fails.
          UserProfile(null, cache.displayName.orEmpty(), 0, 0, null)
        }
    }
    .toObservable()
  private val banners = banner
      .getBannerSets(listOf(BannerDisplayArea.OTHER.areaName))
      .onErrorReturn { t ->
        Timber.e(t)
        // Falls back to one empty banner set so combineLatest does not wait forever or fail on a
        // banner error.
        listOf(FincBanners("", emptyList()))
      }.toObservable()
  private val menu = menuDataStore.fetch().map(MenuDto::toMenu).toObservable()

  /**
   * These subjects hold the latest fetched values. The startWith defaults in getOtherMenu let the
   * menu emit before any fetch completes.
   */
  private val accountStatusSubject = BehaviorSubject.create<UsersAccountStatus>()
  private val isLspfAvailableSubject = BehaviorSubject.create<Boolean>()
  private val meCache = BehaviorSubject.create<CacheMe>()

  override fun getOtherMenu(): Observable<OtherMenu> {
    // combineLatest emits only after every source has emitted at least once. It then re-emits
    // whenever any source changes.
    return Observable.combineLatest(
      meCache.startWith(MeHandler.getCacheMe(context)),
      getUser,
      banners,
      accountStatusSubject.startWith(UsersAccountStatus.Unknown),
      menu,
      isLspfAvailableSubject.startWith(false),
      OtherMenuMapper()
    )
  }

  /**
   * Returns the subscription, which the caller owns and should dispose.
   */
  override fun fetchUsersAccountStatus(): Disposable {
    return usersAccountRemoteDataStore.usersAccountStatus()
      .subscribeOn(Schedulers.io())
      .subscribe(
        {
          accountStatusSubject.onNext(it)
        }, {
          Timber.e(it)
          // Resets to the same Unknown default that getOtherMenu starts with.
          accountStatusSubject.onNext(UsersAccountStatus.Unknown)
        })
  }

  override fun fetchIsLspfAvailable(): Disposable {
    return lspfConnectDataStore.fetchConnection()
    .subscribeOn(Schedulers.io())
    .subscribe({
      isLspfAvailableSubject.onNext(it.isLSPFActive)
    }, {
      Timber.e(it)
      isLspfAvailableSubject.onNext(false)
    })
  }

  override fun fetchMe(): Disposable {
    return MeHandler.getFincMe(context)
      .singleOrError()
      .subscribeOn(Schedulers.io())
      .subscribe({
        // On failure nothing is pushed, so meCache keeps its previous value and the startWith
        // cache stays in effect.
        meCache.onNext(CacheMe(user = it.user))
      }, {
        Timber.e(it)
      })
  }
}
