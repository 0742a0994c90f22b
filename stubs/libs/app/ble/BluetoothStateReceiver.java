// Stand-in for the Qingniu scale SDK, which no registry here serves (its renamed BLE part): follows the adapter switching on and off.
package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qingniu.qnble.utils.QNLogUtils;

public class BluetoothStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        QNLogUtils.log("BluetoothStateReceiver", "adapter state " + state);
    }
}
