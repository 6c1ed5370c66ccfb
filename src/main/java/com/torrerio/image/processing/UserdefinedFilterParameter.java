package com.torrerio.image.processing;

import com.torrerio.data.PixelFormat;

/**
 * 用户自定义滤波参数类。
 * <p>
 * 用户自定义滤波参数类 {@link com.torrerio.image.processing.UserdefinedFilterParameter}
 * 继承自 滤波基础参数类 {@link com.torrerio.image.processing.FilterParameter}。
 * 该类为用户提供了自定义滤波方式的方法，可以针对不同的波段采用同一种滤波方式，用户可以指定矩阵具体的值以及该矩阵的基本运算方式等；
 * 另外，用户可以选择多个波段，使得滤波只针对用户选定的波段进行。
 * <p>关于滤波运算参数的详细介绍请查看: {@link com.torrerio.image.processing.FilterParameter} 类
 *
 * <p>如何使用用户自定义滤波器：
 * <p>1. 实例化自定义滤波器类;<br>
 * <p>2. 调用自定义滤波器类相关函数以配置相关的参数;<br>
 * <p>3. 使用配置好的滤波器类对图像进行滤波操作。
 *
 *  <p>举例如下：
 * <pre> 
 *  demo
 * 
 * 		//1.实例化
 *		UserdefinedFilterParameter userdefinedFilterParameter = new UserdefinedFilterParameter();
 * 		
 *		//2.配置参数：配置参数 filterValue 和 computeMode，implicit 属性即参照父类中的说明
 *      double[] filterValue = new double[] { 1, 2, 3, 0, 0, 0, -1, -2, -3 };
 *      userdefinedFilterParameter.setFilterValue(filterValue);
 *      userdefinedFilterParameter.setComputeMode(FilterComputeMode.SUM);
 *      userdefinedFilterParameter.setBandIndexs(new int[] { 0, 1, 2 });
 * 		
 * 		//3.对图像进行滤波操作
 *      imageFilter.filter(userdefinedFilterParameter, rect, srcDatasetImage, targetDatasource, targetdatasetName, blockSizeOption, blockSize, stepListener);
 * </pre>
 *
 * <p>属性说明：
 * <li>filterValue:double[] - 设置或获取用户自定义滤波核的一维数组;</li>
 * <li>computeMode:FilterComputeMode - 设置或获取该尺寸内部运算方式;</li>
 *
 * <p>方法总览：
 * <table>
 *   <tr>
 *     <td>方法</td>
 *     <td>说明</td>
 *   </tr>
 *   <tr>
 *     <td> {@link #getComputeMode()}</td>
 *     <td>获得滤波对应的 FilterComputeMode 属性的值</td>
 *   </tr>
 *   <tr>
 *     <td> {@link #setComputeMode(FilterComputeMode)}</td>
 *     <td>设置对应 FilterComputeMode 的属性的值</td>
 *   </tr>
 *   <tr>
 *     <td> {@link #getFilterValue()}</td>
 *     <td>获得滤波对应的 filterValue 属性的值</td>
 *   </tr>
 *   <tr>
 *     <td> {@link #setFilterValue(double[])}</td>
 *     <td>设置对应 filterValue 属性的值</td>
 *   </tr>
 * </table>
 *
 *
 */
public class UserdefinedFilterParameter extends FilterParameter {

	/**
	 * 用户滤波核的一维数组值。
	 * <p>默认 double[9]，9个值的滤波核矩阵。
	 */
	private double[] filterValue;
	
	/**
	 * 该尺寸内部运算方式。
	 * <p>默认为 SUM 求和
	 */
	private FilterComputeMode computeMode;

	/**
	 * 构造函数。实例化 UserdefinedFilterParameter 类的时候调用。
	 * <p>
	 * 为 FilterParameter 中的参数设置默认值，同时设置自定义的属性的默认值，
	 * 创建新的滤波核长度为 9 的数组，设置默认的运算方式为 SUM 求和；
	 */
	public UserdefinedFilterParameter() {
		// The Java fields only supply the defaults. The getters read the native object, so later
		// changes go through the setters, not these fields.
		filterValue = new double[9];
		computeMode = FilterComputeMode.SUM;
		// The native handle has to exist before the two setter calls below, since both throw when
		// getHandle() is 0.
		super.setHandle(FilterParameterNative.jni_FilterPara(SpatialFilterType.USERDEFINED.value(), m_kernelSize, m_bandIndexs,
				m_addBackValue, m_isFillBoundaryValue, m_pixelFormat.value(),
				m_isShowProgress), true);
		// Pushes the defaults, an all-zero 3 by 3 kernel and SUM, into the native object.
		setFilterValue(filterValue);
		setComputeMode(computeMode);
	}

