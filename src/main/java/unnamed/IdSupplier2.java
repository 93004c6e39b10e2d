/*
 * Declares a Binder interface for asking a remote service whether it supports device identifiers
 * and for fetching the AAID, OAID and VAID strings. The nested proxy turns each call into one
 * Parcel transaction: it writes the DESCRIPTOR token and an optional string argument, sends the
 * call by transaction code, and reads back a string or an int. A RemoteException becomes null, or
 * false for isSupported, instead of being thrown. The proxy owns both parcels it obtains and
 * recycles them.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IdSupplier2 extends IInterface {

    String getAAID(String packageName);

    boolean isSupported();

    String getOAID();

    String getVAID();

    abstract class IdSupplierStub extends Binder implements IdSupplier2 {

        /**
         * Transaction codes 0 to 3 pick the remote method, so they must agree with the numbering
         * on the service side.
         */
        public static final int TRANSACTION_getAAID = 0;

        public static final String DESCRIPTOR = "com.android.creator.IdsSupplier";
        public static final int TRANSACTION_isSupported = 1;
        public static final int TRANSACTION_getOAID = 2;
        public static final int TRANSACTION_getVAID = 3;
        public static int flag = TRANSACTION_getAAID;

        /** Calls the vendor's service across processes. */
        public static class IdsSupplierProxy implements IdSupplier2 {
            private final IBinder remote;

            public IdsSupplierProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * On success the caller gets the reply parcel and must recycle it after reading. On a
             * RemoteException the reply is recycled here and null is returned.
             */
            private Parcel call(int code, String argument) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null argument writes nothing after the token, so getAAID(null) sends the
                    // same payload as the methods that take no argument.
                    if (argument != null) {
                        data.writeString(argument);
                    }
                    remote.transact(code, data, reply, 0);
                    // readException must run before any result is read, because it moves past the
                    // reply's exception header to reach the payload.
                    reply.readException();
                    return reply;
                } catch (RemoteException e) {
                    reply.recycle();
                    return null;
                } finally {
                    // The request parcel is recycled on every path, whereas the reply is recycled
                    // here only when it is not returned.
                    data.recycle();
                }
            }

            private String readString(int code, String argument) {
                Parcel reply = call(code, argument);
                if (reply == null) {
                    return null;
                }
                String value = reply.readString();
                reply.recycle();
                return value;
            }

            @Override
            public String getAAID(String packageName) {
                return readString(TRANSACTION_getAAID, packageName);
            }

            @Override
            public boolean isSupported() {
                Parcel reply = call(TRANSACTION_isSupported, null);
                if (reply == null) {
                    return false;
                }
                // The remote boolean arrives as an int, and any non-zero value counts as true.
                boolean supported = reply.readInt() != 0;
                reply.recycle();
                return supported;
            }

            @Override
            public String getOAID() {
                return readString(TRANSACTION_getOAID, null);
            }

            @Override
            public String getVAID() {
                return readString(TRANSACTION_getVAID, null);
            }
        }
    }
}
