/*
 * Native bindings for the DOM accuracy checker, all keyed by the handle from jni_New. They create
 * and delete the checker, set its check images and work datasource, and create and delete an event
 * handle bound to a Java checker. They also run the three checks, each taking that event handle
 * and a one-slot message array for errors.
 */
package com.torrerio.image.processing;

/**
 * DOM 精度检查类（{@link DOMAccuracyChecker}）的本地方法。
 * <p>
 * jni_Check* 方法返回 long[3]：[0] 检查点矢量数据集句柄（0 表示失败），[1] 连接线覆盖性矢量数据集句柄（可为0），
 * [2] 精度报告句柄；失败时返回 null，错误信息写入 message[0]。
 */
final class DOMAccuracyCheckerNative {

	private DOMAccuracyCheckerNative() {
	}

	public static native long jni_New();

	public static native void jni_Delete(long nHandle);

	public static native void jni_SetCheckImages(long nHandle, long[] checkImages);

	public static native void jni_SetWorkDatasource(long nHandle, long workDatasource);

	/**
	 * The handle made here is what the three check calls take as eventSelfHandle;
	 * jni_DeleteEventSelfHandle releases it.
	 */
	public static native long jni_NewEventSelfHandle(DOMAccuracyChecker jSelf);

	public static native void jni_DeleteEventSelfHandle(long eventSelfHandle);

	public static native long[] jni_CheckEdgeAccuracy(long nHandle, long parameter, String checkpointsDatasetName,
			String coverageDatasetName, long eventSelfHandle, String[] message);

	public static native long[] jni_CheckAbsoluteAccuracy(long nHandle, long[] referenceImages, long parameter,
			String checkpointsDatasetName, String coverageDatasetName, long eventSelfHandle, String[] message);

	public static native long[] jni_CheckBlockAbsoluteAccuracy(long nHandle, long[] referenceImages, long parameter,
			String checkpointsDatasetName, String coverageDatasetName, long eventSelfHandle, String[] message);
}
