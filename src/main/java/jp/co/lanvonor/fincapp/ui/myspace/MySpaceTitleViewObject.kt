package jp.co.lanvonor.fincapp.ui.myspace

/**
 * A section title of My Space. Equal by titleRes alone; titles sharing a resource share an
 * identifier ("title_42" for 42), and every title reports InProgress.
 */
data class MySpaceTitleViewObject(val titleRes: Int) : MySpaceViewObject() {
    override val identifier: String = "title_$titleRes"
    override val status: Status = Status.InProgress
}
