/*
 * Adapter that fills one list row per FincTimelineContent with a formatted date, a text entry,
 * three review icons and an optional selfie thumbnail. getView reuses a recycled row and its
 * cached ViewHolder when one is given, otherwise inflates layoutId and attaches a new holder, then
 * hands the item to setData. setData has two paths: an item whose getObject() is null gets a
 * blanked row, and any other item is parsed and bound. Each review score is used directly as an
 * index into its own drawable table, so the tables' order is the mapping from score to icon.
 */
package jp.co.lanvonor.fincapp.ui.mydata;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import coil.size.Scale;

import com.lanvonor.domain.common.model.FincTimelineContent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize;
import jp.co.lanvonor.fincapp.utils.FincDateUtilsKt;
import jp.co.lanvonor.fincapp.utils.Format;
import jp.co.fincapp.R;

class MyDataTimelineContentAdapter extends ArrayAdapter {

    /**
     * Index 0 is the blank icon, and a total mood score picks its entry directly: a score of 2
     * shows the normal review face and a score of 3 shows the happy one.
     */
    private final int[] ICONS = {
            R.drawable.icon_blank,
            R.drawable.icon_my_data_review_sad,
            R.drawable.icon_my_data_review_normal,
            R.drawable.icon_my_data_review_happy,
    };

    /**
     * The same four drawables in the same order as the table below, so a declaration score and a
     * toilet score of equal value show the same face.
     */
    private final int[] ICON_SYMBOL = {
            R.drawable.icon_blank,
            R.drawable.ic_bad_face_on,
            R.drawable.ic_normal_face_on,
            R.drawable.ic_good_face_on
    };

    private final int[] ICON_SYMBOL_BAD_AND_GOOD = {
            R.drawable.icon_blank,
            R.drawable.ic_bad_face_on,
            R.drawable.ic_normal_face_on,
            R.drawable.ic_good_face_on
    };

    private final LayoutInflater inflater;
    private final int layoutId;

    /**
     * Resource 0 goes to the superclass because getView inflates layoutId itself. The list starts
     * empty and rows appear once items are added through ArrayAdapter.
     */
    MyDataTimelineContentAdapter(Context context, int layoutId) {
        super(context, 0, new ArrayList<FincTimelineContent>());
        this.layoutId = layoutId;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled row already carries the ViewHolder that was stored with setTag when it was
        // first inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // The adapter's list holds FincTimelineContent items, so the cast matches what callers
        // add.
        setData((FincTimelineContent) getItem(position), holder);

        return convertView;
    }

    private void setData(FincTimelineContent item, ViewHolder holder) {
        // This path leaves dateText as it is. It only clears the description, the three icons and
        // the selfie.
        if (item.getObject() == null) {
            if (holder.descriptionTextView != null) {
                holder.descriptionTextView.setText("");
            }
            if (holder.totalMoodIconView != null
                    && holder.declarationIconView != null
                    && holder.toiletIconView != null) {
                holder.totalMoodIconView.setImageResource(ICONS[0]);
                holder.declarationIconView.setImageResource(ICON_SYMBOL[0]);
                holder.toiletIconView.setImageResource(ICON_SYMBOL_BAD_AND_GOOD[0]);
            }
            if (holder.selfieImageView != null) {
                holder.selfieImageView.setImageDrawable(null);
            }
        } else {
            // If parsing fails, the exception is printed and the row shows the current time.
            Date date = new Date();
            try {
                // Expects text in the form four-digit year, month and day joined by hyphens.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                date = sdf.parse(item.getObject().getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.dateText.setText(FincDateUtilsKt.format(date, getContext(), Format.YYYYMMDD_SLASH));
            if (holder.descriptionTextView != null) {
                holder.descriptionTextView.setText(item.getObject().getFeel());
            }
            if (holder.totalMoodIconView != null
                    && holder.declarationIconView != null
                    && holder.toiletIconView != null) {
                // A score equal to or above the table length, which is 4 here, skips
                // setImageResource, and the view keeps whatever icon it already had.
                if (ICONS.length > item.getObject().getReviewTotalMood()) {
                    holder.totalMoodIconView.setImageResource(ICONS[item.getObject().getReviewTotalMood()]);
                }
                if (ICON_SYMBOL.length > item.getObject().getReviewDeclaration()) {
                    holder.declarationIconView.setImageResource(ICON_SYMBOL[item.getObject().getReviewDeclaration()]);
                }
                if (ICON_SYMBOL_BAD_AND_GOOD.length > item.getObject().getReviewToilet()) {
                    holder.toiletIconView.setImageResource(ICON_SYMBOL_BAD_AND_GOOD[item.getObject().getReviewToilet()]);
                }
            }
            if (holder.selfieImageView != null) {
                // The image is loaded only when both image levels are present; otherwise the
                // selfie view is cleared.
                if (item.getObject().getImage() != null
                        && item.getObject().getImage().getImage() != null) {
                    CoilImageLoaderJavaHelperKt.loadImage(
                            holder.selfieImageView,
                            item.getObject().getImage().getImage().getUrl(),
                            R.drawable.placeholder_3_2,
                            R.drawable.placeholder_3_2,
                            Scale.FILL,
                            new Resize(96, 72),
                            null,
                            null,
                            null
                    );
                } else {
                    holder.selfieImageView.setImageDrawable(null);
                }
            }
        }
    }

    /**
     * Caches the six child views of one row so each bind avoids repeated findViewById calls. Any
     * id the layout lacks leaves its field null, and setData checks every field for null except
     * dateText.
     */
    class ViewHolder {
        TextView dateText;
        TextView descriptionTextView;
        ImageView selfieImageView;
        ImageView totalMoodIconView;
        ImageView declarationIconView;
        ImageView toiletIconView;

        public ViewHolder(View view) {
            dateText = view.findViewById(R.id.date);
            descriptionTextView = view.findViewById(R.id.description);
            selfieImageView = view.findViewById(R.id.selfie_image);
            totalMoodIconView = view.findViewById(R.id.total_mood_icon);
            declarationIconView = view.findViewById(R.id.declaration_icon);
            toiletIconView = view.findViewById(R.id.toilet_icon);
        }
    }
}
