/*
 * Keeps a process-wide cache of the signed-in user's profile as a CacheMe and mirrors its two ids
 * into static fields of FincAccountUtils. Every fetch or update of the profile refreshes the cache
 * through setCacheMe, so callers of getCacheMe see the latest server answer without another
 * request. clear drops the cache and resets the ids, after which the next getCacheMe goes to the
 * network again.
 */
package jp.co.lanvonor.fincapp.domain.network;

import android.content.Context;

import com.lanvonor.domain.common.model.FincMe;
import com.lanvonor.domain.common.model.FincMeInfo;
import com.lanvonor.domain.common.model.Sex;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import jp.co.lanvonor.analytics.tracking.models.appsflyer.Events;
import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.domain.model.CacheMe;
import jp.co.lanvonor.fincapp.utils.FincAccountUtils;
import jp.co.lanvonor.fincapp.utils.UserFincSharedPrefHelper;

import okhttp3.MultipartBody;

public abstract class MeHandler {
    /**
     * Guards cacheMe together with the FincAccountUtils ids so the three change as one step.
     */
    private static final Object lock = new Object();
    /**
     * volatile so saveIsSBI can read the latest value without taking the lock.
     */
    private static volatile CacheMe cacheMe;

    public static Observable<CacheMe> getCacheMe(Context context) {
        synchronized (lock) {
            // Only the check is locked; the fetch below runs outside the lock, so callers that
            // find the cache empty at the same time each start their own request.
            if (cacheMe != null) {
                return Observable.just(cacheMe);
            }
        }
        // getFincMe already caches its result in its own doOnNext; this map and the doOnNext after
        // it build and store a CacheMe once more from the same user.
        return getFincMe(context.getApplicationContext()).map(new Function() {
                                                         @Override
                                                         public Object apply(Object fincMe) {
                                                             final FincMeInfo fincMeInfo = ((FincMe) fincMe).user;
                                                             if (fincMeInfo == null) return null;
                                                             return new CacheMe(fincMeInfo);
                                                         }
                                                     }
        ).doOnNext(new Consumer() {
                       @Override
                       public void accept(Object o) {
                           setCacheMe((CacheMe) o);
                       }
                   }
        );
    }

    public static Observable<FincMe> getFincMe(Context context) {
        Observable<FincMe> fincMe = FincServiceFactory.getInstance(context.getApplicationContext()).createDietCoachService().me();
        return fincMe.doOnNext(new Consumer() {
            @Override
            public void accept(Object o) {
                final FincMe me = ((FincMe) o);
                // The cache is set before saveIsSBI, which reads it, so the stored SBI flag comes
                // from this response.
                setCacheMe(new CacheMe(me.user));
                saveIsSBI(context);
                final Boolean isMale = me.isMale();
                final FincMeInfo user = me.user;
                // Passes the sex flag and the user's birthday, start date and plan id to the
                // analytics user properties.
                Events.setUserProperty(context, isMale, user.birthday, user.startDate, user.planId);
            }
        });
    }

    public static synchronized Observable<FincMe> updateMe(Context context, String nickName, String profile, String input, String last, MultipartBody.Part photo, Sex sex, String birthday, float height, boolean profilePublic, List interests, List graphqlProfileInfoSetting, List socialGraphSetting) {
        // The service factory is handed the application context, not the possibly shorter-lived
        // context the caller passed.
        context = context.getApplicationContext();
        String gender = "";
        // Only MALE and FEMALE change gender; any other Sex, or null, keeps the initial value.
        if (sex == Sex.MALE) {
            gender = "男";
        }
        if (sex == Sex.FEMALE) {
            gender = "女";

        }
        return FincServiceFactory.getInstance(context).createDietCoachService().updateMe(nickName, profile, input, last, false, photo, gender, birthday, height, profilePublic, interests, graphqlProfileInfoSetting, socialGraphSetting)
                .doOnNext(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        setCacheMe(new CacheMe(((FincMe) o).user));
                    }
                });
    }

    static synchronized Observable<FincMe> updateRequiredMe(Context context, Sex sex, String nickName, float height) {
        // sex must be non-null, since getSexId is called on it.
        return FincServiceFactory.getInstance(context.getApplicationContext()).createDietCoachService().patchPairedProfile(sex.getSexId(), nickName, height)
                .doOnNext(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        setCacheMe(new CacheMe(((FincMe) o).user));
                    }
                });
    }

    /**
     * Callers must pass a non-null CacheMe, because its ids are read right after it is stored.
     */
    private static void setCacheMe(CacheMe me) {
        synchronized (lock) {
            cacheMe = me;
            FincAccountUtils.USER_ID = cacheMe.getId();
            FincAccountUtils.FINC_USER_ID = cacheMe.getFincUserId();
        }
    }

    public static void clear() {
        synchronized (lock) {
            cacheMe = null;
            FincAccountUtils.USER_ID = -1;
            FincAccountUtils.FINC_USER_ID = -1;
        }
    }

    private static void saveIsSBI(Context context) {
        final CacheMe me = cacheMe;
        if (me == null) return;
        UserFincSharedPrefHelper helper = new UserFincSharedPrefHelper(context);
        helper.commitBoolean("com.lanvonor.preference.key.is_sbi", me.isSBI());
    }

}
