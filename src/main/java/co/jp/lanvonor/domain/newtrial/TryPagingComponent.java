package co.jp.lanvonor.domain.newtrial;

/**
 * 次のページを取得するとき用のコンポーネント
 **/
public final class TryPagingComponent extends TryComponent {
}
