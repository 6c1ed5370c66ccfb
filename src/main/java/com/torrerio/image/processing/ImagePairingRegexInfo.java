package com.torrerio.image.processing;

/**
 * Pairing parameters live natively as a list of ImagePairingRegexValue entries. The deprecated
 * per-camera setters below have no effect and their getters return null, so values must be added
 * through addImagePairingRegexValue.
 */
@SuppressWarnings("deprecation")
/**
 * @brief    立体匹配参数类。
 */
public class ImagePairingRegexInfo extends InternalHandleDisposable {

	/**
	 * @brief    创建ImagePairingRegexInfo对象。
	 * 
	 */
	public ImagePairingRegexInfo() {

		// Allocates a new native object, which this instance then owns.
		setHandle(ImagePairingRegexInfoNative.jni_New(), true);
	}
	
	/**
	 * @brief    创建ImagePairingRegexInfo对象。
	 * 
	 */
	ImagePairingRegexInfo(long nHandle) {

		// Wraps an existing native handle instead of allocating one.
		setHandle(nHandle, true);
	}	

	/**
	 * @brief    创建ImagePairingRegexInfo对象。
	 * 
	 * @param cameraType1        第一张航片相机类型。
	 * @param cameraRegex1       第一张航片文件名正则表达式。
	 * @param cameraRegexKey1    第一张航片文件名分割字符数组。
	 * @param cameraMatchRegex1  第一张航片匹配航线和航片的正则表达式。
	 * @param cameraType2        第二张航片相机类型。
	 * @param cameraRegex2       第二张航片文件名正则表达式。
	 * @param cameraRegexKey2    第二张航片文件名分割字符数组。
	 * @param cameraMatchRegex2  第二张航片匹配航线和航片的正则表达式。
	 * 
	 * @param cameraMatchRegexKey1 第一张相片匹配分割字符串数组。
	 * @param cameraMatchRegexKey2 第二张相片匹配分割字符串数组。
	 */
	@Deprecated
	public ImagePairingRegexInfo(CameraType cameraType1, String cameraRegex1, String[] cameraRegexKey1, String cameraMatchRegex1, String[] cameraMatchRegexKey1, CameraType cameraType2, String cameraRegex2,
			String[] cameraRegexKey2, String cameraMatchRegex2, String[] cameraMatchRegexKey2) {
	}

	/**
	 * @brief    销毁ImagePairingRegexInfo对象，释放本地资源，间接调用。
	 * 
	 */
	@Override
	public void dispose() {

		// The handle is reset to 0, so repeated dispose calls are no-ops.
		if (getHandle() != 0) {
			ImagePairingRegexInfoNative.jni_Delete(getHandle());
			setHandle(0);
		}
	}

	/**
	 * @brief    设置第一张航片相机类型。
	 * 
	 */
	@Deprecated
	public void setCameraType1(CameraType value) {
	}
	
	/**
	 * @brief    设置第一组航片相机匹配正则表达式。
	 * 
	 * @param[in]    value    航片的正则表达式。
	 */
	@Deprecated
	public void setCameraRegex1(String value) {
	}

	/**
	 * @brief    设置第一组航片相机的正则表达式参数。
	 * 
	 * @param[in]    value    航片的正则表达式参数。
	 */
	@Deprecated
	public void setCameraRegexKey1(String[] value) {
	}

	/**
	 * @brief    设置第一组航片关于航线相片匹配的正则表达式。
	 * 
	 * @param[in]    value    第一组航片关于航线相片匹配的正则表达式。
	 */
	@Deprecated
	public void setCameraMatchRegex1(String value) {
	}

	/**
	 * @brief    设置第一组航片关于航线相片匹配的分割字符串。
	 * @param[in]    value    第一组航片关于航线相片匹配的分割字符串。
	 */
	@Deprecated
	public void setCameraMatchRegexKey1(String[] value) {
	}

	/**
	 * @brief    获得第一组航片相机类型。
	 * 
	 */
	@Deprecated
	public CameraType getCameraType1() {

		// Always returns null; the camera type is read from ImagePairingRegexValue entries.
		return null;
	}

