/*
 * Lists the default adapter's bonded devices, keeping mDevices in the same order as the shown
 * labels so that a tapped position picks the right device. A tap sends that device's name and
 * address in a broadcast aimed at JQ_PRINTER_JLP351, then closes the screen.
 */
package com.example.jq_printer_jlp351;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The scan screen that JQ_PRINTER_JLP351.scan opens: lists the paired Bluetooth devices, and the
 * one picked is sent to JQ_PRINTER_JLP351 (name and address) as the printer to open.
 */
public class JQ_BT_ACTIVITY extends Activity {

    /**
     * The receiving side finds the values only under these exact key strings, so changing either
     * string breaks the handoff.
     */
    private static final String EXTRA_BLUETOOTH_DEVICE_NAME = "Bluetooth Device Name";
    private static final String EXTRA_BLUETOOTH_DEVICE_ADDRESS = "Bluetooth Device Adrress";

    /**
     * Indexed in step with the adapter's labels; the click handler depends on both lists keeping
     * the same order.
     */
    private final List<BluetoothDevice> mDevices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no Bluetooth adapter or no bonded set, the list is simply empty.
        Set<BluetoothDevice> bonded = adapter == null ? null : adapter.getBondedDevices();
        if (bonded != null) {
            for (BluetoothDevice device : bonded) {
                mDevices.add(device);
                // Each row shows the name with the address on a second line. A device without a
                // name shows the text null.
                names.add(device.getName() + "\n" + device.getAddress());
            }
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BluetoothDevice device = mDevices.get(position);
                Intent intent = new Intent(JQ_BT_ACTIVITY.this, JQ_PRINTER_JLP351.class);
                intent.putExtra(EXTRA_BLUETOOTH_DEVICE_NAME, device.getName());
                intent.putExtra(EXTRA_BLUETOOTH_DEVICE_ADDRESS, device.getAddress());
                sendBroadcast(intent);
                finish();
            }
        });
        setContentView(listView);
    }
}
