package co.jp.lanvonor.domain.overflow;

/** サービス サブヘッダー**/
public final class ServiceSubHeader extends SubHeader{

    /**
     * The only instance. The private constructor blocks others, so == identifies this header.
     */
    public static final ServiceSubHeader INSTANCE = new ServiceSubHeader();

    private ServiceSubHeader() {

    }
}