	/**
	 * @brief    获得第一组航片相机匹配正则表达式。
	 * 
	 * @return getCameraRegex1
	 */
	@Deprecated
	public String getCameraRegex1() {

		return null;
	}


	/**
	 * @brief    获得第一组航片相机的正则表达式参数。
	 * 
	 * @return getCameraRegexKey1
	 */
	@Deprecated
	public String[] getCameraRegexKey1() {

		return null;
	}


	/**
	 * @brief    获得第一组航片与航线相片匹配的分割字符串。
	 * 
	 * @return    第一组航片与航线相片匹配的分割字符串。
	 */
	@Deprecated
	public String[] getCameraMatchRegexKey1() {

		return null;
	}

	/**
	 * @brief    获取第一组航片关于航线和匹配的正则表达式。
	 * 
	 * @return getCameraMatchRegex1
	 */
	@Deprecated
	public String getCameraMatchRegex1() {

		return null;
	}


	/**
	 * @brief    设置第二张航片相机类型。
	 * 
	 */
	@Deprecated
	public void setCameraType2(CameraType value) {
	}

	/**
	 * @brief    设置第二组航片相机匹配正则表达式。
	 * 
	 * @param[in]    value    第二组航片相机匹配正则表达式。
	 */
	@Deprecated
	public void setCameraRegex2(String value) {
	}

	/**
	 * @brief    设置第二组航片相机的正则表达式参数。
	 * 
	 * @param[in]    value    第二组航片相机的正则表达式参数。
	 */
	@Deprecated
	public void setCameraRegexKey2(String[] value) {
	}

	/**
	 * @brief    设置第二组航片关于航线相片匹配的正则表达式。
	 * 
	 * @param[in]    value    第二组航片关于航线相片匹配的正则表达式。
	 */
	@Deprecated
	public void setCameraMatchRegex2(String value) {
	}

	/**
	 * @brief    设置第二组航片关于航线相片匹配的分割字符串。
	 * 
	 * @param[in]    value    第二组航片关于航线相片匹配的分割字符串。
	 */
	@Deprecated
	public void setCameraMatchRegexKey2(String[] value) {
	}

	/**
	 * @brief    获得第二组航片相机类型。
	 * 
	 */
	@Deprecated
	public CameraType getCameraType2() {

		// Always returns null; the camera type is read from ImagePairingRegexValue entries.
		return null;
	}

	/**
	 * @brief    获取第二组航片相机匹配正则表达式。
	 * 
	 * @return getCameraRegex2
	 */
	@Deprecated
	public String getCameraRegex2() {

		return null;
	}


	/**
	 * @brief    获得第二组航片相机的正则表达式参数  。
	 * 
	 * @return getCameraRegexKey2
	 */
	@Deprecated
	public String[] getCameraRegexKey2() {

		return null;
	}

	/**
	 * @brief    获取第二组航片关于航线相片匹配的正则表达式。
	 * 
	 * @return getCameraMatchRegex2
	 */
	@Deprecated
	public String getCameraMatchRegex2() {

		return null;
	}

	/**
	 * @brief    获得第二组航片与航线相片匹配的分割字符串。
	 * 
	 * @return    第二组航片与航线相片匹配的分割字符串。
	 */
	@Deprecated
	public String[] getCameraMatchRegexKey2() {

		return null;
	}

	/**
	 * @brief    获取立体对参数。
	 * 
	 * @return    立体对参数。
	 * @see ImagePairingRegexValue
	 */
	public ImagePairingRegexValue[] getImagePairingRegexValues() {
		if(getHandle() == 0) {
			String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}
		long[] handles = ImagePairingRegexInfoNative.jni_getImagePairingRegexValues(getHandle());
		// A null or empty native result returns null, not an empty array, so callers must check
		// for null. Each call creates new wrappers.
		if(handles != null && handles.length != 0) {
			ImagePairingRegexValue[] regexValues = new ImagePairingRegexValue[handles.length];
			for(int i=0; i < handles.length; i ++) {
				regexValues[i] = new ImagePairingRegexValue(handles[i]);
			}
			return regexValues;
		} 
		return null;
	}
	
