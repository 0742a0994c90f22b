package co.jp.lanvonor.domain.newtrial;

/** 粗い線のコンポーネント**/
public final class TryHorizontalLineComponent extends TryComponent {
}
