package jp.co.lanvonor.fincapp.ui.mileuse.screen.history

// Default content type: every item gets null.
private object MileHistoryNullContentType : (Any?) -> Any? {
    /**
     * A Void? return type allows only null, so every item shares one content type.
     */
    override fun invoke(p1: Any?): Void? = null
}
