package app.location;

/**
 * A stub receiver for providing location updates.
 */
final class ProviderCallbackStub extends InterfaceStub {
}
