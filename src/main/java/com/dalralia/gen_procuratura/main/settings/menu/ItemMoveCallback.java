/*
 * Drives reordering of the settings menu list. ItemTouchHelper asks this callback which moves are
 * allowed and reports each drag step, lift and drop, and these are passed on to the adapter
 * through ItemTouchHelperContract.
 */
package com.dalralia.gen_procuratura.main.settings.menu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drags rows up and down and hands each move to the contract. Drags start only from a row's handle
 * (StartDragListener), not from a long press; nothing is swiped.
 */
public class ItemMoveCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperContract adapter;

    public ItemMoveCallback(ItemTouchHelperContract adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Vertical drag flags only and zero swipe flags, so rows cannot move sideways.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Called for each row a dragged row passes. Returning true has ItemTouchHelper treat the
        // move as done, so onRowMoved is where the list order changes.
        adapter.onRowMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state comes with a null holder, which instanceof rejects; other holder types
        // are ignored.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE
                && viewHolder instanceof MenuItemAdapter.ViewHolderMenuItem) {
            adapter.onRowSelected((MenuItemAdapter.ViewHolderMenuItem) viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Runs once the dragged row is released and its drawing reset, letting the adapter handle
        // the released row.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof MenuItemAdapter.ViewHolderMenuItem) {
            adapter.onRowClear((MenuItemAdapter.ViewHolderMenuItem) viewHolder);
        }
    }

    public interface ItemTouchHelperContract {
        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(MenuItemAdapter.ViewHolderMenuItem myViewHolder);

        void onRowClear(MenuItemAdapter.ViewHolderMenuItem myViewHolder);
    }
}
