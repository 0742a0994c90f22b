package co.jp.lanvonor.domain.newtrial;

/** セクションに依存した画像の開始場所の線**/
public final class TryHorizontalLineForSectionComponent extends TryComponent {
}
