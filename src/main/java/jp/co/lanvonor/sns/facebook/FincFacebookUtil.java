/*
 * Wraps the Facebook SDK for three jobs: logging in with publish permission, logging in with read
 * permissions and then fetching the user's profile data, and posting a message with zero or more
 * images. Every path that starts a login lazily creates one static CallbackManager, and all such
 * calls reuse it. The host screen must forward its onActivityResult to this class's
 * onActivityResult so that manager can deliver the login result to the registered callback. A
 * successful read login and an already present access token both lead to requestGraphApi, which
 * reports back to an OnFacebookRequestListener asynchronously.
 */
package jp.co.lanvonor.sns.facebook;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.ShareApi;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Facebookログインで利用
 *
 */
public abstract class FincFacebookUtil {

	/**
	 * Read permissions that both loginForCognite overloads request; each call wraps them in a
	 * fresh list.
	 */
	private static final String[] PERMISSION_LIST = {"public_profile", "email", "user_friends"};
	/**
	 * Stays null until the first login request, then is reused. Until then onActivityResult drops
	 * every result.
	 */
	private static CallbackManager callbackManager = null;

	/**
	 * ログイン済みかどうかの判定
	 */
	private static boolean isLoggedIn() {
		// Only tests that a current token exists; it does not check the token's permissions.
		return AccessToken.getCurrentAccessToken() != null;
	}


	/**
	 * 権限まで取得しているかどうかの判定
	 */
	private static boolean hasPublishPermission() {

		// The guard keeps getPermissions from being called on a null token.
		if (isLoggedIn()) {
			return AccessToken.getCurrentAccessToken().getPermissions().contains("publish_actions");
		}

		return false;
	}

	/**
	 * Facebookへのログイン　公開権限をとる場合はこちらを利用
	 */
	public static void loginWithPublishPermission(Activity activity, FacebookCallback callback) {

		// When the token already grants publish_actions, no login starts and the callback is never
		// invoked.
		if (FincFacebookUtil.hasPublishPermission()) {
			return;
		}

		if (callbackManager == null) {
			callbackManager = CallbackManager.Factory.create();
		}

		LoginManager loginManager = LoginManager.getInstance();
		loginManager.logInWithPublishPermissions(activity, Arrays.asList("publish_actions"));
		// The callback is registered after the login request starts; the result only arrives later
		// through onActivityResult, which forwards it to callbackManager.
		loginManager.registerCallback(callbackManager, callback);
	}

	/**
	 * FaceBookログインでアクティビティーからの結果を返す
	 *
	 * @param requestCode コールバックの識別コード
	 * @param resultCode  返すアクティビティの結果を識別するコード
	 * @param data        onActivityResultからとれるインテント変数
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Results that arrive before any login call here are ignored.
		if (callbackManager != null) {
			callbackManager.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * URIを指定して、画像付き投稿
	 */
	public static void shareContentsWithImageUris(List<Uri> imageUris, String message, FacebookCallback callback) {

		// Each URI becomes one user-generated photo, kept in the same order. An empty list
		// produces a text-only post.
		List<SharePhoto> sharePhotoList = new ArrayList<>();

		for (Uri uri : imageUris) {
			SharePhoto sharePhoto = new SharePhoto.Builder()
					.setImageUrl(uri)
					.setUserGenerated(true)
					.build();

			sharePhotoList.add(sharePhoto);
		}

		FincFacebookUtil.shareContentsImpl(sharePhotoList, message, callback);
	}

	/**
	 * 投稿文のみ、画像付き投稿
	 *
	 * @param contentMessage 投稿文
	 * @param callback       callback
	 */
	private static void shareContentsImpl(List<SharePhoto> sharePhotoList, String contentMessage, FacebookCallback callback) {

		ShareLinkContent.Builder shareLinkContentBuilder = null;
		SharePhotoContent.Builder sharePhotoContentBuilder = null;

		// The photo count picks the builder. With 0 photos a link content carries only the
		// message, with 1 photo addPhoto is used, and with 2 or more addPhotos is used.
		switch (sharePhotoList.size()) {

			case 0: // 画像なしのため、`ShareLinkContent.Builder()`を選択

				shareLinkContentBuilder = new ShareLinkContent.Builder();

				break;
			case 1: // 1枚であれば、SharePhotoContent.Builderを利用する
				sharePhotoContentBuilder = new SharePhotoContent.Builder();
				sharePhotoContentBuilder.addPhoto(sharePhotoList.get(0));
				break;

			default: // 2枚以上であれば、SharePhotoContent.Builderを利用する

				sharePhotoContentBuilder = new SharePhotoContent.Builder();
				sharePhotoContentBuilder.addPhotos(sharePhotoList);

				break;
		}

		// This test repeats case 0 of the switch, so the builder that gets built is always the one
		// that was created. For example, a size of 2 builds sharePhotoContentBuilder.
		ShareContent shareContent = (sharePhotoList.size() == 0) ? shareLinkContentBuilder.build() : sharePhotoContentBuilder.build();

		ShareApi shareApi = new ShareApi(shareContent);
		// The post text goes on the ShareApi, not on the content. The outcome is reported to the
		// callback.
		shareApi.setMessage(contentMessage);
		shareApi.share(callback);
	}

