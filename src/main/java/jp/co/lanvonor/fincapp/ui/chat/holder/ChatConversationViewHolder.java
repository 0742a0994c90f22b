/*
 * Binds the parts every chat bubble shares: posted time as HH:MM, sender icon, left or right
 * alignment and an optional user name. It also gives subclasses width and height limits derived
 * from the display size. Subclasses call super.bind(post) first and then fill their own card, so
 * these shared views are reset on every rebind of a recycled row. An icon tap sends the sender's
 * type and id to the listener given to setOnIconClickListener, and that field is read only when
 * the tap happens.
 */
package jp.co.lanvonor.fincapp.ui.chat.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import coil.size.Scale;

import com.lanvonor.domain.common.model.FincChatPostMessage;
import com.lanvonor.domain.common.model.FincChatSender;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.lanvonor.fincapp.ui.common.FincHorizonLayout;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.utils.DisplayUtils;
import jp.co.lanvonor.fincapp.utils.FincAccountUtils;
import jp.co.lanvonor.fincapp.utils.FincDateUtilsKt;
import jp.co.lanvonor.fincapp.utils.Format;
import jp.co.fincapp.R;

abstract public class ChatConversationViewHolder extends ChatViewHolder {

    FincHorizonLayout container;
    CircleImageView iconView;
    TextView chatTimeView;
    TextView userNameView;
    /**
     * Fixed per holder; even when true, a name shows only for another user's message that has a
     * sender.
     */
    private boolean hasUserName;

    public ChatConversationViewHolder(View itemView, boolean hasUserName) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        iconView = itemView.findViewById(R.id.icon);
        chatTimeView = itemView.findViewById(R.id.chat_time);
        userNameView = itemView.findViewById(R.id.user_name);
        this.hasUserName = hasUserName;
    }

    public void bind(FincChatPostMessage post) {
        String dateTimeText = FincDateUtilsKt.format(post.postedAt, itemView.getContext(), Format.HHMM);
        chatTimeView.setText(dateTimeText);
        FincChatSender sender = post.sender;
        // A null sender or an empty image URL sets the default drawable directly, so a recycled
        // row does not keep the previous sender's picture.
        if (sender != null && !TextUtils.isEmpty(sender.getPostImageUrl())) {
            CoilImageLoaderJavaHelperKt.loadCircleImage(
                    iconView,
                    post.sender.getPostImageUrl(),
                    R.drawable.ic_profile_default,
                    null,
                    Scale.FILL,
                    null
            );
        } else {
            iconView.setImageResource(R.drawable.ic_profile_default);
        }
        // A null sender clears the listener instead of keeping one bound to an earlier post.
        iconView.setOnClickListener(
                post.sender == null ?
                null : // disable click listener
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onIconClickListener.onIconClicked(post.sender.type, post.sender.id);
                    }
                });

        boolean isMine = post.isMine(FincAccountUtils.getUserId());
        if(isMine) {
            container.setFromRight();
            iconView.setVisibility(View.GONE);
        } else {
            container.setFromLeft();
            iconView.setVisibility(View.VISIBLE);
        }
        // E.g. another user's post in a holder built with hasUserName true shows
        // sender.getUserName(); the same post with a null sender, or any own post, hides the name.
        if(!isMine && hasUserName && sender != null) {
            userNameView.setText(sender.getUserName());
            userNameView.setVisibility(View.VISIBLE);
        } else {
            userNameView.setVisibility(View.GONE);
        }
    }

    protected float getMaxChatItemWidth() {
        // E.g. a 1080 px wide display gives 734.4, which callers cast to 734.
        return DisplayUtils.INSTANCE.getDisplayMetrics(itemView.getContext()).widthPixels * .68f;
    }

    protected float getMaxChatItemHeight() {
        return DisplayUtils.INSTANCE.getDisplayMetrics(itemView.getContext()).heightPixels * .5f;
    }

    private OnIconClickListener onIconClickListener;
    public ChatConversationViewHolder setOnIconClickListener(OnIconClickListener l) {
        this.onIconClickListener = l;
        return this;
    }

    public interface OnIconClickListener {
        void onIconClicked(String type, int senderId);
    }
}
