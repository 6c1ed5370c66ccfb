/*
 * Wraps a native parameter object and mirrors its adjustment type in a Java field. The setter
 * updates both the field and the native object, while the getter reads only the field, so the two
 * agree as long as every change goes through the setter. Both accessors throw
 * IllegalStateException once dispose has zeroed the handle.
 */
package com.torrerio.image.processing;

public class BlockAdjustmentProcessorParameter extends InternalHandleDisposable
{
	private BlockAdjustmentType blockAdjustmentType = BlockAdjustmentType.CONSTRAINHEIGHT;

	public BlockAdjustmentProcessorParameter()
	{
		setHandle(BlockAdjustmentProcessorParameterNative.jni_New(), true);
	}

	/*
	 * 释放内存空间
	 */
	public void dispose()
	{
		if (getHandle() != 0 && getIsDisposable())
		{
			BlockAdjustmentProcessorParameterNative.jni_Delete(getHandle());
		}
		setHandle(0);
	}


	/**
	 * <p>Description: 设置或获取平差方式类型 blockAdjustType 平差方式类型,默认为基于RPC带高程约束的平差 </p>
	 */
	public BlockAdjustmentProcessorParameter setBlockAdjustmentType(BlockAdjustmentType blockAdjustmentType)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("BlockAdjustmentProcessorParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}

		if (blockAdjustmentType == null)
		{
			String message = InternalResource.loadString("BlockAdjustmentType",
					"Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}

		this.blockAdjustmentType = blockAdjustmentType;
		// The enum is passed to the native side as its integer value().
		BlockAdjustmentProcessorParameterNative.jni_SetBlockAdjustmentType(getHandle(),
				blockAdjustmentType.value());
		return this;
	}

	public BlockAdjustmentType getBlockAdjustmentType()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("BlockAdjustmentProcessorParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}

		return this.blockAdjustmentType;
	}
}
