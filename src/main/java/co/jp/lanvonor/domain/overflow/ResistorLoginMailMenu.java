package co.jp.lanvonor.domain.overflow;

/** メールログイン新規登録**/
public final class ResistorLoginMailMenu extends OtherItem {
    /**
     * The only instance. The private constructor blocks others, so == identifies this item.
     */
    public static final ResistorLoginMailMenu INSTANCE = new ResistorLoginMailMenu();

    private ResistorLoginMailMenu() {
    }
}
