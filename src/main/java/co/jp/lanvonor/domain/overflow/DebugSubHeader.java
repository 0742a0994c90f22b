package co.jp.lanvonor.domain.overflow;

/** デバッグ サブヘッダー**/
public final class DebugSubHeader extends SubHeader {

    /**
     * The only instance. The private constructor blocks others, so == identifies this header.
     */
    public static final DebugSubHeader INSTANCE = new DebugSubHeader();

    private DebugSubHeader() {

    }
}
