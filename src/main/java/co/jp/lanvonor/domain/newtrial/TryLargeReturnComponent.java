package co.jp.lanvonor.domain.newtrial;

/** 大きい改行のコンポーネント**/
public final class TryLargeReturnComponent extends TryComponent {
}
