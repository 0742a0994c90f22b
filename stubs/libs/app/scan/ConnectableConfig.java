// Stand-in for the Qingniu scale SDK, which no registry here serves (its renamed scan part): the Bluetooth names a device may connect with; empty admits every name.
package app.scan;

import java.util.ArrayList;
import java.util.List;

public class ConnectableConfig {
    public static final List<String> bluetoothNames = new ArrayList<>();
}
