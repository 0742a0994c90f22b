/*
 * Turns each repository call for the network, AI-chat-block and onboarding interfaces into a
 * reactive request on a service object from FincServiceFactory, and maps the response into domain
 * models with mapper objects. Most chains subscribe on the io scheduler and leave the result
 * there, so callers choose their own observing thread. Timeline and try-content calls zip the
 * server response with the user from MeHandler.getCacheMe, so a result appears only when both
 * sources emit. Social-group calls write their results into SocialGroupCacheUtils in doOnNext, so
 * the cache changes only after a successful response. Chat calls first read the access token and
 * pass its raw value to a chat service built without the default header.
 */
package jp.co.lanvonor.fincapp.domain.network;

import android.content.Context;
import com.lanvonor.domain.common.model.FincNewArrivalCount;
import com.lanvonor.domain.common.model.FincConnectQRResult;
import com.lanvonor.domain.common.model.FincMe;
import com.lanvonor.domain.common.model.mypage.BodyFatPercentageDTO;
import com.lanvonor.domain.common.model.FincTryContentCard;
import com.lanvonor.domain.common.model.search.FincTrySearchDefaultContents;
import retrofit2.Response;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.lanvonor.data.oauth.FincAccessToken;
import co.jp.lanvonor.data.trial.TryContentMapper;
import co.jp.lanvonor.domain.banner.BannerDisplayArea;
import co.jp.lanvonor.domain.banner.BannerType;
import co.jp.lanvonor.domain.common.IconBadgeKind;
import co.jp.lanvonor.domain.common.ImageAggregateKt;
import co.jp.lanvonor.domain.menstruationdata.MyDataMenstruationQuery;
import co.jp.lanvonor.domain.subscription.UserPlan;
import co.jp.lanvonor.domain.subscription.UserPlanStatus;

import com.lanvonor.data.grouper.GrouperGroupMapperKt;
import com.lanvonor.domain.aichat.AiChatBlock;
import com.lanvonor.domain.aichat.AiChatBlockRepository;
import com.lanvonor.domain.aichat.AiChatScene;
import com.lanvonor.domain.aichat.OnboardingNavigation;
import com.lanvonor.domain.aichat.OnboardingRepository;
import com.lanvonor.domain.common.model.AiChatAnswersModel;
import com.lanvonor.domain.common.model.FincDeepLink;
import com.lanvonor.domain.common.model.FincImageUrl;
import com.lanvonor.domain.common.model.FincJob;
import com.lanvonor.domain.common.model.FincSmartScaleBodyComposition;
import com.lanvonor.domain.common.model.FincSnsShareContents;
import com.lanvonor.domain.common.model.FincUser;
import com.lanvonor.domain.common.model.FincUserBasicInfo;
import com.lanvonor.domain.common.model.Sex;
import com.lanvonor.domain.common.model.UserSegment;
import com.lanvonor.domain.common.model.grouper.GrouperGroupStatusDTO;
import com.lanvonor.domain.common.model.onboarding.DidAccountUpgradeParameter;
import com.lanvonor.domain.common.model.onboarding.DidInAppPurchaseParameter;
import com.lanvonor.domain.common.model.onboarding.OnboardingAnswer;
import com.lanvonor.domain.common.model.v4.FincBanners;
import com.lanvonor.domain.common.model.v4.FincPagingResult;
import com.lanvonor.domain.common.model.FincTryContentCard;
import com.lanvonor.domain.common.model.FincNewArrivalCount;
import com.lanvonor.domain.common.model.FincConnectQRResult;
import com.lanvonor.domain.common.model.search.FincTrySearchDefaultContents;
import com.lanvonor.domain.common.model.v4.UserProfileDTO;
import com.lanvonor.domain.fichat.V1ChatMessageType;
import com.lanvonor.domain.navigator.NavigatorItemNewArrivalsCount;
import com.lanvonor.domain.onboarding.AppStartType;
import com.lanvonor.domain.users.domainobject.FincUserId;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.lanvonor.analytics.tracking.models.appsflyer.Events;
import jp.co.lanvonor.analytics.tracking.models.internal.CompleteLog;
import jp.co.lanvonor.analytics.tracking.models.internal.ErrorEventLog;
import jp.co.lanvonor.analytics.tracking.tracker.AdvertisementTracker;
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker;
import jp.co.lanvonor.fincapp.FincApplication;
import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.api.RetryDialogFunc1Creator;
import jp.co.lanvonor.fincapp.domain.DomainRegistry;
import jp.co.lanvonor.fincapp.domain.model.FincApiStampData;
import jp.co.lanvonor.fincapp.domain.model.common.InvitationCode;
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus;
import jp.co.lanvonor.fincapp.domain.model.main.GlobalNavigationInfo;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.GroupCreationData;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation.InvitableUser;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation.Invitation;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation.InvitationReceiver;
import jp.co.lanvonor.fincapp.domain.model.timeline.SnapFeed;
import jp.co.lanvonor.fincapp.domain.model.trial.ContentPlace;
import jp.co.lanvonor.fincapp.domain.model.user.User;
import jp.co.lanvonor.fincapp.domain.network.graphql.GraphQLParameter;
import jp.co.lanvonor.fincapp.ui.mydata.PairedProfile;
import jp.co.lanvonor.fincapp.ui.socialgroup.SocialGroupCacheUtils;
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.InvitableUserListFragment;
import jp.co.lanvonor.fincapp.utils.FincAccountUtils;
import jp.co.lanvonor.fincapp.utils.ListFuncUtils;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.http.Body;

import timber.log.Timber;

/**
 * Implements three repository interfaces on one object. The only instance state is the context
 * field, so every method builds a fresh chain and calls do not depend on each other's order.
 */
