package jp.co.lanvonor.fincapp.ui.top;

/**
 * 下部に配置されるスペースを表す識別子
 */
public final class SpacerComponentViewIdentifier extends TopItemViewIdentifier {

    /**
     * This is the only instance; the private constructor blocks any others.
     */
    public final static SpacerComponentViewIdentifier INSTANCE = new SpacerComponentViewIdentifier();

    private SpacerComponentViewIdentifier(){
        super();
    }
}
