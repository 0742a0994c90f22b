package jp.co.lanvonor.fincapp.ui.common.unit;

import android.content.Context;

/**
 * 計測値を表示用の数値と単位に変換する
 */
public interface UnitViewInterface {

    /**
     * 表示用に丸めた値
     */
    double getDataValue();

    /**
     * 表示する単位（単位が無い場合は空文字）
     */
    String getUnit(Context context);
}
