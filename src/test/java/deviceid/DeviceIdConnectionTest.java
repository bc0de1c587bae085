/*
 * Checks how DeviceIdServiceConnection fills in its DeviceIdClient. A local Stub is stored as it
 * is, a plain Binder is wrapped in a Stub.Proxy around it, and null passes through. Each connect
 * tells the listener "Deviceid Service Connected", and a disconnect clears the client's service.
 */
package deviceid;

import static org.junit.Assert.*;

import android.os.Binder;
import deviceidservice.DeviceIdService;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdConnectionTest {

    @Test
    public void connectAndDisconnect() {
        DeviceIdClient client = new DeviceIdClient();
        List<Object> seen = new ArrayList<>();
        // records what the listener gets and what owner.service holds at that moment
        client.listener = (arg, dic) -> seen.addAll(Arrays.asList(arg, dic.service));
        DeviceIdServiceConnection conn = new DeviceIdServiceConnection(client);
        DeviceIdService.Stub local = new DeviceIdService.Stub() {};
        Binder remote = new Binder();
        // The local stub arrives in the listener unchanged, which shows that an in-process binder
        // is used directly.
        conn.onServiceConnected(null, local);
        conn.onServiceConnected(null, remote);
        // The foreign Binder is read back after the second connect; it must be a Proxy whose
        // asBinder returns that same Binder.
        DeviceIdService proxy = client.service;
        conn.onServiceConnected(null, null);
        assertEquals(Arrays.asList("Deviceid Service Connected", local, "Deviceid Service Connected",
                proxy, "Deviceid Service Connected", null), seen);
        assertTrue(proxy instanceof DeviceIdService.Stub.Proxy);
        assertSame(remote, proxy.asBinder());
        // The service is connected again before disconnecting, so the null checked below comes
        // from onServiceDisconnected and not from the earlier null connect.
        conn.onServiceConnected(null, local);
        conn.onServiceDisconnected(null);
        assertNull(client.service);
    }
}
