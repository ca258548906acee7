// Replaces com.chauthai.swipereveallayout.ViewBinderHelper (not served): binds SwipeRevealLayouts of a
// list to their items' ids, remembers which ids are open across recycling, and can keep one open at a time.
package com.chauthai.swipereveallayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {

    private final Map<String, SwipeRevealLayout> mLayouts = new HashMap<>();
    private final Set<String> mOpenIds = new HashSet<>();
    private boolean mOpenOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        mOpenOnlyOne = openOnlyOne;
    }

    /**
     * A row coming back into the list gets its saved state; a row bound again while still on screen
     * (notifyItemChanged) is closed.
     */
    public void bind(SwipeRevealLayout layout, final String id) {
        SwipeRevealLayout shown = mLayouts.get(id);
        if (shown != null && shown.isAttachedToWindow()) mOpenIds.remove(id);
        mLayouts.values().remove(layout);
        mLayouts.put(id, layout);
        layout.mStateListener = null;
        if (mOpenIds.contains(id)) layout.open(false);
        else layout.close(false);
        layout.mStateListener = open -> stateChanged(id, open);
    }

    private void stateChanged(String id, boolean open) {
        if (!open) {
            mOpenIds.remove(id);
            return;
        }
        if (mOpenOnlyOne) for (String other : new ArrayList<>(mOpenIds)) {
            mOpenIds.remove(other);
            SwipeRevealLayout layout = mLayouts.get(other);
            if (layout != null) layout.close(true);
        }
        mOpenIds.add(id);
    }
}
