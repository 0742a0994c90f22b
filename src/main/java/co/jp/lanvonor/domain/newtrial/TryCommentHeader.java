package co.jp.lanvonor.domain.newtrial;

/**
 * コメントするのヘッダータイトル
 */
public final class TryCommentHeader {
}
