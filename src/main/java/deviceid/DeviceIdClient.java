/*
 * Holds the state for one device-id service binding; DeviceIdServiceConnection fills in service
 * and tells listener once the service connects.
 */
package deviceid;

import android.content.Context;
import android.content.ServiceConnection;

import deviceidservice.DeviceIdService;

public class DeviceIdClient {
    public Context context = null;
    public ServiceConnection connection;
    public DeviceIdService service;
    public Callback listener = null;

    public interface Callback<T> {
        void onConnected(T arg, DeviceIdClient dic);
    }

}
