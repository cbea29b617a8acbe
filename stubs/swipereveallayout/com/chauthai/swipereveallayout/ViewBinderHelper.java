// Stand-in for chauthai SwipeRevealLayout's ViewBinderHelper: remembers, per row id, whether a
// RecyclerView row's SwipeRevealLayout is open, so a recycled layout shows the state of the row it is
// bound to; with openOnlyOne, opening a row closes the others.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

public class ViewBinderHelper {
    private final Map<String, Boolean> openById = new HashMap<>();
    private final Map<String, SwipeRevealLayout> layoutById = new HashMap<>();
    private boolean openOnlyOne;

    public void bind(SwipeRevealLayout layout, String id) {
        // A recycled layout drops the row it showed before.
        layoutById.values().remove(layout);
        layoutById.put(id, layout);
        layout.setOpen(Boolean.TRUE.equals(openById.get(id)), false);
        layout.setStateListener((settledLayout, open) -> {
            openById.put(id, open);
            if (!open || !openOnlyOne) return;
            for (Map.Entry<String, SwipeRevealLayout> entry : layoutById.entrySet()) {
                if (entry.getValue() == settledLayout) continue;
                openById.put(entry.getKey(), false);
                entry.getValue().setOpen(false, true);
            }
        });
    }

    public void closeLayout(String id) {
        openById.put(id, false);
        SwipeRevealLayout layout = layoutById.get(id);
        if (layout != null) layout.setOpen(false, true);
    }

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }
}
