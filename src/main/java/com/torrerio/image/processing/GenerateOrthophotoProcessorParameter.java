/*
 * Holds the settings for an orthophoto run twice over: in a native object created by the
 * constructor and in Java fields that mirror each value. Each setter checks that the handle is
 * still live, validates its argument, stores the value in its Java field and then pushes it to the
 * native object. The getters return only the Java copy and never query the native side. Setters
 * return this so calls can be chained, and every accessor throws IllegalStateException once
 * dispose has zeroed the handle. GenerateOrthophotoProcessor.process hands only this object's
 * native handle to native code.
 */
package com.torrerio.image.processing;

import com.torrerio.data.CoordSysTransMethod;
import com.torrerio.data.CoordSysTransParameter;
import com.torrerio.data.PrjCoordSys;

public class GenerateOrthophotoProcessorParameter extends InternalHandleDisposable
{
	/**
	 * Set here and again in the constructor; it reaches native code only through
	 * setParallelStrategy.
	 */
	private ParallelStrategy parallelStrategy = ParallelStrategy.BLOCK;

	private boolean generatePanchromaticImages;
	private boolean generateMultispectralImages;
	private boolean generateStereoImages;
	/**
	 * All three resolutions stay non-negative because their setters reject values below zero; 0 is
	 * the default and is accepted.
	 */
	private double multispectralResolution;
	private double panchromaticResolution;
	private double stereoResolution;
	private boolean resolutionInMeters;
	/**
	 * Null until setPrjCoordSys is first called.
	 */
	private PrjCoordSys prjCoordSys = null;//目标坐标系
	/**
	 * Null until setCoordSysTransParameter is first called; like the coordinate system, it can be
	 * replaced but never cleared, since its setter rejects null.
	 */
	private CoordSysTransParameter coordSysTransParameter = null;//坐标系转换参数
	/**
	 * Set to MTH_GEOCENTRIC_TRANSLATION by the constructor and never null afterwards, because the
	 * setter rejects null.
	 */
	private CoordSysTransMethod coordSysTransMethod;//坐标系转换方法
	/**
	 * 生成正射影像输出选项。
	 */
	private ImageOutputOption imageOutputOption;

	/*
	 * 构造函数，在参数设计中，用户可以改变默认的参数。
	 */
	public GenerateOrthophotoProcessorParameter() {
		// These defaults exist only in the Java fields. The constructor sends none of them to the
		// native object, which gets a value from this class only when the matching setter is
		// called. Until then, the getters report these defaults.
		this.generatePanchromaticImages = true;
		this.generateMultispectralImages = true;
		this.generateStereoImages = true;
		this.multispectralResolution = 0.0;
		this.panchromaticResolution = 0.0;
		this.stereoResolution = 0.0;
		this.resolutionInMeters = true;
		this.parallelStrategy = ParallelStrategy.BLOCK;
		this.imageOutputOption = new ImageOutputOption();
		this.coordSysTransMethod = CoordSysTransMethod.MTH_GEOCENTRIC_TRANSLATION;
		this.setHandle(GenerateOrthophotoProcessorParameterNative.jni_New(), true);
	}

	public void dispose() {
		// The native object is deleted only when a handle exists and this object owns it. Setting
		// the handle to 0 afterwards makes a repeated dispose do nothing and makes every accessor
		// throw.
		if ( this.getHandle() != 0L && this.getIsDisposable() ) {
			GenerateOrthophotoProcessorParameterNative.jni_Delete(this.getHandle());
		}

		this.setHandle(0);
	}

	/**
	 * @brief 返回是否生成正射影像。
	 * @return 如果生成正射影像则为 <code>true</code> ,否则为 <code>false</code> 。
	 */
	public boolean isGeneratePanchromaticImages() {
		// Like every accessor here, this refuses to run on a disposed object, even though it only
		// reads the Java field.
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessorParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		return this.generatePanchromaticImages;
	}


