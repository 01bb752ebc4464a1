// Stand-in for the Huawei open-device OAID service interface (vendor AIDL, not served): only the members this
// project calls, in the client side of the usual binder shape: the interface, Stub with asInterface,
// and a Proxy that calls a remote binder through transact.
package wonder.repeackage.com.uodis.opendevice.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * asInterface maps a null binder to null, and returns the local object found under DESCRIPTOR when
 * present. Any other binder goes into a Proxy, whose calls write the interface token, rethrow a
 * remote failure through readException and recycle both parcels in finally.
 */
public interface OpenDeviceIdentifierService extends IInterface {
    String getOaid() throws RemoteException;
    boolean isOaidTrackLimited() throws RemoteException;

    abstract class Stub {
        public static final String DESCRIPTOR = OpenDeviceIdentifierService.class.getName();
        static final int TRANSACTION_getOaid = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_isOaidTrackLimited = IBinder.FIRST_CALL_TRANSACTION + 1;

        public static OpenDeviceIdentifierService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof OpenDeviceIdentifierService) {
                return (OpenDeviceIdentifierService) local;
            }
            return new Proxy(obj);
        }

        private static final class Proxy implements OpenDeviceIdentifierService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getOaid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getOaid, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isOaidTrackLimited() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_isOaidTrackLimited, data, reply, 0);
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
