/*
 * Describes one external-service row in the data linkage list: a target id, label text, an
 * optional subtitle, and a connected flag whose changes go to an optional listener.
 */
package jp.co.lanvonor.fincapp.domain.model.datalinkage;

/**
 * アプリ側のデータ連携に関する一覧の各アイテムのModel
 * 外部サービスとの連携状態やサブタイトルデータ
 *
 */
public class DataLinkageStatusModel {

    /*
    データ連携に対応しているアプリ共通のModel
    - 連携状態であるかどうか
    - 連携するもの
     */
    private boolean isConnected;
    private boolean hideSubTitle;
    public String targetLinkageText; // 連携先のテキスト
    public String subTitleText; // コメント
    public int linkageTarget; // 連携対象のサービス

    private OnChangeConnectedStatus onChangeConnectedStatus;

    public DataLinkageStatusModel(int linkageTarget, String targetStatusText, boolean isConnected, String statusSubTitleText) {
        this.linkageTarget = linkageTarget;
        this.targetLinkageText = targetStatusText;
        this.isConnected = isConnected;
        this.subTitleText = statusSubTitleText;
        this.hideSubTitle = false;
    }

    /**
     * Leaves subTitleText null and hides the subtitle, unlike the four-argument constructor, which
     * shows it.
     */
    public DataLinkageStatusModel(int linkageTarget, String targetLinkageText, boolean isConnected) {
        this.linkageTarget = linkageTarget;
        this.targetLinkageText = targetLinkageText;
        this.isConnected = isConnected;
        this.hideSubTitle = true;
    }

    public void setConnected(boolean connect) {
        // Only a real change updates the flag and calls the listener, so repeated calls with the
        // same value stay silent.
        if (isConnected == connect) {
            return;
        }
        isConnected = connect;

        if (onChangeConnectedStatus != null) {
            onChangeConnectedStatus.onChange(connect);
        }
    }

    public boolean hideSubTitle() {
        return hideSubTitle;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setOnChange(OnChangeConnectedStatus overrideMethod) {
        this.onChangeConnectedStatus = overrideMethod;
    }

    public interface OnChangeConnectedStatus {
        void onChange(boolean changeStatus);
    }
}
