package co.jp.lanvonor.domain.overflow;

/** コンテンツ サブヘッダー**/
public final class ContentSubHeader extends SubHeader{

    /**
     * The only instance. The private constructor blocks others, so == identifies this header.
     */
    public static final ContentSubHeader INSTANCE = new ContentSubHeader();

    private ContentSubHeader() {

    }
}
