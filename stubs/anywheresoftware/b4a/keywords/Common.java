// Stand-in for the B4A runtime library's keywords (Common): only what the project calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	/** The screen density, set when a BA is created. */
	public static float Density = 1;

	public static class Colors extends anywheresoftware.b4a.keywords.constants.Colors {
	}

	public static class DateTime {
		public static final long TicksPerMillisecond = 1;

		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static class File {
		public static String getDirAssets() {
			return "AssetsDir";
		}

		/** The lines of the file; line i + 1 is entry i. */
		public static List ReadList(String dir, String fileName) throws java.io.IOException {
			InputStream in = dir.equals(getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
					: new FileInputStream(new java.io.File(dir, fileName));
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			List list = new List();
			list.Initialize();
			for (String line; (line = reader.readLine()) != null;)
				list.Add(line);
			reader.close();
			return list;
		}
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static int DipToCurrent(int dip) {
		return (int) (Density * dip);
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static B4AException LastException(BA ba) {
		return new B4AException((ba.processBA != null ? ba.processBA : ba).getLastException());
	}

	/** Shows the message over the activity in front; with none, it is only logged. */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Activity activity = BA.getActivityInFront();
		if (activity == null)
			Log.i("B4A", title + ": " + message);
		else
			new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
	}

	public static void StartActivity(BA ba, Object activity) {
		ba.context.startActivity(new android.content.Intent(ba.context, (Class<?>) activity));
	}

	/** Resumes the sub after the delay, on the main looper. */
	public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				try {
					sub.resume(ba, null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, milliseconds);
	}

	public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
		return callSub(component, sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) throws Exception {
		return callSub(component, sub, argument);
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object argument1, Object argument2) throws Exception {
		return callSub(component, sub, argument1, argument2);
	}

	/**
	 * The component is a class or a module name such as "Main". Nothing happens when it is not
	 * running (no BA yet, or paused).
	 */
	private static Object callSub(Object component, String sub, Object... arguments) throws Exception {
		Class<?> c = component instanceof Class ? (Class<?>) component
				: Class.forName(BA.applicationContext.getPackageName() + "." + component.toString().toLowerCase());
		BA target = (BA) c.getField("processBA").get(null);
		return target == null ? null : target.raiseEvent(null, sub, arguments);
	}
}
