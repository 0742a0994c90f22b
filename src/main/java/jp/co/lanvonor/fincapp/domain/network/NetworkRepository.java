package jp.co.lanvonor.fincapp.domain.network;

import android.content.Context;
import com.lanvonor.domain.common.model.FincNewArrivalCount;
import com.lanvonor.domain.common.model.FincConnectQRResult;
import com.lanvonor.domain.common.model.FincMe;
import com.lanvonor.domain.common.model.mypage.BodyFatPercentageDTO;
import com.lanvonor.domain.common.model.v4.FincPagingResult;
import com.lanvonor.domain.common.model.FincTryContentCard;
import com.lanvonor.domain.common.model.search.FincTrySearchDefaultContents;

import androidx.annotation.NonNull;

import co.jp.lanvonor.domain.banner.BannerDisplayArea;
import co.jp.lanvonor.domain.banner.BannerType;

import com.lanvonor.domain.common.model.AiChatAnswersModel;
import com.lanvonor.domain.common.model.FincSmartScaleBodyComposition;
import com.lanvonor.domain.common.model.FincSnsShareContents;
import com.lanvonor.domain.common.model.FincMe;
import com.lanvonor.domain.common.model.FincUsersList;
import com.lanvonor.domain.fichat.V1ChatMessageType;
import com.lanvonor.domain.users.domainobject.FincUserId;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation.Invitation;

import com.lanvonor.domain.common.model.ranking.CommunityWindowRankingDetail;
import java.util.Map;

import jp.co.lanvonor.fincapp.domain.model.FincApiStampData;
import jp.co.lanvonor.fincapp.domain.model.common.Comment;
import jp.co.lanvonor.fincapp.domain.model.common.CursorResult;
import jp.co.lanvonor.fincapp.domain.model.common.InvitationCode;
import jp.co.lanvonor.fincapp.domain.model.common.PagingResult;
import jp.co.lanvonor.fincapp.domain.model.timeline.TimelineFeedDetail;
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.GroupCreationData;
import jp.co.lanvonor.fincapp.domain.model.trial.ContentPlace;
import jp.co.lanvonor.fincapp.ui.mydata.PairedProfile;

import com.lanvonor.domain.common.model.FincTimelineFeedActionLike;
import jp.co.lanvonor.fincapp.domain.model.snap.DetailFrame;
import jp.co.lanvonor.fincapp.domain.model.snap.Frame;
import jp.co.lanvonor.fincapp.domain.model.trial.PartialTryTodoContent;
import retrofit2.Response;
import co.jp.lanvonor.domain.subscription.UserPlan;
import com.lanvonor.domain.common.model.menstruation.FincMenstruationDataSet;
import jp.co.lanvonor.fincapp.domain.model.missions.UserMissionList;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroupAggregate;
import com.lanvonor.domain.aichat.AiChatScene;
import com.lanvonor.domain.common.model.FincTryContentCard;
import com.lanvonor.domain.common.model.FincNewArrivalCount;
import com.lanvonor.domain.common.model.FincConnectQRResult;
import com.lanvonor.domain.common.model.search.FincTrySearchDefaultContents;
import com.lanvonor.domain.common.model.v4.FincPagingResult;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;

/**
 * API構造体による実装
 */
public interface NetworkRepository {

    // グローバルナビゲーション
    Observable<jp.co.lanvonor.fincapp.domain.model.main.GlobalNavigationInfo> getGlobalNavigationInfo();

    /**
     * ゲストユーザのなりきりデータ取得
     *
     * @param fromDate
     * @param toDate
     * @return
     */
    Observable<Float> getBodyFatPercentage(String fromDate, String toDate);

    /**
     * ゲストユーザのなりきりデータ送信
     *
     * @param date
     * @param fatPercentage
     */
    Observable<BodyFatPercentageDTO> postBodyFatPercentage(String date, Float fatPercentage);

    /**
     * IoT体組成計データ送信
     */
    Single postFincScaleBodyComposition(FincSmartScaleBodyComposition data);

    /**
     * チャットメッセージ送信（ユーザ）
     *
     * @param roomId    ルームID
     * @param imagePart 画像
     * @param stamp     スタンプ
     */
    Observable sendUserChatMessage(int roomId, V1ChatMessageType type, String message, MultipartBody.Part imagePart, FincApiStampData stamp);

