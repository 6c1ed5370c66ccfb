/*
 * Stand-in for the vendor's com.torrerio.data.SteppedEvent (not to be had; own code written from
 * the project's callers): one progress report of a long operation; it keeps only the cancel flag,
 * the one part its callers read.
 */
package com.torrerio.data;

public class SteppedEvent {
	private final boolean cancel;

	public SteppedEvent(Object source, int percent, long remainTime, String title, String message, String sender, boolean cancel) {
		this.cancel = cancel;
	}

	/** Whether the operation is to be cancelled. */
	public boolean getCancel() {
		return cancel;
	}
}
