/*
 * Stand-in for the vendor's com.torrerio.data.SRTMV4 (not to be had; own code written from the
 * project's callers): the default (SRTM v4) elevation source.
 */
package com.torrerio.data;

public class SRTMV4 extends ElevationData {
	public SRTMV4() {
	}
}
