// Replaces eu.davidea.flexibleadapter.Payload (FlexibleAdapter, not served for the support library):
// the payload the app passes to notifyItemChanged.
package eu.davidea.flexibleadapter;

public enum Payload {
    /** The endless loading has ended: the progress item shows that nothing more is coming. */
    NO_MORE_LOAD
}
