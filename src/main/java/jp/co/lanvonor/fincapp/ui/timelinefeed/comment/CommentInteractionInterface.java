package jp.co.lanvonor.fincapp.ui.timelinefeed.comment;

import android.view.View;

import jp.co.lanvonor.fincapp.domain.model.common.Comment;

/**
 * コメントで実行するインターフェース
 */
public interface CommentInteractionInterface {

    /**
     * コメントの設定ボタンをタップした場合のリスナー
     *
     * @param view    ビュー
     * @param comment コメント
     */
    void onCommentSettingClicked(View view, Comment comment);

    /**
     * コメント画面でユーザのアイコン画像をタップした場合のリスナー
     *
     * @param fincUserId finc user id
     */
    void onCommentedUserIconClicked(int fincUserId);

    /**
     * コメント画面でユーザの名前をタップした場合のリスナー
     *
     * @param fincUserId finc user id
     */
    void onCommentedUserNameClicked(int fincUserId);
}
