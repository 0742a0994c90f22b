package co.jp.lanvonor.domain.newtrial;

/** 改行無しのコンポーネント**/
public final class TryNoReturnComponent extends TryComponent {
}
