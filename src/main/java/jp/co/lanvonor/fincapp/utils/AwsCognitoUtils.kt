/*
 * Builds Cognito caching credentials providers for the pool id and region from CognitoConfig. When
 * MockInterceptor.backendUrl() returns a URL, backendEndpoint reduces it to scheme, host and port.
 * The provider then gets an identity client aimed at that endpoint; otherwise it uses the regular
 * Cognito endpoint. AwsS3Utils reuses both the provider and backendEndpoint for its S3 clients.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context

import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient

import io.reactivex.Observable

import jp.co.lanvonor.fincapp.CognitoConfig
import jp.co.lanvonor.fincapp.api.MockInterceptor
import jp.co.lanvonor.fincapp.utils.config.cognitoIdentityPoolId

object AwsCognitoUtils {

    fun getRegion(): Regions {
        return CognitoConfig.REGION
    }

    /**
     * Observableで Identity ID を取得する.
     */
    fun getIdentityId(context: Context): Observable<String> {
        // Observable.just builds the provider on the calling thread right away. Only the
        // identityId read in map waits for subscription and runs on the subscriber's scheduler.
        return Observable.just(getCognitoCachingCredentialsProvider(context))
            .map {cognitoCachingCredentialsProvider ->  cognitoCachingCredentialsProvider.identityId }
    }

    fun getCognitoCachingCredentialsProvider(context: Context): CognitoCachingCredentialsProvider {
        val endpoint = backendEndpoint()
            ?: return CognitoCachingCredentialsProvider(context, cognitoIdentityPoolId, getRegion())
        // With the stand-in backend setting, the identity calls go to its Cognito stand-in.
        val identityClient = AmazonCognitoIdentityClient(AnonymousAWSCredentials(), ClientConfiguration())
        identityClient.setRegion(Region.getRegion(getRegion()))
        // setRegion derives an endpoint from the region, so the custom endpoint must be set after
        // it or it would be overwritten.
        identityClient.setEndpoint(endpoint)
        return CognitoCachingCredentialsProvider(context, null, cognitoIdentityPoolId, null, null, identityClient, null)
    }

    /** The AWS clients' endpoint when the stand-in backend setting (MockInterceptor) is given, else null. */
    fun backendEndpoint(): String? =
        MockInterceptor.backendUrl()?.let { "${it.scheme}://${it.host}:${it.port}" }
}
