/*
 * Uploads files to S3 through TransferUtility, using credentials from AwsCognitoUtils and the
 * CognitoConfig region, and builds per-user snap file names. getS3SnapFileName is callback based:
 * it subscribes to the finc user id and passes the built key to the given SingleObserver. Each
 * upload function builds a fresh client, redirects it through toBackend when a backend endpoint
 * exists, and returns the TransferObserver so callers can track the transfer.
 * uploadImageToTimelineBucket always writes to one fixed bucket, while uploadImageToBucket takes
 * the bucket name and an optional listener.
 */
package jp.co.lanvonor.fincapp.utils

import android.annotation.SuppressLint
import android.content.Context

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.ObjectMetadata

import io.reactivex.SingleObserver
import io.reactivex.observers.DisposableObserver

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import jp.co.lanvonor.fincapp.CognitoConfig

object AwsS3Utils {

    @JvmStatic
    fun getS3SnapFileName(context: Context, subscriber: SingleObserver<String>) {
        FincAccountUtils.getFincUserIdObservable()
            .subscribeWith(object : DisposableObserver<Int>() {
                // onSuccess is called once for each id the source emits, and onError passes errors
                // through unchanged.
                override fun onNext(fincUserId: Int) {
                    // ex) "snaps/543/20180119110001000-1.jpg"
                    val revUserId = StringBuilder(fincUserId.toString()).reverse().toString()
                    // This gives 17 digits, down to milliseconds, in the device's default time
                    // zone.
                    val datetime = SimpleDateFormat("yyyyMMddHHmmssSSS").format(Date())
                    // The suffix is always "1", so id 345 gives "snaps/543/<timestamp>-1.jpg".
                    val fileName = String.format("snaps/%s/%s-%s.jpg", revUserId, datetime, "1")
                    subscriber.onSuccess(fileName)
                }

                override fun onError(e: Throwable) {
                    subscriber.onError(e)
                }

                override fun onComplete() {
                }
            })
    }

    @JvmStatic
    fun uploadImageToTimelineBucket(context: Context, fileName: String, file: File): TransferObserver {
        val cognitoCachingCredentialsProvider = AwsCognitoUtils.getCognitoCachingCredentialsProvider(context)
        val amazonS3Client = AmazonS3Client(
            cognitoCachingCredentialsProvider, Region.getRegion(
                CognitoConfig.REGION
            )
        ).toBackend()
        val transferUtility = TransferUtility.builder()
            .s3Client(amazonS3Client)
            .context(context.applicationContext)
            .defaultBucket("activity-timeline-production")
            .build()
        // The object key is fileName exactly as given, with no prefix added.
        return transferUtility.upload("activity-timeline-production", fileName, file)
    }

    @JvmStatic
    @SuppressLint("VisibleForTests")
    fun uploadImageToBucket(
        context: Context,
        bucketName: String,
        fileName: String,
        file: File,
        listener: TransferListener?
    ): TransferObserver {
        val cognitoCachingCredentialsProvider = AwsCognitoUtils.getCognitoCachingCredentialsProvider(context)
        val amazonS3Client = AmazonS3Client(
            cognitoCachingCredentialsProvider, Region.getRegion(
                CognitoConfig.REGION
            )
        ).toBackend()

        // Getting the handler instance makes sure it exists before TransferUtility starts this
        // upload.
        TransferNetworkLossHandler.getInstance(context)

        val transferUtility = TransferUtility.builder()
            .s3Client(amazonS3Client)
            .context(context.applicationContext)
            .defaultBucket(bucketName)
            .build()

        // With a listener, the upload sends empty ObjectMetadata and a null canned ACL, and the
        // listener is attached before the transfer begins.
        return if (listener == null) transferUtility.upload(bucketName, fileName, file) else transferUtility.upload(bucketName, fileName, file, ObjectMetadata(), null, listener)
    }

    /** With the stand-in backend setting, the client sends to its S3 stand-in (bucket in the path). */
    private fun AmazonS3Client.toBackend(): AmazonS3Client = apply {
        // Without a backend endpoint the client is returned unchanged.
        AwsCognitoUtils.backendEndpoint()?.let {
            setEndpoint(it)
            setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
        }
    }
}
