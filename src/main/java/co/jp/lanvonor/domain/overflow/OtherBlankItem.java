package co.jp.lanvonor.domain.overflow;

/** その他セクションの空の項目**/
public final class OtherBlankItem extends OtherItem {

    /**
     * The only instance. The private constructor blocks others, so == identifies this item.
     */
    public static final OtherBlankItem INSTANCE = new OtherBlankItem();

    private OtherBlankItem() {
    }
}
