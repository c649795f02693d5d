/*
 * Drives the BLE flow through main's buttons and list on Robolectric's Bluetooth shadows: search
 * conditions, filtering and listing devices, connecting, reading data and signal, disconnecting
 * and adapter state changes. Each test starts a fresh app with the adapter on and coarse location
 * granted. advertise feeds the shadow scanner and connect plays a whole connection, so the tests
 * check the starter's fields and the screen together.
 */
package MSM.esp;

import static MSM.esp.PantallasTest.click;
import static MSM.esp.StarterTest.logged;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.UUID;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

@RunWith(RobolectricTestRunner.class)
public class BleTest {
	private static final String HM10 = "0000ffe0-0000-1000-8000-00805f9b34fb";
	private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
	private main a;

	@Before
	public void start() {
		a = Arranque.arrancarApp("");
		// Adapter on and location granted are the two conditions StartScan checks before scanning,
		// as the first test shows.
		shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	private ShadowBluetoothLeScanner scanner() {
		return shadowOf(adapter.getBluetoothLeScanner());
	}

	/** A device that advertises the HM-10 service (16-bit UUID FFE0) when hm10 is true. */
	private void advertise(String address, String name, boolean hm10, int rssi) {
		BluetoothDevice device = adapter.getRemoteDevice(address);
		shadowOf(device).setName(name);
		// The record changes only in the service byte chosen by hm10, so the HM-10 scan filter
		// keeps or drops the device.
		byte[] record = {2, 1, 6, 3, 3, (byte) (hm10 ? 0xE0 : 0x0F), (byte) 0xFF};
		scanner().addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(record), rssi, 0));
	}

	private String text(String tag) {
		return ((TextView) a.getWindow().getDecorView().findViewWithTag(tag)).getText().toString();
	}

	private boolean visible(String tag) {
		return a.getWindow().getDecorView().findViewWithTag(tag).getVisibility() == android.view.View.VISIBLE;
	}

	/** Finds the device, taps its row and lets the device accept the connection. */
	private BluetoothGatt connect() {
		advertise("00:11:22:33:44:55", "Baliza 1", true, -70);
		click(a, "btnbuscarbt");
		// The CustomListView's first child holds the rows; the last row is the device just added.
		ViewGroup rows = (ViewGroup) ((ViewGroup) a.getWindow().getDecorView().findViewWithTag("clvdispositivos")).getChildAt(0);
		rows.getChildAt(rows.getChildCount() - 1).performClick();
		// The row tap must stop scanning before it connects.
		assertTrue(scanner().getActiveScans().isEmpty());
		// Takes the newest GATT, since connect can run more than once for the same device in one
		// test.
		java.util.List<BluetoothGatt> gatts = shadowOf(adapter.getRemoteDevice("00:11:22:33:44:55")).getBluetoothGatts();
		BluetoothGatt gatt = gatts.get(gatts.size() - 1);
		BluetoothGattService service = new BluetoothGattService(UUID.fromString(HM10), BluetoothGattService.SERVICE_TYPE_PRIMARY);
		// One readable characteristic under the HM-10 service, so the read after connecting has a
		// value to return.
		service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),
				BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ));
		shadowOf(gatt).addDiscoverableService(service);
		// Plays the device accepting the connection, which reaches the starter and then main's
		// _ble_conectado.
		shadowOf(gatt).notifyConnection("00:11:22:33:44:55");
		return gatt;
	}

	@Test
	public void searchNeedsBluetoothAndLocationThenScansForTheHm10Service() {
		// Adapter off: StartScan shows language entry 134 as the message and 135 as the title.
		shadowOf(adapter).setState(BluetoothAdapter.STATE_OFF);
		click(a, "btnbuscarbt");
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(main._mvarlenguaje.Get(134), dialog.getMessage().toString());
		assertEquals(main._mvarlenguaje.Get(135), dialog.getTitle().toString());
		shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
		// Location denied: entry 136 is shown and no scan starts.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
		click(a, "btnbuscarbt");
		assertEquals(main._mvarlenguaje.Get(136), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(scanner().getActiveScans().isEmpty());
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
		click(a, "btnbuscarbt");
		// With both conditions met, the scan is filtered on the HM-10 service UUID.
		assertEquals(HM10, scanner().getActiveScans().get(0).scanFilters().get(0).getServiceUuid().toString());
		click(a, "btnstopbuscarbt");
		assertTrue(scanner().getActiveScans().isEmpty());
	}

	@Test
	public void foundDevicesBecomeRowsAndEntries() {
		advertise("00:11:22:33:44:55", "Baliza 1", true, -70);
		advertise("00:11:22:33:44:66", "Baliza 2", true, -80);
		// The third device lacks the HM-10 service and is filtered out; scanning twice checks that
		// repeat reports add no entries or rows.
		advertise("00:11:22:33:44:77", "Otro", false, -50);
		click(a, "btnbuscarbt");
		click(a, "btnstopbuscarbt");
		click(a, "btnbuscarbt");
		assertEquals(2, starter._ble_founddevices.getSize());
		ViewGroup rows = (ViewGroup) ((ViewGroup) a.getWindow().getDecorView().findViewWithTag("clvdispositivos")).getChildAt(0);
		assertEquals(2, rows.getChildCount());
		for (int i = 0; i < 2; i++) {
			java.util.List<?> device = (java.util.List<?>) starter._ble_founddevices.Get(i);
			String address = ((TextView) rows.getChildAt(i).findViewWithTag("lbldireccion")).getText().toString();
			assertEquals(((TextView) rows.getChildAt(i).findViewWithTag("lblnombre")).getText().toString(), device.get(0));
			assertEquals(address, device.get(1));
			// Index 3 holds the advertised RSSI as a double.
			assertEquals(address.endsWith("55") ? -70.0 : -80.0, device.get(3));
		}
	}

	@Test
	public void connectedDeviceGivesItsDataAndSignal() throws Exception {
		// A connected event while main is paused still sets the starter's flag.
		a.onPause();
		starter._ble_connected(new anywheresoftware.b4a.objects.collections.List());
		assertTrue(starter._ble_conectado);
		a.onResume();
		BluetoothGatt gatt = connect();
		assertTrue(starter._ble_conectado);
		assertEquals("Baliza 1", starter._connectedname);
		// Only the HM-10 service was made discoverable, so it is the only one listed.
		assertEquals(java.util.List.of(HM10), starter._connectedservices.getObject());
		assertTrue(visible("btndesconectarbt"));
		assertFalse(visible("btnbuscarbt"));
		BluetoothGattCharacteristic c = gatt.getService(UUID.fromString(HM10)).getCharacteristics().get(0);
		c.setValue(new byte[] {1, 2});
		// The read reaches main's _ble_datosdisponibles, which logs the bytes.
		shadowOf(gatt).getGattCallback().onCharacteristicRead(gatt, c, BluetoothGatt.GATT_SUCCESS);
		assertTrue(logged("característica 0000ffe1-0000-1000-8000-00805f9b34fb: [1, 2]"));
		shadowOf(gatt).getGattCallback().onReadRemoteRssi(gatt, -60, BluetoothGatt.GATT_SUCCESS);
		assertEquals("Baliza 1 (-60 dBm)", text("lblinfo"));
		// A failed RSSI read leaves the label as it was.
		shadowOf(gatt).getGattCallback().onReadRemoteRssi(gatt, -90, BluetoothGatt.GATT_FAILURE);
		assertEquals("Baliza 1 (-60 dBm)", text("lblinfo"));
		// The starter logs write completion with the characteristic and the status code.
		shadowOf(gatt).getGattCallback().onCharacteristicWrite(gatt, c, BluetoothGatt.GATT_SUCCESS);
		assertTrue(logged("BLE escritura completa. Caracteristica: 0000ffe1-0000-1000-8000-00805f9b34fb. Estado: 0"));
	}

	@Test
	public void disconnectBringsTheSearchBack() {
		connect();
		click(a, "btndesconectarbt");
		assertFalse(starter._ble_conectado);
		assertTrue(visible("btnbuscarbt"));
		assertFalse(visible("btndesconectarbt"));
		assertEquals("", text("lblinfo"));
		connect();
		assertTrue(starter._ble_conectado);
		// Searching while connected ends the connection and starts a new scan.
		click(a, "btnbuscarbt");
		assertFalse(starter._ble_conectado);
		assertFalse(scanner().getActiveScans().isEmpty());
	}

	@Test
	public void stateChangesAreStoredAndReachMain() {
		// The broadcast state is stored in starter._ble_estado and passed to main's
		// _ble_cambioestado, which logs it.
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_OFF));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(BluetoothAdapter.STATE_TURNING_OFF, starter._ble_estado);
		assertTrue(logged("Estado BLE: " + BluetoothAdapter.STATE_TURNING_OFF));
	}
}
