package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A client side proxy for communicating with a Service through calls to a {@link IBinder}. This
 * class is meant to be extended by remote interface proxies.
 */
public class InterfaceProxy implements IInterface {

    /**
     * The remote binder
     */
    private final IBinder binder;

    /**
     * The interface descriptor of the remote object
     */
    private final String descriptor;

    /**
     * Constructs an interface proxy with the given remote binder and descriptor. The descriptor
     * must exactly match the descriptor of the remote object being proxied.
     */
    protected InterfaceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * Gets a new {@link Parcel} suitable for sending to transactions.
     *
     * @return a parcel filled with the descriptor for calling into the service
     */
    protected final Parcel newParcel() {
        // The interface token must be written first; the receiving side checks it before reading
        // any arguments.
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    /**
     * Calls the given {@code code} with the given {@code params} synchronously. The
     * {@code params} parcel is recycled.
     *
     * @param code the transaction code to call
     * @param params the parameter parcel to forward
     */
    protected final void transact(int code, Parcel params) throws RemoteException {
        // Both parcels are recycled in finally, even when the transaction or readException throws.
        // Callers must not touch params after this call.
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, params, reply, 0);
            // Rethrows an exception the remote side wrote into the reply, so remote failures
            // surface here.
            reply.readException();
        } finally {
            params.recycle();
            reply.recycle();
        }
    }

    /**
     * Calls the given {@code code} with the given {@code params} synchronously. The
     * {@code params} parcel is recycled.
     *
     * @param code the transaction code to call
     * @param params the parameter parcel to forward
     * @return the reply {@link Parcel}, which the caller must recycle
     */
    protected final Parcel transactAndRead(int code, Parcel params) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, params, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // params is recycled on every path.
            params.recycle();
        }
        return reply;
    }
}