    /**
     * チャットメッセージ送信（コーチング）
     *
     * @param type      タイプ
     * @param message   テキスト
     * @param imagePart 画像
     * @param stamp     スタンプ
     */
    Observable sendChatCoachingMessage(int roomId, V1ChatMessageType type, String message, MultipartBody.Part imagePart, FincApiStampData stamp);

    /**
     * チャットメッセージ送信（フィンク事務局）
     *
     * @param roomId    ルームID
     * @param type      タイプ
     * @param message   テキスト
     * @param imagePart 画像
     * @param stamp     スタンプ
     */
    Observable sendOfficialChatMessage(int roomId, V1ChatMessageType type, String message, MultipartBody.Part imagePart, FincApiStampData stamp);

    /**
     * チャットメッセージ送信（コーチ）
     *
     * @param roomId    ルームID
     * @param imagePart 画像
     * @param stamp     スタンプ
     */
    Observable sendAdminChatMessage(int roomId, V1ChatMessageType type, String message, MultipartBody.Part imagePart, FincApiStampData stamp);

    /**
     * チャットデータ取得（AIバージョン）
     *
     * @param chatId
     * @return
     */
    Observable getAiChatsV4(Context context, int chatId);

    /**
     * チャットデータ返信（AIバージョン）
     *
     * @param answers
     * @return
     */
    Observable postAnswerChatV4(Context context, AiChatAnswersModel answers);

    /**
     * チャットデータ返信
     *
     * @param chatId
     * @param nextNodeId
     * @return
     */
    Observable postChatBot(int chatId, int nextNodeId);

    /**
     * オンボーディングのシーン取得
     */
    Observable<AiChatScene> loadOnboardingScene(Context context);


    /**
     * スタンプセット取得
     */
    Observable loadStamps(boolean isSsmynPlus);


    /**
     * ユーザ情報取得
     *
     * @param myUserId 自分のユーザID
     * @param userId   対象のユーザID
     */
    Observable fetchUserInfo(int myUserId, int userId);

    /**
     * 未読更新したミッションの取得
     *
     * @return
     */
    Observable<UserMissionList> getUnreadPopupMissions();

    /**
     * 未読更新したユーザーミッションの更新
     *
     * @param updateActionIds
     * @return
     */
    Observable<Void> updateUnreadUserMissions(int[] updateActionIds, int[] updateRewardIds);

    /**
     * 未読お知らせ取得
     *
     * @param context
     * @return
     */
    Observable<com.lanvonor.domain.navigator.NavigatorItemNewArrivalsCount> fetchUserNewArrivalsCount(Context context);

    /**
     * 未確認管理者お知らせ取得
     *
     * @param context
     * @param latestReceivedAt
     * @return
     */
    Observable<FincNewArrivalCount> fetchUnconfirmedAdminCount(Context context, Date latestReceivedAt);

    /**
     * プレゼント情報の取得
     *
     * @return
     */
    Observable fetchPresents(int fincUserId);

    /**
     * プレゼント情報の取得（履歴）
     *
     * @return
     */
    Observable fetchPresents(int fincUserId, String cursor);

    /**
     * The options map is a raw Map, so the compiler checks neither key nor value types. Callers
     * must supply the entries the implementation reads.
     */
    Observable receivePresents(Map options);

    /**
     * データ連携：データソース登録
     *
     * @param selectionStatus
     * @return
     */
    Observable<com.lanvonor.domain.common.model.FincDataSources> postDataSources(final DataLinkageDataSourceSelectionStatus selectionStatus);

    /**
     * 自分の自身のユーザーデータ取得（FincUserから）
     */
    Observable<FincMe> getMe();

    /**
     * 自分の自身のユーザーデータを更新（FincUserに）
     */
    @NonNull
    Observable<ResponseBody> patchMe(@Body Map<String, Object> args);

    /**
     * 検索に表示されるタグ一覧、カテゴリ一覧、ユーザー一覧を取得（初期表示）
     *
     * @return
     */
    Observable<FincTrySearchDefaultContents> getSearchDefaultContents();


    /**
     * プロフィールの更新
     *
     * @param data
     * @return
     */
    Observable<FincMe> patchPairedProfile(final PairedProfile data);

    /**
     * カテゴリページ用のユーザー情報を取得
     *
     * @return
     */
    Observable searchTagCategoryUsers();

    /**
     * ユーザー情報を取得
     *
     * @return
     */
    Observable getUser(long myUserId, long userId);

    /**
     * コミュニティウィンドウのランキングを取得
     */
    Observable<List<CommunityWindowRankingDetail>> getCommunityWindowRankingDetail();

