package jp.co.lanvonor.fincapp.ui.top;

/**
 * 本日のデータを表す識別子
 */
public final class RecordSummaryComponentViewIdentifier extends TopItemViewIdentifier {

    /**
     * This shared INSTANCE is the only instance, because the constructor is private.
     */
    public final static RecordSummaryComponentViewIdentifier INSTANCE = new RecordSummaryComponentViewIdentifier();

    private RecordSummaryComponentViewIdentifier() {
        super();
    }
}
