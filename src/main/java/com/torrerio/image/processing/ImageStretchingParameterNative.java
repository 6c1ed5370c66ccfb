/*
 * Declares Java bindings to a native image stretching parameter object. jni_init builds it from a
 * stretch type and returns a long handle, and every other method takes that handle to read or
 * write one setting through a get/set pair, such as pixel format, no-data value, percent limits,
 * band indexes, gamma or standard deviation count.
 */
package com.torrerio.image.processing;

class ImageStretchingParameterNative {

	/**
	 * The private constructor keeps the class from being instantiated, since all its members are
	 * static native methods.
	 */
	private ImageStretchingParameterNative() {
		
	}
	 /**
	  * The returned long is the handle passed to every other method; the stretch type given here
	  * can later be changed through jni_setStretchType.
	  */
	 public native static long jni_init(int nStretchingType);

	 public native static int jni_getPixelFormat(long handle);

	 public native static void jni_setPixelFormat(long handle, int val);

	 //无值
	 public native static double jni_getNoDataValue(long handle);

	 public native static void jni_setNoDataValue(long handle, double v);

	 // 拉伸类型
	 public native static int jni_getStretchType(long handle);

	 public native static void jni_setStretchType(long handle, int val);

	 // 百分比拉伸: 左位
	 public native static double jni_getMinPercent(long handle);

	 public native static void jni_setMinPercent(long handle, double v);

	 // 百分比拉伸: 右位
	 public native static double jni_getMaxPercent(long handle);

	 public native static void jni_setMaxPercent(long handle, double v);

	 // 波段索引集合，存放要设置的波段索引(波段索引号从0开始计数).
	 public native static int[] jni_getBandIndexs(long handle);

	 public native static void jni_setBandIndexs(long handle, int[] arrIndexs);

	 // gamma校正因子(必须>0)
	 public native static double jni_getGamma(long handle);

	 public native static void jni_setGamma(long handle, double v);

	 // 高斯拉伸的标准方差
	 public native static int jni_getNumofStd(long handle);

	 public native static void jni_setNumofStd(long handle, int v);


	 // 像素区间下限(左位)百分比
	 public native static double jni_getOpMinPercent(long handle);

	 public native static void jni_setOpMinPercent(long handle, double v);

	 // 像素区间上限(右位)百分比
	 public native static double jni_getOpMaxPercent(long handle);

	 public native static void jni_setOpMaxPercent(long handle, double v);

	 // 色调调整参数
	 public native static double jni_getOpMinAdjust(long handle);

	 public native static void jni_setOpMinAdjust(long handle, double v);

	 public native static double jni_getOpMaxAdjust(long handle);

	 public native static void jni_setOpMaxAdjust(long handle, double v);


	 /**
	  * Takes the handle from jni_init and returns nothing.
	  */
	 public native static void jni_Dispose(long handle);
}
