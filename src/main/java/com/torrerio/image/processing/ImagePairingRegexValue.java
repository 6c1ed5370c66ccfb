/*
 * Describes one camera's pairing expressions: a camera type, a name expression with its keywords,
 * an optional reference-image expression with its keywords, and a direction-feature type of 0, 1
 * or 2. Each setter first checks that the native handle is still live, validates its argument,
 * writes it to the native object and then mirrors it in a Java field. Getters read back from the
 * native object, while validate checks only the Java mirrors. After dispose, every method except
 * dispose throws IllegalStateException.
 */
package com.torrerio.image.processing;

import java.util.ArrayList;
import java.util.List;

/**
 *  提取项
 */
public class ImagePairingRegexValue extends InternalHandleDisposable {
	/**
	 * The fields below mirror what was last sent to the native object; validate reads these, not
	 * the native values.
	 */
	private CameraType cameraType;
	private String cameraRegex;
	private List<String> cameraRegexKeys;
	private String cameraMatchRegex;
	private List<String> cameraMatchRegexKeys;
	private int regexdataType;

	public ImagePairingRegexValue() {
		// These defaults set only the Java fields that validate reads; none of them is passed to a
		// native setter.
		cameraType = CameraType.UNSUPPORTED;
		cameraRegex = "";
		cameraRegexKeys = new ArrayList<String>();
		cameraMatchRegex = "";
		cameraMatchRegexKeys = new ArrayList<String>();
		this.regexdataType = 1;
		this.setHandle(ImagePairingRegexValueNative.jni_New(), true);

	}

	/**
	 * Wraps an existing native object without filling the Java mirror fields.
	 */
	ImagePairingRegexValue(long handle) {
		this.setHandle(handle, true);
	}

	public ImagePairingRegexValue(CameraType cameraType, String cameraRegex, String[] cameraRegexKey,
			String cameraMatchRegex, String[] cameraMatchRegexKey, int type) {
		// The handle must be set before the setters run, because each one throws
		// IllegalStateException while the handle is 0.
		this.setHandle(ImagePairingRegexValueNative.jni_New(), true);
		this.setCameraType(cameraType);
		this.setCameraRegex(cameraRegex);
		this.setCameraRegexKey(cameraRegexKey);
		// The reference-image expression is optional: when it is null or empty, neither it nor its
		// keywords are set, and validate then skips their checks.
		if (cameraMatchRegex != null && cameraMatchRegex.length() != 0) {
			this.setCameraMatchRegex(cameraMatchRegex);
			this.setCameraMatchRegexKey(cameraMatchRegexKey);
		}
		// The type goes through the range check in setRegexdataType, so a value outside 0 to 2
		// makes construction throw after the native object has already been created.
		this.setRegexdataType(type);

	}
	
	/**
	 * 释放资源
	 */
	public void dispose() {
		// Zeroing the handle after deletion makes a second dispose do nothing and makes every
		// other method throw IllegalStateException.
		if (super.getHandle() != 0) {
			ImagePairingRegexValueNative.jni_Delete(super.getHandle());
			super.setHandle(0);
		}
	}
	