    /**
     * カテゴリ、タグを取得
     *
     * @return
     */
    Observable<List<jp.co.lanvonor.fincapp.domain.model.trial.TryHashTag>> getTryHashTags(String prefix);


    /**
     * おすすめのタグを取得
     *
     * @return
     */
    Observable<List<jp.co.lanvonor.fincapp.domain.model.trial.TryHashTag>> getRecommendedTryHashTags();

    /**
     * コンシェルジュのタイプ別タグを取得
     */
    Observable getConciergeTypedTags(int type, int limit, int offset);

    /**
     * タグタイプ毎のtryコンテンツ一覧取得
     *
     * @param type
     * @param page
     * @param contentType
     * @return
     */
    Observable<FincPagingResult<FincTryContentCard, Integer>> getTryContentsByContentType(String type, Integer page, int contentType);

    /**
     * ハッシュタグ別のtryコンテンツ一覧取得
     *
     * @param hashTagId
     * @param page
     * @param type
     * @return
     */
    Observable<FincPagingResult<FincTryContentCard, Integer>> getTryContentsByHashtag(int hashTagId, Integer page, int type);

    /**
     * tryコンテンツの検索結果取得
     */
    Observable getTrySearchResults(String keyword, int limit, int page);

    /**
     * データ連携のチェック
     *
     * @param fincConnectApiAccessToken
     * @return
     */
    Observable verifyFincConnectCode(InvitationCode fincConnectApiAccessToken);

    /**
     * チャレンジ一部の取得
     *
     * @param contentType
     * @return
     */
    Observable getPartialTryContentList(String contentType, int limit, int page);

    /**
     * チャレンジ取得
     *
     * @param contentId
     * @param enumContentPlace
     * @param commentLimitSize
     * @return
     */
    Observable getTryContent(String contentId, ContentPlace enumContentPlace, int commentLimitSize, boolean mission);

    /**
     * チャレンジコメント取得
     *
     * @param tryId
     * @param page
     * @param limit
     * @param from
     * @return
     */
    Observable<PagingResult<Comment>> getTryComments(String tryId, int page, int limit, String from);

    /**
     * チャレンジコメント取得
     *
     * @param page
     * @param limit
     * @param from
     * @param permalinkHash
     * @return
     */
    Observable<PagingResult<Comment>> getTryCommentsV4(String permalinkHash, int page, int limit, String from);

    /**
     * チャレンジTODO登録
     *
     * @param contentId
     * @param from
     * @param source
     * @return
     */
    Observable<PartialTryTodoContent> postTodo(String contentId, String from, String source);

    /**
     * チャレンジ完了の縮退。
     *
     * @param contentId
     * @param doneId
     * @param from
     * @return
     */
    Observable deleteDone(String contentId, int doneId, String from, String source);

    /**
     * チャレンジTODO削除
     *
     * @param contentId
     * @param from
     * @param source
     * @return
     */
    Observable<PartialTryTodoContent> deleteTodo(String contentId, String from, String source);

    /**
     * チャレンジ完了登録
     *
     * @param contentId
     * @param from
     * @param source
     * @return
     */
    Observable postDone(String contentId, String from, String source);

    /**
     * V4 TODo登録
     *
     * @param permalinkHash
     * @param from
     * @return
     */
    Single<ResponseBody> postTryLikeV4(String permalinkHash, String from, String source);

    /**
     * V4 TODO削除
     *
     * @param permalinkHash
     * @param from
     * @param source
     * @return
     */
    Single<ResponseBody> deleteTryLikeV4(String permalinkHash, String from, String source);

    /**
     * V4 TODO完了
     *
     * @param permalinkHash
     * @param from
     * @return
     */
    Single<ResponseBody> postDoneV4(String permalinkHash, String from, String source);

    /**
     * V4　コメント登録
     *
     * @return
     */

    Observable<Comment> postTryCommentV4(String permalinkHash, String comment, String from);

    /**
     * V4 コメント更新
     *
     * @return
     */
    Observable<Comment> updateTryCommentV4(String permalinkHash, int commentId, String comment, String from);

    /**
     * V4 コメント削除
     *
     * @return
     */
    Observable<Comment> deleteTryCommentV4(String permalinkHash, int commentId);

    /**
     * チャレンジコンテンツのシェアアクション
     *
     * @return
     */
    Observable postShareAction(String contentId, String actionType, String socialService);


