// Replaces eu.davidea.flexibleadapter.items.AbstractFlexibleItem (FlexibleAdapter, not served for the
// support library): the base of the app's items.
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

public abstract class AbstractFlexibleItem<VH extends RecyclerView.ViewHolder> implements IFlexible<VH> {
    /** The adapter finds items by equality (contains, positions, sections). */
    @Override
    public abstract boolean equals(Object o);
}
