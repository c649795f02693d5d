// Stand-in for the Threading library: only the semaphore the project uses.
package anywheresoftware.b4a.agraham.threading;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class Threading {
	public static class SemaphoreWrapper {
		private Semaphore semaphore;

		/** A locked semaphore makes WaitFor wait until Unlock or the timeout. */
		public void Initialize(boolean locked) {
			semaphore = new Semaphore(locked ? 0 : 1, true);
		}

		public boolean WaitFor(int milliseconds) throws InterruptedException {
			return semaphore.tryAcquire(milliseconds, TimeUnit.MILLISECONDS);
		}

		public void Unlock() {
			semaphore.release();
		}
	}
}
