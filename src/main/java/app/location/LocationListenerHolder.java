package app.location;

/**
 * The binder the location service sends a client's locations to. Handing them on to the
 * client's LocationListener needs play-services-location, which is not on the classpath.
 */
final class LocationListenerHolder extends InterfaceStub {
}
