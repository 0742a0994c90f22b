package jp.co.lanvonor.sns.twitter;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Twitter関連でのリスナー
 *
 */
public interface FincTwitterListener {

    /**
     * ツイッターへの連携ONOFFを行う際に、実行するリスナーメソッド
     *
     * @param switchCompat View.OnClickListener内で呼び出したいコンポーネント
     * @param textView View.OnClickListener内で呼び出したいコンポーネント
     * @param isChecked スイッチのチェック状態
     */
    public void onTwitterConnectionRequested(SwitchCompat switchCompat, TextView textView, boolean isChecked);

}
