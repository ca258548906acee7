// Replaces eu.davidea.flexibleadapter.items.IHeader (FlexibleAdapter, not served for the support
// library): an item that heads a section.
package eu.davidea.flexibleadapter.items;

import eu.davidea.viewholders.FlexibleViewHolder;

public interface IHeader<VH extends FlexibleViewHolder> extends IFlexible<VH> {
}
