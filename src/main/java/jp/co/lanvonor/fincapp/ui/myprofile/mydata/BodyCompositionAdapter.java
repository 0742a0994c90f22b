/*
 * Shows body-composition readings mixed with month headers, both drawn from one list whose items
 * carry their own view type. Content rows show a formatted date, time, value and unit. Tapping a
 * row opens an OK/Cancel dialog. OK hands the row's current position and item to the subclass
 * through onDeleteClicked, which decides what deleting means and can call removeMyData to drop the
 * row. addAll appends further items at the end.
 */
package jp.co.lanvonor.fincapp.ui.myprofile.mydata;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.models.BodyCompositionItem;
import jp.co.lanvonor.fincapp.utils.FincDateUtilsKt;
import jp.co.lanvonor.fincapp.utils.Format;
import jp.co.fincapp.R;

import org.joda.time.LocalDate;

abstract class BodyCompositionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final LayoutInflater inflater;
  private final Context context;

  /**
   * Package-visible and mutable; view types, binding and deletion all index into this list, so
   * every change must be paired with a notify call.
   */
  List<BodyCompositionItem> data;

  BodyCompositionAdapter(Context context) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    data = new ArrayList<>();
  }

  /**
   * The view type comes straight from each item, so the list alone decides where headers appear.
   */
  @Override
  public int getItemViewType(int position) {
    return data.get(position).viewType;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder = null;

    // 0: content row, 1: month header
    switch (viewType) {
      case 0:
        View itemView = inflater.inflate(R.layout.list_item_my_data_body_composition, parent, false);
        viewHolder = new ContentViewHolder(itemView);
        // The listener is attached once per created holder, not per bind, so it must look up the
        // position when clicked instead of capturing one.
        setOnDeleteDataListener((ContentViewHolder) viewHolder);
        break;
      case 1:
        View view = inflater.inflate(R.layout.list_item_my_data_header, parent, false);
        viewHolder = new HeaderViewHolder(view);
        break;
    }

    return viewHolder;
  }

  private void setOnDeleteDataListener(@NonNull final ContentViewHolder holder) {
    holder.dataItemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showDeleteConfirmDialog(holder);
      }
    });
  }

  private void showDeleteConfirmDialog(@NonNull final ContentViewHolder holder) {
    new AlertDialog.Builder(context)
        .setMessage(R.string.mydata_delete_message)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int whichButton) {
            // Read when OK is pressed, so it reflects inserts or removals made while the dialog
            // was open; NO_POSITION means the row is gone or awaiting layout, and the click is
            // dropped.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
              return;
            }
            BodyCompositionItem deletedItem = data.get(adapterPosition);
            // Nothing is removed here; the row stays until the subclass removes it, for instance
            // through removeMyData.
            onDeleteClicked(adapterPosition, deletedItem);
            dialog.dismiss();
          }
        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Cancel closes the dialog without touching the data.
        dialog.cancel();
        dialog.dismiss();
      }
    }).show();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    BodyCompositionItem bodyCompositionItem = data.get(position);
    // A null entry binds nothing, leaving whatever the recycled view showed before.
    if (bodyCompositionItem != null) {
      // The date comes from getTime with the view's context, while the time line below formats the
      // time field directly.
      LocalDate localDate = new LocalDate(bodyCompositionItem.getTime(holder.itemView.getContext()));
      switch (bodyCompositionItem.viewType) {
        case 0:
          ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
          // -1 marks a missing value
          double value = -1;
          String unit = "";

          // Without a unit view interface the value stays -1 and the unit empty, so the row shows
          // "-" with a blank unit.
          if (bodyCompositionItem.getUnitViewInterface() != null) {
            value = bodyCompositionItem.getUnitViewInterface().getDataValue();
            unit = bodyCompositionItem.getUnitViewInterface().getUnit(context);
          }

          String date = FincDateUtilsKt.format(localDate.toDate(), context, Format.YYYYMMDD_SLASH);
          String time = FincDateUtilsKt.format(bodyCompositionItem.time, context, Format.HHMM);

          contentViewHolder.dateView.setText(date);
          contentViewHolder.timeView.setText(time);

          String strValue;

          // Listed types show one decimal, e.g. 65.26 becomes "65.3". Any other type is truncated
          // to an int, e.g. 8.9 becomes "8". String.format uses the default locale, so the decimal
          // separator can differ.
          switch (bodyCompositionItem.type) {

            case BODY_FAT:
            case WEIGHT:
            case BMI:
            case BMR:
            case WATER:
            case BONE_MASS:
            case SKELETAL_MUSCLE:
            case PROTEIN:
            case FINC_SMART_SCALE_BODY_FAT:
              if (value == -1) {
                strValue = "-";
              } else {
                strValue = String.format("%.1f", value);
              }
              break;
            default:
              if (value == -1) {
                strValue = "-";
              } else {
                strValue = String.format("%d", (int) value);
              }
          }

          // Whatever this sets is replaced below by setText(unit), so the shown unit comes from
          // the unit view interface or is empty.
          if (bodyCompositionItem.unitResourceId != 0) {
            contentViewHolder.unitView.setText(bodyCompositionItem.unitResourceId);
          }

          contentViewHolder.valueView.setText(strValue);
          contentViewHolder.unitView.setText(unit);
          break;
        default:
          HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
          // Any non-zero view type is bound as a header built from the year and month numbers of
          // the item's date.
          String title = context.getString(R.string.date_year_month, localDate.getYear(), localDate.getMonthOfYear());
          headerViewHolder.textView.setText(title);
          break;
      }
    }
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  /**
   * Notifies only the appended range, e.g. 10 existing rows plus 5 new notifies start 10, count 5;
   * an empty list notifies zero items.
   */
  public void addAll(@NonNull List<BodyCompositionItem> myData) {
    int startPosition = data.size();
    data.addAll(myData);
    notifyItemRangeInserted(startPosition, myData.size());
  }

  protected abstract void onDeleteClicked(int position, BodyCompositionItem deletedItem);

  /**
   * Removes by index and notifies that single slot; an index outside 0 to size-1 throws
   * IndexOutOfBoundsException from List.remove.
   */
  public void removeMyData(int position) {
    data.remove(position);
    notifyItemRemoved(position);
  }

  @Nullable
  public BodyCompositionItem getLastItemOrNull() {
    // Returns the last appended entry, which may be a header, or null when nothing is loaded.
    return (data == null || data.isEmpty()) ? null : data.get(data.size() - 1);
  }

  /**
   * Header rows look up the platform text1 id, so the header layout needs a TextView with that id.
   */
  static class HeaderViewHolder extends RecyclerView.ViewHolder {

    TextView textView;

    public HeaderViewHolder(@NonNull View itemView) {
      super(itemView);
      textView = itemView.findViewById(android.R.id.text1);
    }
  }

  /**
   * Row views are looked up once per holder; dataList is the view that receives the delete tap.
   */
  static class ContentViewHolder extends RecyclerView.ViewHolder {

    LinearLayout dataItemView;
    TextView dateView;
    TextView timeView;
    TextView valueView;
    TextView unitView;

    public ContentViewHolder(@NonNull View itemView) {
      super(itemView);
      dataItemView = itemView.findViewById(R.id.dataList);
      dateView = itemView.findViewById(R.id.date);
      timeView = itemView.findViewById(R.id.time);
      valueView = itemView.findViewById(R.id.value);
      unitView = itemView.findViewById(R.id.unit);
    }
  }
}
