package co.jp.lanvonor.domain.newtrial;

/** スペース無しのコンポーネント**/
public final class TryNoSpaceComponent extends TryComponent {
}
