/*
 * Renders one chat message as a Compose item, choosing a layout by the kind of MessageViewData it
 * receives. MessageView holds the popup-menu state and builds the long-tap and action-link
 * handlers. UserMessageView routes on isFromRight to OthersMessageView or MyMessageView, and both
 * of those place a UserMessageContentView and, while asked to, a PopupMenuContainer.
 * UserMessageContentView draws a text, text-with-action or image bubble and reports long taps as
 * window x, y and a height, which MessageView turns into popup placement flags. Posting and system
 * messages use their own simpler views, and TriangleForSpeechBalloon and UserMessageSenderView
 * supply the bubble tail and the sender avatar.
 */
package jp.co.lanvonor.fincapp.ui.newchat

import android.content.Context
import android.graphics.Rect
import androidx.annotation.ColorRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.lanvonor.domain.meal.UserMeal
import com.lanvonor.domain.newchat.CreateMessageRequest
import com.lanvonor.domain.newchat.Message
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.ui.common.FincAutoLinkSpannableTextView
import jp.co.lanvonor.fincapp.ui.common.coil.rememberCoilBitmap
import jp.co.lanvonor.fincapp.ui.common.coil.rememberCoilPainter
import jp.co.lanvonor.fincapp.ui.mydata.meal.PostUserMealActivity
import jp.co.lanvonor.fincapp.ui.newchat.MessageViewData.PostingMessageViewData
import jp.co.lanvonor.fincapp.ui.newchat.MessageViewData.SystemMessageViewData
import jp.co.lanvonor.fincapp.ui.newchat.MessageViewData.UserMessageViewData
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailActivity
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.fincapp.R

/**
 * Entry point for a single message. The three popup flags are remembered at this call site, so
 * they survive recomposition. They are written only by the long-tap handler and the dismiss
 * callback, and are read when UserMessageView is built. System and posting messages ignore them.
 */
