// Stand-in for the OPPO/HeyTap open-id OAID service interface (vendor AIDL, not served): only the members this
// project calls, in the client side of the usual binder shape: the interface, Stub with asInterface,
// and a Proxy that calls a remote binder through transact.
package wonder.repeackage.com.heytap.openid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenID extends IInterface {
    String getSerID(String pkgName, String sign, String type) throws RemoteException;

    abstract class Stub {
        public static final String DESCRIPTOR = IOpenID.class.getName();
        static final int TRANSACTION_getSerID = IBinder.FIRST_CALL_TRANSACTION;

        public static IOpenID asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IOpenID) {
                return (IOpenID) local;
            }
            return new Proxy(obj);
        }

        private static final class Proxy implements IOpenID {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getSerID(String pkgName, String sign, String type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pkgName);
                    data.writeString(sign);
                    data.writeString(type);
                    remote.transact(TRANSACTION_getSerID, data, reply, 0);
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
