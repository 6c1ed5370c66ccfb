/*
 * Finds road smearing in orthophotos and writes the result to a new vector dataset.
 * detectRoadLatte checks the license, validates the images, road vector, parameter, elevation
 * data, datasource and result name, then sends their native handles with the RPC directory to
 * RoadLatteNative.jni_Detect. A non-zero returned handle is wrapped as a DatasetVector and added
 * to the datasource's datasets; 0 leads to an exception or a null return. Progress reports arrive
 * through steppedCallBack and go to the SteppedListeners registered on the instance.
 */
package com.torrerio.image.processing;

import com.torrerio.License;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 * 
 * <p>SuperMap Image Processing 道路拉毛信息探测类。</p>
 * <p>影像拉毛后筛选道路拉毛的结果矢量面数据集。</p>
 *
 */
public class RoadLatte {
	/**
	 * 静态字段，判断当前环境中是否存在有效的SuperMap产品类型许可，同时只需要初始化一次
	 */
	private static License license = InternalToolkitImageProcessing.verifyLicense(
						InternalToolkitImageProcessing.managerProducts(
							 InternalToolkitImageProcessing.getImageProcessingProducts()));

	/**
	 * Created lazily by the first addSteppedListener call and skipped by Java serialization.
	 */
	private transient Vector steppedListeners;

	/**
	 * Locks on the shared license so verify runs for one thread at a time; a non-zero code becomes
	 * an IllegalStateException with License's message.
	 */
	private static void checkLicense() {
		int result = -1;
		synchronized (license) {
			result = license.verify();
		}
		if (result != 0) {
			String errorMessage = License.getErrorMessage(result);
			throw new IllegalStateException(errorMessage);
		}
	}

	/**
	 * <p>构造影像拉毛工具类。</p>
	 * <p>影像拉毛后可用该类进行道路拉毛的检测。</p>
	 */
	public RoadLatte() {
	}

	/**
	 * <p>该事件在用户调用道路拉毛的检测方法时触发，如果用户需要处理该事件，
	 * 先构造一个道路拉毛工具对象，在调用 addSteppedListener() 方法向道路拉毛工具对象中添加事件对应的处理类；
	 * 后调用 detectRoadLatte 方法触发事件对应的处理类，完成事件的处理过程。其中对进度事件的定义如下：<br>
	 * public void stepped(SteppedEvent arg0){}</p>
	 * 
	 * @param l 事件处理对象。
	 */
	public synchronized void addSteppedListener(SteppedListener l) {
		// A null listener is ignored.
		if (l == null) {
			return;
		}

		if (this.steppedListeners == null) {
			this.steppedListeners = new Vector();
		}

		// Duplicates are skipped, so each listener is notified once per event.
		if (!this.steppedListeners.contains(l)) {
			this.steppedListeners.add(l);
		}
	}
	
	/**
	 * <p>移除进度事件的处理。此方法在用户从源处删除此事件的监听器时调用。</p>
	 * 
	 * @param l 事件处理对象。
	 */
	public synchronized void removeSteppedListener(SteppedListener l) {
		if (l == null) {
			return;
		}
		
		if (this.steppedListeners != null && this.steppedListeners.contains(l)) {
			this.steppedListeners.remove(l);
		}
	}

	/**
	 * <p>激发事件，调用其上所有的 SteppedListener 的 stepped 方法。</p>
	 * 
	 * @param e 结果集进度事件参数。
	 */

	protected void fireStepped(SteppedEvent e) {
		if (this.steppedListeners != null) {
			Vector vector;
			// Iterates over a copy, so listeners that add or remove listeners during stepped do
			// not affect this round.
			vector = (Vector) this.steppedListeners.clone();
			int vectorSize = vector.size();
			for (int i = 0; i < vectorSize; i++) {
				SteppedListener sl = (SteppedListener) vector.elementAt(i);
				sl.stepped(e);
			}
		}
	}

