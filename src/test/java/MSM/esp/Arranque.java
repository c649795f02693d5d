/*
 * Starts the app in Robolectric the way a launch would and prints every tagged view as one CSV
 * line with position, size and text. The other tests share arrancarApp; the pantalla system
 * property picks the screen qualifiers.
 */
package MSM.esp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches main as the phone would, creates the service that main started (the host's
 * part) and prints the screen. -Dpantalla=w800dp-h1280dp picks the screen (Robolectric qualifiers).
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {
	@Test
	public void arrancar() {
		main activity = arrancarApp(System.getProperty("pantalla", ""));
		System.out.println("name, kind, left, top, width, height, text");
		imprimir(activity.getWindow().getDecorView());
	}

	static main arrancarApp(String qualifiers) {
		// Clearing these statics makes main take the cold-start path: run the process globals,
		// wait for the starter and raise FirstTime true.
		starter.processBA = null;
		main.processBA = null;
		main.isFirst = true;
		main.processGlobalsRun = false;
		if (!qualifiers.isEmpty())
			RuntimeEnvironment.setQualifiers(qualifiers);
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// main only asked for the service; here the next started service is built and given its
		// start command.
		Robolectric.buildService(starter.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
		// Runs the work posted so far, so main's deferred creation is done before the activity is
		// returned.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@SuppressWarnings("deprecation")
	static void imprimir(View v) {
		if (v.getTag() != null) {
			// Tagged views are cast to AbsoluteLayout params; x and y come from them.
			AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
			System.out.println(v.getTag() + ", " + v.getClass().getSimpleName() + ", " + p.x + ", " + p.y + ", " + p.width + ", " + p.height
					+ (v instanceof TextView ? ", " + ((TextView) v).getText() : ""));
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				imprimir(((ViewGroup) v).getChildAt(i));
	}
}