	/**
	 * @brief 设置是否生成正射影像。
	 * @param generatePanchromaticImages 是否生成正射影像。
	 * @return 当前GenerateOrthophotoProcessorParameter类型对象的引用。
	 */
	public GenerateOrthophotoProcessorParameter setGeneratePanchromaticImages(boolean generatePanchromaticImages) {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessorParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		this.generatePanchromaticImages = generatePanchromaticImages;
		// process passes only the native handle, so a value stored in the field without this call
		// would not affect the run.
		GenerateOrthophotoProcessorParameterNative.jni_SetGeneratePanchromaticImages(this.getHandle(), generatePanchromaticImages);
		return this;
	}

	/**
	 * @brief 返回是否生成多光谱融合影像。
	 * @return 如果生成多光谱融合影像则为 <code>true</code> ,否则为 <code>false</code> 。
	 */
	public boolean isGenerateMultispectralImages() {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessorParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		return this.generateMultispectralImages;
	}


	/**
	 * @brief 设置是否生成融合影像。
	 * @param generateMultispectralImages 是否生成融合影像。
	 * @return 当前GenerateOrthophotoProcessorParameter类型对象的引用。
	 */
	public GenerateOrthophotoProcessorParameter setGenerateMultispectralImages(boolean generateMultispectralImages) {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessorParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		this.generateMultispectralImages = generateMultispectralImages;
		// Same pattern as the panchromatic flag: the field serves the getter and the native call
		// serves process.
		GenerateOrthophotoProcessorParameterNative.jni_SetGenerateMultispectralImages(this.getHandle(), generateMultispectralImages);
		return this;
	}

	/**
	 * @brief 返回是否生成立体匹配影像。
	 * @return 如果生成立体匹配影像则为 <code>true</code> ,否则为 <code>false</code> 。
	 */
	public boolean isGenerateStereoImages() {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessorParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		return this.generateStereoImages;
	}


	/**
	 * @brief 设置是否生成立体匹配影像。
	 * @param generateStereoImages 是否生成立体匹配影像。
	 * @return 当前GenerateOrthophotoProcessorParameter类型对象的引用。
	 */
	public GenerateOrthophotoProcessorParameter setGenerateStereoImages(boolean generateStereoImages) {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessorParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		this.generateStereoImages = generateStereoImages;
		GenerateOrthophotoProcessorParameterNative.jni_SetGenerateStereoImages(this.getHandle(), generateStereoImages);
		return this;
	}

	/**
	 * @brief 返回多光谱融合影像的分辨率。
	 * @return 多光谱融合影像的分辨率。
	 */
	public double getMultispectralResolution() {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessorParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		return this.multispectralResolution;
	}

	/**
	 * @brief 设置多光谱融合影像的分辨率，不能小于 0 。默认取值为 0 。
	 * @param multispectralResolution 多光谱融合影像的分辨率。
	 * @return 当前GenerateOrthophotoProcessorParameter类型对象的引用。
	 */
	public GenerateOrthophotoProcessorParameter setMultispectralResolution(double multispectralResolution) {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessorParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		// Zero passes this check and is the default. A negative value such as -0.5 throws
		// IllegalArgumentException, whose message ends with " 0", the bound that was broken.
		if (multispectralResolution < 0.0) {
			String message = InternalResource.loadString("value", "String_ValueCannotLessThan", 
					"image_processing_resources");
			throw new IllegalArgumentException(message + " " + 0);
		}
		this.multispectralResolution = multispectralResolution;
		GenerateOrthophotoProcessorParameterNative.jni_SetMuxResolution(this.getHandle(), multispectralResolution);
		return this;
	}

	/**
	 * @brief 返回正射影像的分辨率。
	 * @return 正射影像的分辨率。
	 */
	public double getPanchromaticResolution() {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessorParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		return this.panchromaticResolution;
	}

	/**
	 * @brief 设置正射影像的分辨率，不能小于 0 。默认取值为 0 。
	 * @param panchromaticResolution 正射影像的分辨率。
	 * @return 当前GenerateOrthophotoProcessorParameter类型对象的引用。
	 */
	public GenerateOrthophotoProcessorParameter setPanchromaticResolution(double panchromaticResolution) {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessorParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		// Same bound as the multispectral setter: 0 is allowed and anything below it is rejected
		// before the field or the native object changes.
		if (panchromaticResolution < 0.0) {
			String message = InternalResource.loadString("value", "String_ValueCannotLessThan", 
					"image_processing_resources");
			throw new IllegalArgumentException(message + " " + 0);
		}
		this.panchromaticResolution = panchromaticResolution;
		GenerateOrthophotoProcessorParameterNative.jni_SetPanResolution(this.getHandle(), panchromaticResolution);
		return this;
	}

