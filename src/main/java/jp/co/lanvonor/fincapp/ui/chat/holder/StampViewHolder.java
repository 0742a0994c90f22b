/*
 * Shows a stamp message as a square image. bind sizes the image view to 44% of the screen width,
 * then asks the supplied GetStampInterface to fetch the stamp by id. The request carries a fresh
 * observer that loads the stamp's image URL, or shows a placeholder on error. The previous
 * observer is disposed before each new request, so a late result for an earlier message cannot
 * land in a reused view. setGetStampInterface must be called before bind.
 */
package jp.co.lanvonor.fincapp.ui.chat.holder;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import coil.size.Scale;

import com.lanvonor.domain.common.model.FincChatPostMessage;
import com.lanvonor.domain.common.model.FincStamps;

import io.reactivex.observers.DisposableObserver;

import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize;
import jp.co.lanvonor.fincapp.utils.DisplayUtils;
import jp.co.fincapp.R;

public class StampViewHolder extends ChatConversationViewHolder {

    public interface GetStampInterface {
        void getStamp(int stampId, DisposableObserver stampObserver);
    }

    ImageView postImageView;

    private GetStampInterface getStampInterface;

    /**
     * Holds only the latest request's observer, so the next showStamp can dispose it.
     */
    private DisposableObserver<FincStamps> stampObserver;

    public static StampViewHolder create(LayoutInflater inflater, ViewGroup parent, boolean mine) {
        return new StampViewHolder(inflater.inflate(R.layout.list_item_chat_type_stamp, parent, false), mine);
    }

    private StampViewHolder(View itemView, boolean mine) {
        super(itemView, mine);
        postImageView = itemView.findViewById(R.id.post_image);
    }

    @Override
    public void bind(FincChatPostMessage message) {
        super.bind(message);
        postImageView.setMinimumHeight((int) getStampWidth());
        postImageView.setMinimumWidth((int) getStampWidth());
        showStamp(postImageView, message.getStampId());
    }

    private void showStamp(final ImageView imageView, int stampId) {
        if (stampObserver != null) {
            stampObserver.dispose();
        }
        getStampInterface.getStamp(stampId, stampObserver = new DisposableObserver<FincStamps>() {
            @Override
            public void onNext(FincStamps fincStamps) {
                // Only the first entry of the returned stamps is displayed.
                final String imageUrl = fincStamps.stamps.get(0).image.image.url;
                CoilImageLoaderJavaHelperKt.loadImage(
                        imageView,
                        imageUrl,
                        R.drawable.placeholder_3_2_white,
                        R.drawable.placeholder_3_2_white,
                        Scale.FIT,
                        new Resize((int) getStampWidth(), (int) getStampWidth()),
                        null,
                        null,
                        null
                );
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // An error puts the placeholder in place of any image left from an earlier bind.
                imageView.setImageResource(R.drawable.placeholder_3_2_white);
            }

            @Override
            public void onComplete() {
                // Nothing to do
            }
        });
    }

    /**
     * Used for both sides, so the stamp is square. For example, a 1080 px wide screen gives 475.2,
     * cast to 475 px.
     */
    private float getStampWidth() {
        DisplayMetrics displayMetrics = DisplayUtils.INSTANCE.getDisplayMetrics(itemView.getContext());
        return displayMetrics.widthPixels * 0.44f;
    }

    public StampViewHolder setGetStampInterface(GetStampInterface listener) {
        getStampInterface = listener;
        return this;
    }
}
