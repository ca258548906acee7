// Replaces eu.davidea.viewholders.FlexibleViewHolder (FlexibleAdapter, not served for the support
// library): the base of the app's view holders.
package eu.davidea.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class FlexibleViewHolder extends RecyclerView.ViewHolder {
    /** stickyHeader needs nothing here: the adapter draws its sticky header from its own copy of the view. */
    public FlexibleViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view);
    }
}
