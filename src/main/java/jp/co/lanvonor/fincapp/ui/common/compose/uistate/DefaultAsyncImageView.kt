/*
 * Shows an image loaded from a Uri with Coil, with a placeholder for each load state.
 * DefaultAsyncImageView reads the painter state inside SubcomposeAsyncImage and picks one of four
 * private views. The loading, empty and error views fill the space set by the caller's modifier,
 * and the success view draws the image with its own AsyncImage.
 */
package jp.co.lanvonor.fincapp.ui.common.compose.uistate

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.gray20
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.imageStateBackground
import jp.co.fincapp.R

@Composable
fun DefaultAsyncImageView(imageUrl: Uri, modifier: Modifier = Modifier, contentDescription: String? = null) {
    SubcomposeAsyncImage(
        model = imageUrl,
        contentDescription = contentDescription,
        modifier = modifier,
        content = {
            with(painter.state) {
                // Any state not matched by the branches above draws nothing in the slot.
                when(this) {
                    is AsyncImagePainter.State.Loading -> LoadingView()
                    is AsyncImagePainter.State.Success -> SuccessView(imageUrl, contentDescription)
                    is AsyncImagePainter.State.Empty -> EmptyView()
                    is AsyncImagePainter.State.Error -> ErrorView()
                    else -> {}
                }
            }
        }
    )
}

@Composable
private fun EmptyView() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.imageStateBackground),
        contentAlignment = Alignment.TopStart
    ) {
        // align(Center) puts the icon in the middle even though the box uses TopStart; the icon
        // has no description because it only marks the state.
        Image(
            painter = painterResource(id = R.drawable.ic_image_empty),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
        )
    }
}

/**
 * Same layout as EmptyView; only the drawable differs.
 */
@Composable
private fun ErrorView() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.imageStateBackground),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_image_error),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
        )
    }
}

@Composable
private fun SuccessView(imageUrl: Uri, contentDescription: String? = null) {
    // Requests the same Uri again instead of drawing the parent's painter; Fit keeps the whole
    // image visible, and no modifier is passed here.
    AsyncImage(
        model = imageUrl,
        contentDescription = contentDescription,
        contentScale = ContentScale.Fit
    )
}

/**
 * A plain gray fill with no spinner marks the loading state.
 */
@Composable
private fun LoadingView() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.gray20)
    )
}
