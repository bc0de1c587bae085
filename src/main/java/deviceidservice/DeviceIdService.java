package deviceidservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The device id service's binder interface, in the shape AIDL generates.
 */
public interface DeviceIdService extends IInterface {

    /** The service side: a Binder that holds itself as the local interface. */
    abstract class Stub extends Binder implements DeviceIdService {
        public static final String DESCRIPTOR = "org.repackage.com.zui.deviceidservice.IDeviceidInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The client side for a binder in another process. */
        public static class Proxy implements DeviceIdService {
            private final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
