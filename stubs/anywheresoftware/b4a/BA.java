// Stand-in for the B4A runtime library's BA: one per component; it maps the component's subs and
// raises events on them.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import anywheresoftware.b4a.objects.B4AException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public class BA {
	public static Context applicationContext;
	private static Activity activityInFront;
	/** The component (activity or service) this BA belongs to. */
	public final Context context;
	/** The process BA of an activity's BA; null for a process BA. */
	public final BA processBA;
	public android.app.Service service;
	public final HashMap<String, Method> htSubs = new HashMap<String, Method>();
	private boolean paused = true;
	private Exception lastException;

	public BA(Context context, android.view.ViewGroup vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.processBA = processBA;
		applicationContext = context.getApplicationContext();
		anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	/** Maps each public static _name method to name. Application_Error gets the uncaught errors. */
	public void loadHtSubs(Class<?> c) {
		for (Method m : c.getDeclaredMethods())
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()) && Modifier.isPublic(m.getModifiers()))
				htSubs.put(m.getName().substring(1), m);
		if (htSubs.containsKey("application_error")) {
			final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
				public void uncaughtException(Thread t, Throwable e) {
					Object passOn = raiseEvent2(null, true, "application_error", false, new B4AException(e), Log.getStackTraceString(e));
					if (Boolean.TRUE.equals(passOn) && previous != null)
						previous.uncaughtException(t, e);
				}
			});
		}
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Invokes the sub of that (lower-case) name; nothing when it is missing or the BA is paused. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		Method m = htSubs.get(event.toLowerCase());
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		if (paused && !allowDuringPause)
			return null;
		try {
			return m.invoke(null, params);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public void setActivityPaused(boolean value) {
		paused = value;
		if (context instanceof Activity && (!value || activityInFront == context))
			activityInFront = value ? null : (Activity) context;
	}

	public boolean isActivityPaused() {
		return paused;
	}

	/** The activity that was resumed last and has not paused since, or null. */
	public static Activity getActivityInFront() {
		return activityInFront;
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return lastException;
	}

	/** This stand-in has no hooks to run. */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	/** Whole numbers print without decimals. */
	public static String NumberToString(double d) {
		return d == (long) d ? String.valueOf((long) d) : String.valueOf(d);
	}

	/** Byte is the only type the project casts to. */
	@SuppressWarnings("unchecked")
	public static <T> T numberCast(Class<T> c, Object o) {
		// c is ignored and every number becomes a Byte, unlike the B4A runtime, which converts to
		// the class given.
		return (T) Byte.valueOf(((Number) o).byteValue());
	}

	/** The index of the first value equal to test, or -1. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++)
			if (test instanceof Number && values[i] instanceof Number ? ((Number) test).doubleValue() == ((Number) values[i]).doubleValue() : test.equals(values[i]))
				return i;
		return -1;
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	/** A sub that waits (Sleep) is a state machine resumed where it left off. */
	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
}
