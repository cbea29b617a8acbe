/*
 * Lists officials on the mass-media screen as rows with a full name, duty and an optional avatar,
 * with no tap handling. The list passed to the constructor is held by reference, and updateAdapter
 * clears and refills it before redrawing every row. Binding copes with missing name parts and
 * missing photos.
 */
package com.dalralia.gen_procuratura.main.more.mass_media;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralia.gen_procuratura.databinding.ItemMoreMassMediaManagementBinding;
import com.dalralia.gen_procuratura.main.more.management.ManagementItem;
import com.dalralia.gen_procuratura.utils.extensions.ViewExtensionKt;
import com.dalralia.gen_procuratura.utils.helper.AppSettings;

import java.util.List;

public class MassMediaManagementAdapter extends RecyclerView.Adapter<MassMediaManagementAdapter.MassMediaManagementViewHolder> {
    private final List<ManagementItem> managementItems;

    private ColorMatrixColorFilter filter;

    public MassMediaManagementAdapter(Context context, List<ManagementItem> managementItems) {
        this.managementItems = managementItems;

        // The color filter is read once here and applied on bind to each avatar that is shown.
        filter = new AppSettings(context).getColorFilter();
    }

    public void updateAdapter(List<ManagementItem> managementItems) {
        this.managementItems.clear();

        if (managementItems != null)
            this.managementItems.addAll(managementItems);

        notifyDataSetChanged();
    }

    public static class MassMediaManagementViewHolder extends RecyclerView.ViewHolder {
        private final ItemMoreMassMediaManagementBinding binding;

        public MassMediaManagementViewHolder(@NonNull ItemMoreMassMediaManagementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public MassMediaManagementViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MassMediaManagementViewHolder(ItemMoreMassMediaManagementBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MassMediaManagementViewHolder holder, int position) {
        ManagementItem managementItem = managementItems.get(position);

        // Null name parts become empty strings and the joined result is trimmed: a null surname
        // with name A and patronymic B gives " A B", trimmed to "A B", while a missing middle part
        // still leaves two spaces between the outer ones.
        String surname = managementItem.getSurname() != null ? managementItem.getSurname() : "";
        String name = managementItem.getName() != null ? managementItem.getName() : "";
        String patronymic = managementItem.getPatronymic() != null ? managementItem.getPatronymic() : "";

        holder.binding.name.setText((surname  + " " + name + " " + patronymic).trim());
        holder.binding.post.setText(managementItem.getDuty());

        String photoUrl = managementItem.getPhoto();
        // A null or empty photo URL hides the avatar with GONE so the row closes up; a recycled
        // row is made visible again before loading, and the filter is set only on shown avatars.
        if (photoUrl != null && !photoUrl.isEmpty()) {
            holder.binding.avatar.setVisibility(View.VISIBLE);
            holder.binding.avatar.setColorFilter(filter);
            ViewExtensionKt.loadIfEnabled(holder.binding.avatar, holder.itemView.getContext(), photoUrl, true);
        } else {
            holder.binding.avatar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return managementItems.size();
    }
}