@Composable
fun MessageView(
    message: MessageViewData
) {
    // PopupMenu制御コンテキスト
    val isShowMenuPopup = remember { mutableStateOf(false) }
    // True when the popup should open above the message. It is recomputed on each long tap and
    // stays false until the first one.
    val isUpperPopupMenu = remember { mutableStateOf(false) }
    // True when the tapped content is taller than the screen. Only the plain text bubble reports a
    // nonzero height, so long taps on other content always leave this false.
    val isMiddlePopupMenu = remember { mutableStateOf(false) }
    // These values are captured during composition because the handlers below run later, from
    // click and long-click listeners, where CompositionLocals cannot be read.
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    when (message) {
        // システムメッセージ
        is SystemMessageViewData -> {
            SystemMessageView(message = message)
        }
        // ユーザのメッセージ(テキスト or 画像)
        is UserMessageViewData -> {
            // Receives window coordinates and height in pixels from the content view; x is unused.
            // Pixels are converted to dp and truncated to whole dp, so they can be compared with
            // screenHeightDp. For example, with density 2.5 and screenHeightDp 800, y = 1000 px
            // becomes 400 dp, which is at least 400, so the menu goes above. A height of 2100 px
            // becomes 840 dp, which exceeds 800, so the menu is centred. When popupMenuItems is
            // empty the flags still change, but nothing is shown.
            val onMessageLongTapped:(Int, Int, Int) -> Unit = { _, y, msgTxtHeight ->
                // display判定
                // テキストが画面の下半分にある場合はメニューを上に表示する
                isUpperPopupMenu.value = with(density) {y.toDp()} .value.toInt() >= (configuration.screenHeightDp / 2)
                // 縦長のテキストは真ん中に表示する
                isMiddlePopupMenu.value = with(density) {msgTxtHeight.toDp()} .value.toInt() > configuration.screenHeightDp
                // 実際のポップアップ表示
                isShowMenuPopup.value = message.popupMenuItems.isNotEmpty()
            }
            // The click event log is saved before any navigation, for every action type. Each
            // branch then starts an activity, opens a URI, or calls moveToMyPage, which does
            // nothing when no intent can be built.
            val onActionTypeLinkClicked:(MessageViewData.ActionTypeViewData) -> Unit = { actionType ->
                message.saveActionClickEventLog.invoke()
                when (actionType) {
                    is MessageViewData.ActionTypeViewData.OpenFincwebWithoutAuth -> {
                        // Opens the URL inside the app's own web view screen.
                        val intent = InternalWebViewActivity.createIntent(context, WebComponent(url = actionType.url))
                        context.startActivity(intent)
                    }
                    is MessageViewData.ActionTypeViewData.OpenExternalBrowserWithoutAuth -> {
                        // Hands the URL to the platform URI handler, so it opens outside the app.
                        uriHandler.openUri(actionType.url)
                    }
                    is MessageViewData.ActionTypeViewData.LifelogStepRecord -> {
                        // マイページの歩数画面に遷移
                        moveToMyPage(context = context, urlScheme = "finc://mypage/steps")
                    }
                    is MessageViewData.ActionTypeViewData.LifelogMealRecord -> {
                        // 食事の投稿画面に遷移
                        if (actionType.mealType != UserMeal.Type.UNKNOWN) {
                            // A known meal type opens the meal posting screen directly,
                            // preselected with that type's value. UNKNOWN falls through to the
                            // meal page of My Page instead.
                            context.startActivity(
                                PostUserMealActivity.createIntent(
                                    context = context,
                                    mealType = actionType.mealType.value
                                )
                            )
                        } else {
                            // マイページの食事画面に遷移
                            moveToMyPage(context = context, urlScheme = "finc://mypage/meal")
                        }
                    }
                    is MessageViewData.ActionTypeViewData.LifelogSleepRecord -> {
                        // マイページの睡眠画面に遷移
                        moveToMyPage(context = context, urlScheme = "finc://mypage/sleep")
                    }
                    is MessageViewData.ActionTypeViewData.LifelogBodyWeightRecord -> {
                        // マイページの体重画面に遷移
                        moveToMyPage(context = context, urlScheme = "finc://mypage/weight")
                    }
                    is MessageViewData.ActionTypeViewData.LifelogCalorieConsumingActivityRecord -> {
                        // マイページの運動画面に遷移
                        moveToMyPage(context = context, urlScheme = "finc://mypage/calorie_consuming_activity")
                    }
                    is MessageViewData.ActionTypeViewData.OpenTryContents -> {
                        // Opens the trial detail screen identified by the action's permalinkHash.
                        context.startActivity(
                            TryDetailActivity.createIntent(
                                context = context,
                                permalinkHash = actionType.permalinkHash
                            )
                        )
                    }
                }
            }
            // Passes down the current flag values. Dismissing only hides the popup; the placement
            // flags keep their values until the next long tap overwrites them.
            UserMessageView(
                message = message,
                isShowMenuPopup = isShowMenuPopup.value,
                isUpperPopupMenu = isUpperPopupMenu.value,
                isMiddlePopupMenu = isMiddlePopupMenu.value,
                onMessageLongTapped = onMessageLongTapped,
                onActionTypeLinkClicked = onActionTypeLinkClicked,
                onDismissRequest = {
                    isShowMenuPopup.value = false
                }
            )
        }
        // 送信中テキスト
        is PostingMessageViewData -> {
            // Shows the pending request's content while it is being sent.
            PostingMessageView(message = message)
        }
    }
}

/**
 * Draws the bubble for one content type. isFromRight decides where the tail goes: before the
 * bubble and unrotated, or after it and rotated by 270 degrees. Long taps report (x, y, height) in
 * window pixels. Only the Text case reports a real height; the others pass 0. Content types other
 * than the three handled here render nothing.
 */
