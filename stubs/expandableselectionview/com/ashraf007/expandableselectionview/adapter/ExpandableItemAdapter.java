// Stand-in for ExpandableSelectionView's ExpandableItemAdapter: the app's side of an expandable
// selection view. It makes and fills the header and the item rows, and hears when the view expands or
// collapses.
package com.ashraf007.expandableselectionview.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ashraf007.expandableselectionview.view.ExpandableSelectionView;

import java.util.List;

public interface ExpandableItemAdapter {
    View inflateHeaderView(ViewGroup parent);

    View inflateItemView(ViewGroup parent);

    void bindHeaderView(View headerView, List<Integer> selectedIndices);

    void bindItemView(View itemView, int position, boolean selected);

    int getItemsCount();

    void onViewStateChanged(View headerView, ExpandableSelectionView.State state);
}