public class RetrofitRepository
        implements NetworkRepository,
        AiChatBlockRepository,
        OnboardingRepository {

    /**
     * Holds the application context, never the Activity passed in, because this repository
     * outlives screens. Every service lookup goes through it except the few methods that take
     * their own context parameter.
     */
    @NonNull
    private final Context applicationContext;

    public RetrofitRepository(@NonNull Context appCtx) {
        // getApplicationContext is called here so that a repository built from an Activity or
        // Fragment context does not keep that screen alive.
        applicationContext = appCtx.getApplicationContext();
    }


    /**
     * Pages through try content of one type: limit is the page size and page picks the page.
     * PartialTryContentListMapper runs on the io thread, because there is no observeOn after
     * subscribeOn.
     */
    @Override
    public Observable getPartialTryContentList(@NonNull String contentType, int limit, int page) {
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .getTryContentList(contentType, limit, page)
                .subscribeOn(Schedulers.io())
                .map(new PartialTryContentListMapper());
    }

    @Override
    public Observable<FincMe> patchPairedProfile(@NonNull final PairedProfile item) {
        // If any of birth date, height or sex is missing, the method returns an empty Observable
        // and sends no request. Subscribers then get onComplete with no FincMe, so callers must
        // not wait for an item in that case.
        if (item.getDateOfBirth() == null || item.getHeightViewModel() == null || item.getSex() == null) {
            return Observable.empty();
        }

        // The date is formatted as year-month-day with a four-digit year. The height is converted
        // to its SI base unit, the metre, and multiplied by 100 to give centimetres as a float:
        // 1.72 m becomes 172.0f.
        return MeHandler.updateRequiredMe(
                applicationContext,
                item.getSex(),
                item.getDateOfBirth().format("yyyy-MM-dd"),
                (float) (item.getHeightViewModel().getSiConvertEnableValue().toSiBaseUnit().getValue() * 100.0)
        ).subscribeOn(Schedulers.io());
    }

    /**
     * singleOrError turns the service Observable into a Single. It fails with
     * NoSuchElementException if the service completes without an item, and with
     * IllegalArgumentException if it emits more than one.
     */
    @NonNull
    @Override
    public Single postTryLikeV4(@NonNull final String permalinkHash, @NonNull final String from, @NonNull final String source) {
        return FincServiceFactory.getInstance(applicationContext)
                .createDietCoachService()
                .postTryLikeV4(permalinkHash, from, source)
                .subscribeOn(Schedulers.io())
                .singleOrError();
    }

    /**
     * Mirrors postTryLikeV4 with the same three parameters and the same Single conversion, but
     * calls the delete endpoint, so a like is added and removed with the same hash, from and
     * source values.
     */
    @NonNull
    @Override
    public Single deleteTryLikeV4(@NonNull final String permalinkHash, @NonNull final String from, @NonNull final String source) {
        return FincServiceFactory.getInstance(applicationContext)
                .createDietCoachService()
                .deleteTryLikeV4(permalinkHash, from, source)
                .subscribeOn(Schedulers.io())
                .singleOrError();
    }

    @Override
    public Observable getTryContent(String contentType, ContentPlace place, int limit, boolean followContents) {
        // contentType is appended directly to this fixed base, which already ends in a slash, so
        // contentType should be a bare path segment. A leading slash would give a double slash in
        // the request address.
        final String baseUrl = "https://api.example/";
        // place must not be null, because its server string is read while the request is being
        // built, before subscription. The followContents flag and limit are passed through
        // unchanged, and TryContentMapper shapes the result.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .getTryContent(baseUrl + contentType, place.getServerString(), limit, followContents)
                .subscribeOn(Schedulers.io())
                .map(new TryContentMapper());
    }

    /**
     * Reports a problem with a try content item by its content type and returns the raw Retrofit
     * Response, so callers inspect the HTTP status themselves. No error is raised here for a
     * non-2xx status.
     */
    @Override
    public Observable<Response<ResponseBody>> postProblemReport(String contentType, int problemReportTagId) {
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .postProblemReport(contentType, problemReportTagId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<co.jp.lanvonor.domain.common.CursorPagingResult<jp.co.lanvonor.fincapp.domain.model.user.User, Integer>> getTimelineLikedUsers(int feedId) {
        // zip pairs the liked-user response with the user from MeHandler.getCacheMe, so
        // TimelineLikeListMapper can build a cursor page of domain users knowing who the viewer
        // is. If either source fails, the whole chain fails.
        return Observable.zip(
                FincServiceFactory.getInstance(applicationContext)
                        .createTimelineService()
                        .getTimeineLikedUserList(feedId),
                MeHandler.getCacheMe(applicationContext),
                new TimelineLikeListMapper())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Likes a timeline feed and passes the service result through untouched. No cache or mapper is
     * involved, so callers get the raw service type.
     */
    @Override
    public Observable likeTimelineFeed(int feedId) {
        return FincServiceFactory.getInstance(applicationContext)
                .createTimelineService()
                .like(feedId)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Removes the viewer's like from a feed. It is symmetric with likeTimelineFeed and also
     * unmapped.
     */
    @Override
    public Observable deleteTimelineFeedLike(int feedId) {
        return FincServiceFactory.getInstance(applicationContext)
                .createTimelineService()
                .deleteLike(feedId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable comment(int feedId, String body) {
        // The cached-user Observable is built before the request so it can be zipped. The new
        // comment is mapped together with the viewer, which lets the mapper mark the viewer's own
        // comment.
        final Observable cacheMe = MeHandler.getCacheMe(applicationContext);
        return Observable.zip(
                FincServiceFactory.getInstance(applicationContext)
                        .createTimelineService()
                        .comment(feedId, body),
                cacheMe,
                new TimelineFeedDetailCommentMapper()
        ).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable getTimelineFeedDetail(int feedId) {
        final Observable cacheMe = MeHandler.getCacheMe(applicationContext);
        // The feed detail and the cached user are combined one to one. If the cache source
        // completes without emitting, zip completes without a result and no detail reaches the
        // subscriber.
        return Observable.zip(
                FincServiceFactory.getInstance(applicationContext)
                        .createTimelineService()
                        .getTimelineFeedDetail(feedId),
                cacheMe,
                new TimelineFeedDetailMapper()
        ).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable getTimelineFeedDetailComments(int feedId, Object cursor) {
        final Observable cacheMe = MeHandler.getCacheMe(applicationContext);
        // Comments are fetched ten per page; cursor is passed through as given, so the first page
        // uses whatever cursor value the caller treats as the start.
        // TimelineFeedDetailCursorCommentMapper builds the cursor page together with the viewer.
        return Observable.zip(
                FincServiceFactory.getInstance(applicationContext)
                        .createTimelineService()
                        .getTimelineFeedDetailComments(feedId, cursor, 10),
                cacheMe,
                new TimelineFeedDetailCursorCommentMapper()
        ).subscribeOn(Schedulers.io());
    }

    // My取得
    @Override
    public Observable getMe() {
        // The raw service response is used as is, with no mapper. doOnNext sends sex, birthday,
        // start date and plan id to the ad event tracker before the subscriber sees the item. A
        // failed request skips this step, so user properties are only updated from successful
        // responses.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .me()
                .doOnNext(
                        me -> Events.setUserProperty(
                                applicationContext,
                                me.isMale(),
                                me.user.birthday,
                                me.user.startDate,
                                me.user.planId
                        )
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable updateComment(int timelineFeedId, int commentId, String body) {
        // Edits a comment on a timeline feed. It reuses the same mapper as posting a comment, so
        // an edited comment comes back in the same shape as a new one.
        final Observable cacheMe = MeHandler.getCacheMe(applicationContext);
        return Observable.zip(
                FincServiceFactory.getInstance(applicationContext)
                        .createTimelineService()
                        .updateComment(timelineFeedId, commentId, body),
                cacheMe,
                new TimelineFeedDetailCommentMapper()
        ).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Response<ResponseBody>> deleteComment(int timelineFeedId, int commentId) {
        // Returns the raw Response, so a failed deletion shows up as a non-2xx status rather than
        // an error signal, unless the service layer turns it into one.
        return FincServiceFactory.getInstance(applicationContext)
                .createTimelineService()
                .deleteComment(timelineFeedId, commentId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<jp.co.lanvonor.fincapp.domain.model.trial.TryHashTag>> getTryHashTags(@NonNull String keyword) {
        // Suggests hashtags that match a keyword. TryHashTagListMapper turns the response into a
        // list of domain TryHashTag objects.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .getTryHashTags(keyword)
                .subscribeOn(Schedulers.io())
                .map(new TryHashTagListMapper());
    }

    @Override
    public Observable<List<jp.co.lanvonor.fincapp.domain.model.trial.TryHashTag>> getRecommendedTryHashTags() {
        // Uses the same list mapper as getTryHashTags, so recommended and searched tags come back
        // in the same domain shape.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .getRecommendedTryHashTags()
                .subscribeOn(Schedulers.io())
                .map(new TryHashTagListMapper());
    }

    @Override
    public Observable getTrySearchResults(
            @NonNull String hashTag,
            int limit,
            int page
    ) {
        // Searching by hashtag returns the same paged shape as getPartialTryContentList, because
        // both map through PartialTryContentListMapper.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .getTrySearchResults(hashTag, limit, page)
                .subscribeOn(Schedulers.io())
                .map(new PartialTryContentListMapper());
    }

    // フォロー
    @Override
    public Observable follow(int userId, @NonNull String fromAccountId) {
        // fromAccountId is sent with the follow request next to the target user id. The response
        // is not mapped.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .follow(userId, fromAccountId)
                .subscribeOn(Schedulers.io());
    }

    // フォロー解除
    @Override
    public Observable unFollow(int userId) {
        // Takes only the target user id; there is no source account parameter as there is on
        // follow.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .unFollow(userId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single blockUser(FincUserId userId) {
        // The user id is unwrapped to its raw value for the service call.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .block(userId.getFincUserId())
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    // A non-2xx response is turned into an HttpException here, so failures reach
                    // onError and the Single only succeeds on a successful status. Without this, a
                    // refused block would look like success to callers.
                    if (!response.isSuccessful()) throw new HttpException(response);
                    return response;
                })
                .singleOrError();
    }

    @Override
    public Single unBlockUser(FincUserId userId) {
        // Same error handling as blockUser, so unblocking also fails through onError on any
        // non-2xx status.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .unBlock(userId.getFincUserId())
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    if (!response.isSuccessful()) throw new HttpException(response);
                    return response;
                })
                .singleOrError();
    }

    @Override
    public Single getBlockedUsers() {

        // FincPublicUserCursorMapper turns the blocked-user response into a cursor page of public
        // users, which singleOrError then wraps in a Single.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .getBlockedUsers()
                .subscribeOn(Schedulers.io())
                .map(new FincPublicUserCursorMapper())
                .singleOrError();
    }

    @Override
    public Observable getUser(long myUserId, long userId) {
        // Single.zip starts the organizer-communities request and the old profile request together
        // and emits a Pair once both succeed, with the communities first and the profile second.
        return Single.zip(
                FincServiceFactory
                        .getInstance(applicationContext)
                        .createSocialGroupService()
                        .getOrganizerCommunities(userId, 0)
                        .onErrorReturn(existError -> new FincPagingResult<>(0, new ArrayList<>())),
                FincServiceFactory
                        .getInstance(applicationContext)
                        .createDietCoachService()
                        .getUserProfileOld(userId), Pair::new)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Pair<FincPagingResult<GrouperGroupStatusDTO, Integer>, UserProfileDTO>, ObservableSource<User>>() {
                    // Builds one domain User from the two responses. This runs on the io thread,
                    // because there is no observeOn in this chain.
                    @Override
                    public ObservableSource<User> apply(Pair<FincPagingResult<GrouperGroupStatusDTO, Integer>, UserProfileDTO> responsePair) {
                        final UserProfileDTO userProfileDTO = responsePair.second;
                        final FincPagingResult<GrouperGroupStatusDTO, Integer> grouperGroupStatusDTOFincArrayResponse = responsePair.first;
                        // Only visible jobs are kept for the job-name list, and a null job list
                        // gives an empty list. For jobs A, visible, and B, hidden, the names are
                        // just A, while convertJobs below still receives both.
                        final List<FincJob> jobs = userProfileDTO.getUserPublic().getJobs() != null ?
                                ListFuncUtils.INSTANCE.filter(userProfileDTO.getUserPublic().getJobs(), fincJob -> fincJob.visible)
                                : new ArrayList<>();

                        // The one image URL fills all three size slots, with width and height 0.
                        // The is-me flag compares the profile's finc user id with myUserId. The
                        // cover image is converted only when present and is null otherwise.
                        final User user = new User(
                                userProfileDTO.getUserPublic().getFincUserId(),
                                userProfileDTO.getUserPublic().getLastName(),
                                userProfileDTO.getUserPublic().getFirstName(),
                                new FincImageUrl(
                                        userProfileDTO.getUserPublic().getImage().getUrl(),
                                        userProfileDTO.getUserPublic().getImage().getUrl(),
                                        userProfileDTO.getUserPublic().getImage().getUrl(),
                                        0,
                                        0
                                ),
                                FincUserBasicInfo.convertJobs(userProfileDTO.getUserPublic().getJobs()),
                                userProfileDTO.getUserPublic().isFollowedByMe(),
                                IconBadgeKind.NONE,
                                userProfileDTO.getUserPublic().getDisplayName(),
                                userProfileDTO.getUserPublic().getFincUserId() == myUserId,
                                userProfileDTO.getUserPublic().getIntroduction(),
                                userProfileDTO.getUserPublic().getFollowersCount(),
                                userProfileDTO.getUserPublic().getFolloweesCount(),
                                ListFuncUtils.INSTANCE.map(jobs, job -> job.name),
                                userProfileDTO.getCoverImage() != null ? ImageAggregateKt.toImageAggregate(userProfileDTO.getCoverImage()) : null,
                                ListFuncUtils.INSTANCE.map(grouperGroupStatusDTOFincArrayResponse.getData(), GrouperGroupMapperKt::convertToGrouperGroupStatus)
                        );

                        // Emits the single built User and completes, so each profile response
                        // turns into exactly one User.
                        return Observable.create(emitter -> {
                            emitter.onNext(user);
                            emitter.onComplete();
                        });
                    }
                });
    }

    @Override
    public Observable fetchUserInfo(final int myUserId, final int userId) {
        // Loads basic user info; the second argument to the service is passed as a fixed 1.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .fetchUserInfo(userId, 1)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<FincUser, ObservableSource<User>>() {
                    @Override
                    public ObservableSource<User> apply(final FincUser fincUser) {
                        FincUserBasicInfo userBasicInfo = fincUser.user;
                        // A response without a user body completes the stream without emitting, so
                        // callers see no User and no error.
                        if (userBasicInfo == null) {
                            return Observable.empty();
                        }

                        // The User is built from the basic info with the shorter constructor, so
                        // no job names, cover image or groups are filled. The is-me flag here
                        // compares the info's id field, not fincUserId, with myUserId.
                        final User user = new User(
                                userBasicInfo.fincUserId,
                                userBasicInfo.lastName,
                                userBasicInfo.firstName,
                                new FincImageUrl(
                                        userBasicInfo.image.getImage().getUrl(),
                                        userBasicInfo.image.getImage().getUrl(),
                                        userBasicInfo.image.getImage().getUrl(),
                                        0,
                                        0
                                ),
                                FincUserBasicInfo.convertJobs(userBasicInfo.jobs),
                                userBasicInfo.isFollowing,
                                IconBadgeKind.NONE,
                                userBasicInfo.displayName,
                                userBasicInfo.id == myUserId,
                                userBasicInfo.introduction,
                                userBasicInfo.followersCount,
                                userBasicInfo.followeesCount
                        );
                        // Emits the one User and completes, matching the shape returned by
                        // getUser.
                        return Observable.create(emitter -> {
                            emitter.onNext(user);
                            emitter.onComplete();
                        });
                    }
                });
    }

    @Override
    public Observable<Response<ResponseBody>> postProblemReport(int feedId, int problemReportTagId) {
        // Overload for timeline feeds: it reports by feed id through the timeline service, while
        // the other overload reports try content by content type through the diet coach service.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createTimelineService()
                .postProblemReport(feedId, problemReportTagId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable postTodo(
            @NonNull String tryId,
            @NonNull String from,
            @NonNull String source) {

        // The do-it sub-path is built from the try id: tryId 42 gives "42/do_it".
        // PartialTryTodoContentMapper maps the response.
        final String contentPath = tryId + "/do_it";
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .postTodo(contentPath, from, source)
                .subscribeOn(Schedulers.io())
                .map(new PartialTryTodoContentMapper());
    }


    @Override
    public Observable getTryCommentsV4(
            @NonNull String permalinkHash,
            int page,
            int limit,
            @NonNull String from
    ) {
        // The paged comment list is combined with the cached viewer. page and limit are passed
        // through, and from tells the server where the request came from.
        final Observable cacheMe = MeHandler.getCacheMe(applicationContext);

        return Observable.zip(
                FincServiceFactory
                        .getInstance(applicationContext)
                        .createDietCoachService()
                        .getTryCommentsV4(permalinkHash, page, limit, from),
                cacheMe,
                new TryContentCommentListMapper()
        ).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable getTryComments(
            @NonNull String tryId,
            int page,
            int limit,
            String from
    ) {
        // The comments path is built from the try id: tryId 42 gives "42/comments". This older
        // variant takes the path, while the V4 variant takes a permalink hash.
        final String slashCommentsPath = tryId + "/comments";
        final Observable cacheMe = MeHandler.getCacheMe(applicationContext);

        return Observable.zip(
                FincServiceFactory
                        .getInstance(applicationContext)
                        .createDietCoachService()
                        .getTryComments(slashCommentsPath, page, limit, from),
                cacheMe,
                new TryContentCommentListMapper()
        ).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable deleteTodo(
            @NonNull String tryId,
            @NonNull String from,
            @NonNull String source
    ) {
        // Uses the same "42/do_it" path as postTodo; only the service method differs, which
        // removes the to-do mark. Both map through PartialTryTodoContentMapper.
        final String slashDoIt = tryId + "/do_it";
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .deleteTodo(slashDoIt, from, source)
                .subscribeOn(Schedulers.io())
                .map(new PartialTryTodoContentMapper());
    }

    @Override
    public Observable deleteTryCommentV4(
            @NonNull String permalinkHash,
            int commentId
    ) {
        final Observable cacheMe = MeHandler.getCacheMe(applicationContext);

        // Deleting a V4 comment maps the response together with the viewer through the
        // single-comment mapper, like posting and editing do.
        return Observable.zip(
                FincServiceFactory
                        .getInstance(applicationContext)
                        .createDietCoachService()
                        .deleteTryCommentV4(permalinkHash, commentId),
                cacheMe,
                new TryContentCommentMapper()
        ).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable postDone(
            @NonNull String tryId,
            @NonNull String from,
            @NonNull String source
    ) {
        // The done-it path is built like the to-do path: tryId 42 gives "42/done_it".
        final String slashDoneIt = tryId + "/done_it";
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .postDone(slashDoneIt, from, source)
                .subscribeOn(Schedulers.io())
                .map(new PartialTryTodoContentMapper());
    }

    @NonNull
    @Override
    public Single postDoneV4(@NonNull String permalinkHash, @NonNull String from, @NonNull String source) {
        // The V4 done call takes the permalink hash directly instead of a built path, and returns
        // an unmapped Single.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .postDoneV4(permalinkHash, from, source)
                .subscribeOn(Schedulers.io())
                .singleOrError();
    }

    @Override
    public Observable postTryCommentV4(
            @NonNull String permalinkHash,
            @NonNull String comment,
            @NonNull String from
    ) {
        final Observable cacheMe = MeHandler.getCacheMe(applicationContext);

        // The new comment is zipped with the cached viewer and mapped by TryContentCommentMapper,
        // the same mapper used for editing and deleting V4 comments.
        return Observable.zip(
                FincServiceFactory
                        .getInstance(applicationContext)
                        .createDietCoachService()
                        .postTryCommentV4(permalinkHash, comment, from),
                cacheMe,
                new TryContentCommentMapper()
        ).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable deleteDone(
            @NonNull String doId,
            int doneId,
            @NonNull String from,
            @NonNull String source
    ) {
        // For doId 123 and doneId 5, the path is 123/dones/5.
        final String slashDones = doId + "/dones/" + doneId;
        // The service receives the prebuilt dones path, and the response is mapped like the other
        // to-do and done calls.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .deleteDone(slashDones, from, source)
                .subscribeOn(Schedulers.io())
                .map(new PartialTryTodoContentMapper());
    }

    @Override
    public Observable updateTryCommentV4(
            @NonNull String permalinkHash,
            int commentId,
            @NonNull String comment,
            @NonNull String from) {

        final Observable cacheMe = MeHandler.getCacheMe(applicationContext);

        // The edited comment text and its id go to the V4 update endpoint. The result is zipped
        // with the viewer, so the edited comment comes back in the same shape as a new one.
        return Observable.zip(
                FincServiceFactory
                        .getInstance(applicationContext)
                        .createDietCoachService()
                        .updateTryCommentV4(permalinkHash, commentId, comment, from),
                cacheMe,
                new TryContentCommentMapper()
        ).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<NavigatorItemNewArrivalsCount> fetchUserNewArrivalsCount(@NonNull Context applicationContext) {
        // The applicationContext parameter hides the field of the same name, so the service here
        // is looked up with the caller's context. Only the count is kept, wrapped in a
        // NavigatorItemNewArrivalsCount.
        return FincServiceFactory.getInstance(applicationContext)
                .createNavigatorService()
                .getNewArrivalsCount()
                .subscribeOn(Schedulers.io())
                .map(
                        newArrivalsCountDTO -> new NavigatorItemNewArrivalsCount(newArrivalsCountDTO.getCount())
                );
    }

    @Override
    public Observable<FincNewArrivalCount> fetchUnconfirmedAdminCount(
            @NonNull Context applicationContext,
            @Nullable Date lastUpdated
    ) {
        // lastUpdated may be null and is passed to the service unchanged. The count type is
        // returned without mapping.
        return FincServiceFactory.getInstance(applicationContext)
                .createDietCoachService()
                .fetchAdminNotificationsNewCount(lastUpdated)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable postAnswerChatV4(@NonNull Context context, @NonNull AiChatAnswersModel answer) {
        // The token is read first, and the chat request is built only once it emits. subscribeOn
        // moves the token lookup onto the io scheduler; observeOn runs the request on another io
        // thread, as the token's own thread cannot serve the header interceptor's token lookup.
        return FincApplication.getInstance().repository.getAccessToken()
                .toObservable()
                .map(FincAccessToken::getRawValue)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(accessToken -> FincServiceFactory.getInstance(context)
                        .createWellnessAiService()
                        .postAnswerChatV4(answer, accessToken));
    }

    @Override
    public Observable getAiChatsV4(@NonNull Context context, int page) {
        // Loads one page of AI chats with a fixed true flag. Like fetchUserNewArrivalsCount, this
        // uses the context parameter rather than the field.
        return FincServiceFactory.getInstance(context)
                .createWellnessAiService()
                .getAiChatsV4(page, true)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable postSnap(@NonNull String body, @Nullable List images, @NonNull List hashTagList) {
        // The created post is zipped with the cached viewer. withoutPagination tells the feed
        // mapper to build the single post rather than a paged list. images may be null and is
        // passed straight to the service.
        Observable observable = Observable.zip(
                FincServiceFactory.getInstance(applicationContext)
                        .createTimelineService()
                        .postSnap(body, images, hashTagList),
                MeHandler.getCacheMe(applicationContext),
                TimelineFeedMapper.withoutPagination()
        ).subscribeOn(Schedulers.io());

        // return is SnapFeed object
        return observable.cast(SnapFeed.class);
    }

    /**
     * Updates only the body text of an existing post. The result goes through the same mapper and
     * cast as postSnap.
     */
    @Override
    public Observable updateSnap(int timelineFeedId, @NonNull String body) {
        Observable observable = Observable.zip(
                FincServiceFactory.getInstance(applicationContext)
                        .createTimelineService()
                        .updateSnap(timelineFeedId, body),
                MeHandler.getCacheMe(applicationContext),
                TimelineFeedMapper.withoutPagination()
        ).subscribeOn(Schedulers.io());

        // return is SnapFeed object
        return observable.cast(SnapFeed.class);
    }

    @Override
    public Observable<FincConnectQRResult> registerQRCode(@NonNull String qrCode) {
        // Sends the scanned QR code text to the connect service and returns its result type
        // without mapping.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createConnectService()
                .registerQRCode(qrCode)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable getSnapFeeds(
            @NonNull String tagName, int page, int limit
    ) {
        // A "#" is put before the tag name before the search: tagName diet is sent as "#diet", so
        // callers pass the tag without the hash sign.
        return Observable.zip(
                FincServiceFactory
                        .getInstance(applicationContext)
                        .createTimelineService()
                        .searchSnaps("#" + tagName, page, limit),
                MeHandler.getCacheMe(applicationContext),
                new TimelineFeedMapper()
        ).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable verifyFincConnectCode(@NonNull InvitationCode invitationCode) {
        // The invitation code's submit parameter is verified. Only the AI chat blocks inside the
        // returned onboarding scene's contents are emitted, and the rest of the scene is dropped.
        return FincServiceFactory.getInstance(applicationContext)
                .createDietCoachService()
                .verifyConnectCode(invitationCode.getSubmitParameter())
                .subscribeOn(Schedulers.io())
                .map(onboardingScene -> onboardingScene.getContents().getAiChatBlocks());
    }

    @Override
    public Observable dismissRecommendUser(int userId) {
        return FincServiceFactory.getInstance(applicationContext)
                .createDietCoachService()
                .dismissRecommendUser(userId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    @NonNull
    public Observable getConciergeTypedTags(
            int conciergeUserId,
            int conciergeTag,
            int limit
    ) {
        return FincServiceFactory.getInstance(applicationContext)
                .createDietCoachService()
                .getConciergeTypedTags(conciergeUserId, conciergeTag, limit)
                .subscribeOn(Schedulers.io())
                .map(new PartialTryContentListMapper());
    }

    @Override
    public Observable<com.lanvonor.domain.common.model.FincDataSources> postDataSources(DataLinkageDataSourceSelectionStatus dataLinkageDataSourceSelectionStatus) {
        // The selection parameters are wrapped under a single "data_sources" key, which forms the
        // request body.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("data_sources", dataLinkageDataSourceSelectionStatus.getParameters());
        return FincServiceFactory.getInstance(applicationContext)
                .createDietCoachService()
                .postDataSources(params)
                .subscribeOn(Schedulers.io());
    }

    @NonNull
    @Override
    public Observable loadOnboardingScene(@NonNull Context context) {
        // Delegates to the onboarding repository from DomainRegistry, so threading and retry come
        // from that repository's fetchNext, not from this method.
        return DomainRegistry.onboardingRepository()
                .fetchNext(context);
    }

    @NonNull
    @Override
    public Observable userSearch(@NonNull String keyword) {
        // Searches users by keyword and returns the raw service result.
        return FincServiceFactory.getInstance(applicationContext)
                .createDietCoachService()
                .searchUsersByWords(keyword)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable postGroup(GroupCreationData groupData, MultipartBody.Part image) {
        // The group name is read from the creation data before the call, and the inviting user ids
        // are sent alongside it and the optional image part.
        final String groupName = groupData.getData().getName();
        return FincServiceFactory
                .getInstance(applicationContext)
                .createSocialGroupService()
                .postSocialGroup(groupName, groupData.getInvitingFincUserIds(), image)
                .subscribeOn(Schedulers.io())
                .map(new InvitedSocialGroupMapper())
                .doOnNext(result -> SocialGroupCacheUtils.createSocialGroup(result.getSocialGroupId(), result));
    }

    @Override
    public Observable editGroup(int id, String name, MultipartBody.Part image) {
        return FincServiceFactory
                .getInstance(applicationContext)
                .createSocialGroupService()
                .patchSocialGroup(id, name, image)
                .subscribeOn(Schedulers.io())
                .map(new InvitedSocialGroupMapper())
                .doOnNext(result -> SocialGroupCacheUtils.putSocialGroup(id, result));
    }

    @Override
    public Single getSocialGroup(int id) {
        return FincServiceFactory
                .getInstance(applicationContext)
                .createSocialGroupService()
                .getSocialGroup(id)
                .subscribeOn(Schedulers.io())
                .map(new InvitedSocialGroupMapper())
                .doOnNext(result -> SocialGroupCacheUtils.putSocialGroup(result.getSocialGroupId(), result))
                .singleOrError();
    }

    @NonNull
    @Override
    public Single enablePushNotifications(int roomId) {
        // The raw access token is read first and passed to a chat service built without the
        // default header. No observeOn is used here, so the push request is set up on the thread
        // where the token emits.
        return FincApplication.getInstance()
                .repository
                .getAccessToken()
                .toObservable()
                .map(FincAccessToken::getRawValue)
                .subscribeOn(Schedulers.io())
                .flatMap(accessToken -> FincServiceFactory.getInstance(applicationContext)
                        .createChatServiceWithOutHeader()
                        .enablePushNotifications(roomId, accessToken))
                .singleOrError();
    }

    @NonNull
    @Override
    public Single disablePushNotifications(int roomId) {
        // Same token-first chain as enablePushNotifications, calling the disable endpoint for the
        // room.
        return FincApplication.getInstance()
                .repository
                .getAccessToken()
                .toObservable()
                .map(FincAccessToken::getRawValue)
                .subscribeOn(Schedulers.io())
                .flatMap(accessToken -> FincServiceFactory.getInstance(applicationContext)
                        .createChatServiceWithOutHeader()
                        .disablePushNotifications(roomId, accessToken))
                .singleOrError();
    }

    @Override
    public Observable getMySocialGroups(Integer cursor) {
        // GraphQL variables are built from the cursor, which may be null. After mapping, every
        // group on the page is cached one by one.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createFrontService()
                .getMySocialGroups(GraphQLParameter.getMySocialGroups(applicationContext, cursor))
                .subscribeOn(Schedulers.io())
                .map(new UserSocialGroupListMapper())
                .doOnNext(results -> {
                    for (SocialGroup result : results) {
                        SocialGroupCacheUtils.createSocialGroup(result.getSocialGroupId(), result);
                    }

                });
    }

    @Override
    public Observable getMySocialGroupInvitation(Integer cursor) {
        return FincServiceFactory
                .getInstance(applicationContext)
                .createFrontService()
                .getMyInvitedSocialGroups(GraphQLParameter.getMyInvitedSocialGroups(applicationContext, cursor))
                .subscribeOn(Schedulers.io())
                .map(new MySocialGroupInvitationsMapper())
                .doOnNext(results -> {
                    // The whole invitation page is stored under the group of its first invitation.
                    // An empty page writes nothing, so earlier cached invitations stay.
                    if (results.size() > 0) {
                        SocialGroupCacheUtils.createInvitations(results.get(0).getSocialGroup().getSocialGroupId(), results);
                    }
                });
    }

    @Override
    public Single getSocialGroupTop(int[] groupIds, Integer cursor) {
        // Only groupIds[0] is used. It is read while the request is being built, so an empty array
        // throws ArrayIndexOutOfBoundsException from this method before any Single is returned.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createFrontService()
                .getSocialGroupTop(GraphQLParameter.getSocialGroupTop(
                        applicationContext,
                        groupIds[0],
                        cursor
                ))
                .subscribeOn(Schedulers.io())
                .map(new SocialGroupTopMapper())
                .doOnNext(results -> {
                    // The group inside the top result is cached under groupIds[0], the same id
                    // that was requested, rather than an id read from the response.
                    SocialGroup socialGroup = results.getSocialGroup();
                    SocialGroupCacheUtils.createSocialGroup(groupIds[0], socialGroup);
                })
                .singleOrError();
    }

    @Override
    public Observable<List<Invitation>> postSocialGroupInvitation(int id, List<Integer> invitableUsers) {
        return FincServiceFactory
                .getInstance(applicationContext)
                .createSocialGroupService()
                .postSocialGroupInvitation(id, invitableUsers)
                .subscribeOn(Schedulers.io())
                .map(new SocialGroupInvitationMapper())
                .doOnNext(invitations -> {
                    // Invitations are cached only when the response is non-empty and nothing is
                    // cached yet for this group id. An existing cached list is left unchanged.
                    if (invitations.size() > 0
                            && SocialGroupCacheUtils.getInvitationsBySocialGroupId(id) == null) {
                        SocialGroupCacheUtils.createInvitations(invitations.get(0).getSocialGroup().getSocialGroupId(), invitations);
                    }
                });
    }

    @Override
    public Single deleteMyself(int id) {
        // Removes the current user from the group. On success the whole group is dropped from the
        // cache, since the user no longer belongs to it.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createSocialGroupService()
                .deleteMember(id, FincAccountUtils.getFincUserId())
                .subscribeOn(Schedulers.io())
                .doOnNext(dat -> SocialGroupCacheUtils.deleteSocialGroup(id))
                .singleOrError();
    }

    @Override
    public Single<Response<Void>> deleteMember(int groupId, FincUserId userId) {
        return FincServiceFactory
                .getInstance(applicationContext)
                .createSocialGroupService()
                .deleteMember(groupId, userId.getFincUserId())
                .subscribeOn(Schedulers.io())
                .doOnNext(dat -> {
                    // After the server removes the member, the member is removed from the cache
                    // and the cached member count drops by one: 5 becomes 4. If the group is not
                    // cached, only the member removal happens.
                    SocialGroupCacheUtils.removeMember(groupId, userId);
                    SocialGroup socialGroup = SocialGroupCacheUtils.getSocialGroup(groupId);
                    if (socialGroup != null) {
                        socialGroup.setUserCount(socialGroup.getUserCount() - 1);
                        SocialGroupCacheUtils.putSocialGroup(groupId, socialGroup);
                    }
                })
                .singleOrError();
    }

    @Override
    public Observable getSocialGroupUsers(int socialGroupId, int cursor) {
        // One GraphQL response carries the group's invitations, its members and the invitations of
        // a group the user takes part in; each list is cached only when it is non-empty.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createFrontService()
                .getSocialGroupMembers(GraphQLParameter.getSocialGroupMembers(applicationContext, socialGroupId, cursor))
                .subscribeOn(Schedulers.io())
                .map(new SocialGroupMemberMapper())
                .doOnNext(socialGroupUserList -> {
                    // 招待一覧の保存
                    List<Invitation> invitedSocialGroup = socialGroupUserList.getInvitedSocialGroupAggregate().getInvitationsAggregate().getInvitations().getData();
                    // Invitations are stored under the group of the first invitation with
                    // putInvitations.
                    if (invitedSocialGroup.size() > 0) {
                        SocialGroupCacheUtils.putInvitations(invitedSocialGroup.get(0).getSocialGroup().getSocialGroupId(), invitedSocialGroup);
                    }

                    //メンバー一覧の保存
                    List participantSocialGroup = socialGroupUserList.getParticipatingSocialGroupAggregate().getMembersAggregate().getMembers().getData();
                    // Members are stored with createMembers under the requested group id, not
                    // under an id read from the data.
                    if (participantSocialGroup.size() > 0) {
                        SocialGroupCacheUtils.createMembers(socialGroupId, participantSocialGroup);
                    }

                    // 参加中グループの招待一覧の保存
                    List<Invitation> participantSocialGroupInvitation = socialGroupUserList
                            .getParticipatingSocialGroupAggregate()
                            .getInvitations()
                            .getData();
                    // The participating group's invitations are stored under their own first
                    // invitation's group id, so they can land under a different key than the
                    // members.
                    if (participantSocialGroupInvitation.size() > 0) {
                        SocialGroupCacheUtils.putInvitations(participantSocialGroupInvitation.get(0).getSocialGroup().getSocialGroupId(), participantSocialGroupInvitation);
                    }
                });
    }

    @Override
    public Single declineGroupInvitation(int socialGroupId) {
        // Declining deletes this user's acceptance record for the group. On success the group is
        // removed from the cache, so it no longer appears in lists built from the cache.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createSocialGroupService()
                .deleteSocialGroupAcceptance(socialGroupId, FincAccountUtils.getFincUserId())
                .subscribeOn(Schedulers.io())
                .doOnNext(dat -> {
                    SocialGroupCacheUtils.deleteSocialGroup(socialGroupId);
                })
                .singleOrError();
    }

    @Override
    public Single acceptGroupInvitation(int socialGroupId) {
        return FincServiceFactory
                .getInstance(applicationContext)
                .createSocialGroupService()
                .postSocialGroupAcceptance(socialGroupId, FincAccountUtils.getFincUserId())
                .subscribeOn(Schedulers.io())
                .doOnNext(dat -> {
                    // Acceptance first succeeds on the server; only then is the cached group
                    // changed.
                    SocialGroup socialGroup = SocialGroupCacheUtils.getSocialGroup(socialGroupId);
                    // the group may not be cached yet
                    if (socialGroup == null) {
                        return;
                    }
                    // The cached group is marked as joined and its member count goes up by one,
                    // for example 3 to 4, then it is written back so screens reading the cache see
                    // the change.
                    socialGroup.setJoinStatus(SocialGroup.MyJoinStatus.JOIN);
                    socialGroup.setUserCount(socialGroup.getUserCount() + 1);
                    SocialGroupCacheUtils.putSocialGroup(socialGroupId, socialGroup);
                })
                .singleOrError();
    }

    @Override
    public Observable getSocialGroupInvitableUsers(int socialGroupId, int cursor) {
        HashMap<String, String> variables;
        // The special no-group id selects the query for the user's own invitable users; any other
        // id selects the invitable users of that group.
        if (socialGroupId == InvitableUserListFragment.getEXTRA_NO_SOCIAL_ID()) {
            variables = GraphQLParameter.getMyInvitableUsers(applicationContext, cursor);
        } else {
            variables = GraphQLParameter.getInvitableUsers(applicationContext, socialGroupId, cursor);
        }

        return FincServiceFactory
                .getInstance(applicationContext)
                .createFrontService()
                .getSocialGroupInvitableUsers(variables)
                .subscribeOn(Schedulers.io())
                .map(new SocialGroupInvitableUsersMapper())
                .doOnNext(result -> {
                    // Builds one Invitation per invitable user, with a null first argument and the
                    // group taken from the cache, which may be null for the no-group id or an
                    // uncached group.
                    List<Invitation> invitations = new ArrayList<>();
                    for (InvitableUser invitableUser : result) {
                        InvitationReceiver invitationReceiver = new InvitationReceiver(
                                invitableUser.getFincUserId(),
                                invitableUser.getDisplayName(),
                                invitableUser.getIconUrl(),
                                InvitationReceiver.Kind.FINC_USER);

                        invitations.add(new Invitation(null, invitationReceiver, SocialGroupCacheUtils.getSocialGroup(socialGroupId)));
                    }

                    // With the no-group id, the list is always stored with createMyInvitations,
                    // even when empty. For a real group, an empty list leaves the cache alone.
                    if (socialGroupId == InvitableUserListFragment.getEXTRA_NO_SOCIAL_ID()) {
                        SocialGroupCacheUtils.createMyInvitations(invitations);
                    } else {
                        if (!invitations.isEmpty()) {
                            SocialGroupCacheUtils.createInvitations(socialGroupId, invitations);
                        }
                    }
                });
    }

    @Override
    public Observable getSocialGroupInvitableUsers(String query, int socialGroupId, int cursor) {
        HashMap<String, String> variables;
        // Same id check as the overload above, but this search-with-query variant only maps the
        // result and writes nothing to the cache.
        if (socialGroupId == InvitableUserListFragment.Companion.getEXTRA_NO_SOCIAL_ID()) {
            variables = GraphQLParameter.getMyInvitableUsersWithQuery(applicationContext, cursor, query);
        } else {
            variables = GraphQLParameter.getInvitableUsersWithQuery(applicationContext, socialGroupId, cursor, query);
        }

        return FincServiceFactory
                .getInstance(applicationContext)
                .createFrontService()
                .getSocialGroupInvitableUsers(variables)
                .subscribeOn(Schedulers.io())
                .map(new SocialGroupInvitableUsersMapper());
    }

    @Override
    public Single<Response<Void>> deleteInvitedUser(int groupId, FincUserId userId) {
        // Cancels the invitation of one user to the group on the server.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createSocialGroupService()
                .deleteSocialGroupInvitation(groupId, userId.getFincUserId())
                .subscribeOn(Schedulers.io())
                .doOnNext(dat -> {
                    // On success the invitation for that user is removed from the group's cached
                    // invitations.
                    SocialGroupCacheUtils.removeInvitation(groupId, userId);
                })
                .singleOrError();
    }

    @Override
    public Observable<List<com.lanvonor.domain.common.model.ranking.CommunityWindowRankingDetail>> getCommunityWindowRankingDetail() {
        // Loads ranking details for the user's community windows through GraphQL and maps them
        // into a list of domain ranking details.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createFrontService()
                .getMyCommunityWindowRankings(GraphQLParameter.getMyCommunityWindowRankings(applicationContext))
                .subscribeOn(Schedulers.io())
                .map(new MyCommunityWindowRankingsMapper());
    }


    @Override
    public Observable getRankieSetting() {
        // Fetches the ranking settings through GraphQL; RankieSettingMapper turns the response
        // into the domain setting.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createFrontService()
                .getRankieSetting(GraphQLParameter.getRankieSetting(applicationContext))
                .subscribeOn(Schedulers.io())
                .map(new RankieSettingMapper());
    }

    @Override
    public Observable searchTagCategoryUsers() {
        // Returns the category-grouped user search result without mapping.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .searchTagCategoryUsers()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable getBanners(
            @NonNull BannerDisplayArea bannerDisplayArea,
            @NonNull BannerType bannerType
    ) {
        // The request asks for exactly one display area, given by its area name.
        List<String> params = new ArrayList<>();
        params.add(bannerDisplayArea.getAreaName());

        return FincServiceFactory
                .getInstance(applicationContext)
                .createFrontService()
                .getBannerSets(params)
                .subscribeOn(Schedulers.io())
                .map(bannerDetailsList -> {
                    // Picks the first returned set whose key equals the requested area name;
                    // TextUtils.equals also handles a null key.
                    for (FincBanners bannerDetails : bannerDetailsList) {
                        if (TextUtils.equals(bannerDetails.getKey(), bannerDisplayArea.getAreaName())) {
                            return bannerDetails;
                        }
                    }
                    // If no set matches, an empty set for the unknown area is used, so
                    // BannerSetMapper always receives a value and the stream emits one item
                    // instead of failing.
                    return new FincBanners(BannerDisplayArea.UNKNOWN.getAreaName(), Collections.emptyList());
                })
                .map(new BannerSetMapper(bannerDisplayArea, bannerType));
    }

    @Override
    public Observable getFrameDetail(int frameDesignId) {
        // Loads one frame design by id and maps it with SnapFrameMapper.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createTimelineService()
                .getFrameDesign(frameDesignId)
                .subscribeOn(Schedulers.io())
                .map(new SnapFrameMapper());
    }

    @Override
    public Single getFrames() {
        // Loads the frame list, maps it with FrameMapper and wraps it in a Single, which fails if
        // the service emits no item.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createTimelineService()
                .getFrames()
                .subscribeOn(Schedulers.io())
                .map(new FrameMapper())
                .singleOrError();
    }

    @Override
    public Observable fetchPresents(final int userId) {
        // Fetches presents for the user with no screen given.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .fetchPresents(userId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable fetchPresents(final int userId, String screen) {
        // Overload that also sends the screen name with the request.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .fetchPresents(userId, screen)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable receivePresents(final Map abPresentsParams) {
        // Sends the given map unchanged to the receive-presents endpoint.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .receivePresents(abPresentsParams)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable getMenstruationDataSet(@NonNull String yearMonth,
                                             @Nullable Integer dateRange) {
        // The query map from MyDataMenstruationQuery is copied into a new HashMap for the service.
        // dateRange may be null.
        final HashMap<String, String> payload = new HashMap<>(new MyDataMenstruationQuery(yearMonth, dateRange).createQuery());
        return FincServiceFactory
                .getInstance(applicationContext)
                .createFrontService()
                .getMenstruationMyData(payload)
                .subscribeOn(Schedulers.io())
                .map(result -> result.getData().getFincMenstruationDataSet());
    }

    @Override
    public Observable<FincTrySearchDefaultContents> getSearchDefaultContents() {
        // Fetches the default contents of the try search screen and returns them without mapping.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .getSearchDefaultContents()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable sendAdminChatMessage(
            int roomId,
            V1ChatMessageType type,
            String message,
            MultipartBody.Part imagePart,
            FincApiStampData stamp
    ) {
        // Reads the token first; the payload parts are built inside flatMap, so each subscription
        // builds its own list.
        return FincApplication.getInstance()
                .repository
                .getAccessToken()
                .toObservable()
                .map(FincAccessToken::getRawValue)
                .subscribeOn(Schedulers.io())
                .flatMap(accessToken -> {
                    // The payload depends on the message type: text, image or stamp. The type's
                    // content type is sent next to it.
                    List<MultipartBody.Part> payloads = createPayload(type, message, imagePart, stamp);
                    return FincServiceFactory
                            .getInstance(applicationContext)
                            .createChatServiceWithOutHeader()
                            .withAdminNewMessage(accessToken, roomId, type.getContentType(), payloads);
                });
    }

    @Override
    public Observable sendUserChatMessage(int roomId, V1ChatMessageType type,
                                          String message, MultipartBody.Part imagePart, FincApiStampData stamp) {
        // Same token-first pattern as sendAdminChatMessage, sent to the plain user-room endpoint.
        return FincApplication.getInstance()
                .repository
                .getAccessToken()
                .toObservable()
                .map(FincAccessToken::getRawValue)
                .subscribeOn(Schedulers.io())
                .flatMap(accessToken -> {
                    List<MultipartBody.Part> payloads = createPayload(type, message, imagePart, stamp);
                    return FincServiceFactory
                            .getInstance(applicationContext)
                            .createChatServiceWithOutHeader()
                            .newMessage(accessToken, roomId, type.getContentType(), payloads);
                });
    }

    @Override
    public Observable sendOfficialChatMessage(int roomId, V1ChatMessageType type, String message, MultipartBody.Part imagePart, FincApiStampData stamp) {
        // Same pattern, sent to the official-account message endpoint.
        return FincApplication.getInstance()
                .repository
                .getAccessToken()
                .toObservable()
                .map(FincAccessToken::getRawValue)
                .subscribeOn(Schedulers.io())
                .flatMap(accessToken -> {
                    List<MultipartBody.Part> payloads = createPayload(type, message, imagePart, stamp);
                    return FincServiceFactory
                            .getInstance(applicationContext)
                            .createChatServiceWithOutHeader()
                            .withOfficialAccountNewMessage(accessToken, roomId, type.getContentType(), payloads);
                });
    }

    @Override
    public Observable sendChatCoachingMessage(int roomId, V1ChatMessageType type, String message, MultipartBody.Part imagePart, FincApiStampData stamp) {
        // Same pattern, sent to the chat-coaching message endpoint.
        return FincApplication.getInstance()
                .repository
                .getAccessToken()
                .toObservable()
                .map(FincAccessToken::getRawValue)
                .subscribeOn(Schedulers.io())
                .flatMap(accessToken -> {
                    List<MultipartBody.Part> payloads = createPayload(type, message, imagePart, stamp);
                    return FincServiceFactory
                            .getInstance(applicationContext)
                            .createChatServiceWithOutHeader()
                            .withChatCoachingNewMessage(accessToken, roomId, type.getContentType(), payloads);
                });
    }

    /**
     * Builds the multipart parts for one message. Each type adds at most one part, and only when
     * its input is present.
     */
    private List<MultipartBody.Part> createPayload(
            V1ChatMessageType type,
            String message,
            MultipartBody.Part imagePart,
            FincApiStampData stamp) {
        final List<MultipartBody.Part> payloads = new ArrayList<>();
        switch (type) {
            case TEXT:
                // A null or empty message adds no part, so an empty TEXT message yields an empty
                // payload.
                if (!TextUtils.isEmpty(message)) {
                    payloads.add(MultipartBody.Part.createFormData("message", message));
                }
                break;
            case IMAGE:
                if (imagePart != null) {
                    payloads.add(imagePart);
                }
                break;
            case STAMP:
                if (stamp != null) {
                    // The stamp id is sent as a string form field: id 7 becomes "7".
                    payloads.add(MultipartBody.Part.createFormData("stamp_id", "" + stamp.id));
                }
                break;
        }

        // An empty payload is only logged as an error; the empty list is still returned and the
        // request is still sent.
        if (payloads.size() == 0) {
            Timber.e(new RuntimeException("There is neither message to send, nor stamp or image"));
        }
        return payloads;
    }

    @Override
    public Observable postChatBot(int botId, int roomId) {
        // Reads the token, then posts the bot id to the room through the chat service without the
        // default header, passing the token explicitly.
        return FincApplication.getInstance()
                .repository
                .getAccessToken()
                .toObservable()
                .map(FincAccessToken::getRawValue)
                .subscribeOn(Schedulers.io())
                .flatMap(accessToken -> FincServiceFactory
                        .getInstance(applicationContext)
                        .createChatServiceWithOutHeader()
                        .postChatBot(roomId, accessToken, botId));
    }

    @Override
    public Observable postUserSubscription(String payload, String signature) {
        final Map<String, String> params = new HashMap<>();
        // The receipt text is turned into bytes with the platform default charset, which is UTF-8
        // on Android, and Base64-encoded with DEFAULT flags. The signature is sent as given.
        params.put("receipt", Base64.encodeToString(payload.getBytes(), Base64.DEFAULT));
        params.put("signature", signature);
        return FincServiceFactory
                .getInstance(applicationContext)
                .createSubscriptionService()
                .postUserSubscription(params)
                .subscribeOn(Schedulers.io())
                .map(userPlanDto -> {
                    // The server plan status is turned into a domain plan status. Any status other
                    // than the three named ones becomes UNKNOWN instead of an error.
                    switch (userPlanDto.getStatusDto()) {
                        case ACTIVE:
                            return new UserPlan(UserPlanStatus.ACTIVE);
                        case APPLIED:
                            return new UserPlan(UserPlanStatus.APPLIED);
                        case EXPIRED:
                            return new UserPlan(UserPlanStatus.EXPIRED);
                        default:
                            return new UserPlan(UserPlanStatus.UNKNOWN);
                    }
                });
    }

    @Override
    public Observable<FincPagingResult<FincTryContentCard, Integer>> getTryContentsByHashtag(int hashtagId, Integer limit, int page) {
        // limit is a nullable Integer and is passed to the service as is; the paging result is
        // returned without mapping.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .getTryContentsByHashtag(hashtagId, limit, page)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<FincPagingResult<FincTryContentCard, Integer>> getTryContentsByContentType(String contentType, Integer limit, int page) {
        // Same as getTryContentsByHashtag but filtered by content type.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .getTryContentsByContentType(contentType, limit, page)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single postFincScaleBodyComposition(FincSmartScaleBodyComposition fincSmartScaleBodyComposition) {
        // Returns the service Single directly, after moving its subscription to io.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createLifeLogService()
                .postFincScaleBodyComposition(fincSmartScaleBodyComposition)
                .subscribeOn(Schedulers.io());
    }

    @Override
    @NonNull
    public Observable<ResponseBody> patchMe(@Body Map<String, Object> user) {
        // The given map is used as the request body to patch the user account. The raw response
        // body is returned.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createFincAccountManagerApiService()
                .patchMe(user)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable getAllMissionList() {
        // Loads every mission through GraphQL and maps the response with GraphqlMissionAllMapper.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createFrontService()
                .getAllMissions(GraphQLParameter.getAllMissions(applicationContext))
                .subscribeOn(Schedulers.io())
                .map(new GraphqlMissionAllMapper());
    }

    @Override
    public Observable getClosedMissionList() {
        // Loads finished missions through GraphQL, with their own mapper.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createFrontService()
                .getClosedMissions(GraphQLParameter.getClosedMissions(applicationContext))
                .subscribeOn(Schedulers.io())
                .map(new GraphqlMissionClosedMapper());
    }

    @Override
    public Observable getUserMission(int missionId) {
        // Two mapping stages: the GraphQL response is first turned into a mission object and then
        // into the domain mission.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createFrontService()
                .getUserMission(GraphQLParameter.getUserMission(applicationContext, missionId))
                .subscribeOn(Schedulers.io())
                .map(new GraphqlMissionMapper())
                .map(new MissionMapper());
    }

    @Override
    public Observable getMission(int missionId) {
        // Uses the same service endpoint as getUserMission with different GraphQL variables, and
        // the same two-stage mapping.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createFrontService()
                .getUserMission(GraphQLParameter.getMission(applicationContext, missionId))
                .subscribeOn(Schedulers.io())
                .map(new GraphqlMissionMapper())
                .map(new MissionMapper());
    }

    @Override
    public Observable putStartMission(@NonNull String deepLinkUrl) {
        // The deep-link URL is sent under the "signature" key, and MissionMapper maps the started
        // mission.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("signature", deepLinkUrl);
        return FincServiceFactory
                .getInstance(applicationContext)
                .createMissionService()
                .putStartDeepLink(params)
                .subscribeOn(Schedulers.io())
                .map(new MissionMapper());
    }

    @Override
    public Observable getUnreadPopupMissions() {
        return FincServiceFactory
                .getInstance(applicationContext)
                .createFrontService()
                .getMissionPopupsUnread(GraphQLParameter.getUnreadPopupsMissions(applicationContext))
                .subscribeOn(Schedulers.io())
                .map(new GraphqlMissionListMapper())
                .map(new UnreadPopupMissionsMapper());
    }

    @Override
    public Observable<Void> updateUnreadUserMissions(int[] updateActionIds, int[] updateRewardIds) {
        // Both id arrays go into the request body under their own keys. toObservable with the Void
        // type emits no items, so subscribers only see completion or an error.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("user_action_ids", updateActionIds);
        params.put("user_reward_ids", updateRewardIds);
        return FincServiceFactory
                .getInstance(applicationContext)
                .createMissionService()
                .updateUserMissionPopups(params)
                .<Void>toObservable()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable completeMissionByTap(int missionId, int userActionId) {
        // Completes the mission tap for one user action; like the popup update it only signals
        // completion.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createMissionService()
                .completeMissionByTap(missionId, userActionId)
                .<Void>toObservable()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable postFinishStory(int missionId, Context context) {
        // The service uses the application context, but the retry dialog uses the caller's
        // context. retryWhen sits before map, so each retry sends the finish request again.
        return FincServiceFactory.getInstance(applicationContext)
                .createOnboardingService()
                .finish(missionId)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryDialogFunc1Creator.getRetryDialogFunc1(context))
                .map(new AiChatScene.DTOMapper());
    }

    @Override
    public Single getDeepLink(String hash, String signature) {
        // Only the deeplink value of the response is emitted, as a Single.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .getDeepLinks(hash, signature)
                .subscribeOn(Schedulers.io())
                .map(FincDeepLink::getDeeplink)
                .singleOrError();
    }

    @NonNull
    @Override
    public Observable postShareAction(
            @NonNull String contentType,
            @NonNull String contentId,
            @NonNull String shareAction
    ) {
        // Records a share action for one content item; toObservable makes the result an Observable
        // for the interface.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .postShareAction(contentType, contentId, shareAction)
                .toObservable()
                .subscribeOn(Schedulers.io());
    }

    @NonNull
    @Override
    public Observable<FincSnsShareContents> getShareContent(
            @NonNull String contentType,
            @NonNull String contentId,
            int limit
    ) {
        // Fetches what to share for a content item; limit is passed to the service as is.
        return FincServiceFactory
                .getInstance(applicationContext)
                .createDietCoachService()
                .getShareContent(contentType, contentId, limit)
                .subscribeOn(Schedulers.io());
    }

    @NonNull
    @Override
    public Observable<GlobalNavigationInfo> getGlobalNavigationInfo() {
        return FincServiceFactory
                .getInstance(applicationContext)
                .createFrontService()
                .getGlobalNavigationInfo(GraphQLParameter.getGlobalNavigationInfo(applicationContext))
                .subscribeOn(Schedulers.io())
                .map(result -> {
                    // When the public user part is missing, the sex defaults to NONE_OF_THE_ABOVE
                    // instead of failing. The user segment is parsed from the timeline type
                    // string.
                    Sex sex = result.getData().getUserPublic() != null ?
                            result.getData().getUserPublic().getSex() :
                            Sex.NONE_OF_THE_ABOVE;

                    return new GlobalNavigationInfo(
                            UserSegment.parse(result.getData().getTimelineType()),
                            sex
                    );
                });
    }

    @NonNull
    @Override
    public Observable fetchFirst(
            @NonNull String qrCode,
            @Nullable AppStartType startType
    ) {
        // A null start type is sent as null. The chain has no subscribeOn, so the request runs on
        // whatever scheduler the subscriber uses.
        return FincServiceFactory.getInstance(applicationContext)
                .createOnboardingService()
                .first(qrCode, startType != null ? startType.getServerString() : null)
                .doOnError(e -> {
                    // The error is logged before the scene mapper runs, so only network failures
                    // reach this log, not mapping errors.
                    ErrorEventLog errorEventLog = new ErrorEventLog("RetrofitRepository_fetchFirst", "network", e);
                    KinesisFirehoseTracker.getInstance().saveFincAppActionLog(errorEventLog);
                })
                .doOnNext(e -> {
                    // A completion event is logged for each emitted response, before mapping.
                    CompleteLog completeLog = new CompleteLog("RetrofitRepository_fetchFirst");
                    KinesisFirehoseTracker.getInstance().saveFincAppActionLog(completeLog);
                })
                .map(new AiChatScene.DTOMapper());
    }

    @NonNull
    @Override
    public Observable fetchNext(@NonNull Context context) {
        // Sends the ad code from the stored conversion data with no start type.
        return FincServiceFactory.getInstance(applicationContext)
                .createOnboardingService()
                .next(AdvertisementTracker.getAppsFlyerConversionData().getAdCode(), null)
                .subscribeOn(Schedulers.io())
                .doOnError(e -> {
                    // Logging sits before retryWhen, so every failed attempt is logged, including
                    // ones the user then retries from the dialog.
                    ErrorEventLog errorEventLog = new ErrorEventLog("RetrofitRepository_fetchNext", "network", e);
                    KinesisFirehoseTracker.getInstance().saveFincAppActionLog(errorEventLog);
                })
                .retryWhen(RetryDialogFunc1Creator.getRetryDialogFunc1(context))
                .map(new AiChatScene.DTOMapper());
    }

    @NonNull
    @Override
    public Observable fetchNextAfterSignUp(@NonNull Context context, @Nullable AppStartType startType) {
        return FincServiceFactory.getInstance(applicationContext)
                .createOnboardingService()
                .next(AdvertisementTracker.getAppsFlyerConversionData().getAdCode(), startType != null ? startType.getServerString() : null)
                .subscribeOn(Schedulers.io())
                .doOnError(e -> {
                    // The log name carries the start type's server string; string joining turns a
                    // null start type into the text "null", as in "..._startType_null".
                    ErrorEventLog errorEventLog = new ErrorEventLog("RetrofitRepository_fetchNextAfterSignUp_startType_" + (startType != null ? startType.getServerString() : null), "network", e);
                    KinesisFirehoseTracker.getInstance().saveFincAppActionLog(errorEventLog);
                })
                .retryWhen(RetryDialogFunc1Creator.getRetryDialogFunc1(context))
                .map(new AiChatScene.DTOMapper());
    }

    @NonNull
    @Override
    public Observable postAnswer(@NonNull OnboardingAnswer answer, @NonNull Context context) {
        // Sends the answer's request parameter. The result is mapped with DTOMapperAnswer rather
        // than DTOMapper, and there is no retry dialog.
        return FincServiceFactory.getInstance(applicationContext)
                .createOnboardingService()
                .answer(answer.getRequestParameter())
                .subscribeOn(Schedulers.io())
                .map(new AiChatScene.DTOMapperAnswer());
    }

    @NonNull
    @Override
    public Single getOnboardingNavigation() {
        // Only the navigation URL of the response is kept, wrapped in an OnboardingNavigation.
        return FincServiceFactory.getInstance(applicationContext)
                .createOnboardingService()
                .getOnboardingNavigation()
                .subscribeOn(Schedulers.io())
                .map(dto -> new OnboardingNavigation(dto.getNavigationUrl()));
    }

    @NonNull
    @Override
    public Observable didInAppPurchase(
            @NonNull String signedSKU,
            @NonNull Context context
    ) {
        // The purchase is reported with the stored ad code and the signed SKU. A failure shows the
        // retry dialog on the caller's context.
        return FincServiceFactory.getInstance(applicationContext)
                .createOnboardingService()
                .didInAppPurchase(new DidInAppPurchaseParameter(
                        AdvertisementTracker.getAppsFlyerConversionData().getAdCode(),
                        signedSKU
                ))
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryDialogFunc1Creator.getRetryDialogFunc1(context))
                .map(new AiChatScene.DTOMapper());
    }

    @NonNull
    @Override
    public Observable didAccountUpgrade(
            @NonNull String providerId,
            @NonNull String providerAccountId,
            @NonNull AppStartType startType,
            @NonNull String signature
    ) {
        // startType must not be null; its server string is read while the request is being built.
        // The retry dialog uses the application context, since there is no caller context
        // parameter.
        return FincServiceFactory.getInstance(applicationContext)
                .createOnboardingService()
                .didAccountUpgrade(new DidAccountUpgradeParameter(
                        providerId,
                        providerAccountId,
                        startType.getServerString(),
                        signature
                ))
                .toObservable()
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryDialogFunc1Creator.getRetryDialogFunc1(applicationContext))
                .map(new AiChatScene.DTOMapper());
    }

    @NonNull
    @Override
    public Observable loadStamps(boolean shouldIncludePaidStamps) {
        // The flag decides whether paid stamps are part of the loaded categories.
        return FincServiceFactory.getInstance(applicationContext)
                .createDietCoachService()
                .getStampCategories(shouldIncludePaidStamps)
                .subscribeOn(Schedulers.io());
    }

    @NonNull
    @Override
    public Observable getBodyFatPercentage(String since, String until) {
        // Emits the value of the first entry in the range, or 0f when there is none: values 21.5
        // and 22.0 give 21.5. Which entry comes first depends on the order the server returns.
        return FincServiceFactory.getInstance(applicationContext)
                .createLifeLogService()
                .getBodyFatPercentages(since, until)
                .subscribeOn(Schedulers.io())
                .map(result -> result.getBodyFatPercentageDTOList().isEmpty() ?
                        0f : result.getBodyFatPercentageDTOList().get(0).getValue());
    }

    @NonNull
    @Override
    public Observable<BodyFatPercentageDTO> postBodyFatPercentage(String date, Float value) {
        // Posts one value for a date and returns the saved body-fat entry without mapping.
        return FincServiceFactory.getInstance(applicationContext)
                .createLifeLogService()
                .postBodyFatPercentage(date, value)
                .subscribeOn(Schedulers.io());
    }

    @NonNull
    @Override
    public Maybe getAiChatBlock(String blockId) {
        // observeOn comes before map, so AiChatBlock.createFrom and the subscriber both run on the
        // main thread. A Maybe that is empty completes without a block.
        return FincServiceFactory.getInstance(applicationContext)
                .createAiChatService()
                .fetchAiChatBlock(blockId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(AiChatBlock.Companion::createFrom);
    }

    @NonNull
    @Override
    public Maybe<AiChatBlock> postAiChatAnswer(HashMap<String, Object> params) {
        // Same threading as getAiChatBlock: the answer is posted on io and the reply block is
        // built on the main thread.
        return FincServiceFactory.getInstance(applicationContext)
                .createAiChatService()
                .postAiChatAnswer(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(AiChatBlock.Companion::createFrom);
    }

    @NonNull
    @Override
    public Completable postOnboadingTag(HashMap params) {
        // Returns the service Completable as is, with no scheduler set here, so callers must
        // choose where it runs.
        return FincServiceFactory.getInstance(applicationContext)
                .createOnboardingService()
                .postOnboardingTag(params);
    }
}
