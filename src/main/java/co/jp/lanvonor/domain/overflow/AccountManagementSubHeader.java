package co.jp.lanvonor.domain.overflow;

/** アカウント管理 サブヘッダー**/
public final class AccountManagementSubHeader extends SubHeader {

    /**
     * The only instance. The private constructor blocks others, so == identifies this header.
     */
    public static final AccountManagementSubHeader INSTANCE = new AccountManagementSubHeader();

    private AccountManagementSubHeader() {

    }
}
