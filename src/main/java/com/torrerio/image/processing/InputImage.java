/*
 * Wraps a native image-reader object built from an ImageReaderParameter and keeps the Java-side
 * parameter object next to the native handle. The public constructors send the parameter map to
 * native code as matching key and value arrays. The package-private handle constructor goes the
 * other way, rebuilding parameters from the keys and values read back from native code. Once the
 * handle is 0, most getters throw IllegalStateException; otherwise they query the native object,
 * while getFilePath and getImageReadParameter answer from the Java-side parameters. equals
 * compares cached raw native pointers and falls back to a native comparison, hashCode hashes the
 * parameter map, and dispose frees the native object only when this instance owns it.
 */
package com.torrerio.image.processing;

import com.torrerio.data.DatasetImage;
import com.torrerio.data.Environment;
import com.torrerio.data.PixelFormat;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Rectangle2D;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * <b>摘要：</b>
 * </p>
 * 
 * </br>
 * <p>输入影像类，包含了读取影像需要的参数。主要用来指定输入影像的文件路径、传感器类别等参数。
 * </p>
 */

public class InputImage extends InternalHandleDisposable {

	/**
	 * Java-side reader parameters; getFilePath, hashCode, clone and openAsDataset read from this
	 * field and not from the native object.
	 */
	private ImageReaderParameter readerParameter;

	static {
		// 确保本地库已加载
		Environment.LoadWrapJ();
	}

	/**
	 * <p> 栅格C++对象的指针
	 * </p>
	 * <s> 请注意请不要修改Handle，除非你完全了解系统底层 否则意外的修改将可能导致不可预测的状态发生；
	 * </s>
	 *
	 * @seealso {@link InputImageNative
	 * InputImageNative}
	 */
	protected long m_ugcRawPointerHandle = 0L;

	/**
	 * InputImage无参数的构造
	 */
	private InputImage() {
		// Leaves the object with handle 0 and no parameters, so every handle-checked getter
		// throws.
		super();
		this.setHandle(0);
		this.readerParameter = null;
	}

	/**
	 * <p>构造函数</p>
	 * 
	 * @param filePath 影像文件的路径。
	 */
	public InputImage(String filePath) {
		super();
		// With only a path given, the sensor category defaults to USERDEFINE.
		this.readerParameter = new ImageReaderParameter();
		this.readerParameter.setFilePath(filePath);
		this.readerParameter.setSensorCategory(SensorCategory.USERDEFINE);
		this.setHandle(0);
		// If native creation fails, the handle stays 0, so isValid returns false and the checked
		// getters throw.
		createNative(this.readerParameter);
	}

	/**
	 * <p>
	 * 构造函数
	 * </p>
	 * 
	 * @param filePath 影像文件的路径。
	 * @param sensorCategory  影像的传感器类别。
	 */
	public InputImage(String filePath, SensorCategory sensorCategory) {
		super();
		this.readerParameter = new ImageReaderParameter();
		this.readerParameter.setFilePath(filePath);
		this.readerParameter.setSensorCategory(sensorCategory);
		this.setHandle(0);
		createNative(this.readerParameter);
	}

	/**
	 * <p>
	 * 构造函数
	 * </p>
	 * 
	 * @param imageReaderParameter  用于读取影像的详细参数。
	 */
	public InputImage(ImageReaderParameter imageReaderParameter) {
		super();
		// Keeps the caller's object by reference: later changes to it show in getFilePath and
		// hashCode, while the native object keeps the values passed here.
		this.readerParameter = imageReaderParameter;
		this.setHandle(0);
		createNative(this.readerParameter);
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		// An instance without parameters clones to null. Otherwise the parameters are copied
		// through their map and a new native object is created, so the clone never shares this
		// handle.
		if (readerParameter == null)
			return null;
		ImageReaderParameter reader = ImageReaderParameter.create(readerParameter.toMap());
		return new InputImage(reader);
	}

	/**
	 * Wraps an existing native handle; isdisposable decides whether dispose, or a failed rebuild
	 * below, frees it.
	 */
	InputImage(long handle, boolean isdisposable) {
		super();
		if (handle != 0) {
			setHandle(handle, isdisposable);
			// 从本地对象读取参数的键值对，重建读取参数
			String[] keys = InputImageNative.jni_GetReadParametersKey(handle);
			String[] values = InputImageNative.jni_GetReadParametersValue(handle, keys);
			Map<String, String> map = new HashMap<String, String>();
			// Null arrays or arrays of unequal length leave the map empty, and
			// ImageReaderParameter.create then decides the outcome.
			if (keys != null && values != null && keys.length == values.length) {
				for (int i = 0; i < keys.length; i++) {
					map.put(keys[i], values[i]);
				}
			}
			this.readerParameter = ImageReaderParameter.create(map);
			// When no parameters can be rebuilt, an owned handle is freed and the instance is left
			// at handle 0, as if disposed.
			if (readerParameter == null) {
				if (isdisposable)
					InputImageNative.jni_Delete(handle);
				this.setHandle(0);
			} else {
				// Cached so that equals can compare two instances without a native call.
				m_ugcRawPointerHandle = InputImageNative.jni_GetRawPointerHandleALong(handle);
			}
		} else {
			setHandle(0, true);
		}
	}

