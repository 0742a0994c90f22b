package jp.co.lanvonor.fincapp.utils;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public interface FincFacebookListener {

    /**
     * Facebookへの連携ONOFFを行う際に、実行するリスナーメソッド
     *
     * @param switchCompat View.OnClickListener内で呼び出したいコンポーネント
     * @param textView View.OnClickListener内で呼び出したいコンポーネント
     * @param isChecked スイッチのチェック状態
     */
    public void onFacebookConnectionRequested(SwitchCompat switchCompat, TextView textView, boolean isChecked);

}
