// Stand-in for ExpandableSelectionView's ExpandableSelectionView: a vertical layout of the adapter's
// header and, below it, one row per item. Tapping the header expands (shows the rows) or collapses (hides
// them) and tells the adapter; tapping a row selects it, rebinds the header and rows with the selection
// and collapses. It starts collapsed.
package com.ashraf007.expandableselectionview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ashraf007.expandableselectionview.adapter.ExpandableItemAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableSelectionView extends LinearLayout {
    public enum State { Expanded, Collapsed }

    private final LinearLayout itemsLayout;
    private final List<View> itemViews = new ArrayList<>();
    private ExpandableItemAdapter adapter;
    private View headerView;
    private State state = State.Collapsed;

    protected ExpandableSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(VERTICAL);
    }

    public ExpandableItemAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ExpandableItemAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        itemsLayout.removeAllViews();
        itemViews.clear();
        headerView = adapter.inflateHeaderView(this);
        addView(headerView);
        addView(itemsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        headerView.setOnClickListener(v -> setState(state == State.Expanded ? State.Collapsed : State.Expanded));
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            View itemView = adapter.inflateItemView(itemsLayout);
            int index = i;
            // Set before binding, so an adapter that sets its own row listener replaces it.
            itemView.setOnClickListener(v -> {
                onItemTapped(index);
                bind();
                setState(State.Collapsed);
            });
            itemsLayout.addView(itemView);
            itemViews.add(itemView);
        }
        bind();
        setState(State.Collapsed);
    }

    /** The selected items, in order. */
    protected abstract List<Integer> selectedIndices();

    /** Changes the selection for a tap on item index. */
    protected abstract void onItemTapped(int index);

    private void bind() {
        List<Integer> selected = selectedIndices();
        adapter.bindHeaderView(headerView, selected);
        for (int i = 0; i < itemViews.size(); i++) adapter.bindItemView(itemViews.get(i), i, selected.contains(i));
    }

    private void setState(State newState) {
        state = newState;
        itemsLayout.setVisibility(newState == State.Expanded ? VISIBLE : GONE);
        adapter.onViewStateChanged(headerView, newState);
    }
}
