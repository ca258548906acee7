package app.location;

/**
 * The binder the location service sends location results and availability to. Handing them on
 * to a listener needs play-services-location's LocationResult, LocationAvailability and
 * ListenerHolder, which are not on the classpath, so that part is left out.
 */
final class LocationListenerStub extends InterfaceStub {
}
