// Stand-in for ExpandableSelectionView's ExpandableSingleSelectionView: an expandable selection view in
// which at most one item is selected; tapping an item selects it in place of the one before.
package com.ashraf007.expandableselectionview;

import android.content.Context;
import android.util.AttributeSet;

import com.ashraf007.expandableselectionview.view.ExpandableSelectionView;

import java.util.Collections;
import java.util.List;

public class ExpandableSingleSelectionView extends ExpandableSelectionView {
    private int selectedIndex = -1;

    public ExpandableSingleSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected List<Integer> selectedIndices() {
        return selectedIndex < 0 ? Collections.emptyList() : Collections.singletonList(selectedIndex);
    }

    @Override
    protected void onItemTapped(int index) {
        selectedIndex = index;
    }
}
