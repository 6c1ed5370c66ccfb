/*
 * Stand-in for the vendor's com.torrerio.data.EngineType (not to be had; own code written from the
 * project's callers): the datasource engines (only the image-file one here). The int codes are the stand-in's own.
 */
package com.torrerio.data;

public final class EngineType extends Enum {
	public static final EngineType IMAGEPLUGINS = new EngineType(1, 1);

	private EngineType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
