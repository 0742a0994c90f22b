package jp.co.lanvonor.fincapp.utils

import android.content.Context

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Regions

import io.reactivex.Observable

import jp.co.lanvonor.fincapp.CognitoConfig
import jp.co.lanvonor.fincapp.utils.config.cognitoIdentityPoolId

object AwsCognitoUtils {

    fun getRegion(): Regions {
        return CognitoConfig.REGION
    }

    /**
     * Observableで Identity ID を取得する.
     */
    fun getIdentityId(context: Context): Observable<String> {
        // A new provider is built eagerly when this is called; identityId is read only on
        // subscription.
        return Observable.just(getCognitoCachingCredentialsProvider(context))
            .map {cognitoCachingCredentialsProvider ->  cognitoCachingCredentialsProvider.identityId }
    }

    fun getCognitoCachingCredentialsProvider(context: Context): CognitoCachingCredentialsProvider {
        // Every call builds a new provider from the configured pool id and region.
        return CognitoCachingCredentialsProvider(context, cognitoIdentityPoolId, getRegion())
    }
}