	/**
	 * @brief    添加立体对参数。
	 * 
	 * @param[in]    value    立体对参数。
	 * @see ImagePairingRegexValue
	 */
	public void addImagePairingRegexValue(ImagePairingRegexValue value) {
		if(getHandle() == 0) {
			String msg = InternalResource.loadString("setCameraType1", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}
		if(value == null) {
			String msg = InternalResource.loadString("value", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(msg);
		}
		// The native list receives the value's handle, not the Java object.
		ImagePairingRegexInfoNative.jni_addImagePairingRegexValue(getHandle(), InternalHandle.getHandle(value));
	}
	/**
	 * @brief    根据 index 索引值获取立体对参数。
	 * 
	 * @param[in]    index    索引值。
	 * @return    立体对参数。
	 * @see ImagePairingRegexValue
	 */
	public ImagePairingRegexValue getImagePairingRegexValue(int index) {
		// Only negative indexes are rejected here. An index with no entry yields a 0 handle and so
		// returns null.
		if(index < 0) {
			String msg = InternalResource.loadString("index", "Global_ShouldGreaterThanZero", "image_processing_resources");
			throw new IllegalArgumentException(msg);		
		}
		long handle = ImagePairingRegexInfoNative.jni_getImagePairingRegexValue(getHandle(), index);
		if(handle == 0) {
			return null;
		}else {
			return new ImagePairingRegexValue(handle);
		}
	}
	/**
	 * @brief    移除 index 索引值对应的立体对参数。
	 * 
	 * @param[in]    index    索引值。
	 * @return    要移除的立体对参数。
	 * @see ImagePairingRegexValue
	 */
	public ImagePairingRegexValue removeImagePairingRegexValue(int index) {
		if(index < 0) {
			String msg = InternalResource.loadString("index", "Global_ShouldGreaterThanZero", "image_processing_resources");
			throw new IllegalArgumentException(msg);		
		}
		// Returns a wrapper over the removed entry's handle, or null when the native side returns
		// 0.
		long handle = ImagePairingRegexInfoNative.jni_removeImagePairingRegexValue(getHandle(), index);
		if(handle == 0) {
			return null;
		}else {
			return new ImagePairingRegexValue(handle);
		}
	}

	/**
	 * @brief    检查立体对参数：至少两组，相机类型均受支持且不全相同。
	 * 
	 * @return    检查通过时返回true。
	 */
	@SuppressWarnings("static-access")
	boolean checkCameraTypes() {
		if(getHandle() == 0) {
			String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}
		// Rules: the list is non-null, has at least 2 entries, and no entry is UNSUPPORTED. At
		// least two entries must also differ in camera type. [A, A, B] passes, while [A, A]
		// throws.
		ImagePairingRegexValue[] regexValues = getImagePairingRegexValues();
		if(regexValues  == null) {
			String msg = InternalResource.loadString("setCameraMatch1", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(msg);
		}
		if(regexValues.length < 2) {
			String msg = InternalResource.loadString("ImagePairingRegexValues length", "ArgumentInvalid", "image_processing_resources");
			throw new IllegalArgumentException(msg);
		}
		boolean result = false;
		for(int i=0; i < regexValues.length; i++) {
			if(regexValues[i].getCameraType() == CameraType.UNSUPPORTED) {
				String msg = InternalResource.loadString("ImagePairingRegexValues["+i+"] CameraType is CameraType.UNSUPPORTED", "ArgumentInvalid", "image_processing_resources");
				throw new IllegalArgumentException(msg);				
			}
			// Pairwise comparison. One differing pair is enough, but every entry is still checked
			// for UNSUPPORTED.
			for(int j=i+1; j < regexValues.length; j++) {
				if(regexValues[i].getCameraType() != regexValues[j].getCameraType()) {
					result = true;
				}
			}
		}
		if(!result) {
			String msg = InternalResource.loadString("ImagePairingRegexValues CameraType is Equal", "ArgumentInvalid", "image_processing_resources");
			throw new IllegalArgumentException(msg);						
		}
		// Every failure throws, so this method never returns false.
		return result;
	}
}
