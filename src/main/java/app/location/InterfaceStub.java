package app.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for Binder stubs that dispatch incoming transactions to
 * {@link #dispatchTransaction(int, Parcel, Parcel, int)}.
 */
public class InterfaceStub extends Binder implements IInterface {

    /**
     * Handles a Binder transaction that was not handled by the framework.
     */
    protected boolean dispatchTransaction(int code, Parcel params, Parcel result, int flags)
        throws RemoteException {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Lets the framework handle system transaction codes; for all other codes, enforces the
     * interface descriptor and forwards to {@link #dispatchTransaction(int, Parcel, Parcel, int)}.
     *
     * @param code the transaction code
     * @param params the parameters of the call
     * @param result the result of the call
     * @param flags dispatch flags
     * @return {@link boolean} whether the request was handled or not
     */
    @Override
    public boolean onTransact(int code, Parcel params, Parcel result, int flags)
        throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions handled by Binder
        boolean success = false;
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            success = super.onTransact(code, params, result, flags);
        } else {
            // enforceInterface throws SecurityException when the caller's token differs from this
            // stub's descriptor, so mismatched calls never reach dispatch.
            params.enforceInterface(getInterfaceDescriptor());
        }
        // A system code the base Binder did not handle still falls through to dispatchTransaction.
        return success ?
            true :
            this.dispatchTransaction(code, params, result, flags);
    }
}
