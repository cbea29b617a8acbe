/*
 * Shows a reorderable menu in a RecyclerView, where the item with id -1 is a separator row with
 * its own layout and every other item shows a title, an icon and a drag handle. Touching a handle
 * asks StartDragListener to begin a drag. The ItemTouchHelperContract callbacks then move items in
 * the caller's list in place, restyle the dragged row and stop the surrounding NestedScrollView
 * from taking the gesture. Accepted moves set isChanged and recompute positionItemMore, which
 * onRowMoved uses to refuse some moves around the separator.
 */
package com.dalralia.gen_procuratura.main.settings.menu;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.utils.extensions.ContextExtensions;

import java.util.ArrayList;

public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.ViewHolderMenuItem>
        implements ItemMoveCallback.ItemTouchHelperContract {

    private final Context context;
    private ArrayList<MenuItemDto> data;
    private boolean isChanged = false;
    private final int MIN_MORE_POSITION = 1;
    private int MAX_MORE_POSITION = 4;
    private int positionItemMore;
    private final StartDragListener mStartDragListener;
    private final NestedScrollView scrollView;
    /**
     * Title size in pixels, filled in by each ViewHolderMenuItem constructor before any row is
     * bound.
     */
    private float textSizeInPx = 0;

    public MenuItemAdapter(Context context, ArrayList<MenuItemDto> data, StartDragListener dragListener,
                           NestedScrollView sv) {
        this.mStartDragListener = dragListener;
        this.context = context;
        this.data = data;
        this.scrollView = sv;
        updatePositionMore();
    }

    @NonNull
    @Override
    public ViewHolderMenuItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == 1) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_menu_more, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_menu_item, parent, false);
        }
        return new ViewHolderMenuItem(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderMenuItem holder,
                                 int position) {

        // Only regular rows are bound; the separator row (type 1) shows its layout as inflated.
        if (holder.getItemViewType() == 0) {
            holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInPx);
            holder.tvTitle.setText(data.get(position).getTitle());
            holder.ivIconMenu.setImageResource(data.get(position).getDrawrable());
            holder.ivIconMenu.setColorFilter(ContextExtensions.getColorByAttributeId(context, R.attr.brand_color));
            holder.ivDragAndDrop.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mStartDragListener.requestDrag(holder);
                }
                // Returning false leaves the touch unconsumed, so the handle's other touch
                // handling still runs after the drag request.
                return false;
            });
        }
    }

    public ArrayList<MenuItemDto> getData() {
        return data;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getId() == -1 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private void vibrateDevice(Context context) {
        // A short haptic tick: a one-shot of 30 ms at amplitude 50 on the 1 to 255 scale.
        Vibrator rs = ContextCompat.getSystemService(context, Vibrator.class);
        rs.vibrate(VibrationEffect.createOneShot(30, 50));
    }

    /**
     * Scans the whole list and keeps the index of the last item with id -1; if there is none, the
     * previous value stays, which is 0 at construction.
     */
    private void updatePositionMore() {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == -1) {
                positionItemMore = i;
            }
        }
    }

    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        // With the separator at index 1, the item at index 0 may not move: in [A, more, B],
        // dragging A down would leave nothing above the separator.
        if (positionItemMore == MIN_MORE_POSITION && fromPosition == 0) {
            return;
        }
        // With the separator at index 4, nothing from index 4 or later may move to index 4 or
        // earlier; moving item 6 to index 2 would push the separator to index 5.
        if (positionItemMore == MAX_MORE_POSITION
                && toPosition <= MAX_MORE_POSITION
                && fromPosition >= MAX_MORE_POSITION) {
            return;
        }
        // Removing and then inserting shifts the items between the two positions by one, matching
        // what notifyItemMoved tells RecyclerView.
        MenuItemDto prev = data.remove(fromPosition);
        data.add(toPosition, prev);
        vibrateDevice(scrollView.getContext());
        isChanged = true;
        updatePositionMore();
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onRowSelected(MenuItemAdapter.ViewHolderMenuItem myViewHolder) {
        if (myViewHolder.getItemViewType() == 0) {
            myViewHolder.rowView.setBackgroundResource(R.drawable.bg_menu_item_gray);
            myViewHolder.ivDragAndDrop.setImageResource(R.drawable.baseline_drag_indicator_24);
            // Stops the NestedScrollView from taking the drag gesture as a scroll; onRowClear
            // releases it.
            scrollView.requestDisallowInterceptTouchEvent(true);

        }

    }

    @Override
    public void onRowClear(MenuItemAdapter.ViewHolderMenuItem myViewHolder) {
        if (myViewHolder.getItemViewType() == 0) {
            myViewHolder.rowView.setBackgroundResource(R.drawable.bg_menu_item_white);
            myViewHolder.ivDragAndDrop.setImageResource(R.drawable.baseline_drag_handle_24);
            scrollView.requestDisallowInterceptTouchEvent(false);
        }
    }

    public class ViewHolderMenuItem extends RecyclerView.ViewHolder {
        View rowView;
        ImageView ivDragAndDrop;
        ImageView ivIconMenu;
        private TextView tvTitle;

        public ViewHolderMenuItem(View itemView) {
            super(itemView);
            this.rowView = itemView;
            tvTitle = itemView.findViewById(R.id.titleMenu);
            ivDragAndDrop = itemView.findViewById(R.id.iconDragAndDrop);
            ivIconMenu = itemView.findViewById(R.id.iconMenu);
            // Converts 16 dp to pixels, e.g. 44 px at density 2.75; every holder computes the same
            // value.
            textSizeInPx = 16f * context.getResources().getDisplayMetrics().density;
        }
    }

    public class ViewHolderMore extends RecyclerView.ViewHolder {
        public ViewHolderMore(View itemView) {
            super(itemView);
        }
    }

    /**
     * Stays true after the first accepted move, since nothing in this class resets it.
     */
    public boolean isChanged() {
        return isChanged;
    }
}
