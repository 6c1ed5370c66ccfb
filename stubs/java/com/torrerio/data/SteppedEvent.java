/*
 * Stand-in for the vendor's com.torrerio.data.SteppedEvent (not to be had; own code written from
 * the project's callers): one progress report of a long operation.
 */
package com.torrerio.data;

public class SteppedEvent {
	private final Object source;
	private final int percent;
	private final long remainTime;
	private final String title;
	private final String message;
	private final String sender;
	private final boolean cancel;

	public SteppedEvent(Object source, int percent, long remainTime, String title, String message, String sender, boolean cancel) {
		this.source = source;
		this.percent = percent;
		this.remainTime = remainTime;
		this.title = title;
		this.message = message;
		this.sender = sender;
		this.cancel = cancel;
	}

	/** Whether the operation is to be cancelled. */
	public boolean getCancel() {
		return cancel;
	}
}
