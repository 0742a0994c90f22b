package jp.co.lanvonor.fincapp.ui.common;

/**
 * DataBinding 経由ののイベントを受け取るリスナーのインターフェース
 */
public interface DataBindingInterface<T> {
    /**
     * 引数で渡されたオブジェクトを処理する
     */
    void bind(T object);

}