	/**
	 * Returns true only when the native object was created; a null parameter or a 0 handle from
	 * native code gives false and leaves the handle unchanged.
	 */
	private boolean createNative(ImageReaderParameter parameter) {
		if(parameter == null)
			return false;
		Map<String, String> parameterMap = parameter.toMap();
		// keys and values are matched by index: values[i] holds the map's value for keys[i].
		String[] keys = new String[parameterMap.size()];
		String[] values = new String[parameterMap.size()];
		parameterMap.keySet().toArray(keys);
		for (int i = 0; i < keys.length; i++) 
		{
			values[i] = parameterMap.get(keys[i]);
		}
		long handle = InputImageNative.jni_New(keys, values);
		if( handle != 0)
		{
			setHandle(handle,true);
			m_ugcRawPointerHandle = InputImageNative.jni_GetRawPointerHandleALong(handle);
			return true;
		}
		return false;
	}
	/**
	 * <p>
	 * 返回影像是否有效。影像有效是指影像类型及影像大小都在支持的范围内。典型的影像无效情况有：影像的类型不支持（如有的软件的自定义应用程序定义格式）、影像太大等。
	 * </p>
	 * 
	 * @return 影像有效返回 true，否则返回 false。
	 */
	public boolean isValid() {
		// Unlike the other getters, a disposed instance gives false here instead of throwing.
		if(getHandle() == 0)
			return false;

		return InputImageNative.jni_IsValid(getHandle());
	}