	/**
	 * 设置相机类型
	 * @param value 相机类型
	 */
	public void setCameraType(CameraType value) {
		if (super.getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString("setCameraType1", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		// UNSUPPORTED is rejected; a null value passes this test and then fails at value() with a
		// NullPointerException.
		if (CameraType.UNSUPPORTED == value) {
			throw new IllegalArgumentException(
					InternalResource.loadString("setCameraType1", "Global_ArgumentTypeInvalid", "image_processing_resources"));
		}
		ImagePairingRegexValueNative.jni_setcameraType(super.getHandle(), value.value());
		this.cameraType = value;
	}

	/**
	 * 设置相片名称中相机特征表达式
	 * @param value 相机特征表达式
	 */
	public void setCameraRegex(String value) {
		if (super.getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString("setCameraType1", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		// An empty string is refused with the same NullPointerException as null.
		if (value == null || value.length() == 0) {
			throw new NullPointerException(InternalResource.loadString("value", "Global_ArgumentNull", "image_processing_resources"));
		}
		// The native object is updated before the mirror field, so the field changes only if the
		// native call returns.
		ImagePairingRegexValueNative.jni_setcameraRegex(super.getHandle(), value);
		this.cameraRegex = value;
	}

	/**
	 * 设置相片名称中相机特征关键字
	 * @param values 相机特征关键字
	 */
	public void setCameraRegexKey(String[] values) {
		if (super.getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString("setCameraType1", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		if (values == null || values.length == 0) {
			throw new NullPointerException(InternalResource.loadString("values", "Global_ArgumentNull", "image_processing_resources"));
		}
		// The keys are copied into a fresh list, so later changes to the caller's array don't
		// reach the mirror that validate checks.
		ImagePairingRegexValueNative.jni_setarrKey(super.getHandle(), values);
		cameraRegexKeys = new ArrayList<String>();
		for (int i = 0; i < values.length; i++) {
			cameraRegexKeys.add(values[i]);
		}

	}

	/**
	 * 设置参考影像名称中相机特征表达式
	 * @param value 相机特征表达式
	 */
	public void setCameraMatchRegex(String value) {
		if (super.getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		if (value == null || value.length() == 0) {
			throw new NullPointerException(InternalResource.loadString("setCameraMatch1", "Global_ArgumentNull", "image_processing_resources"));
		}
		ImagePairingRegexValueNative.jni_setcameraMatchRegex(super.getHandle(), value);
		this.cameraMatchRegex = value;
	}

	/**
	 * 设置参考影像名称中相机特征关键字
	 * @param values 相机特征关键字
	 */
	public void setCameraMatchRegexKey(String[] values) {
		if (super.getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		if (values == null || values.length == 0) {
			throw new NullPointerException(InternalResource.loadString("values", "Global_ArgumentNull", "image_processing_resources"));
		}
		ImagePairingRegexValueNative.jni_setarrMatchKey(super.getHandle(), values);
		cameraMatchRegexKeys = new ArrayList<String>();
		for (int i = 0; i < values.length; i++) {
			cameraMatchRegexKeys.add(values[i]);
		}
	}

	/**
	 * 设置相片名称中东西南北方向的特征
	 * @param value 特征类型，取值为 0、1 或 2
	 */
	public void setRegexdataType(int value) {
		if (super.getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		// Only 0, 1 and 2 are accepted; for example, 3 or -1 throws IllegalArgumentException
		// before anything is stored.
		if (value == 0 || value == 1 || value == 2) {
			ImagePairingRegexValueNative.jni_setregexdataType(super.getHandle(), value);
			this.regexdataType = value;
		} else {
			throw new IllegalArgumentException(InternalResource.loadString("value", "Global_ArgumentOutOfBounds", "image_processing_resources"));
		}
	}

	/**
	 * 获取相机类型
	 * @return cameraType 相机类型	
	 */
	public CameraType getCameraType() {
		if (super.getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		// Reads the native int code and converts it back through CameraType.parse, rather than
		// returning the cached field.
		int type = ImagePairingRegexValueNative.jni_getcameraType(super.getHandle());
		return CameraType.parse(CameraType.class, type);
	}

	/**
	 * 获取相片名称中相机特征表达式
	 * @return cameraRegex  相机特征表达式
	 */
	public String getCameraRegex() {
		if (super.getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		// Like the other getters, returns the native object's current value, not the Java copy.
		return ImagePairingRegexValueNative.jni_getcameraRegex(super.getHandle());
	}

	/**
	 * 获取相片名称中相机特征关键字
	 * @return cameraRegexKey  相机特征关键字
	 */
	public String[] getCameraRegexKey() {
		if (super.getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		return ImagePairingRegexValueNative.jni_getarrKey(super.getHandle());
	}

	/**
	 * 获取参考影像名称中相机特征表达式
	 * @return cameraMatchRegex  相机特征表达式
	 */
	public String getCameraMatchRegex() {
		if (super.getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		return ImagePairingRegexValueNative.jni_getcameraMatchRegex(super.getHandle());
	}

	/**
	 * 获取参考影像名称中相机特征关键字
	 * @return cameraMatchRegexKey  相机特征关键字
	 */
	public String[] getCameraMatchRegexKey() {
		if (super.getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		return ImagePairingRegexValueNative.jni_getarrMatchKey(super.getHandle());
	}

	/**
	 * 获取相片名称中东西南北方向的特征
	 * @return regexdataType  东西南北
	 */
	public int getRegexdataType() {
		if (super.getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		return ImagePairingRegexValueNative.jni_getregexdataType(super.getHandle());
	}
	
	/**
	 * 校验
	 * @return 是否校验成功
	 */
	boolean validate() {
		// Never returns false: each failed check throws IllegalArgumentException, and a disposed
		// object throws IllegalStateException first.
		if (super.getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		
		if (this.cameraType == CameraType.UNSUPPORTED) {
			throw new IllegalArgumentException(
					InternalResource.loadString("CameraType is CameraType.UNSUPPORTED", "ArgumentInvalid", "image_processing_resources"));
		}
		if (this.cameraRegex == null || this.cameraRegex.length() == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("cameraRegex", "Global_StringIsNullOrEmpty", "image_processing_resources"));
		}
		// An empty key list fails here; setCameraRegexKey itself never stores an empty one, so
		// this catches objects whose keys were never set.
		if (this.cameraRegexKeys.size() == 0) {
			throw new IllegalArgumentException(
					InternalResource.loadString("CameraRegexKey1 length", "Global_ShouldGreaterThanZero", "image_processing_resources"));
		}
		// Pairwise check that ignores case: for keys {"N", "S", "n"}, the pair at indexes 0 and 2
		// compares equal and throws.
		for (int i = 0; i < cameraRegexKeys.size(); i++) {
			for (int j = i + 1; j < cameraRegexKeys.size(); j++) {
				if (cameraRegexKeys.get(i)
						.compareToIgnoreCase(cameraRegexKeys.get(j)) == 0)
					throw new IllegalArgumentException(InternalResource.loadString("CameraRegexKey1 have duplicate data", "ArgumentInvalid", "image_processing_resources"));
			}

		}

		// The reference-image keywords are checked only when a reference expression is present,
		// with the same non-empty and case-insensitive duplicate rules.
		if (this.cameraMatchRegex != null && this.cameraMatchRegex.length() != 0) {
			if (this.cameraMatchRegexKeys.size() == 0) {
				throw new IllegalArgumentException(
						InternalResource.loadString("CameraMatchRegexKey1 length", "Global_ShouldGreaterThanZero", "image_processing_resources"));
			}
			for (int i = 0; i < cameraMatchRegexKeys.size(); i++) {
				for (int j = i + 1; j < cameraMatchRegexKeys.size(); j++) {
					if (cameraMatchRegexKeys.get(i)
							.compareToIgnoreCase(cameraMatchRegexKeys.get(j)) == 0)
						throw new IllegalArgumentException(InternalResource.loadString("CameraMatchRegexKey1 have duplicate data", "ArgumentInvalid", "image_processing_resources"));
				}

			}
		}
		return true;
	}

}
