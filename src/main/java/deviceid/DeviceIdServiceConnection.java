/*
 * Turns the binder handed over on connection into a DeviceIdService and stores it in the owning
 * DeviceIdClient, then tells that client's listener, if one is set. On disconnect it only clears
 * the stored service, and the listener hears nothing then. onServiceConnected is synchronized on
 * this connection object.
 */
package deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import java.util.Objects;

import deviceidservice.DeviceIdService;

public class DeviceIdServiceConnection implements ServiceConnection {
    public final DeviceIdClient owner;

    @Override
    public synchronized void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        DeviceIdService service;
        // A null binder leaves the client's service null, yet the listener is still told the
        // service connected.
        if (iBinder == null) {
            service = null;
        } else {
            // Use the local implementation when the binder lives in this process, otherwise a proxy
            IInterface localInterface = iBinder.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            service = localInterface != null && localInterface instanceof DeviceIdService ? (DeviceIdService) localInterface : new DeviceIdService.Stub.Proxy(iBinder);
        }
        owner.service = service;
        // The listener gets a fixed message string and the owning client, whose service field is
        // already set.
        DeviceIdClient.Callback listener = owner.listener;
        if (listener != null) {
            listener.onConnected("Deviceid Service Connected", owner);
        }
        Objects.requireNonNull(owner);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        owner.service = null;
    }

    public DeviceIdServiceConnection(DeviceIdClient owner) {
        this.owner = owner;
    }
}
