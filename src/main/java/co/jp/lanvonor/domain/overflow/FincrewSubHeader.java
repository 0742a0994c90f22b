package co.jp.lanvonor.domain.overflow;

/**
 * 会社情報 サブヘッダー
 */
public final class FincrewSubHeader extends SubHeader {
    /**
     * The only instance. The private constructor blocks others, so == identifies this header.
     */
    public static final FincrewSubHeader INSTANCE = new FincrewSubHeader();

    private FincrewSubHeader() {
    }
}