@Composable
fun UserMessageContentView(
    isFromRight: Boolean,
    @ColorRes backGroundColor: Int,
    @ColorRes textColor: Int,
    @ColorRes linkTextColor: Int,
    content: MessageViewData.ContentViewData,
    onUrlClicked: (String) -> Unit,
    onMessageLongTapped: (Int, Int, Int) -> Unit = { _, _, _ -> },
    onActionTypeLinkClicked: (MessageViewData.ActionTypeViewData) -> Unit = {},
    onImageClicked: () -> Unit = {}
) {
    when (content) {
        is MessageViewData.ContentViewData.TextWithAction -> {
            // Text on top and an action link below. Both halves share backGroundColor, so they
            // read as one rounded bubble split by a divider.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (isFromRight) {
                    TriangleForSpeechBalloon(
                        modifier = Modifier.padding(top = 10.dp),
                        color = colorResource(id = backGroundColor)
                    )
                }

                // IntrinsicSize.Min keeps this box no wider than its children need. As a result,
                // the divider's fillMaxWidth below stretches only across the bubble, not across
                // the whole row.
                Box(
                    modifier = Modifier.width(IntrinsicSize.Min),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Only the top corners are rounded here. The action box below rounds the
                        // bottom corners, so the two halves join into one shape. The update block
                        // runs again on recomposition, so the text, colors and listeners always
                        // reflect the latest arguments.
                        AndroidView(
                            modifier = Modifier
                                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)) //角丸をつけるためにclipする
                                .background(colorResource(id = backGroundColor)) //背景色をつけるためにbackground
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            factory = { FincAutoLinkSpannableTextView(it) },
                            update = {
                                it.setTextColor(it.resources.getColor(textColor, null))
                                it.setLinkTextColor(it.resources.getColor(linkTextColor, null))
                                it.text = content.text
                                it.textSize = 14f
                                it.setLinkClickedListener(onUrlClicked)

                                it.setOnLongClickListener { textView ->
                                    val location = IntArray(2)
                                    // Takes the window position of the text view's top-left
                                    // corner; y drives the above-or-below decision. The height is
                                    // reported as 0, so a long tap on this bubble never requests a
                                    // centred popup.
                                    textView.getLocationInWindow(location)
                                    onMessageLongTapped(location[0], location[1], 0)
                                    // Returning true consumes the long click, so the view does not
                                    // treat it as an ordinary click as well.
                                    true
                                }
                            }
                        )

                        // A tap anywhere in this lower area sends the content's actionType to
                        // onActionTypeLinkClicked, which logs the click and navigates.
                        Box(
                            modifier = Modifier
                                .clickable {
                                    onActionTypeLinkClicked(content.actionType)
                                }
                                .clip(RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp))
                                .background(colorResource(backGroundColor)),
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Spans the bubble's width as bounded by the IntrinsicSize.Min box
                                // above, separating the text from the link title.
                                Divider(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(bottom = 12.dp)
                                )
                                // The link title always uses the accent color, whatever textColor
                                // the message carries.
                                Text(
                                    text = content.title,
                                    color = colorResource(id = R.color.accent),
                                    fontSize = 14.sp
                                )
                            }
                        }
                    }
                }

                // On this side the tail follows the bubble and is rotated by 270 degrees.
                if (!isFromRight) {
                    TriangleForSpeechBalloon(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .rotate(270f),
                        color = colorResource(id = backGroundColor)
                    )
                }
            }
        }
        is MessageViewData.ContentViewData.Image -> {
            val configuration = LocalConfiguration.current
            // The position is written on every layout pass and kept in state. The long-press
            // handler, installed once with the key Unit, therefore reads the bubble's current
            // window position rather than the position at first layout.
            val horizontalDiagWindowPos = remember { mutableStateOf(0f) }
            val verticalDiagWindowPos = remember { mutableStateOf(0f) }
            // Shows a placeholder while loading and an error image on failure. The 12 dp end
            // padding is added only when isFromRight is false, and the height is capped at half
            // the screen height.
            Image(
                bitmap = rememberCoilBitmap(
                    imageUrl = content.imageUrl,
                    errorResId = R.drawable.placeholder_minimum,
                    placeholderResId = R.drawable.placeholder_1_1
                ),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = if (isFromRight) 0.dp else 12.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .onGloballyPositioned {
                        // Window coordinates of this image node, refreshed whenever its layout
                        // position changes, for example while the list scrolls.
                        horizontalDiagWindowPos.value = it.positionInWindow().x
                        verticalDiagWindowPos.value = it.positionInWindow().y
                    }
                    .pointerInput(Unit) {
                        // A tap calls onImageClicked. A long press reports the stored position
                        // with height 0, so images never trigger a centred popup.
                        detectTapGestures(
                            onLongPress = {
                                onMessageLongTapped(
                                    horizontalDiagWindowPos.value.toInt(),
                                    verticalDiagWindowPos.value.toInt(),
                                    0
                                )
                            },
                            onTap = { onImageClicked() }
                        )
                    }
                    .heightIn(max = configuration.screenHeightDp.dp / 2)
            )
        }
        is MessageViewData.ContentViewData.Text -> {
            // Plain text bubble with all four corners rounded and no action area.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (isFromRight) {
                    TriangleForSpeechBalloon(
                        modifier = Modifier.padding(top = 10.dp),
                        color = colorResource(id = backGroundColor)
                    )
                }

                // weight(1f, false) lets the bubble shrink to leave room for the tail, without
                // forcing it to fill the rest of the row when the text is short.
                AndroidView(
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp)) //角丸をつけるためにclipする
                        .background(colorResource(id = backGroundColor)) //背景色をつけるためにbackground
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .weight(1f, false),
                    factory = { FincAutoLinkSpannableTextView(it) },
                    update = {
                        it.setTextColor(it.resources.getColor(textColor, null))
                        it.setLinkTextColor(it.resources.getColor(linkTextColor, null))
                        it.text = content.text
                        it.textSize = 14f
                        it.setLinkClickedListener(onUrlClicked)

                        it.setOnLongClickListener { textView ->
                            val location = IntArray(2)
                            // Unlike the action bubble, this case also reports a height.
                            // getGlobalVisibleRect measures only the on-screen part of the view,
                            // so a bubble partly scrolled off screen reports less than its full
                            // height.
                            textView.getLocationInWindow(location)
                            val layoutRect = Rect()
                            textView.getGlobalVisibleRect(layoutRect)
                            // This height is what MessageView compares with the screen height to
                            // decide whether the popup is centred.
                            onMessageLongTapped(location[0], location[1], layoutRect.height())
                            true
                        }
                    }
                )

                if (!isFromRight) {
                    TriangleForSpeechBalloon(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .rotate(270f),
                        color = colorResource(id = backGroundColor)
                    )
                }
            }
        }
        else -> {}
    }
}