	/**
	 * @brief 返回立体匹配影像的分辨率。
	 * @return 立体匹配影像的分辨率。
	 */
	public double getStereoResolution() {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessorParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		return this.stereoResolution;
	}

	/**
	 * @brief 设置立体匹配影像的分辨率，不能小于 0 。默认取值为 0 。
	 * @param stereoResolution 立体匹配影像的分辨率。
	 * @return 当前GenerateOrthophotoProcessorParameter类型对象的引用。
	 */
	public GenerateOrthophotoProcessorParameter setStereoResolution(double stereoResolution) {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessorParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		// The value is rejected before any state changes, so a failed call leaves both the field
		// and the native value as they were.
		if (stereoResolution < 0.0) {
			String message = InternalResource.loadString("value", "String_ValueCannotLessThan", 
					"image_processing_resources");
			throw new IllegalArgumentException(message + " " + 0);
		}
		this.stereoResolution = stereoResolution;
		GenerateOrthophotoProcessorParameterNative.jni_SetStereoResolution(this.getHandle(), stereoResolution);
		return this;
	}

	/**
	 * @brief 设置是否是以米为单位。
	 * @param resolutionInMeters 是否是以米为单位。
	 * @return 当前GenerateOrthophotoProcessorParameter类型对象的引用。
	 */
	public GenerateOrthophotoProcessorParameter setResolutionInMeters(boolean resolutionInMeters) {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessorParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		// Only this flag is updated; the three resolution fields keep their numbers when it is
		// toggled.
		this.resolutionInMeters = resolutionInMeters;
		GenerateOrthophotoProcessorParameterNative.jni_SetResolutionInMeters(this.getHandle(), resolutionInMeters);
		return this;
	}

	/**
	 * 返回是否是以米为单位。
	 * @return 是否是以米为单位。
	 */
	public boolean isResolutionInMeters() {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessorParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		return this.resolutionInMeters;
	}

	/**
	 * @brief 返回要转换的目标坐标系。
	 * @return 要转换的目标坐标系。
	 */
	public PrjCoordSys getPrjCoordSys(){
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessorParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		return this.prjCoordSys;
	}

