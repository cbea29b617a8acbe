/*
 * Shows officials in a RecyclerView, one row per ManagementItem, with full name, duty and avatar,
 * and reports row taps through OnManagementItemClickListener. The constructor reads the color
 * filter from AppSettings and computes a text size once, and onBindViewHolder applies both to
 * every row it binds. updateAdapter replaces the shown items and redraws every row.
 */
package com.dalralia.gen_procuratura.main.more.management;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.databinding.ItemMoreManagementBinding;
import com.dalralia.gen_procuratura.utils.extensions.ViewExtensionKt;
import com.dalralia.gen_procuratura.utils.helper.AppSettings;

import java.util.List;

public class ManagementAdapter extends RecyclerView.Adapter<ManagementAdapter.ManagementViewHolder> {
    /**
     * Held by reference, not copied: updateAdapter clears and refills this same list, so the list
     * the caller passed in changes along with it.
     */
    private final List<ManagementItem> managementItems;
    private final OnManagementItemClickListener onManagementItemClickListener;
    private ColorMatrixColorFilter filter;
    private float textSizeInPx = 0;

    public ManagementAdapter(Context context, List<ManagementItem> managementItems, OnManagementItemClickListener onManagementItemClickListener) {
        this.managementItems = managementItems;
        this.onManagementItemClickListener = onManagementItemClickListener;

        filter = new AppSettings(context).getColorFilter();
        // Base size is 17 density-independent pixels converted to physical pixels; at density 2.0
        // this gives 34 px, used as-is for the name and reduced by 3 px (31 px) for the duty line.
        textSizeInPx = context.getResources().getDisplayMetrics().density * 17;
    }

    public void updateAdapter(List<ManagementItem> managementItems) {
        this.managementItems.clear();

        // A null argument leaves the adapter empty rather than failing.
        if (managementItems != null)
            this.managementItems.addAll(managementItems);

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ManagementViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ManagementViewHolder(ItemMoreManagementBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ManagementViewHolder holder, int position) {
        holder.binding.name.setTextSize(COMPLEX_UNIT_PX, textSizeInPx);
        holder.binding.post.setTextSize(COMPLEX_UNIT_PX, textSizeInPx-3);

        ManagementItem managementItem = managementItems.get(position);
        // Name parts are joined in surname, name, patronymic order with single spaces.
        String recipient = managementItem.getSurname() + " " + managementItem.getName() + " " + managementItem.getPatronymic();
        holder.binding.name.setText(recipient);
        holder.binding.post.setText(managementItem.getDuty());
        holder.binding.avatar.setColorFilter(filter);
        // Clearing the drawable when there is no photo keeps a recycled holder from showing the
        // avatar of the row it showed before.
        if (managementItem.getPhoto() != null) {
            ViewExtensionKt.loadIfEnabled(holder.binding.avatar, holder.binding.avatar.getContext(), managementItem.getPhoto(), true);
        } else {
            holder.binding.avatar.setImageDrawable(null);
        }

        // The row animation is set again on every bind, including every rebind after
        // notifyDataSetChanged.
        holder.itemView.setAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.recycler_animation));

        // The lambda captures the item bound now, so a tap reports this item without looking the
        // position up again.
        holder.itemView.setOnClickListener(v -> onManagementItemClickListener.onItemClick(managementItem));
    }

    @Override
    public int getItemCount() {
        return managementItems.size();
    }

    public static class ManagementViewHolder extends RecyclerView.ViewHolder {
        private final ItemMoreManagementBinding binding;

        public ManagementViewHolder(@NonNull ItemMoreManagementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnManagementItemClickListener {
        void onItemClick(ManagementItem managementItem);
    }
}
