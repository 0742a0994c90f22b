package jp.co.lanvonor.fincapp.ui.myspace;

public final class MySpaceTitleViewObject extends MySpaceViewObject {

    private final int titleRes;
    private final String identifier;
    private final Status status;

    public final int getTitleRes() {
        return titleRes;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public MySpaceTitleViewObject(int titleRes) {
        super(null);
        this.titleRes = titleRes;
        // The identifier comes from the resource id: titleRes 42 gives "title_42", so titles
        // sharing a resource share an identifier.
        this.identifier = "title_" + titleRes;
        // Every title object reports InProgress; no constructor path sets another status.
        this.status = Status.InProgress;
    }

    @Override
    public String toString() {
        return "MySpaceTitleViewObject(titleRes=" + titleRes + ")";
    }

    @Override
    public int hashCode() {
        // Hashes only titleRes, matching equals below.
        return Integer.hashCode(titleRes);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MySpaceTitleViewObject)) {
            return false;
        } else {
            MySpaceTitleViewObject object = (MySpaceTitleViewObject) other;
            return titleRes == object.titleRes;
        }
    }
}