	/**
	 * @brief 设置要转换的目标坐标系。
	 * @param prjCoordSys 要转换的目标坐标系。
	 * @return 当前GenerateOrthophotoProcessorParameter类型对象的引用。
	 */
	public GenerateOrthophotoProcessorParameter setPrjCoordSys(PrjCoordSys prjCoordSys){
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessorParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		// Null is rejected with NullPointerException, so a target coordinate system cannot be
		// removed once set. A disposed PrjCoordSys is rejected separately with
		// IllegalStateException.
		if (prjCoordSys == null) {
			String message = InternalResource.loadString("prjCoordSys", "ArgumentInvalid", 
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		if (InternalHandle.getHandle(prjCoordSys) == 0L) {
			String message = InternalResource.loadString("prjCoordSys", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		this.prjCoordSys = prjCoordSys;
		// Only the handle goes to native code. The Java reference is kept so getPrjCoordSys
		// returns the same object, and so the PrjCoordSys stays reachable for as long as this
		// parameter object is.
		GenerateOrthophotoProcessorParameterNative.jni_SetTargetPrjCoordSys(this.getHandle(), InternalHandle.getHandle(this.prjCoordSys));
		return this;
	}

	/**
	 * @brief 用来获取坐标系转换的转换方法
	 * @return 坐标系转换方法。
	 */
	public CoordSysTransMethod getCoordSysTransMethod() {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessorParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		return this.coordSysTransMethod;
	}

	/**
	 * @brief 设置坐标系转换时使用的坐标转换方法。
	 * @param coordSysTransMethod 坐标系转换方法。
	 * @return 当前GenerateOrthophotoProcessorParameter类型对象的引用。
	 */
	public GenerateOrthophotoProcessorParameter setCoordSysTransMethod(CoordSysTransMethod coordSysTransMethod) {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessorParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		if (coordSysTransMethod == null) {
			String message = InternalResource.loadString("coordSysTransMethod", "ArgumentInvalid", 
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		this.coordSysTransMethod = coordSysTransMethod;
		// Native code receives the enum's integer from value(), while the Java field keeps the
		// enum for the getter.
		GenerateOrthophotoProcessorParameterNative.jni_SetCoordSysTransMethod(this.getHandle(), this.coordSysTransMethod.value());
		return this;
	}

	/**
	 * @brief 用来获取坐标系转换参数。
	 * @return 坐标系转换参数子类对象
	 */
	public CoordSysTransParameter getCoordSysTransParameter(){
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessorParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		return this.coordSysTransParameter;
	}

	/**
	 * @brief 设置坐标系转换参数。
	 * @param coordSysTransParameter 坐标系转换参数子类对象。
	 * @return 当前GenerateOrthophotoProcessorParameter类型对象的引用。
	 */
	public GenerateOrthophotoProcessorParameter setCoordSysTransParameter(CoordSysTransParameter coordSysTransParameter){
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessorParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		if (coordSysTransParameter == null) {
			String message = InternalResource.loadString("coordSysTransParameter", "ArgumentInvalid", 
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		// A null argument and a disposed one fail differently: NullPointerException for null, and
		// IllegalStateException when the argument's handle is already 0.
		if (InternalHandle.getHandle(coordSysTransParameter) == 0L) {
			String message = InternalResource.loadString("coordSysTransParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		this.coordSysTransParameter = coordSysTransParameter;
		GenerateOrthophotoProcessorParameterNative.jni_SetCoordSysTransParameter(this.getHandle(), 
				InternalHandle.getHandle(this.coordSysTransParameter));
		return this;
	}

	/**
	 * 设置并行策略。
	 * @param parallelStrategy 并行策略，默认为 {@link ParallelStrategy#BLOCK}。
	 * @return 当前生成正射影像的参数对象。
	 * @see ParallelStrategy
	 */
	public GenerateOrthophotoProcessorParameter setParallelStrategy(ParallelStrategy parallelStrategy) {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessorParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		if (parallelStrategy == null) {
			String message = InternalResource.loadString("parallelStrategy", "Global_ArgumentNull", 
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		this.parallelStrategy = parallelStrategy;
		// Sent as the integer from getValue(); getParallelStrategy returns the stored enum, which
		// is BLOCK until this setter is called.
		GenerateOrthophotoProcessorParameterNative.jni_SetParallelType(getHandle(), parallelStrategy.getValue());
		return this;
	}

	/**
	 * @brief 返回并行策略。
	 * @return 并行策略，默认为 {@link ParallelStrategy#BLOCK}。
	 * @see #setParallelStrategy(ParallelStrategy)
	 */
	public ParallelStrategy getParallelStrategy() {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessorParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		return this.parallelStrategy;
	}

	/**
	 * @brief 设置生成正射影像的影像输出选项。
	 * @param value 生成正射影像的影像输出选项。
	 * @return 当前生成正射影像的参数对象。
	 */
	public GenerateOrthophotoProcessorParameter setImageOutputOption(ImageOutputOption value) {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessorParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", 
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		this.imageOutputOption = value;
		// A native handle is built from value for this call only and disposed right after it is
		// passed on. Later edits to value therefore reach the native object only if this setter is
		// called again, even though getImageOutputOption already returns the edited object.
		long handle = value.createNativeHandle();
		GenerateOrthophotoProcessorParameterNative.jni_SetImageOutputOpt(getHandle(), handle);
		ImageOutputOption.disposeNative(handle);

		return this;
	}

	/**
	 * @brief 返回生成正射影像的影像输出选项。
	 * @return value 生成正射影像的影像输出选项。
	 */
	public ImageOutputOption getImageOutputOption() {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessorParameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}

		// Returns the stored object itself, not a copy, so a caller can edit it and pass it back
		// to setImageOutputOption to apply the change.
		return this.imageOutputOption;
	}
}