/**
 * Layout used when isFromRight is false. It is a right-aligned row with a 60 dp start inset and
 * the timestamp to the left of the bubble, with no avatar or name. The popup container sits in the
 * same row after the content and is composed only while isShowMenuPopup is true.
 */
@Composable
fun MyMessageView(
    message: UserMessageViewData,
    isShowMenuPopup: Boolean,
    isUpperPopupMenu: Boolean,
    isMiddlePopupMenu: Boolean,
    onMessageLongTapped: (Int, Int, Int) -> Unit = { _, _, _ -> },
    onActionTypeLinkClicked: (MessageViewData.ActionTypeViewData) -> Unit = {},
    onDismissRequest: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 60.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Spacer(modifier = Modifier.size(28.dp, 0.dp))

                // Aligned to the bottom of the row, so the timestamp sits level with the bubble's
                // lower edge.
                Text(
                    text = message.postedAtDisplay,
                    modifier = Modifier.align(Alignment.Bottom),
                    color = Color.LightGray,
                    fontSize = 11.sp
                )

                Spacer(modifier = Modifier.size(4.dp))

                // URLs tapped inside the text go straight to the platform URI handler. Action
                // links instead go through onActionTypeLinkClicked, which also logs the click.
                val uriHandler = LocalUriHandler.current
                UserMessageContentView(
                    isFromRight = message.isFromRight,
                    backGroundColor = message.backgroundColor,
                    textColor = message.textColor,
                    linkTextColor = message.linkTextColor,
                    content = message.content,
                    onUrlClicked = { url ->
                        uriHandler.openUri(url)
                    },
                    onMessageLongTapped = onMessageLongTapped,
                    onActionTypeLinkClicked = onActionTypeLinkClicked,
                    onImageClicked = message.onImageClicked
                )
            }
        }

        // Marked as the user's own message through isMyMessage = true. Placement follows the flags
        // computed at the last long tap.
        if (isShowMenuPopup) {
            PopupMenuContainer(
                isUpperPopupMenu = isUpperPopupMenu,
                isMiddlePopupMenu = isMiddlePopupMenu,
                isMyMessage = true,
                onDismissRequest = onDismissRequest,
                message = message
            )
        }
    }
}