	/**
	 * 事前にアプリにログインしてログイン済みユーザ情報をコグニートID登録に利用する（Fragment用）
	 */
	public static void loginForCognite(Fragment fragment, OnFacebookRequestListener listener) {

		// When a token exists, the login UI is skipped and onCancelLogin cannot occur.
		if (isLoggedIn()) {
			FincFacebookUtil.requestGraphApi(listener);
		} else {

			if (callbackManager == null) {
				callbackManager = CallbackManager.Factory.create();
			}
			LoginManager loginManager = LoginManager.getInstance();
			loginManager.logInWithReadPermissions(fragment, Arrays.asList(PERMISSION_LIST));
			// Success goes on to the Graph request. Cancel maps to onCancelLogin, and an error
			// maps to onError followed by a printed stack trace.
			loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
				@Override
				public void onSuccess(LoginResult loginResult) {
					FincFacebookUtil.requestGraphApi(listener);
				}

				@Override
				public void onCancel() {
					listener.onCancelLogin();
				}

				@Override
				public void onError(FacebookException exception) {
					listener.onError(exception);
					exception.printStackTrace();
				}
			});
		}
	}

	/**
	 * 事前にアプリにログインしてログイン済みユーザ情報をコグニートID登録に利用する（Activity用）
	 */
	public static void loginForCognite(Activity activity, OnFacebookRequestListener listener) {

		// Behaves the same as the Fragment overload, but the login is started from an Activity.
		if (isLoggedIn()) {
			FincFacebookUtil.requestGraphApi(listener);

		} else {

			if (callbackManager == null) {
				callbackManager = CallbackManager.Factory.create();
			}
			LoginManager loginManager = LoginManager.getInstance();
			loginManager.logInWithReadPermissions(activity, Arrays.asList(PERMISSION_LIST));
			loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
				@Override
				public void onSuccess(LoginResult loginResult) {
					FincFacebookUtil.requestGraphApi(listener);
				}

				@Override
				public void onCancel() {
					listener.onCancelLogin();
				}

				@Override
				public void onError(FacebookException exception) {
					listener.onError(exception);
					exception.printStackTrace();
				}
			});
		}
	}

	private static void requestGraphApi(final OnFacebookRequestListener listener) {
		// Runs asynchronously. onError is called when no data is returned; otherwise a listener
		// method is called only when a current Profile exists.
		GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {

			@Override
			public void onCompleted(JSONObject jsonObject, GraphResponse response) {
				if (jsonObject == null) {
					listener.onError(new FacebookException("Graph request returned no data"));
					return;
				}
				// A key missing from the response gives null rather than an exception.
				String gender = FincFacebookUtil.getString(jsonObject, "gender");
				String email = FincFacebookUtil.getString(jsonObject, "email");
				String pictureUrlString = FincFacebookUtil.getPictureUrlString(jsonObject);

				// The names come from the SDK's cached Profile. Gender, email and picture come
				// from this response.
				Profile profile = Profile.getCurrentProfile();
				if (null != profile) {
					//取得できた
					listener.onFinishLogin(profile.getLastName(), profile.getFirstName(), gender, email, pictureUrlString);
				}
			}
		});
		Bundle parameters = new Bundle();
		// Only these fields are requested, so the response holds no name fields.
		parameters.putString("fields", "gender,email,picture");
		request.setParameters(parameters);
		request.executeAsync();
	}

	private static String getString(JSONObject jsonObject, String key) {
		// Both a missing key and a JSONException give null, so callers must accept null for gender
		// and email.
		if (jsonObject.has(key)) {
			try {
				return jsonObject.getString(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	private static String getPictureUrlString(JSONObject jsonObject) {
		try {
			// Reads the path picture.data.url, so {"picture":{"data":{"url":"u"}}} gives "u". A
			// missing level throws JSONException, which is caught, and null is returned.
			JSONObject picture = jsonObject.getJSONObject("picture");
			JSONObject pictureData = picture.getJSONObject("data");
			return pictureData.getString("url");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}



	/**
	 * Receives the outcome of loginForCognite; its methods run from SDK callbacks, not during the
	 * login call itself.
	 */
	public interface OnFacebookRequestListener {

		/**
		 * FacebookLoginのキャンセル
		 */
		void onCancelLogin();

		/**
		 * FacebookLoginの完了
		 *
		 * @param lastName  姓
		 * @param firstName ファーストネーム
		 * @param gender    性別
		 * @param mailAdd   メアド
		 * @param imgUrl    画像URL
		 */
		void onFinishLogin(String lastName, String firstName
				, String gender
				, String mailAdd
				, String imgUrl);

		/**
		 * エラー時に実行
		 *
		 * @param error エラー
		 */
		void onError(FacebookException error);
	}


}