    /**
     * コメントの問題報告
     *
     * @param fincTryCommentId
     * @param problemReportReasonType
     * @return
     */
    Observable<Response<ResponseBody>> postProblemReport(int fincTryCommentId, int problemReportReasonType);

    /**
     * チャレンジの問題報告
     *
     * @param tryContentId
     * @param problemReportReasonType
     * @return
     */
    Observable<Response<ResponseBody>> postProblemReport(String tryContentId, int problemReportReasonType);


    /**
     * シェアコンテンツの取得
     *
     * @param contentId
     * @param socialService
     * @param version
     * @return
     */
    Observable<FincSnsShareContents> getShareContent(String contentId, String socialService, int version);

    /**
     * サブスクリプション購入時にAPIを呼び出し、ユーザーに情報を登録
     *
     * @param subscriptionPlan
     * @param os
     * @return
     */
    Observable<UserPlan> postUserSubscription(String subscriptionPlan, String os);

    // Snap TODO Post Model view で表示するSnapListデータ取得
    Observable getSnapFeeds(String tagName, int page, int limit);

    // Snap TODO Snap投稿
    Observable postSnap(String picturePath, List tagNames, List position);

    // Snap TODO Snap編集
    Observable updateSnap(int feedId, String text);

    /**
     * QRコードの読み取り登録
     *
     * @param uuid
     */
    Observable<FincConnectQRResult> registerQRCode(String uuid);

    /**
     * ディープリンクの取得
     */
    Single getDeepLink(String hash, String signature);

    /**
     * ミッション開始
     *
     * @param deepLinkUrl
     * @return
     */
    Observable putStartMission(String deepLinkUrl);

    //------------------------------------
    //        Socal Group API
    //------------------------------------

    /**
     * ソーシャルグループグループチャット
     *
     * @param groupIds
     * @param cursor
     * @return
     */
    Single<SocialGroupAggregate> getSocialGroupTop(int[] groupIds, Integer cursor);

    /**
     * ソーシャルグループ　メンバー一覧取得
     *
     * @param groupId
     * @return
     */
    Observable getSocialGroupUsers(int groupId, int cursor);

    /**
     * ソーシャルグループ招待可能ユーザ一覧取得
     *
     * @param groupId
     * @return
     */
    Observable getSocialGroupInvitableUsers(int groupId, int cursor);


    /**
     * ソーシャルグループ招待可能フィンクユーザ一覧取得
     *
     * @param keyword
     * @param limit
     * @param groupId
     * @return
     */
    Observable getSocialGroupInvitableUsers(String keyword, int limit, int groupId);


    /**
     * ソーシャルグループ招待
     *
     * @param groupId
     * @param fincUserIds
     * @return
     */
    Observable<List<Invitation>> postSocialGroupInvitation(int groupId, List<Integer> fincUserIds);

    /**
     * ソーシャルグループ招待リスト
     *
     * @param cursor
     * @return
     */
    Observable getMySocialGroupInvitation(Integer cursor);

    /**
     * ソーシャルグループ招待承認
     *
     * @param socialGroupId
     * @return
     */
    Single acceptGroupInvitation(int socialGroupId);

    /**
     * ソーシャルグループ招待拒否
     *
     * @param socialGroupId
     * @return
     */
    Single declineGroupInvitation(int socialGroupId);

    /**
     * ソーシャルグループチャット通知有効化
     *
     * @param roomId
     * @return
     */
    Single enablePushNotifications(int roomId);

    /**
     * ソーシャルグループ 　チャット通知無効化
     *
     * @param roomId
     * @return
     */
    Single disablePushNotifications(int roomId);

    /**
     * 自分の参加しているソーシャルグループ一覧取得
     *
     * @param cursor
     */
    Observable getMySocialGroups(Integer cursor);

    /**
     * ソーシャルグループのIDの取得
     *
     * @param id
     * @return
     */
    Single<SocialGroup> getSocialGroup(int id);

    /**
     * ソーシャルグループ生成
     *
     * @param groupCreationData
     * @return
     */
    Observable<SocialGroup> postGroup(GroupCreationData groupCreationData, MultipartBody.Part filePart);

    /**
     * ソーシャルグループ編集
     *
     * @param groupId
     * @param groupName
     * @return
     */
    Observable<SocialGroup> editGroup(int groupId, String groupName, MultipartBody.Part filePart);

    /**
     * 自分をソーシャルグループから退会
     *
     * @param groupId
     * @return
     */
    Single deleteMyself(int groupId);

