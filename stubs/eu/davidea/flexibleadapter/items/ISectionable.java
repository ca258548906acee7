// Replaces eu.davidea.flexibleadapter.items.ISectionable (FlexibleAdapter, not served for the support
// library): an item that belongs to the section of a header.
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

public interface ISectionable<VH extends RecyclerView.ViewHolder, H extends IHeader> extends IFlexible<VH> {
    H getHeader();

    void setHeader(H header);
}
