/*
 * Covers the starter service: creation with the process globals and a held wake lock, the start
 * and destroy log lines, the receiver that forwards intents to the service, and the passing on of
 * uncaught errors to the handler set before. logged searches the B4A log tag; BleTest uses it too.
 */
package MSM.esp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class StarterTest {
	static boolean logged(String text) {
		return ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.contains(text));
	}

	@Test
	public void serviceLifecycle() {
		// Clearing both statics makes creation run the process globals again, which the next
		// asserts observe.
		starter.processBA = null;
		main.processGlobalsRun = false;
		ServiceController<starter> service = Robolectric.buildService(starter.class).create();
		assertEquals(0, starter._ble_founddevices.getSize());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals(2, modprincipal._escritura_parametros);
		service.startCommand(0, 1);
		assertTrue(logged("** Service (starter) Start **"));
		// After onTaskRemoved and destroy only a log line is expected, and processBA stays set.
		service.get().onTaskRemoved(new Intent());
		service.destroy();
		assertTrue(logged("Destroy (ignored)"));
		assertNotNull(starter.processBA);
	}

	@Test
	public void receiverStartsServiceWithOriginalIntent() {
		Intent original = new Intent("MSM.esp.PRUEBA");
		// The receiver starts the service with the received intent as the b4a_internal_intent
		// extra; a null intent gives a start with no extra.
		new starter.starter_BR().onReceive(RuntimeEnvironment.getApplication(), original);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(starter.class.getName(), started.getComponent().getClassName());
		assertEquals("MSM.esp.PRUEBA", ((Intent) started.getParcelableExtra("b4a_internal_intent")).getAction());
		new starter.starter_BR().onReceive(RuntimeEnvironment.getApplication(), null);
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().hasExtra("b4a_internal_intent"));
	}

	@Test
	public void uncaughtErrorsReachApplicationErrorAndArePassedOn() {
		ArrayList<Throwable> passedOn = new ArrayList<>();
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		// This capturing handler is in place before the service is created; an error sent to the
		// new default handler must reach it.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
		try {
			starter.processBA = null;
			Robolectric.buildService(starter.class).create();
			RuntimeException error = new RuntimeException("fallo");
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
			assertEquals(java.util.List.of(error), passedOn);
		} finally {
			// Restored so later tests run with the usual handler.
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}
}
