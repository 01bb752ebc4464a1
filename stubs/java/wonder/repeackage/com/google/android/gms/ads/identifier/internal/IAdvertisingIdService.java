// Stand-in for the Google Play services advertising-id OAID service interface (vendor AIDL, not served): only the members this
// project calls, in the client side of the usual binder shape: the interface, Stub with asInterface,
// and a Proxy that calls a remote binder through transact.
package wonder.repeackage.com.google.android.gms.ads.identifier.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * asInterface yields null for a null binder, and the in-process object found under DESCRIPTOR if
 * any. Otherwise it yields a Proxy, whose calls write the interface token, rethrow remote failures
 * through readException and recycle both parcels. isLimitAdTrackingEnabled sends its hint as the
 * int 1 or 0.
 */
public interface IAdvertisingIdService extends IInterface {
    String getId() throws RemoteException;
    boolean isLimitAdTrackingEnabled(boolean defaultHint) throws RemoteException;

    abstract class Stub {
        public static final String DESCRIPTOR = IAdvertisingIdService.class.getName();
        static final int TRANSACTION_getId = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_isLimitAdTrackingEnabled = IBinder.FIRST_CALL_TRANSACTION + 1;

        public static IAdvertisingIdService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IAdvertisingIdService) {
                return (IAdvertisingIdService) local;
            }
            return new Proxy(obj);
        }

        private static final class Proxy implements IAdvertisingIdService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getId, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isLimitAdTrackingEnabled(boolean defaultHint) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(defaultHint ? 1 : 0);
                    remote.transact(TRANSACTION_isLimitAdTrackingEnabled, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
