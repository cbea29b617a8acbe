// Stand-in for smarteist autoimageslider's SliderViewAdapter: makes and binds one view holder per page
// for a SliderView; notifyDataSetChanged() rebuilds the pages.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    private Runnable observer;

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public abstract int getCount();

    public final void notifyDataSetChanged() {
        if (observer != null) observer.run();
    }

    /** Set by the SliderView showing this adapter. */
    void setObserver(Runnable observer) {
        this.observer = observer;
    }

    /** Makes and binds the page at position. */
    View createPage(ViewGroup parent, int position) {
        VH holder = onCreateViewHolder(parent);
        onBindViewHolder(holder, position);
        return holder.itemView;
    }
}