/**
 * Layout used when isFromRight is true. It is a left-aligned row with a 60 dp end inset, showing
 * the sender avatar first, the sender name above the bubble, and the timestamp after it.
 */
@Composable
fun OthersMessageView(
    message: UserMessageViewData,
    isShowMenuPopup: Boolean,
    isUpperPopupMenu: Boolean,
    isMiddlePopupMenu: Boolean,
    onMessageLongTapped: (Int, Int, Int) -> Unit = { _, _, _ -> },
    onActionTypeLinkClicked: (MessageViewData.ActionTypeViewData) -> Unit = {},
    onDismissRequest: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 60.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        UserMessageSenderView(sender = message.sender)

        Box(contentAlignment = Alignment.TopStart) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f, false) lets this column shrink for long messages, so the timestamp to
                // its right stays within the row instead of being pushed off.
                Column(
                    modifier = Modifier.weight(1f, false),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Shows the sender's name in small black text above the bubble, indented to
                    // line up with the bubble's content.
                    Text(
                        modifier = Modifier.padding(start = 12.dp, bottom = 6.dp),
                        text = message.sender.name,
                        color = Color.Black,
                        fontSize = 11.sp
                    )

                    val uriHandler = LocalUriHandler.current
                    UserMessageContentView(
                        isFromRight = message.isFromRight,
                        backGroundColor = message.backgroundColor,
                        textColor = message.textColor,
                        linkTextColor = message.linkTextColor,
                        content = message.content,
                        onUrlClicked = { url ->
                            uriHandler.openUri(url)
                        },
                        onMessageLongTapped = onMessageLongTapped,
                        onActionTypeLinkClicked = onActionTypeLinkClicked,
                        onImageClicked = message.onImageClicked
                    )
                }

                Spacer(modifier = Modifier.size(4.dp))

                // The bottom alignment places the timestamp level with the bubble's lower edge.
                Text(
                    text = message.postedAtDisplay,
                    modifier = Modifier.align(Alignment.Bottom),
                    color = Color.LightGray,
                    fontSize = 11.sp
                )
            }
        }

        // Same popup container as for the user's own messages, but with isMyMessage = false.
        if (isShowMenuPopup) {
            PopupMenuContainer(
                isUpperPopupMenu = isUpperPopupMenu,
                isMiddlePopupMenu = isMiddlePopupMenu,
                isMyMessage = false,
                onDismissRequest = onDismissRequest,
                message = message
            )
        }
    }
}

/**
 * Shows a message still being sent, drawn straight from its CreateMessageRequest and right-aligned
 * with a 122 dp start inset. Image content loads from its local file URI. Text content gets a
 * white bubble with only the text set, so no custom colors, link handler or long-press menu apply
 * while posting.
 */
@Composable
fun PostingMessageView(
    message: PostingMessageViewData
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 122.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        when (val content = message.postData.content) {
            is CreateMessageRequest.Content.Image -> {
                val configuration = LocalConfiguration.current
                // Uses the same placeholders and half-screen height cap as sent image bubbles, so
                // the layout changes little once the message is posted.
                Image(
                    bitmap = rememberCoilBitmap(
                        imageUrl = content.fileUri.toString(),
                        errorResId = R.drawable.placeholder_minimum,
                        placeholderResId = R.drawable.placeholder_1_1
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .heightIn(max = configuration.screenHeightDp.dp / 2)
                )
            }
            is CreateMessageRequest.Content.Text -> {
                AndroidView(
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color.White)
                        .padding(8.dp),
                    factory = { FincAutoLinkSpannableTextView(it) },
                    update = {
                        it.text = content.text
                    }
                )
            }
        }
    }
}

