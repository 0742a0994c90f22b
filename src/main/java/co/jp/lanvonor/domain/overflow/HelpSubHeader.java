package co.jp.lanvonor.domain.overflow;

/** ヘルプ サブヘッダー**/
public final class HelpSubHeader extends SubHeader {

    /**
     * The only instance. The private constructor blocks others, so == identifies this header.
     */
    public static final HelpSubHeader INSTANCE = new HelpSubHeader();

    private HelpSubHeader() {

    }
}