	/**
	 * <p>影像拉毛后探测道路拉毛的结果矢量数据集。</p>
	 * @param datasetImages 正射影像
	 * @param datasetVectorRoad 道路数据集，作为影像中道路矢量数据。
	 * @param roadLatteParameter 探测道路拉毛所需的参数，包括高程数据等。
	 * @param rpcDirectory 可选的RPC文件目录，为 null 时按空字符串处理。
	 * @param datasource 生成结果所在的数据源。
	 * @param resultDatasetName 结果数据集名称。
	 * @return 探测到道路拉毛的结果矢量数据集。
	 */
	public DatasetVector detectRoadLatte(DatasetImage[] datasetImages, DatasetVector datasetVectorRoad
					, RoadLatteParameter roadLatteParameter, String rpcDirectory, Datasource datasource
					, String resultDatasetName) {
		// Checks run in a fixed order, and the first failure decides which exception is thrown.
		// The array itself is checked here, while its elements are checked later while their
		// handles are collected.
		checkLicense();
		if (datasetImages == null || datasetImages.length == 0) {
			String error = InternalResource.loadString("datasetImages"
					, "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(error);
		}
		
		if (datasetVectorRoad == null || InternalHandle.getHandle(datasetVectorRoad) == 0) {
			String error = InternalResource.loadString("datasetVector"
					, "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(error);
		}
		
		if (roadLatteParameter == null) {
			String error = InternalResource.loadString("parameter"
					, "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(error);
		}
		// Creates a native copy of the parameter for this call; a result of 0 is reported as a
		// disposed object.
		long parameterHandle = roadLatteParameter.createHandle();
		if (parameterHandle == 0) {
			String error = InternalResource.loadString("parameter"
					, "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(error);
		}
		
		if (roadLatteParameter.getElevationData() == null) {
			String error = InternalResource.loadString("parameter.ElevationData"
					, "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(error);
		}
		
		if (datasource == null || InternalHandle.getHandle(datasource) == 0) {
			String error = InternalResource.loadString("datasource"
					, "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(error);
		}
		
		// The name must be free in the target datasource, otherwise an IllegalArgumentException is
		// thrown.
		if (!datasource.getDatasets().isAvailableDatasetName(resultDatasetName)) {
			String error = InternalResource.loadString("resultDatasetName"
					, "GlobalDatasetNameInvalid", "image_processing_resources");
			throw new IllegalArgumentException(error);
		}
		
		long[] datasetImageHandles = new long[datasetImages.length];
		for (int i = 0; i < datasetImages.length; i++) {
			DatasetImage datasetImage = datasetImages[i];
			// The message names the failing index, for example datasetImages[3].
			if (datasetImage == null || InternalHandle.getHandle(datasetImage) == 0) {
				String error = String.format("datasetImages[%d]", i);
				error = InternalResource.loadString(error
						, "Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(error);
			}
			datasetImageHandles[i] = InternalHandle.getHandle(datasetImage);
		}
		
		// Null is turned into the empty string so the native call always receives a String.
		if (rpcDirectory == null) {
			rpcDirectory = "";
		}
		
		String[] errorMsg = new String[1];
		long datasetVectorHandle = RoadLatteNative.jni_Detect(this
				, datasetImageHandles
				, InternalHandle.getHandle(datasetVectorRoad)
				, parameterHandle
				, rpcDirectory
				, InternalHandle.getHandle(datasource)
				, resultDatasetName
				, errorMsg);
		// The parameter handle is deleted as soon as the native call returns, whatever its result.
		RoadLatteParameterNative.jni_Delete(parameterHandle);
		
		// A handle of 0 with a non-empty message throws; 0 without a message returns null.
		if (datasetVectorHandle == 0) {
			if (errorMsg[0] != null && !errorMsg[0].isEmpty()) {
				throw new RuntimeException(errorMsg[0]);
			} else {
				return null;
			}
		}
		
		// Called after the native work, so the datasource and the images stay referenced until it
		// has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(datasource);
		InternalHandleDisposable.makeSureNativeObjectLive(datasetImages);
		DatasetVector datasetVector = InternalDatasetVector.createInstance(datasetVectorHandle, datasource);
		if (null != datasetVector) {
			// Registers the new vector dataset in the datasource's dataset collection so it can be
			// found there.
			InternalDatasets.add(datasource.getDatasets(), datasetVector);
		}
		
		return datasetVector;
	}

	/**
	 * Builds a SteppedEvent with sender RoadLatte, starting from the cancel flag stored behind
	 * hCancel, and writes the flag back after the listeners run so any of them can set cancel.
	 * Nothing happens for a null task.
	 */
	static void steppedCallBack(RoadLatte task, int percent, long remainingTime, String caption,
		String message, long hCancel) {
		if (task != null) {
			String sender = "RoadLatte";
			boolean cancel = InternalToolkitImageProcessing.getHandleBooleanValue(hCancel);
			SteppedEvent steppedEvent = new SteppedEvent(task, percent, remainingTime, caption, message, sender, cancel);
			task.fireStepped(steppedEvent);
			InternalToolkitImageProcessing.setHandleBooleanValue(hCancel, steppedEvent.getCancel());
		}
	}
}
