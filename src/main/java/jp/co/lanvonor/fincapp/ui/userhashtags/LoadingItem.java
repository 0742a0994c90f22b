package jp.co.lanvonor.fincapp.ui.userhashtags;

/**
 * 読み込み中などのローディング表示をするためのアイテム
 */
public final class LoadingItem extends UserHashTagContentAdapterItem {
    private final boolean loading;

    public LoadingItem(boolean loading) {
        super(null);
        this.loading = loading;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoadingItem)) return false;
        LoadingItem that = (LoadingItem) o;
        return loading == that.loading;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(loading);
    }

    @Override
    public String toString() {
        return "LoadingItem(loading=" + this.loading + ")";
    }
}
