package unnamed;

import android.os.Binder;
import android.os.IInterface;

public interface IdSupplier2 extends IInterface {

    String getAAID(String packageName);

    boolean isSupported();

    String getOAID();

    String getVAID();

    abstract class IdSupplierStub extends Binder implements IdSupplier2 {

        public static final int TRANSACTION_getAAID = 0;
    }
}
