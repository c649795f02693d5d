/*
 * Checks the screens that main and actritmos load: which views appear, where their layouts place
 * them on default and large screens, and what the menu and language buttons do. lp reads a tagged
 * view's AbsoluteLayout params and click taps a tagged view; BleTest uses click as well.
 */
package MSM.esp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@SuppressWarnings("deprecation")
@RunWith(RobolectricTestRunner.class)
public class PantallasTest {
	static AbsoluteLayout.LayoutParams lp(Activity a, String tag) {
		return (AbsoluteLayout.LayoutParams) a.getWindow().getDecorView().findViewWithTag(tag).getLayoutParams();
	}

	static void click(Activity a, String tag) {
		a.getWindow().getDecorView().findViewWithTag(tag).performClick();
	}

	@Test
	public void startCreatesTheStarterAndShowsFrmconfiguracion() {
		main a = Arranque.arrancarApp("");
		assertNotNull(starter.mostCurrent);
		assertEquals(0, starter._ble_founddevices.getSize());
		assertEquals(550, modprincipal._lux[52]);
		assertTrue(main._mvarlenguaje.Get(134).toString().startsWith("Bluetooth está apagado"));
		int w = a.getResources().getDisplayMetrics().widthPixels;
		// The search button is 40% of the width, centred on the left quarter: with w=480 the width
		// is 192 and x = 120 - 96 = 24.
		assertEquals((int) (w * 0.4), lp(a, "btnbuscarbt").width);
		assertEquals((int) (w * 0.25 - (int) (w * 0.4) / 2), lp(a, "btnbuscarbt").x);
		assertEquals(lp(a, "btnbuscarbt").y, lp(a, "btnstopbuscarbt").y);
		// The search button sits 5 dip below lblinfo, with one pixel allowed for rounding.
		assertEquals(lp(a, "lblinfo").y + lp(a, "lblinfo").height + (int) (5 * a.getResources().getDisplayMetrics().density), lp(a, "btnbuscarbt").y, 1);
		assertEquals(lp(a, "clvdispositivos").y + lp(a, "clvdispositivos").height, lp(a, "lblsiglista").y);
		assertTrue(lp(a, "lblsiglista").y + lp(a, "lblsiglista").height <= lp(a, "btnidiomaingles").y);
	}

	@Test
	public void everyScreenOpensFromTheMenu() {
		main a = Arranque.arrancarApp("");
		ViewGroup content = a.findViewById(android.R.id.content);
		// Each of the first eight items leaves a single layout root in the content, so screens
		// never stack.
		for (int i = 0; i < 8; i++) {
			shadowOf(a).clickMenuItem(i);
			assertEquals(1, ((ViewGroup) content.getChildAt(0)).getChildCount());
		}
		// Index 1 is Estado and index 6 is Telemando, following the order the items are added.
		shadowOf(a).clickMenuItem(1);
		int w = a.getResources().getDisplayMetrics().widthPixels;
		assertEquals((int) (w * 0.5 - lp(a, "panel1").width / 2), lp(a, "panel1").x);
		assertEquals(lp(a, "imgtipobaliza").height, lp(a, "imgtipobaliza").width);
		shadowOf(a).clickMenuItem(6);
		AbsoluteLayout.LayoutParams left = lp(a, "btntelemandomodofotocelula"), right = lp(a, "btntelemandotestbateria");
		assertEquals(left.y, right.y);
		assertTrue(left.x + left.width <= right.x);
	}

	@Test
	@Config(qualifiers = "w800dp-h1280dp")
	public void bigScreenGetsItsVariantAndAutoScale() {
		main a = Arranque.arrancarApp("");
		DisplayMetrics dm = a.getResources().getDisplayMetrics();
		assertEquals((int) (dm.heightPixels - 10 * dm.density - lp(a, "lblcopyright").height), lp(a, "lblcopyright").y);
		shadowOf(a).clickMenuItem(3);
		// Autoscale factor from the screen size in dip: 800+1280=2080 and 2080/750 - 1 ≈ 1.77, so
		// the factor is about 1.53. Widths and positions scale by it, while the button text stays
		// 20 sp.
		double factor = 1 + 0.3 * ((dm.widthPixels + dm.heightPixels) / (dm.density * 750) - 1);
		assertEquals((int) ((int) (190 * dm.density) * factor), lp(a, "lblmaxconsumoled").width);
		assertEquals((int) ((int) (10 * dm.density) * factor), lp(a, "lblmaxconsumoled").x);
		TextView button = a.getWindow().getDecorView().findViewWithTag("btnmaxconsumoled");
		assertEquals(20 * dm.scaledDensity, button.getTextSize(), 0.01);
	}

	@Test
	public void ritmosOpensFrmeditarritmosWithTheButtonsSideBySide() {
		main a = Arranque.arrancarApp("");
		// Index 8 is Ritmos, which starts actritmos; the activity is built from the intent main
		// sent.
		shadowOf(a).clickMenuItem(8);
		Intent intent = shadowOf(a).getNextStartedActivity();
		actritmos r = Robolectric.buildActivity(actritmos.class, intent).setup().get();
		int w = r.getResources().getDisplayMetrics().widthPixels;
		assertEquals(lp(r, "btnleerritmos").y, lp(r, "btnescribirritmos").y);
		assertEquals((int) (w * 0.45), lp(r, "btnleerritmos").width);
		assertTrue(lp(r, "btnescribirritmos").x >= lp(r, "btnleerritmos").x + lp(r, "btnleerritmos").width);
	}

	@Test
	public void languageButtonsSwitchTheTableStartScanUses() {
		main a = Arranque.arrancarApp("");
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_OFF);
		// The English table replaces the Spanish one, and the next StartScan dialog shows its
		// entry 134.
		click(a, "btnidiomaingles");
		assertTrue(main._mvarlenguaje.Get(134).toString().startsWith("Bluetooth is off"));
		click(a, "btnbuscarbt");
		assertEquals(main._mvarlenguaje.Get(134), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		click(a, "btnidiomaspanish");
		assertTrue(main._mvarlenguaje.Get(134).toString().startsWith("Bluetooth está apagado"));
	}
}
