/*
 * Immutable event value describing one change to a comment on a piece of content: which content
 * (by id and type), the comment affected, and whether it was created, updated or deleted.
 */
package jp.co.lanvonor.fincapp.domain.model.trial;

public class TryCommentStatus {

    private final int contentId;

    private final String contentType;


    private final jp.co.lanvonor.fincapp.domain.model.common.Comment comment;

    public Status getStatus() {
        return status;
    }

    public int getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    /**
     * Kind of change the event reports; the three constants carry no data of their own.
     */
    public enum Status {
        UPDATE,
        CREATE,
        DELETE
    }
    private final Status status;

    public TryCommentStatus(int contentId, String contentType, jp.co.lanvonor.fincapp.domain.model.common.Comment comment, Status status) {
        this.contentId = contentId;
        this.contentType = contentType;
        this.comment = comment;
        this.status = status;
    }

    public jp.co.lanvonor.fincapp.domain.model.common.Comment getComment() {
        return comment;
    }


}
