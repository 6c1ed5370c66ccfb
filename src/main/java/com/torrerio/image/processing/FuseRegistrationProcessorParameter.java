/*
 * Holds fuse-registration settings both in Java fields and in a native parameter object. Each
 * setter validates its input, stores the Java copy and then pushes the value to native code.
 * Getters return the Java copy without asking native code. The constructor assigns defaults to the
 * fields but does not send them, so until the matching setter runs, the getters report the Java
 * default while the native object keeps whatever jni_New set up. Every accessor rejects a zero
 * handle with IllegalStateException.
 */
package com.torrerio.image.processing;

public class FuseRegistrationProcessorParameter extends InternalHandleDisposable {

	/**
	 * 
	 * 影像匹配方法
	 */
	private ImageMatchMethod imageMatchMethod ;
	/**
	 * 是否检测建筑物高差和遮蔽
	 */
	private boolean detectBuildingMask;
	/**
	 * 块横向个数
	 */
	private int blockCountX;
	/**
	 * 块纵向个数
	 */
	private int blockCountY;
	/**
	 * 块中最大点数
	 */
	private int maxPointsInBlock;

	/**
	 * 默认构造函数
	 */
	public FuseRegistrationProcessorParameter() {
		// Java-side defaults: MOTIF matching, building-mask detection off, 12 and 4 blocks, 1000
		// points per block.
		this.imageMatchMethod = ImageMatchMethod.MOTIF;
		this.detectBuildingMask = false;
		this.blockCountX = 12;
		this.blockCountY = 4;
		this.maxPointsInBlock = 1000;
		// Marked as owned, so dispose frees it.
		this.setHandle(FuseRegistrationProcessorParameterNative.jni_New(), true);
	}

	/**
	 * Frees the native object only when owned, but always zeroes the handle so that every accessor
	 * then throws.
	 */
	public void dispose() {
		if (this.getHandle() != 0L && this.getIsDisposable()) {
			FuseRegistrationProcessorParameterNative.jni_Delete(this.getHandle());
		}

		this.setHandle(0L);
	}

	/**
	 * 设置影像匹配方法
	 * 
	 * @param imageMatchMethod
	 * @return FuseRegistrationProcessorParameter
	 */
	public FuseRegistrationProcessorParameter setImageMatchMethod(ImageMatchMethod imageMatchMethod) {
		// Null is rejected before any state changes; native code receives the method's getUgcValue
		// code rather than the enum object.
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("FuseRegistrationProcessorParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		} else if (imageMatchMethod == null) {
			String message = InternalResource.loadString("imageMatchMethod", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		} else {
			this.imageMatchMethod = imageMatchMethod;
			FuseRegistrationProcessorParameterNative.jni_SetImageMatchMethod(this.getHandle(),
					this.imageMatchMethod.getUgcValue());
			return this;
		}
	}

	/**
	 * 获取影像匹配方法
	 * 
	 * @return ImageMatchMethod
	 */
	public ImageMatchMethod getImageMatchMethod() {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("FuseRegistrationProcessorParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		} else {
			return this.imageMatchMethod;
		}
	}

	/**
	 * 设置是否检测建筑物高差和遮蔽
	 * 
	 * @param value
	 * @return FuseRegistrationProcessorParameter
	 */
	public FuseRegistrationProcessorParameter setDetectBuildingMask(boolean value) {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("FuseRegistrationProcessorParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Any boolean is accepted; the Java copy and the native value are updated together.
			this.detectBuildingMask = value;
			FuseRegistrationProcessorParameterNative.jni_SetDetectBuildingMask(this.getHandle(), this.detectBuildingMask);
			return this;
		}
	}

	/**
	 * 获取是否检测建筑物高差和遮蔽
	 * 
	 * @return boolean
	 */
	public boolean isDetectBuildingMask() {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("FuseRegistrationProcessorParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		} else {
			return this.detectBuildingMask;
		}
	}

	/**
	 * 获取块横向个数
	 * 
	 * @return int
	 */
	public int getBlockCountX() {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("FuseRegistrationProcessorParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		} else {
			return this.blockCountX;
		}
	}

	/**
	 * 设置块横向个数，默认12
	 * 
	 * @param value 必须大于0
	 * @return FuseRegistrationProcessorParameter
	 */
	public FuseRegistrationProcessorParameter setBlockCountX(int value) {
		// Zero and negative values throw before any state changes, so a rejected call leaves both
		// the field and the native value as they were; for example 0 throws, while 12 is stored
		// and sent.
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("FuseRegistrationProcessorParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		} else if (value <= 0) {
			String message = InternalResource.loadString("value", "MustLargerThan0",
					"image_processing_resources");
			throw new NullPointerException(message);
		} else {
			this.blockCountX = value;
			FuseRegistrationProcessorParameterNative.jni_SetBlockCountX(this.getHandle(), this.blockCountX);
			return this;
		}
	}

	/**
	 * 获取块纵向个数
	 * 
	 * @return int
	 */
	public int getBlockCountY() {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("FuseRegistrationProcessorParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		} else {
			return this.blockCountY;
		}
	}

	/**
	 * 设置块纵向个数,默认4
	 * 
	 * @param value 必须大于0
	 * @return FuseRegistrationProcessorParameter
	 */
	public FuseRegistrationProcessorParameter setBlockCountY(int value) {
		// Same rule as setBlockCountX: only values of 1 or more are stored and sent.
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("FuseRegistrationProcessorParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		} else if (value <= 0) {
			String message = InternalResource.loadString("value", "MustLargerThan0",
					"image_processing_resources");
			throw new NullPointerException(message);
		} else {
			this.blockCountY = value;
			FuseRegistrationProcessorParameterNative.jni_SetBlockCountY(this.getHandle(), this.blockCountY);
			return this;
		}
	}

	/**
	 * 获取块中最大点数
	 * 
	 * @return int
	 */
	public int getMaxPointsInBlock() {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("FuseRegistrationProcessorParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		} else {
			return this.maxPointsInBlock;
		}
	}

	/**
	 * 设置块中最大点数,默认1000
	 * 
	 * @param value 必须大于0
	 * @return FuseRegistrationProcessorParameter
	 */
	public FuseRegistrationProcessorParameter setMaxPointsInBlock(int value) {
		// Only values of 1 or more pass; for example -5 throws and leaves the previous value, 1000
		// included, in place.
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("FuseRegistrationProcessorParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		} else if (value <= 0) {
			String message = InternalResource.loadString("value", "MustLargerThan0",
					"image_processing_resources");
			throw new NullPointerException(message);
		} else {
			this.maxPointsInBlock = value;
			FuseRegistrationProcessorParameterNative.jni_SetMaxPointsInBlock(this.getHandle(), this.maxPointsInBlock);
			return this;
		}
	}
}
