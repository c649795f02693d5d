/*
 * Checks the modprincipal helpers with example values: checksum, lux and twentieths conversions,
 * integers from two bytes, drawable lookup and the non-blocking waits. The setup runs the process
 * globals of main and modprincipal and fills the lux vectors, since the conversions read them
 * together with main._sensorluz.
 */
package MSM.esp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import anywheresoftware.b4a.BA;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModPrincipalTest {
	private BA ba;

	@Before
	public void globals() throws Exception {
		ba = new BA(RuntimeEnvironment.getApplication(), null, null, "MSM.esp", "MSM.esp.main");
		main._process_globals();
		modprincipal._process_globals();
		modprincipal._inicializarverctoreslux(ba);
	}

	@Test
	public void checksumXorsTheBytesBetweenHeaderAndLast() throws Exception {
		// The expected values are the complement of the XOR of the bytes between the first two and
		// the last: 0x10 ^ 0x20 = 0x30, complemented 0xCF; with no such bytes, 0xFF.
		assertEquals((byte) 0xCF, modprincipal._checksum(ba, new byte[] {1, 2, 0x10, 0x20, 9}));
		assertEquals((byte) 0xFF, modprincipal._checksum(ba, new byte[] {1, 2}));
	}

	@Test
	public void luxConversionsUseTheSensorTableAndClamp() throws Exception {
		assertEquals(20, modprincipal._convadlux(ba, 100));
		assertEquals(550, modprincipal._convadlux(ba, 840));
		// _sensorluz is a shared static that picks the table; it is set back to 0 before the
		// inverse checks.
		main._sensorluz = 1;
		assertEquals(10, modprincipal._convadlux(ba, 200));
		assertEquals(550, modprincipal._convadlux(ba, 0));
		main._sensorluz = 2;
		assertEquals(0, modprincipal._convadlux(ba, 200));
		main._sensorluz = 0;
		assertEquals(180, modprincipal._convluxad(ba, 50));
		assertEquals(840, modprincipal._convluxad(ba, 550));
	}

	@Test
	public void twentiethsRoundAndCap() throws Exception {
		// Seconds times 20, rounded and capped: 2.5 gives 50; 1.26 gives 25.2, which rounds to 25;
		// 10000 gives 200000, which is capped at 65535.
		assertEquals(50, modprincipal._convsegveintesimas(ba, 2.5f));
		assertEquals(25, modprincipal._convsegveintesimas(ba, 1.26f));
		assertEquals(65535, modprincipal._convsegveintesimas(ba, 10000f));
		assertEquals(1.5f, modprincipal._convveintesimasseg(ba, 30), 0f);
		assertEquals(0f, modprincipal._convveintesimasseg(ba, 0), 0f);
	}

	@Test
	public void intFromTwoBytesKeepsTheHighSign() throws Exception {
		// High byte times 256 plus the unsigned low byte: 1*256+244=500; 0xFF counts as -1, so the
		// result is -256.
		assertEquals(500, modprincipal._componerenteroconbytes(ba, (byte) 0x01, (byte) 0xF4));
		assertEquals(-256, modprincipal._componerenteroconbytes(ba, (byte) 0xFF, (byte) 0x00));
	}

	@Test
	public void loadDrawableFindsASystemDrawable() throws Exception {
		assertNotNull(modprincipal._loaddrawable(ba, "ic_menu_search"));
	}

	@Test
	public void sleepsReturnAtOnceAndWaitOnTheLooper() throws Exception {
		for (boolean pause : new boolean[] {true, false}) {
			long start = System.currentTimeMillis();
			if (pause)
				modprincipal._pause(ba, 300);
			else
				modprincipal._misleep(ba, 300);
			assertTrue(System.currentTimeMillis() - start < 300);
			// Only once the main looper has run the queued wait have 300 ms passed.
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(System.currentTimeMillis() - start >= 300);
		}
	}
}
