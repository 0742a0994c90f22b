package jp.co.lanvonor.fincapp.ui.top

/**
 * 下部に配置されるスペースを表す識別子
 */
object SpacerComponentViewIdentifier : TopItemViewIdentifier()
