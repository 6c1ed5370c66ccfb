/*
 * Wraps a native fusion-parameter object whose handle is kept by the InternalHandleDisposable
 * base. The fusion method and sharpening coefficient are read and written straight through to
 * native code, and the setters return this so calls can be chained. The public constructors
 * allocate a new native object that this wrapper owns, while the package constructor adopts an
 * existing handle. Every accessor throws IllegalStateException once the handle is zero, so none of
 * them can be called after dispose.
 */
package com.torrerio.image.processing;

public class ImageFuseParameter extends InternalHandleDisposable {
	
	public ImageFuseParameter() {
		super();

		setHandle(ImageFuseParameterNative.jni_New(), true);
	}
	
	public ImageFuseParameter(FusionMethod fuseMethod) {
		super();

		setHandle(ImageFuseParameterNative.jni_New(), true);
		setFuseMethod(fuseMethod);
	}
	
	/**
	 * Adopts a handle made elsewhere; with isDisposable false, dispose only clears the handle and
	 * leaves the native object alive.
	 */
	ImageFuseParameter(long handle, boolean isDisposable) {
		super();

		setHandle(handle, isDisposable);
	}
	
	/**
	 * Frees the native object only if this wrapper owns it, then zeroes the handle in every case;
	 * a second call sees a zero handle and frees nothing.
	 */
	public void dispose() {

		if (getHandle() != 0 && getIsDisposable()) {
			ImageFuseParameterNative.jni_Delete(getHandle());
		}

		setHandle(0);
	}
	
	/**
	 * Allocates a new owned native object and copies both values into it instead of sharing the
	 * handle, so disposing one copy leaves the other usable; cloning a disposed instance throws
	 * IllegalStateException from getFuseMethod.
	 */
	@Override
	public ImageFuseParameter clone() throws CloneNotSupportedException {
		ImageFuseParameter imageFuseParameter = new ImageFuseParameter();
		imageFuseParameter.setFuseMethod(this.getFuseMethod()).setSharpCoefficient(this.getSharpCoefficient());
		return imageFuseParameter;
	}
	
	public FusionMethod getFuseMethod() {

		if (getHandle() == 0) {
			String info = InternalResource.loadString("ImageFuseParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(info);
		}

		// The native side stores the method as an int, which the Enum parser maps back to its
		// FusionMethod constant.
		int value = ImageFuseParameterNative.jni_GetFuseMethod(getHandle());


		return (FusionMethod) com.torrerio.data.Enum.parse(FusionMethod.class, value);
	}

	public double getSharpCoefficient() {

		if (getHandle() == 0) {
			String info = InternalResource.loadString("ImageFuseParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(info);
		}

		return ImageFuseParameterNative.jni_GetSharpCoefficient(getHandle());
	}

	public ImageFuseParameter setFuseMethod(FusionMethod fuseMethod) {

		if (getHandle() == 0) {
			String info = InternalResource.loadString("ImageFuseParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(info);
		}
		if (fuseMethod == null) {
			String message = InternalResource.loadString("fuseMethod", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}

		// The enum is stored by its int value, the same number getFuseMethod parses back.
		ImageFuseParameterNative.jni_SetFuseMethod(getHandle(), fuseMethod.value());
		return this;
	}

	public ImageFuseParameter setSharpCoefficient(double sharpCoefficient) {

		if (getHandle() == 0) {
			String info = InternalResource.loadString("ImageFuseParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(info);
		}

		ImageFuseParameterNative.jni_SetSharpCoefficient(getHandle(), sharpCoefficient);
		return this;
	}
}
