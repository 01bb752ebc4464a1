// Stand-in for the MSA (mobile security alliance) OAID service interface (vendor AIDL, not served): only the members this
// project calls, in the client side of the usual binder shape: the interface, Stub with asInterface,
// and a Proxy that calls a remote binder through transact.
package wonder.repeackage.com.bun.lib;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * asInterface returns null for a null binder, and the local object registered under DESCRIPTOR
 * when there is one. Any other binder is wrapped in a Proxy, whose calls write the interface
 * token, surface remote failures via readException and always recycle both parcels.
 */
public interface MsaIdInterface extends IInterface {
    boolean isSupported() throws RemoteException;
    String getOAID() throws RemoteException;

    abstract class Stub {
        public static final String DESCRIPTOR = MsaIdInterface.class.getName();
        static final int TRANSACTION_isSupported = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getOAID = IBinder.FIRST_CALL_TRANSACTION + 1;

        public static MsaIdInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof MsaIdInterface) {
                return (MsaIdInterface) local;
            }
            return new Proxy(obj);
        }

        private static final class Proxy implements MsaIdInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_isSupported, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getOAID() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getOAID, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
