/*
 * Stand-in for the vendor's com.torrerio.data.BlockSizeOption (not to be had; own code written from the
 * project's callers): the block sizes (in pixels) of tiled processing. The int codes are the stand-in's own.
 */
package com.torrerio.data;

public final class BlockSizeOption extends Enum {
	public static final BlockSizeOption BS_64 = new BlockSizeOption(64, 64);
	public static final BlockSizeOption BS_128 = new BlockSizeOption(128, 128);
	public static final BlockSizeOption BS_256 = new BlockSizeOption(256, 256);
	public static final BlockSizeOption BS_512 = new BlockSizeOption(512, 512);
	public static final BlockSizeOption BS_1024 = new BlockSizeOption(1024, 1024);

	private BlockSizeOption(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
