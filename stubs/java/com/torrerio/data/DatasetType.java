/*
 * Stand-in for the vendor's com.torrerio.data.DatasetType (not to be had; own code written from the
 * project's callers): the kinds of dataset. The int codes are the stand-in's own.
 */
package com.torrerio.data;

public final class DatasetType extends Enum {
	public static final DatasetType POINT = new DatasetType(1, 1);
	public static final DatasetType REGION = new DatasetType(3, 3);
	public static final DatasetType POINT3D = new DatasetType(4, 4);
	public static final DatasetType IMAGE = new DatasetType(5, 5);
	public static final DatasetType MOSAIC = new DatasetType(6, 6);

	private DatasetType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
