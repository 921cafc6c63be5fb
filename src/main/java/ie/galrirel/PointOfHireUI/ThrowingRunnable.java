/*
 * Runnable that, when run, rethrows a throwable captured at construction inside WrappedException.
 */
package ie.galrirel.PointOfHireUI;

import ie.galrirel.JData.WrappedException;

class ThrowingRunnable implements Runnable {
	private final Throwable thrown;

	ThrowingRunnable(Throwable t) {
		this.thrown = t;
	}

	public void run() {
		throw new WrappedException(thrown);
	}
}
