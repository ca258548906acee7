// Replaces eu.davidea.flexibleadapter.common.IFlexibleLayoutManager (FlexibleAdapter, not served for the
// support library): the one question the app asks of the list's layout manager.
package eu.davidea.flexibleadapter.common;

public interface IFlexibleLayoutManager {
    int findFirstVisibleItemPosition();
}
