/*
 * Holds one posted comment: its numeric id, its text, the User who wrote it, and its creation and
 * update timestamps, all fixed at construction. The Date fields are public final, so the
 * references cannot be reassigned, but the constructor stores the Date objects as passed and does
 * not copy them.
 */
package jp.co.lanvonor.fincapp.domain.model.common;

import java.io.Serializable;
import java.util.Date;

import jp.co.lanvonor.fincapp.domain.model.user.User;

public class Comment implements Serializable {
    /**
     * コメントId
     */
    private final int id;
    /**
     * コメントテキスト
     */
    private final String comment;

    /**
     * コメントユーザー
     */
    private final User user;

    /**
     * レコード作成日時
     */
    public final Date createdAt;

    /**
     * レコード最終更新日時
     */
    public final Date updatedAt;

    /**
     * createdAt has no getter and is read only through its public field.
     */
    public Comment(int id, String comment, User user, Date createdAt, Date updatedAt) {
        this.id = id;
        this.comment = comment;
        this.user = user;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public String getComment() {
        return comment;
    }

    public int getId() {
        return id;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public User getUser() {
        return user;
    }
}