	/**
	 * 构造函数。实例化 UserdefinedFilterParameter 类的时候调用。
	 * <p>
	 * 根据用户设定的参数初始化类；
	 * @param 	kernelSize 		设置滤波核尺寸的的值。该值一般为奇数，一般只有 3 , 5 ,7 , 9，该值以模板的中心为起始点。
	 * 							一般默认为 3，表示 3 * 3 的块操作模板。如果用户设置块操作模板为 9 * 9 的大小，则该滤波核长度应该为 9。
	 * @param	bandIndexs		滤波波段。即设定对图像中哪些波段进行滤波的波段索引数组，用户可以设置不连续的波段数组，
	 * 							未被包含在内的波段将不进行操作，但用户如果设定为 null，则表示滤波对所有波段操作。
	 * @param 	addBackValue	加背景高度。该值默认是 0，表示计算结果值在原来像元值的基础上再加减一个值。
	 * @param	pixelFormatEnum	结果像元格式。表示滤波操作完成后输出像元的格式，该基本格式一般与输入的源图像的像元格式一致，
	 * 							但也有个别的情况需要做特殊更改,可以改成其他的像元格式。该函数通常情况下使用默认值
	 * @param	isFillBoundary	是否填充边界缝。该值默认为 false，表明计算边界时，边界填充的像元将采用原来的像元值；
	 * 							如果该边界值设置为 true，则边界填充的像元值将为计算得到的结果值。该函数通常使用默认值
	 * @param	mode			该尺寸内部运算方式。该方法默认为 SUM 求和，计算出来的结果值会在原图像元值的基础上进行计算加减；
	 * 							如果该运算设置为 ABSSUM，则计算结果值为绝对值，表示运算后的值为原有图像像元值的基础上加减运算计算形成的绝对值；
	 * 							如果该运算设置为 Max，则计算结果值为取模版内最大值；会始终大于原图像元值；
	 * 							如果该运算设置为 MIN ，则计算结果值取模版内最小值，会始终小于原图像元值。
	 * @param	filter			滤波核。这是用户定义的滤波系数矩阵。用户可以自由设置相应核矩阵中对应位置的值。注意，使用该函数时，用户
	 * 							一定要注意每行每列的值。
	 */
	public UserdefinedFilterParameter(int kernelSize, int[] bandIndexs,
			int addBackValue, PixelFormat pixelFormatEnum,
			boolean isFillBoundary, FilterComputeMode mode, double[] filter) {
		super(SpatialFilterType.USERDEFINED.value(), kernelSize, bandIndexs, addBackValue, isFillBoundary,
				pixelFormatEnum);
		// filter must hold at least 9 values, and a null filter or mode fails in the setters.
		setFilterValue(filter);
		setFilterValue(filter);
		// The field is kept in step, but getComputeMode reads the native value.
		this.computeMode = mode;
		setComputeMode(mode);
	}

	/**
	 * 获得 UserdefinedFilterParameter 的运算方式属性值。
	 * <p>
	 * 即对应属性 ComputeMode 的值；
     * @return  该尺寸内部运算方式。该方法默认为 SUM 求和，计算出来的结果值会在原图像元值的基础上进行计算加减；
	 * 			如果该运算设置为 ABSSUM，则计算结果值为绝对值，表示运算后的值为原有图像像元值的基础上加减运算计算形成的绝对值；
	 * 			如果该运算设置为 Max，则计算结果值为取模版内最大值；会始终大于原图像元值；
	 * 			如果该运算设置为 MIN ，则计算结果值取模版内最小值，会始终小于原图像元值。
	 */
	public FilterComputeMode getComputeMode() {
		// A handle of 0 means the native object is gone, and all four accessors throw
		// NullPointerException then.
		if (getHandle() == 0L) {
			String str = InternalResource.loadString("getComputeMode", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(str);
		}
		return FilterComputeMode.parse(FilterComputeMode.class,
				FilterParameterNative.jni_getFilterComputeMode(this.getHandle()));
	}

	/**
	 * 设置 UserdefinedFilterParameter 的运算方式属性值。
	 * @param 	mode	该尺寸内部运算方式。该方法默认为 SUM 求和，计算出来的结果值会在原图像元值的基础上进行计算加减；
	 * 					如果该运算设置为 ABSSUM，则计算结果值为绝对值，表示运算后的值为原有图像像元值的基础上加减运算计算形成的绝对值；
	 * 					如果该运算设置为 Max，则计算结果值为取模版内最大值；会始终大于原图像元值；
	 * 					如果该运算设置为 MIN ，则计算结果值取模版内最小值，会始终小于原图像元值。
	 */
	public void setComputeMode(FilterComputeMode mode) {
		if (getHandle() == 0L) {
			String str = InternalResource.loadString("setComputeMode", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(str);
		}
		// A null mode throws NullPointerException here through mode.value().
		FilterParameterNative.jni_setFilterComputeMode(getHandle(),mode.value());
	}
	/**
	 * 获得 UserdefinedFilterParameter 的滤波核属性值。
	 * @return 	用户定义的滤波系数矩阵。注意，使用该函数时，用户一定要注意每行每列的值。
	 */
	public double[] getFilterValue() {
		if (getHandle() == 0L) {
			String str = InternalResource.loadString("getFilterValue", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(str);
		}
		// The returned array comes from the native side, not from the filterValue field.
		return FilterParameterNative.jni_getFilterValue(this.getHandle());
	}
/**
 *设置 UserdefinedFilterParameter 的滤波核属性值。
 * @param filter 	用户定义的滤波系数矩阵。注意，使用该函数时，用户一定要注意每行每列的值。
 */
	public void setFilterValue(double[] filter) {
		if (getHandle() == 0L) {
			String str = InternalResource.loadString("setFilterValue", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(str);
		}
		// Fewer than 9 coefficients, the size of a 3 by 3 kernel, are rejected with
		// NullPointerException, and a null filter fails on this length check. Longer arrays are
		// not checked against the kernel size here.
		if (filter.length < 9) {
			String arg = InternalResource.loadString("filterSize", "Global_IndexOutOfBounds", "image_processing_resources");
			throw new NullPointerException(arg);
		}
		FilterParameterNative.jni_setFilterValue(this.getHandle(), filter);
	}
}
