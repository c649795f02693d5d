// Stand-in for the B4A BLE library (BleManager2), over android.bluetooth. Events are raised on the
// main thread, on the BA that initialised it: <ev>_statechanged, _devicefound, _connected,
// _disconnected, _dataavailable, _rssiavailable and _writecomplete.
package anywheresoftware.b4a.objects;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

@SuppressWarnings({"deprecation", "MissingPermission"})
public class BleManager2 {
	public static final int STATE_POWERED_ON = BluetoothAdapter.STATE_ON;
	private BA ba;
	private String eventName;
	private BluetoothAdapter adapter;
	private ScanCallback scanCallback;
	private BluetoothGatt gatt;
	private final ArrayDeque<BluetoothGattCharacteristic> toRead = new ArrayDeque<BluetoothGattCharacteristic>();
	private Map readData;
	private String readService;

	// Unlike B4A's BleManager2, which raises StateChanged with the current state once Initialize
	// returns, this stub raises the event only when the adapter's state changes later.
	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase();
		adapter = ((BluetoothManager) BA.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		BA.applicationContext.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				raise("_statechanged", intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
			}
		}, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
	}

	public int getState() {
		return adapter == null ? BluetoothAdapter.STATE_OFF : adapter.getState();
	}

	/** Scans for devices that advertise one of the services (UUID strings). */
	public void Scan2(List serviceUuids, final boolean allowDuplicates) {
		// A null list fails here at getSize, unlike B4A's Scan2, which scans for all devices when
		// given Null; an empty list sets no filter.
		ArrayList<ScanFilter> filters = new ArrayList<ScanFilter>();
		for (int i = 0; i < serviceUuids.getSize(); i++)
			filters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString((String) serviceUuids.Get(i))).build());
		final HashSet<String> found = new HashSet<String>();
		StopScan();
		scanCallback = new ScanCallback() {
			@Override
			public void onScanResult(int callbackType, ScanResult result) {
				String address = result.getDevice().getAddress();
				if (!found.add(address) && !allowDuplicates)
					return;
				// Advertising data: each AD structure's type mapped to its bytes.
				Map advertisingData = new Map();
				advertisingData.Initialize();
				byte[] b = result.getScanRecord() == null ? new byte[0] : result.getScanRecord().getBytes();
				for (int i = 0; i + 1 < b.length && b[i] != 0; i += (b[i] & 0xff) + 1)
					advertisingData.Put(b[i + 1] & 0xff, Arrays.copyOfRange(b, i + 2, Math.min(b.length, i + 1 + (b[i] & 0xff))));
				String name = result.getDevice().getName();
				raise("_devicefound", name == null ? "" : name, address, advertisingData, (double) result.getRssi());
			}
		};
		adapter.getBluetoothLeScanner().startScan(filters, new ScanSettings.Builder().build(), scanCallback);
	}

	public void StopScan() {
		if (scanCallback != null && adapter.getBluetoothLeScanner() != null)
			adapter.getBluetoothLeScanner().stopScan(scanCallback);
		scanCallback = null;
	}

	/** Connects; once the services are discovered, <ev>_connected gets their UUIDs. */
	public void Connect2(String macAddress, boolean autoConnect) {
		gatt = adapter.getRemoteDevice(macAddress).connectGatt(BA.applicationContext, autoConnect, gattCallback);
	}

	public void Disconnect() {
		if (gatt != null)
			gatt.disconnect();
	}

	/** Reads every readable characteristic of the service, then raises <ev>_dataavailable. */
	public void ReadData(String service) {
		toRead.clear();
		readService = service;
		readData = new Map();
		readData.Initialize();
		for (BluetoothGattCharacteristic c : gatt.getService(UUID.fromString(service)).getCharacteristics())
			if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0)
				toRead.add(c);
		readNext();
	}

	private void readNext() {
		if (toRead.isEmpty())
			raise("_dataavailable", readService, readData);
		else
			gatt.readCharacteristic(toRead.peek());
	}

	public void ReadRemoteRssi() {
		gatt.readRemoteRssi();
	}

	private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				g.discoverServices();
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				g.close();
				raise("_disconnected");
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt g, int status) {
			List services = new List();
			services.Initialize();
			for (BluetoothGattService s : g.getServices())
				services.Add(s.getUuid().toString());
			raise("_connected", services);
		}

		@Override
		public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
			toRead.poll();
			if (status == BluetoothGatt.GATT_SUCCESS)
				readData.Put(c.getUuid().toString(), c.getValue());
			readNext();
		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
			raise("_writecomplete", c.getUuid().toString(), status);
		}

		@Override
		public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
			raise("_rssiavailable", status == BluetoothGatt.GATT_SUCCESS, (double) rssi);
		}
	};

	/** Raises the event now on the main thread, or posts it there from a Bluetooth thread. */
	private void raise(final String event, final Object... params) {
		Runnable r = new Runnable() {
			public void run() {
				ba.raiseEvent(BleManager2.this, eventName + event, params);
			}
		};
		if (Looper.myLooper() == Looper.getMainLooper())
			r.run();
		else
			new Handler(Looper.getMainLooper()).post(r);
	}
}
