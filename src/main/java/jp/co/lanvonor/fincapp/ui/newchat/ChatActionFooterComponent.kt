/*
 * Renders a one-row chat input footer: an optional option-menu button followed by a text field
 * whose trailing send button hands the typed text to the caller. The draft text lives only in this
 * composable's remembered state. Sending passes the text to onTextSend, clears the field, then
 * hides the soft keyboard. The postable flag shapes the whole row: when false, the menu button is
 * left out, the field becomes disabled and read-only with a different placeholder, and sending is
 * turned off.
 */
package jp.co.lanvonor.fincapp.ui.newchat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jp.co.fincapp.R

/**
 * postable defaults to true. onTextSend receives the text exactly as typed, with no trimming, so
 * any leading or trailing whitespace reaches the caller.
 */
@Composable
fun ChatActionFooterComponent(
    onOptionMenuClicked: () -> Unit,
    onTextSend: (String) -> Unit,
    postable: Boolean = true
) {
    // The draft survives recomposition but is private to this footer; the caller sees it only
    // through onTextSend and cannot clear or preset it.
    var text by remember { mutableStateOf("") }
    // Send is allowed only when posting is permitted and the text holds at least one
    // non-whitespace character. For example, "   " keeps it disabled, while " hi " enables it and
    // is sent unchanged.
    val postButtonEnabled by derivedStateOf { postable && text.isNotBlank() }
    val keyboardController = LocalSoftwareKeyboardController.current
    Row(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When posting is off, the menu button is not composed at all, not merely disabled, so the
        // field's start padding below has to fill that gap.
        if (postable) {
            Button(
                onClick = onOptionMenuClicked,
                enabled = postable,
                elevation = null,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent,
                    disabledBackgroundColor = Color.Transparent
                )
            ) {
            }
        }

        TextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier
                .padding(
                    start = if (postable) {
                        // With the menu button present, the field sits directly against the
                        // button.
                        0.dp
                    } else {
                        // Without the button, a 16dp start inset matches the 16dp end inset.
                        16.dp
                    },
                    top = 12.dp,
                    end = 16.dp,
                    bottom = 12.dp
                )
                .fillMaxWidth(),
            enabled = postable,
            readOnly = !postable,
            placeholder = { Text(text = if (postable) "メッセージを入力" else "このチャットは受信専用です") },
            trailingIcon = {
                TextButton(
                    onClick = {
                        onTextSend(text)
                        text = ""
                        keyboardController?.hide()
                    },
                    enabled = postButtonEnabled,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent,
                        contentColor = colorResource(R.color.finc_accent),
                        disabledBackgroundColor = Color.Transparent,
                        disabledContentColor = colorResource(R.color.inactive)
                    )
                ) {
                    // The label color follows postButtonEnabled directly, using the same two
                    // colors that the button's content colors use.
                    Text(
                        text = "送信",
                        modifier = Modifier.padding(end = 16.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = if (postButtonEnabled) {
                            colorResource(R.color.finc_accent)
                        } else {
                            colorResource(R.color.inactive)
                        }
                    )
                }
            },
            maxLines = 5,
            shape = RoundedCornerShape(16.dp),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = colorResource(R.color.mission_program_chat_footer_text_field),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }
}
