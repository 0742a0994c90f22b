package co.jp.lanvonor.domain.newtrial;

/**ページが区切れるところ**/
public final class TrySeparatorComponent extends TryComponent {
}