	/**
	  * <p>获取该输入影像的文件路径；</p>
	  * <returns> 该对象的影像文件路径。</returns>
	  
	 */
	public String getFilePath() {
		if(getHandle() == 0){
			String strAttribute = InternalResource.loadString("InputImage", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
         	throw new IllegalStateException(strAttribute);
		}
		// Answered from the Java-side parameters, not from the native object.
		return readerParameter.getFilePath();
	}

	/**
	  * <p>获取读取影像时所使用的读取参数；</p>
	  * <returns> 该对象的影像读取参数。</returns>
	 */
	public ImageReaderParameter getImageReadParameter() {
		if(getHandle() == 0){
			String strAttribute = InternalResource.loadString("InputImage", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
         	throw new IllegalStateException(strAttribute);
		}
		return readerParameter;
	}

	/**
	  * <p>获取影像的名称；</p>
	  * <returns> 影像的名称。</returns>
	 */
	public String getName() 
	{
		if(getHandle() == 0){
			String strAttribute = InternalResource.loadString("InputImage", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
         	throw new IllegalStateException(strAttribute);
		}
		return InputImageNative.jni_GetName(getHandle());
	}

	/**
	  * <p>获取影像的RFM模型的Rfm对象。</p>
	  * <returns> 返回影像的Rfm模型。获取失败时返回空。</returns>
	 */
	public RFM getRFM() 
	{
		if(getHandle() == 0){
			String strAttribute = InternalResource.loadString("InputImage", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
         	throw new IllegalStateException(strAttribute);
		}
		// A native result of 0 means no RFM model could be had, and null is returned.
		long handle =InputImageNative.jni_GetRFM(getHandle()) ;
		if(handle != 0){
			return new RFM(handle);
		}
		return null;
	}

	/**
	 * <p>
	 * 影像宽度
	 * </p>
	 * 
	 * @return 影像的宽度
	 */
	public int getWidth() 
	{
		if(getHandle() == 0){
			String strAttribute = InternalResource.loadString("InputImage", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
         	throw new IllegalStateException(strAttribute);
		}
		return InputImageNative.jni_GetWidth(getHandle());
	}

	/**
	 * <p>
	 * 影像高度
	 * </p>
	 * 
	 * @return 影像的高度
	 */
	public int getHeight() 
	{
		if(getHandle() == 0){
			String strAttribute = InternalResource.loadString("InputImage", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
         	throw new IllegalStateException(strAttribute);
		}	
		return InputImageNative.jni_GetHeight(getHandle());
	}

	/**
	 * <p>
	 *  影像的波段数
	 * </p>
	 * @return 影像的波段数
	 */
	public int getBandCount() 
	{
		if(getHandle() == 0){
			String strAttribute = InternalResource.loadString("InputImage", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
         	throw new IllegalStateException(strAttribute);
		}		
		return InputImageNative.jni_GetBandCount(getHandle());
	}

	/**
	 * <p>获得影像的投影信息，可能为null；</p>
	 * <returns>PrjCoordSys类型，该影像文件的投影信息。</returns>
	 */
	public PrjCoordSys getPrjCoordSys() 
	{
		if(getHandle() == 0){
			String strAttribute = InternalResource.loadString("InputImage", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
         	throw new IllegalStateException(strAttribute);
		}
		// A native result of 0 means no projection, and null is returned.
		long handle = InputImageNative.jni_GetPrjCoordSys(getHandle());
		
		if (handle != 0){
			return InternalPrjCoordSys.createInstance(handle, false);
		}
		return null;

	}

	/**
	 * <p>
	 * 影像的像素格式。
	 * </p>
	 * @return 影像的像素格式
	 */
	public PixelFormat getPixelFormat() 
	{
		if(getHandle() == 0){
			String strAttribute = InternalResource.loadString("InputImage", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
         	throw new IllegalStateException(strAttribute);
		}
		int value = InputImageNative.jni_GetPixelFormat(getHandle());
		// Maps the native integer code back to its PixelFormat constant.
		return (PixelFormat) PixelFormat.parse(PixelFormat.class, value);
	}

	/**
	 * <p>获得影像范围</p>
	 * @return Rectangle2D类型。影像的范围。
	 */
	public Rectangle2D getBounds() {
		if(getHandle() == 0){
			String strAttribute = InternalResource.loadString("InputImage", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
         	throw new IllegalStateException(strAttribute);
		}
		double[] points = InputImageNative.jni_GetBounds(getHandle());
		// Only an array of exactly four doubles becomes a rectangle, built from them in order;
		// anything else gives null.
		if ((points != null) && (points.length == 4)) {
			return new Rectangle2D(points[0], points[1], points[2], points[3]);
		}
		return null;
	}

	/**
	 * <p>获得X方向上的分辨率</p>
	 * @return double类型。X方向上的分辨率(以地图单位为单位，比如米）。
	 */
	public double getCellSizeX() 
	{
		if(getHandle() == 0){
			String strAttribute = InternalResource.loadString("InputImage", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
         	throw new IllegalStateException(strAttribute);
		}
		return InputImageNative.jni_GetCellSizeX(getHandle());
	}

	/**
	 * <p>获得Y方向上的分辨率。(以地图单位计，比如说：米)</p>
	 * @return double类型。Y方向上的分辨率(以地图单位为单位，比如米）。
	 */
	public double getCellSizeY() 
	{
		if(getHandle() == 0){
			String strAttribute = InternalResource.loadString("InputImage", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
         	throw new IllegalStateException(strAttribute);
		}
		return InputImageNative.jni_GetCellSizeY(getHandle());
	}

	/**
	 * <p>以输入影像的读取参数打开影像，返回一个DatasetImage对象。</p>
	 * 
	 * @param input 输入影像。
	 * @return 打开的影像数据集。输入影像为空或无效时返回空。
	 */
	public static DatasetImage openAsDataset(InputImage input) {
		// A null or invalid input gives null instead of throwing.
		if (input == null) {
			return null;
		}
		if (!input.isValid()) {
			return null;
		}
		// Opens from the reader parameters, not from this native handle, so the dataset does not
		// depend on this object staying undisposed.
		return ImageReader.open( input.readerParameter);
	}


	/**
	 * 释放本地对象。
	 */
	public void dispose() {
		// A handle this instance does not own is only detached, never freed; in both cases the
		// handle becomes 0, so a second dispose does nothing.
		if (0 != getHandle() && getIsDisposable()) {
			InputImageNative.jni_Delete(getHandle());
			m_ugcRawPointerHandle = 0;
		}
		setHandle(0);
	}

	@Override
	public int hashCode() {
		if(0 == getHandle()){
			String strAttribute = InternalResource.loadString("InputImage", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
         	throw new IllegalStateException(strAttribute);
		}

		// Hashes the parameter map, which the handle check above ensures is present.
		return readerParameter.toMap().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (0 == getHandle()) {
			String strAttribute = InternalResource.loadString("InputImage", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(strAttribute);
		}
		// A null argument throws here instead of returning false.
		if (obj == null) {
			String strAttribute = InternalResource.loadString("obj", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(strAttribute);
		}
		if (obj instanceof InputImage) {
			InputImage temp = (InputImage) obj;
			if (0 == InternalHandle.getHandle(temp)) {
				String strAttribute = InternalResource.loadString("obj", "Handle_ObjectHasBeenDisposed",
						"image_processing_resources");
				throw new IllegalStateException(strAttribute);
			}

			// The same cached raw pointer means the same native object; otherwise the native side
			// decides whether the two objects are equal.
			if (m_ugcRawPointerHandle == temp.m_ugcRawPointerHandle) {
				return true;
			} else {
				return InputImageNative.jni_IsEqual(getHandle(), InternalHandle.getHandle(temp));
			}
		} else {
			// Any object that is not an InputImage is unequal.
			return false;
		}

	}
}
