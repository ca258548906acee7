package app.location;

/**
 * Gives the location registry the service of the client it belongs to.
 */
public interface ServiceProvider<T> {

    /**
     * Throws IllegalStateException when the client is not connected.
     */
    void ensureConnected();

    /**
     * Null while the client is not connected, so call ensureConnected first.
     */
    T getService();
}
