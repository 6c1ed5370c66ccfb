/*
 * Stand-in for the vendor's com.torrerio.data.SteppedListener (not to be had; own code written
 * from the project's callers): receives the progress reports of a long operation.
 */
package com.torrerio.data;

public interface SteppedListener {
	void stepped(SteppedEvent event);
}
