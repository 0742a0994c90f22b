package co.jp.lanvonor.domain.overflow;

/** ツール サブヘッダー**/
public final class ToolSubHeader extends SubHeader {

    /**
     * The only instance. The private constructor blocks others, so == identifies this header.
     */
    public static final ToolSubHeader INSTANCE = new ToolSubHeader();

    private ToolSubHeader() {

    }
}
