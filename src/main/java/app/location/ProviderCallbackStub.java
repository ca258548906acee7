package app.location;

/**
 * A stub receiver for providing location updates.
 */
final class ProviderCallbackStub extends com.google.android.gms.location.p {
}
