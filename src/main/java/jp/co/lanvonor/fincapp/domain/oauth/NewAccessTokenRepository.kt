/*
 * Supplies the current access token, choosing between the authorized environment and a migration
 * path for users who still hold a legacy token. getAccessToken first checks for a legacy token
 * inside a Single. With none, it asks authorizedEnvironment directly. Otherwise it builds one
 * AuthorizationMigrator and uses stored flags to decide whether to route through it. The migrator
 * shares this repository's data store and remote calls and is built once per instance.
 */
package jp.co.lanvonor.fincapp.domain.oauth

import co.jp.lanvonor.data.oauth.AccessTokenRepository
import co.jp.lanvonor.data.oauth.AuthDataStore
import co.jp.lanvonor.data.oauth.AuthorizationMigrator
import co.jp.lanvonor.data.oauth.AuthorizedEnvironment
import co.jp.lanvonor.data.oauth.AuthInfo
import co.jp.lanvonor.data.oauth.FincAccessToken
import co.jp.lanvonor.data.oauth.OAuthRemoteDataStore

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import jp.co.lanvonor.fincapp.FincApplication

class NewAccessTokenRepository(
    private val authDataStore: AuthDataStore,
    private val authorizedEnvironment: AuthorizedEnvironment,
    private val remote: OAuthRemoteDataStore
) : AccessTokenRepository {

    // 旧型式トークンがある場合に初めて生成する
    private lateinit var migration: AuthorizationMigrator

    override fun getAccessToken(): Single<FincAccessToken> {
        return getLegacyAccessToken()
            .flatMap {
                // 旧アプリで触っていたことがあるかチェック
                when (it) {
                    is LegacyAccessTokenExistence.NotExist ->
                        authorizedEnvironment.getAccessToken()
                    is LegacyAccessTokenExistence.Exist ->
                        getAccessTokenWithLegacyToken(it.legacyAccessToken)
                }
            }
    }

    // 移行が発火条件を満たしているかチェック
    // 移行されていたら未移行ユーザーと移行済ユーザーのフローを分けて実行
    // ここまでの段階の中で移行が必要ならばフローも始まる
    private fun getAccessTokenWithLegacyToken(token: String): Single<FincAccessToken> {
        initializeMigration(token)
        val oldToken = authDataStore.authorization?.accessToken?.token?.rawValue
        // 新しいトークンが保存されていないかチェック
        val migrationCompleted = (oldToken == null) || oldToken.isEmpty()

        val shouldCompleteMigration = authDataStore.shouldCompleteMigration
        // この段階で一度移行が発火する可能性があるのでチェックを挟む
        return if (shouldCompleteMigration or migrationCompleted || migration.forceLegacyAuthFlag()) {
            migration.fetchStoredAuthThroughMigration().map {
                // Both cases become a FincAccessToken: New takes its stored access token, and
                // Legacy wraps the raw string.
                when (it) {
                    // 新規ユーザー
                    is AuthInfo.New -> it.auth.accessToken.token
                    // 未移行ユーザー(移行が不要ならタイプ変換して終わり)
                    is AuthInfo.Legacy -> FincAccessToken(it.token)
                }
            }
        } else {
            // Reached only when a non-empty new token is stored and no flag asks for migration.
            authorizedEnvironment.getAccessToken()
        }
    }

    /**
     * Synchronized so concurrent first calls build one migrator. Later calls keep the migrator
     * built from the first token even if the stored legacy token changes.
     */
    @Synchronized
    private fun initializeMigration(token: String) {
        if (!::migration.isInitialized) {
            migration = AuthorizationMigrator(
                token,
                authDataStore,
                remote::migration,
                remote::migrationComplete,
                FincApplication.getInstance().counter!!,
                MigrationActionLog::sendMigrationLog,
                Schedulers.io()
            )
        }
    }

    // 旧型式のトークンを取得
    private fun getLegacyAccessToken(): Single<LegacyAccessTokenExistence> =
        Single.create {em ->
            authDataStore.legacyAccessToken?.let {
                // The lookup runs at subscription, not when the method is called, and emits
                // exactly one value either way.
                em.onSuccess(LegacyAccessTokenExistence.Exist(it))
            } ?: em.onSuccess(LegacyAccessTokenExistence.NotExist)
        }

    /**
     * Sealed so the when in getAccessToken covers both cases without an else branch.
     */
    private sealed class LegacyAccessTokenExistence {
        class Exist(val legacyAccessToken: String): LegacyAccessTokenExistence()
        // 旧型式トークンが無いことを表す
        object NotExist: LegacyAccessTokenExistence()
    }
}
