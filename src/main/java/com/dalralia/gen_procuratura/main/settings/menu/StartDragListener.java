/*
 * A single callback through which a row holder asks for a drag to begin.
 */
package com.dalralia.gen_procuratura.main.settings.menu;

import androidx.recyclerview.widget.RecyclerView;

public interface StartDragListener {

    void requestDrag(RecyclerView.ViewHolder viewHolder);
}
