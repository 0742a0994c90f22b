package jp.co.lanvonor.fincapp.utils.config

/**
 * AccountManager に登録するアカウントの種類（AccountAuthenticatorService が扱う種類）
 */
const val accountType = "jp.co.fincapp"

/**
 * Cognito の Identity Pool ID。このビルドには持たせていないため空。
 */
const val cognitoIdentityPoolId = ""
