// Stand-in for the B4A runtime library's ServiceHelper: starting services and the Starter's start.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public ServiceHelper(android.app.Service service) {
	}

	/** Nothing to prepare in this stand-in. */
	public static void init() {
	}

	public static class StarterHelper {
		/** What waits for the Starter to be created, such as the first screen. */
		private static Runnable waitForLayout;

		public static void startServiceFromReceiver(Context context, Intent intent, boolean waitForLayout, Class<?> baClass) {
			context.startService(intent);
		}

		/** Layouts are always ready here, so the start runs now. */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable runnable) {
			waitForLayout = runnable;
		}

		public static void removeWaitForLayout() {
			waitForLayout = null;
		}

		public static void runWaitForLayouts() {
			Runnable runnable = waitForLayout;
			waitForLayout = null;
			if (runnable != null)
				runnable.run();
		}

		/** Wraps the intent the receiver passed on, or the service's own intent when there is none. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			IntentWrapper wrapper = new IntentWrapper();
			wrapper.setObject(intent != null && intent.hasExtra("b4a_internal_intent") ? (Intent) intent.getParcelableExtra("b4a_internal_intent") : intent);
			return wrapper;
		}
	}
}