/**
 * Draws system text as a centred pill in 11 sp Futura Medium, with 16 dp of space above and below.
 * It has no tail, timestamp or long-press handling.
 */
@Composable
fun SystemMessageView(
    message: SystemMessageViewData
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(id = R.color.mission_program_chat_system_message_background_transparent))
                .padding(horizontal = 48.dp, vertical = 4.dp),
            text = message.text,
            color = colorResource(id = R.color.mission_program_chat_message_text_transparent),
            fontSize = 11.sp,
            fontFamily = FontFamily(
                Font(
                    resId = R.font.futura_medium
                )
            )
        )
    }
}


/**
 * Draws a 10 dp triangle with its base on the left edge and its tip at the middle of the right
 * edge. The path is left open, and filling it for the clip closes it implicitly. The color should
 * match the bubble so the tail looks attached.
 */
@Composable
fun TriangleForSpeechBalloon(
    modifier: Modifier = Modifier,
    color: Color = Color.White
) {
    Box(
        modifier = modifier
            .size(10.dp)
            .clip(GenericShape { size, _ ->
                moveTo(0f, 0f)
                // Goes to the middle of the right edge, then back down to the bottom-left corner
                // to complete the triangle.
                lineTo(size.width.toFloat(), size.height.toFloat() / 2)
                lineTo(0f, size.height.toFloat())
            })
            .background(color = color)
    )
}

/**
 * Draws a 32 dp circular avatar cropped to fill the circle, with a placeholder resource supplied
 * to the painter. The sender's name serves as the content description.
 */
@Composable
fun UserMessageSenderView(
    sender: Message.UserMessage.Sender
) {
    Image(
        modifier = Modifier
            .padding(end = 4.dp)
            .clip(CircleShape)
            .size(32.dp),
        painter = rememberCoilPainter(imageUrl = sender.icon.originalImage.url, resId = R.drawable.ic_chat_sender_placeholder),
        contentDescription = sender.name,
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop
    )
}

/**
 * Used by the My Page action types. It builds a native navigation intent from the URL scheme and,
 * when none is returned, silently does nothing.
 */
private fun moveToMyPage(context: Context, urlScheme: String) {
    val intent = FincUrlSchemeUtils.getNativeNavigationIntent(context, urlScheme)
    if (intent != null) {
        context.startActivity(intent)
    }
}

/**
 * Chooses the layout by isFromRight: true uses OthersMessageView and false uses MyMessageView. The
 * defaults place any popup above and not centred, and ignore dismissal, for callers that do not
 * track popup state.
 */
@Composable
fun UserMessageView(
    message: UserMessageViewData,
    isShowMenuPopup: Boolean,
    isUpperPopupMenu: Boolean = true,
    isMiddlePopupMenu: Boolean = false,
    onMessageLongTapped: (Int, Int, Int) -> Unit = { _, _, _ -> },
    onActionTypeLinkClicked: (MessageViewData.ActionTypeViewData) -> Unit = {},
    onDismissRequest: () -> Unit = {}
) {
    if (message.isFromRight) {
        OthersMessageView(
            message = message,
            isShowMenuPopup = isShowMenuPopup,
            isUpperPopupMenu = isUpperPopupMenu,
            isMiddlePopupMenu = isMiddlePopupMenu,
            onMessageLongTapped = onMessageLongTapped,
            onActionTypeLinkClicked = onActionTypeLinkClicked,
            onDismissRequest = onDismissRequest
        )
    } else {
        MyMessageView(
            message = message,
            isShowMenuPopup = isShowMenuPopup,
            isUpperPopupMenu = isUpperPopupMenu,
            isMiddlePopupMenu = isMiddlePopupMenu,
            onMessageLongTapped = onMessageLongTapped,
            onActionTypeLinkClicked = onActionTypeLinkClicked,
            onDismissRequest = onDismissRequest
        )
    }
}
