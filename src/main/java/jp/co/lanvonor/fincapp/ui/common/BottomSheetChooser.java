/*
 * Shows a list of rows, each with a title and an optional icon, in a bottom sheet dialog and
 * reports which row was tapped. Callers fill a Builder with Item objects and at most one kind of
 * listener. create checks that the list is not empty and builds the dialog, whose RecyclerView
 * adapter reads that same item list. A tap is reported either by position to an
 * OnItemClickListener or by item id to an OnItemSelectListener, and the dialog is passed along so
 * the listener can dismiss it.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import jp.co.fincapp.R;

/**
 * Bottom Sheet Dialog を利用して選択ダイアログを表示できる上
 * 選択項目にアイコンなどを利用した表示にすることができる。
 */
public class BottomSheetChooser {
    /**
     * Holds the very list object the Builder filled, so row count and contents are read from it at
     * bind time.
     */
    private final List items;
    private BottomSheetDialog bottomSheetDialog;
    private OnItemClickListener itemClickListener;
    private OnItemSelectListener itemSelectListener;

    /**
     * Inflates the container without a parent and sets it as the dialog content; the dialog is
     * built here but is not shown until show is called.
     */
    private BottomSheetChooser(Context context, List<Item> items, OnItemClickListener itemClickListener, OnItemSelectListener itemSelectListener) {
        bottomSheetDialog = new BottomSheetDialog(context);
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.itemSelectListener = itemSelectListener;

        View inflate = LayoutInflater.from(context).inflate(R.layout.view_bottom_sheet_container, null);
        ((RecyclerView) inflate.findViewById(R.id.recycler_view)).setAdapter(new ItemAdapter());
        bottomSheetDialog.setContentView(inflate);
    }

    /**
     * An item resolves its title and icon from the context given at bind time, and its id is the
     * value OnItemSelectListener receives.
     */
    public interface Item {
        String getItemId();

        Drawable getIconDrawable(Context context);

        String getTitle(Context context);
    }

    public interface OnItemClickListener {
        void onItemClicked(BottomSheetDialog dialog, int position);
    }

    public interface OnItemSelectListener {
        void onItemSelected(BottomSheetDialog dialog, String itemId);
    }

    public void show() {
        bottomSheetDialog.show();
    }

    private class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // Reads the position at click time instead of capturing the bound one, because the
            // holder may have been rebound or moved since. Both listeners are checked, although
            // the Builder lets only one be set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClicked(bottomSheetDialog, position);
                    }
                    if (itemSelectListener != null) {
                        itemSelectListener.onItemSelected(bottomSheetDialog, ((Item)items.get(position)).getItemId());
                    }
                }
            });

            Context context = holder.itemView.getContext();
            holder.title.setText(((Item)items.get(position)).getTitle(context));
            Drawable iconDrawable = ((Item)items.get(position)).getIconDrawable(context);
            // The explicit null matters for recycled holders, which would otherwise keep the icon
            // of the item they showed before.
            if (iconDrawable != null) {
                holder.icon.setImageDrawable(iconDrawable);
            } else {
                holder.icon.setImageDrawable(null);
            }
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return ItemViewHolder.create(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        private ItemViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.icon);
            title = (TextView) view.findViewById(R.id.title);
        }

        /**
         * Passes the parent so layout params are applied, but with attachToRoot false, because
         * RecyclerView adds the row view itself.
         */
        public static ItemViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            return new ItemViewHolder(
                    inflater.inflate(R.layout.view_item_bottom_sheet_dialog, parent, false));
        }
    }

    /**
     * Collects items in the order added, plus a single listener; every addItem returns the builder
     * so calls can be chained.
     */
    public static class Builder {
        private final Context context;
        private final List<Item> items;
        private OnItemClickListener itemClickListener;
        private OnItemSelectListener itemSelectListener;

        public Builder(Context context) {
            this.context = context;
            items = new ArrayList<>();
        }

        /**
         * Title and icon are resolved from resource ids each time the row binds, and every item
         * added this way returns the same fixed id.
         */
        public Builder addItem(final int titleResId, final int iconResId) {
            addItem(new Item() {
                @Override
                public String getTitle(Context context) {
                    return context.getString(titleResId);
                }

                @Override
                public Drawable getIconDrawable(Context context) {
                    return ContextCompat.getDrawable(context, iconResId);
                }

                @Override
                public String getItemId() {
                    return "";
                }
            });
            return this;
        }

        /**
         * getIconDrawable returns null, so the bind step clears the row's icon view.
         */
        public Builder addItem(final int titleResId, final String itemId) {
            addItem(new Item() {
                @Override
                public String getTitle(Context context) {
                    return context.getString(titleResId);
                }

                @Override
                public Drawable getIconDrawable(Context context) {
                    return null;
                }

                @Override
                public String getItemId() {
                    return itemId;
                }
            });
            return this;
        }

        public Builder addItem(final int titleResId, final int iconResId, final String itemId) {
            addItem(new Item() {
                @Override
                public String getTitle(Context context) {
                    return context.getString(titleResId);
                }

                @Override
                public Drawable getIconDrawable(Context context) {
                    return ContextCompat.getDrawable(context, iconResId);
                }

                @Override
                public String getItemId() {
                    return itemId;
                }
            });
            return this;
        }

        public Builder addItem(Item item) {
            items.add(item);
            return this;
        }

        /**
         * Throws if a select listener is already set, which keeps the two listener kinds
         * exclusive; calling it again with another click listener just replaces the first.
         */
        public Builder setOnItemClickListener(OnItemClickListener itemClickListener) {
            if (itemSelectListener != null) {
                throw new IllegalArgumentException("don't set itemClickListener and itemSelectListener both");
            }

            this.itemClickListener = itemClickListener;
            return this;
        }

        /**
         * Mirrors setOnItemClickListener and throws if a click listener is already set.
         */
        public Builder setOnItemSelectedListener(OnItemSelectListener itemSelectListener) {
            if (itemClickListener != null) {
                throw new IllegalArgumentException("don't set itemClickListener and itemSelectListener both");
            }

            this.itemSelectListener = itemSelectListener;
            return this;
        }

        /**
         * Rejects an empty list with IllegalArgumentException before any dialog is built.
         */
        public BottomSheetChooser create() {
            if (items.size() == 0) {
                throw new IllegalArgumentException("item size must be larger than 0");
            }
            return new BottomSheetChooser(context, items, itemClickListener, itemSelectListener);
        }

        /**
         * Builds a new chooser and shows it at once, so it also throws on an empty item list.
         */
        public void show() {
            create().show();
        }
    }
}
