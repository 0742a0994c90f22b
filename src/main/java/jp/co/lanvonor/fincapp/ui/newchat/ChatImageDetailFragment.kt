/*
 * Shows one chat image full screen with its title and posting time, and lets the user close it,
 * delete it when allowed, or save it to shared storage. The view data arrives as a serialized
 * bundle built by newInstance and is read lazily. Deletion is a round trip through the view model:
 * the button asks for confirmation, the confirmDeleteMessage flow opens a dialog, and the
 * deletedChatImage flow pops the screen. Saving first passes a permission check, then runs
 * storeMediaImage in a background coroutine. That step inserts a MediaStore row, loads the bitmap
 * with Picasso, and compresses it into the row.
 */
package jp.co.lanvonor.fincapp.ui.newchat

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.lanvonor.domain.newchat.NewRoomId
import com.squareup.picasso.Picasso
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStream
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.FragmentChatImageDetailBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.FincPermissionUtils
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerFragment
import jp.co.fincapp.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ChatImageDetailFragment : FincTrackedDaggerFragment() {

    companion object {
        /**
         * The bundle key must match the one read by chatImageDetailViewData, or the lazy read
         * fails.
         */
        fun newInstance(chatImageDetailViewData: ChatImageDetailViewData) = ChatImageDetailFragment().apply {
            val argument = Bundle().also { it.putSerializable("arg_chat_image_detail_view_data", chatImageDetailViewData) }
            arguments = argument
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: ChatImageDetailViewModel by viewModels { viewModelFactory }
    private var binding: FragmentChatImageDetailBinding by autoCleared()

    /**
     * Read on first access; if the argument is absent, getSerializable returns null and the cast
     * to a non-null type throws.
     */
    private val chatImageDetailViewData: ChatImageDetailViewData by lazy { requireArguments().getSerializable("arg_chat_image_detail_view_data") as ChatImageDetailViewData }

    /**
     * Registered as a property initializer so registration happens before the fragment starts, as
     * the Activity Result API requires; a denied permission does nothing.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) downloadImage()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatImageDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.text = chatImageDetailViewData.title
        // A missing postedAt shows the current time instead.
        binding.postedAt.text = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm").format(chatImageDetailViewData.postedAt ?: OffsetDateTime.now())

        binding.closeButton.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        // A null deletable hides the button.
        binding.deleteButton.setVisible(chatImageDetailViewData.deletable ?: false)
        binding.deleteButton.setOnClickListener {
            // A null messageId is sent as 0.
            viewModel.confirmDeleteImage(chatImageDetailViewData.messageId ?: 0L)
        }

        binding.downloadButton.setOnClickListener {
            clickDownloadButton()
        }

        // A null imageUrl gives a null uri, leaving the placeholder drawable.
        binding.photoView.loadImage(uri = chatImageDetailViewData.imageUrl?.toUri(), placeholderResId = R.drawable.image_placeholder_120dp)

        // Both collectors run in lifecycleScope, so they stop when the fragment is destroyed, not
        // when its view is.
        lifecycleScope.launch { viewModel.confirmDeleteMessage.collect { messageId -> showConfirmDeleteMessageDialog(messageId) } }
        lifecycleScope.launch { viewModel.deletedChatImage.collect { parentFragmentManager.popBackStack() } }
    }

    private fun downloadImage() {
        // The scope has its own Job tied to no lifecycle, so a save keeps running after the screen
        // closes.
        val scope = CoroutineScope(Job())
        // Any exception from the save lands here; the toast is posted to Main, and context is
        // null-checked because the fragment may already be detached.
        val handler = CoroutineExceptionHandler { _, e ->
            CoroutineScope(Dispatchers.Main).launch {
                Timber.e(e)
                context?.let { Toast.makeText(it, "失敗しました", Toast.LENGTH_SHORT).show() }
            }
        }

        scope.launch(handler) {
            // A null url becomes empty, which yields an empty extension and mime type, so the
            // check below throws and the handler shows the failure toast.
            val url = chatImageDetailViewData.imageUrl.orEmpty()
            // A url such as ".../a.png?x=1" yields "png"; the match in getCorrectMimeType is
            // case-sensitive, so "JPG" or "jpeg" fail.
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(url)
            val mimeType = getCorrectMimeType(fileExtension)
            check(mimeType.isNotEmpty())
            {
                "mimeTypeの取得に失敗"
            }
            // The name has second precision, so two saves in the same second get the same display
            // name.
            val fileName = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"))
            // requireContext runs off the main thread here and throws if the fragment has
            // detached; that throw also reaches the handler.
            storeMediaImage(requireContext(), url.toUri(), fileName, mimeType, fileExtension)
        }
    }

    private fun clickDownloadButton() {
        if (FincPermissionUtils.checkSelfPermissions(requireContext(), FincPermissionUtils.PermissionType.DOWNLOAD))
            downloadImage()
        else
            FincPermissionUtils.requestPermission(this, FincPermissionUtils.PermissionType.DOWNLOAD, requestPermissionLauncher)
    }

    /**
     * Only these two extensions are supported; an empty result aborts the download.
     */
    private fun getCorrectMimeType(fileExtension: String): String = when (fileExtension) {
        "jpg" -> "image/jpeg"
        "png" -> "image/png"
        else -> ""
    }

    /**
     * Saves the image to the shared Pictures/FiNC folder
     * @param context The context
     * @param imageUri Image uri for loading from Picasso
     * @param fileName Saving file name
     * @param mimeType MimeType of image
     * @param fileExtension File extension
     */
    private suspend fun storeMediaImage(
        context: Context,
        imageUri: Uri,
        fileName: String,
        mimeType: String,
        fileExtension: String
    ) = withContext(Dispatchers.IO) {
        // Android version code Q(10)
        val api = Build.VERSION_CODES.Q
        // Computed once and reused for the content uri, the column values and the final pending
        // update.
        val isApi10AndHigher = Build.VERSION.SDK_INT >= api
        val contentUri = if (isApi10AndHigher) {
            // Android 10 and higher
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            // Android 9 and lower
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        // Newer versions place the file by RELATIVE_PATH and hide it while pending; older versions
        // need an absolute DATA path whose directory must exist.
        val contentValues = ContentValues().also {
            it.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            it.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            if (isApi10AndHigher) {
                it.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/FiNC")
                it.put(MediaStore.Images.Media.IS_PENDING, true)
            } else {
                val path = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "FiNC"
                )
                // mkdir creates only the last level, and its result is not checked.
                if (!path.exists()) path.mkdir()
                val filePath = "$path/$fileName.$fileExtension"
                it.put(MediaStore.Images.Media.DATA, filePath)
            }
        }
        // The insert creates an empty entry that the steps below fill; a null result aborts
        // through the check.
        val uri = context.contentResolver.insert(contentUri, contentValues)
        check(uri != null) {
            "保存ファイルの作成に失敗"
        }
        var stream: OutputStream? = null
        try {
            // Picasso's get() loads synchronously, which is allowed here because the block runs on
            // the IO dispatcher.
            val bitmap = Picasso.get().load(imageUri).get()
            stream = context.contentResolver.openOutputStream(uri)
            check(stream != null) {
                "保存ファイルを開けません"
            }
            // For PNG the quality value 100 is ignored, since PNG compression is lossless.
            val isSuccess = bitmap.compress(
                if (mimeType == "image/jpeg") Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG,
                100,
                stream
            )
            // The success toast needs the main thread. If compress returns false, the save fails
            // with an IOException and the pending flag is not cleared below.
            if (!isSuccess) throw IOException("画像の書き込みに失敗")
            withContext(Dispatchers.Main) {
                Toast.makeText(context, "保存しました", Toast.LENGTH_SHORT).show()
            }
        } catch (e: FileNotFoundException) {
            // FileNotFoundException is a subclass of IOException, so it must be caught before the
            // broader clause; it is rethrown wrapped as an IllegalStateException.
            if (Build.VERSION.SDK_INT < api) {
                // Prior to Android 10, it is necessary to delete the saved data when it fails
                context.contentResolver.delete(uri, null, null)
            }
            throw IllegalStateException(e)
        } catch (e: IOException) {
            if (Build.VERSION.SDK_INT < api) {
                // Prior to Android 10 requires deleting of saved data when it fails
                context.contentResolver.delete(uri, null, null)
            }
            // Rethrown so the coroutine's exception handler shows the failure toast.
            throw e
        } finally {
            // Runs on success and on failure, so the stream is closed on every path that opened
            // it.
            stream?.close()
        }

        // Do not allow other application to access during the pending
        // Allow to access from other applications after completion of pending
        if (isApi10AndHigher) {
            // The whole contentValues set is sent again, so the name, mime type and path are
            // rewritten along with the cleared flag.
            contentValues.put(MediaStore.Images.Media.IS_PENDING, false)
            context.contentResolver.update(uri, contentValues, null, null)
        }
    }

    /**
     * 画像削除確認ダイアログ表示
     */
    private fun showConfirmDeleteMessageDialog(messageId: Long) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.mission_program_chat_confirm_delete_image_title)
            .setMessage(R.string.mission_program_chat_confirm_delete_image_message)
            .setPositiveButton(R.string.mission_program_chat_confirm_delete) { _, _ ->
                viewModel.deleteChatImage(NewRoomId(chatImageDetailViewData.roomId), messageId)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
            }
            .show()
    }

    /**
     * Fixed name reported to the tracking base class.
     */
    override fun getTrackingName(): String = "ChatImageDetailFragment"
}