    /**
     * 参加メンバーをソーシャルグループから退会
     *
     * @param groupId
     * @param fincUserId
     * @return
     */
    Single<Response<Void>> deleteMember(int groupId, FincUserId fincUserId);

    /**
     * 招待ユーザ削除
     *
     * @param groupId
     * @param fincUserId
     * @return
     */
    Single<Response<Void>> deleteInvitedUser(int groupId, FincUserId fincUserId);

    //------------------------------------
    //        目醒めフレーム、スタンプAPI
    //------------------------------------

    /**
     * 目醒めフレーム一覧を取得します
     */
    Single<List<Frame>> getFrames();

    /**
     * 目醒めフレームの取得
     *
     * @param id フレームID
     */
    Observable<DetailFrame> getFrameDetail(int id);


    //------------------------------------
    //        Mission
    //------------------------------------

    /**
     * ミッション一覧取得
     */
    Observable getAllMissionList();

    /**
     * 解約済みミッション一覧取得
     * @return
     */
    Observable getClosedMissionList();

    /**
     * ミッション詳細取得
     * @return
     */
    Observable getMission(int missionId);

    /**
     * ミッション詳細取得
     * @return
     */
    Observable getUserMission(int userMissionId);

    /**
     * ミッション完了ボタンの手動タップ
     * @param missionId
     * @param missionConfigsId
     * @return
     */
    Observable completeMissionByTap(int missionId, int missionConfigsId);

    /**
     * ミッションTOPバナー取得
     * @param displayArea
     * @return
     */
    Observable getBanners(BannerDisplayArea displayArea, BannerType bannerType);

    //------------------------------------
    //        ブロック
    //------------------------------------

    /**
     * ユーザのブロック
     */
    Single blockUser(FincUserId fincUserId);

    /**
     * ユーザのブロック解除
     */
    Single unBlockUser(FincUserId fincUserId);

    /**
     * ブロックユーザ一覧の取得
     */
    Single getBlockedUsers();



    //------------------------------------
    //        フォローAPI
    //------------------------------------

    /**
     * フォロー
     */
    Observable follow(int fincUserId, String via);

    /**
     * フォロー解除
     */
    Observable unFollow(int fincUserId);


    //------------------------------------
    //        トークボード
    //------------------------------------

    /**
     * タイムラインフィードコメント取得
     * @param timelineFeedId
     * @param cursor
     * @return
     */
    Observable<CursorResult<Comment>> getTimelineFeedDetailComments(int timelineFeedId, Object cursor);

    /**
     * タイムラインフィードコメント投稿
     * @param timelineFeedId
     * @param content
     * @return
     */
    Observable<Comment> comment(int timelineFeedId, String content);

    /**
     * タイムラインフィードコメント更新
     * @param timelineFeedId
     * @param commentId
     * @param content
     * @return
     */
    Observable<Comment> updateComment(int timelineFeedId, int commentId, String content);

    /**
     * タイムラインフィードコメント削除
     * @param timelineFeedId
     * @param commentId
     * @return
     */
    Observable<Response<ResponseBody>> deleteComment(int timelineFeedId, int commentId);

    /**
     * タイムラインフィードいいね
     * @param timelineFeedId
     * @return
     */
    Observable<FincTimelineFeedActionLike> likeTimelineFeed(int timelineFeedId);

    /**
     * タイムラインフィードいいね削除
     * @param timelineFeedId
     * @return
     */
    Observable<Response<ResponseBody>> deleteTimelineFeedLike(int timelineFeedId);

    /**
     * いいねしたユーザ一覧取得
     * @param timelineFeedId
     * @return
     */
    Observable<co.jp.lanvonor.domain.common.CursorPagingResult<jp.co.lanvonor.fincapp.domain.model.user.User, Integer>> getTimelineLikedUsers(int timelineFeedId);

    /**
     * Like most methods here, this returns a raw Observable. The emitted type is fixed only by the
     * implementation, so subscribers must cast and will fail at runtime if the type differs.
     */
    Observable<TimelineFeedDetail> getTimelineFeedDetail(int timelineFeedId);

    /**
     * Raw Observable. The element type is not checked when compiling.
     */
    Observable getRankieSetting();

    /**
     * The keyword is passed through as given. An empty or null keyword is not filtered out here.
     */
    Observable<FincUsersList> userSearch(String keyword);

    // おすすめユーザの非表示処理
    Observable dismissRecommendUser(int recommendedUserId);

    // 月経周期の取得
    Observable<FincMenstruationDataSet> getMenstruationDataSet(String yearMonth, Integer dateRange);




}
