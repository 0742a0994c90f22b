package co.jp.lanvonor.domain.newtrial;

/** アイテムのサムネイルに依存した画像の開始場所の線**/
public final class TryHorizontalLineForItemDependingThumbnailWithLeftOption  extends TryComponent {
}
