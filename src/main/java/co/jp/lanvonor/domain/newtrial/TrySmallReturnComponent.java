package co.jp.lanvonor.domain.newtrial;

/** 小さい改行のコンポーネント**/
public final class TrySmallReturnComponent extends TryComponent {
}
