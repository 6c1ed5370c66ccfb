/*
 * Wraps a native image matcher through its handle. The setters check their arguments and pass the
 * match images, work datasource, accuracy, work directory, cloud mask and footprint datasets to
 * the native object. Image and dataset setters also keep Java references for their getters. Each
 * matching method checks the license and the handle, builds a temporary native parameter handle
 * and an event self-handle, and runs the native match. It then frees both handles and either
 * registers the returned dataset in the work datasource or turns the returned point pointers into
 * Java lists. Progress reaches registered SteppedListener objects through steppedCallBack, and the
 * split methods divide native task lists so tie-point matching can run group by group.
 */
package com.torrerio.image.processing;

import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 
 影像匹配器。
 <p>影像匹配器用于实现影像匹配处理。</p>

 **/
public  final class ImageMatcher extends InternalHandleDisposable
 {
	// region 成员变量
	private transient java.util.Vector steppedListeners;
	//endregion

	// region 成员变量
	private com.torrerio.data.DatasetImage[] matchImages = null;
	/**
	 * Held beside the native setting so results can be wrapped and added to its dataset
	 * collection. Any output name is also checked against this datasource, so it must be set
	 * before any matching call that writes a dataset.
	 */
	private com.torrerio.data.Datasource workDatasource = null;
	/**
	 * Java-side reference to the region dataset last accepted by setCloudMaskDataset; it stays
	 * null until that setter succeeds.
	 */
	private com.torrerio.data.DatasetVector cloudMaskDataset;
	/**
	 * Java-side reference to the region dataset last accepted by setFootprintDataset; it stays
	 * null until that setter succeeds.
	 */
	private com.torrerio.data.DatasetVector footprintDataset;
	//endregion

	// region 授权验证

	private static com.torrerio.License license = InternalToolkitImageProcessing.verifyLicense(InternalToolkitImageProcessing.managerProducts(InternalToolkitImageProcessing.getImageProcessingProducts()));
	/** 
	 必要的权限检查
	 
	*/
	private static void CheckLicense()
	{
		// Zero is the only status that lets the caller continue; any other value becomes an
		// exception below.
		int status = 0;

		// The license object is static and shared by every matcher, so verify calls from different
		// threads are serialized on it.
		synchronized (license)
		{
			status = license.verify();
		}

		// 如果返回值不为0，则直接抛出异常
		if (status != 0)
		{
			// The failing status is turned into its message text, so the exception reports why the
			// check failed rather than a bare number.
			String errorMessage = com.torrerio.License.getErrorMessage(status);
			throw new IllegalStateException(errorMessage);
		}
	}

	//endregion

	//region 构造影像匹配器
	// region 构造方法

	/** 
	 初始化 <see cref="ImageMatcher"/> 类的新实例。
	 
	*/
	public ImageMatcher()
	{
		// A zero handle is not stored, so the object stays in the disposed state and every guarded
		// method will throw IllegalStateException.
		long handle = ImageMatcherNative.jni_New();
		if (handle != 0)
		{
			setHandle(handle, true);
		}
	}

	/** 
	 释放 <see cref="ImageMatcher"/> 类的所有资源。
	 
	*/
	@Override
	public void dispose()
	{
		// The guard makes dispose idempotent: a second call sees handle 0 and does nothing,
		// instead of deleting the same native object twice.
		if (getHandle() != 0)
		{
			ImageMatcherNative.jni_Delete(getHandle());
			setHandle(0);
		}
	}
	// endregion

	// region 获取或设置影像匹配器工作环境

	/** 
	 构造并初始化 <see cref="ImageMatcher"/> 类的新实例。
	 
	 @param matchImages 待匹配的目标影像集合。
	 @param workDatasource 工作数据源，用于存放计算结果。
	*/
	public ImageMatcher(DatasetImage[] matchImages, Datasource workDatasource)
	{
		// The handle must be set before the setters run, because each of them throws
		// IllegalStateException while the handle is zero.
		long handle = ImageMatcherNative.jni_New();
		if (handle != 0)
		{
			setHandle(handle, true);
		}
		// The images are set before the datasource; if either argument fails validation, the
		// constructor throws and the partly configured native object is left to the handle owner.
		setMatchImages(matchImages);
		setWorkDatasource(workDatasource);

	}

	/** 
	 获取待匹配影像数组。
	 
	*/
	public final DatasetImage[] getMatchImages()
	{
		if (getHandle() == 0)
		{
			String warning = InternalResource.loadString("ImageMatcher", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(warning);
		}
		return matchImages;
	}

	/** 
	 设置待匹配影像数组。
	 
	 @param value 待匹配影像数组。
	*/
	public final ImageMatcher setMatchImages(DatasetImage[] value)
	{
		if (getHandle() == 0)
		{
			String warning = InternalResource.loadString("ImageMatcher", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(warning);
		}
		if (value == null)
		{
			String warning = InternalResource.loadString("matchImages", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(warning);
		}

		if (value.length == 0)
		{
			String warning = InternalResource.loadString("matchImages", "String_ArrayLengthMustBeGreaterThan0", "image_processing_resources");
			throw new NullPointerException(warning);
		}

		// Every element is checked and its handle collected before anything is stored. A bad
		// element therefore leaves both the Java field and the native image list as they were.
		long[] matchHandles = new long[value.length];
		for (int index = 0; index < value.length; index++)
		{
			DatasetImage image = value[index];

			if (image == null || InternalHandle.getHandle(image) == 0)
			{
				String warning = InternalResource.loadString(String.format("matchImages[%d]", index), "Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(warning);
			}

			matchHandles[index] = InternalHandle.getHandle(image);

		}

		// The Java array and the native handle list are updated together, so getMatchImages and
		// getNameIndices follow the same order the native side uses.
		matchImages = value;
		ImageMatcherNative.jni_SetMatchedImages(getHandle(), matchHandles);
		return this;
	}

	/** 
	 获取匹配精度要求。
	 
	*/
	public final ImageAccuracy getImageAccuracy()
	{
		if (getHandle() == 0)
		{
			String warning = InternalResource.loadString("ImageMatcher", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(warning);
		}
		// The native code keeps the accuracy itself, so the value is read back and converted by
		// fromValue rather than cached in a field.
		return ImageAccuracy.fromValue(ImageMatcherNative.jni_GetImageAccuracy(getHandle()));
	}

	/** 
	 设置匹配精度要求。
	 
	 @param value 匹配精度要求。
	 @return 当前影像匹配器。
	*/
	public final ImageMatcher setImageAccuracy(ImageAccuracy value)
	{
		if (getHandle() == 0)
		{
			String warning = InternalResource.loadString("ImageMatcher", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(warning);
		}
		if (value == null)
		{
			String warning = InternalResource.loadString("imageAccuracy", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(warning);
		}

		// Only the enum's numeric value crosses to native code.
		ImageMatcherNative.jni_SetImageAccuracy(getHandle(), value.getValue());
		return this;
	}

	/** 
	 获取工作数据源，用于存放计算结果。
	 
	 @return 工作数据源。
	*/
	public final Datasource getWorkDatasource()
	{
		if (getHandle() == 0)
		{
			String warning = InternalResource.loadString("ImageMatcher", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(warning);
		}
		return workDatasource;
	}

	/** 
	 设置工作数据源，用于存放计算结果。
	 
	 @param value 作为影像匹配器工作场所的工作数据源。
	*/
	public final ImageMatcher setWorkDatasource(Datasource value)
	{
		if (getHandle() == 0)
		{
			String warning = InternalResource.loadString("ImageMatcher", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(warning);
		}


		if (value == null || InternalHandle.getHandle(value) == 0)
		{
			String warning = InternalResource.loadString("workDatasource", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(warning);
		}

		// A read-only datasource is refused here, before any matching, because results are later
		// written into it as new datasets.
		if (value.isReadOnly())
		{
			String warning = InternalResource.loadString("workDatasource", "String_DatasourceReadOnly", "image_processing_resources");
			throw new IllegalStateException(warning);
		}

		workDatasource = value;
		ImageMatcherNative.jni_SetWorkDatasource(getHandle(), InternalHandle.getHandle(workDatasource));
		return this;
	}

	/** 
	 获取工作目录。
	 
	*/
	public final String getWorkDirectory()
	{
		if (getHandle() == 0)
		{
			String warning = InternalResource.loadString("ImageMatcher", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(warning);
		}
		// No Java copy is kept; the directory is always read back from the native object.
		return ImageMatcherNative.jni_GetWorkDirectory(getHandle());
	}

	/** 
	 设置工作目录。
	 
	*/
	public final ImageMatcher setWorkDirectory(String value)
	{
		if (getHandle() == 0)
		{
			String warning = InternalResource.loadString("ImageMatcher", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(warning);
		}

		if (value == null)
		{
			// Null is passed to native code as an empty string, so clearing the directory and
			// passing null behave the same.
			value = "";
		}

		ImageMatcherNative.jni_SetWorkDirectory(getHandle(), value);
		return this;
	}

	/** 
	 设置云掩膜数据集。
	 
	 @param value 云掩膜数据集。
	 @return 当前影像匹配器。
	*/
	public final ImageMatcher setCloudMaskDataset(DatasetVector value)
	{
		if (getHandle() == 0)
		{
			String warning = InternalResource.loadString("ImageMatcher", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(warning);
		}
		if (value == null || InternalHandle.getHandle(value) == 0)
		{
			String warning = InternalResource.loadString("datasetCloudMask", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(warning);
		}

		// Only region datasets are accepted; any other dataset type throws
		// IllegalArgumentException, and the previous mask is kept.
		if (value.getType() != DatasetType.REGION)
		{
			String warning = InternalResource.loadString("datasetCloudMask", "GlobalDatasetUnsportedType", "image_processing_resources");
			throw new IllegalArgumentException(warning);
		}

		cloudMaskDataset = value;
		ImageMatcherNative.jni_SetCloudMaskDataset(getHandle(), InternalHandle.getHandle(cloudMaskDataset));
		return this;
	}

	/** 
	 获取云掩膜数据集。
	 
	*/
	public final DatasetVector getCloudMaskDataset()
	{
		if (getHandle() == 0)
		{
			String warning = InternalResource.loadString("ImageMatcher", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(warning);
		}
		return cloudMaskDataset;
	}

	/** 
	 设置影像足迹面数据集。
	 
	 @param value 足迹面数据集。
	 @return 当前影像匹配器。
	*/
	public final ImageMatcher setFootprintDataset(DatasetVector value)
	{
		if (getHandle() == 0)
		{
			String warning = InternalResource.loadString("ImageMatcher", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(warning);
		}
		if (value == null || InternalHandle.getHandle(value) == 0)
		{
			String warning = InternalResource.loadString("datasetFootprint", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(warning);
		}

		// The same region-only rule as the cloud mask applies; a rejected dataset leaves the
		// previous footprint in place.
		if (value.getType() != DatasetType.REGION)
		{
			String warning = InternalResource.loadString("datasetFootprint", "GlobalDatasetUnsportedType", "image_processing_resources");
			throw new IllegalArgumentException(warning);
		}

		footprintDataset = value;
		ImageMatcherNative.jni_SetFootprintDataset(getHandle(), InternalHandle.getHandle(footprintDataset));
		return this;
	}

	/** 
	 获取影像足迹面数据集。
	 
	*/
	public final DatasetVector getFootprintDataset()
	{
		if (getHandle() == 0)
		{
			String warning = InternalResource.loadString("ImageMatcher", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(warning);
		}
		return footprintDataset;
	}
	//endregion

	//region 将影像索引远数写到数据集

	/** 
	 将影像名称远数写入到ID字段中。
	 
	 @param outputName 生成的数据集名称。
	 @return 返回生成的数据集对象。
	*/
	public final DatasetVector writeNameIndicesToDataset(String outputName)
	{
		// The license is checked first, so an unlicensed call fails before handle or argument
		// checks.
		CheckLicense();

		if (getHandle() == 0)
		{
			String warning = InternalResource.loadString("ImageMatcher", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(warning);
		}
		if (workDatasource == null)
		{
			String warning = InternalResource.loadString("workDatasource", "Global_ArgumentNull", "image_processing_resources");
			throw new IllegalStateException(warning);
		}

		// The name must be free in the work datasource. If it were not, the native write would
		// collide with an existing dataset.
		if (!workDatasource.getDatasets().isAvailableDatasetName(outputName))
		{
			String warning = InternalResource.loadString("outputName", "GlobalDatasetNameInvalid", "image_processing_resources");
			throw new IllegalArgumentException(warning); //outputName参数无效
		}

		// A zero handle means the native side produced no dataset, and null is returned without an
		// exception.
		long outputHandle = ImageMatcherNative.jni_WriteNameIndicesToDataset(getHandle(), outputName);
		if (outputHandle != 0)
		{
			// The native result is wrapped and registered in the work datasource's collection so
			// it appears there like any other dataset.
			DatasetVector output = InternalDatasetVector.createInstance(outputHandle, workDatasource);
			InternalDatasets.add(workDatasource.getDatasets(), output);
			return output;
		}
		else
		{
			return null;
		}
	}
	//endregion

	//region 匹配连接点
	// region 匹配连接点

	/** 
	 通过指定的影像匹配参数，全方位匹配连接点。<br />对影像集合中的影像进行两两匹配，形成连接点。
	 
	 @param parameter 影像匹配参数。
	 @param outputDatasetName 计算生成的连接点数据集名称。
	 @return 返回连接点数据集。
	*/
	public final DatasetVector matchTiePoints(ImageMatchParameter parameter, String outputDatasetName)
	{
		CheckLicense();
		// 前置检查
		if (getHandle() == 0)
		{
			String warning = InternalResource.loadString("ImageMatcher", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(warning);
		}
		if (parameter == null)
		{
			String warning = InternalResource.loadString("ImageMatchParameter", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(warning);
		}

		// A null or empty name is replaced by a free name built from "TP"; only a caller-supplied
		// name is checked and can be rejected.
		if (outputDatasetName == null || outputDatasetName.isEmpty())
		{
			outputDatasetName = this.workDatasource.getDatasets().getAvailableDatasetName("TP");
		}
		else
		{
			if (!workDatasource.getDatasets().isAvailableDatasetName(outputDatasetName))
			{
				String warning = InternalResource.loadString("outputDatasetName", "GlobalDatasetNameInvalid", "image_processing_resources");
				throw new IllegalArgumentException(warning);
			}
		}

		// The parameter object is turned into a fresh native handle for this call only; it is
		// deleted below whatever the result.
		long parameterHandle = parameter.createNativeHandle();
		if (parameterHandle == 0)
		{
			String warning = InternalResource.loadString("parameter", "String_FailedCreateImageMatchParameterHandle", "image_processing_resources");
			throw new NullPointerException(warning);
		}

		// The self-handle lets native progress reports reach this instance's listeners through
		// steppedCallBack during the match.
		long selfHandle = ImageMatcherNative.jni_NewEventSelfHandle(this);
		// A one-element array acts as an out parameter, so the native call can return an error
		// text along with the dataset handle.
		String[] errMsg = new String[1];
		long datasetHandle = ImageMatcherNative.jni_MatchTPs(getHandle(), parameterHandle, outputDatasetName, selfHandle, errMsg);

		// Both temporary handles are released before the result is examined, so they are freed on
		// success and on a handled failure alike.
		ImageMatcherNative.jni_DeleteEventSelfHandle(selfHandle);
		ImageMatchParameterNative.jni_Delete(parameterHandle);

		if (datasetHandle != 0)
		{
			DatasetVector dataset = InternalDatasetVector.createInstance(datasetHandle, workDatasource);
			InternalDatasets.add(workDatasource.getDatasets(), dataset);
			return dataset;
		}
		else
		{
			// A zero handle with no message is treated as an empty result and gives null. Only a
			// non-empty native message raises RuntimeException.
			if (errMsg[0] != null && !errMsg[0].isEmpty())
			{
				throw new RuntimeException(errMsg[0]);
			}
			return null;
		}
	}
	//endregion

	//region 将指定的基准影像中的控制点集合匹配到目标影像对应的控制点位置
	/** 
	 将指定的基准影像中的控制点集合匹配到目标影像对应的控制点位置
	 
	 @param parameter 匹配控制点参数信息
	 @param referenceImages 基准影像集合。
	 @param outputDatasetName 计算生成的控制点数据集名称。
	 @return 输出的控制点数据集。
	*/
	public final DatasetVector matchGroundControlPoints(ImageMatchParameter parameter, DatasetImage[] referenceImages, String outputDatasetName)
	{

		CheckLicense();

		// 前置检查
		if (getHandle() == 0)
		{
			String warning = InternalResource.loadString("ImageMatcher", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(warning);
		}

		if (referenceImages == null)
		{
			String warning = InternalResource.loadString("referenceImages", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(warning);
		}

		// An empty reference array is rejected with IllegalArgumentException, while a null array
		// gives NullPointerException.
		if (referenceImages.length == 0)
		{
			String warning = InternalResource.loadString("", "String_ReferenceIsEmpty", "image_processing_resources");
			throw new IllegalArgumentException(warning);
		}

		// Reference handles are collected in argument order; a null or disposed element at index k
		// is reported as referenceImages[k].
		long[] referenceHandles = new long[referenceImages.length];

		for (int index = 0; index < referenceImages.length; index++)
		{
			DatasetImage image = referenceImages[index];

			if (image == null || InternalHandle.getHandle(image) == 0)
			{
				String warning = InternalResource.loadString(String.format("referenceImages[%d]", index), "Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(warning);
			}
			referenceHandles[index] = InternalHandle.getHandle(image);
		}

		if (parameter == null)
		{
			String warning = InternalResource.loadString("ImageMatchParameter", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(warning);
		}

		if (outputDatasetName == null || outputDatasetName.isEmpty())
		{
			// A free name built from "GCP" is used when none is given, the same way tie-point
			// matching uses "TP".
			outputDatasetName = this.workDatasource.getDatasets().getAvailableDatasetName("GCP");
		}
		else
		{
			if (!workDatasource.getDatasets().isAvailableDatasetName(outputDatasetName))
			{
				String warning = InternalResource.loadString("outputDatasetName", "GlobalDatasetNameInvalid", "image_processing_resources");
				throw new IllegalArgumentException(warning);
			}
		}

		long parameterHandle = parameter.createNativeHandle();
		if (parameterHandle == 0)
		{
			String warning = InternalResource.loadString("parameter", "String_FailedCreateImageMatchParameterHandle", "image_processing_resources");
			throw new NullPointerException(warning);
		}

		long selfHandle = ImageMatcherNative.jni_NewEventSelfHandle(this);

		String[] errMsg = new String[1];

		// Besides the match images already set on the native object, this call also receives the
		// reference image handles.
		long datasetHandle = ImageMatcherNative.jni_MatchGCPs(getHandle(), referenceHandles, parameterHandle, outputDatasetName, selfHandle, errMsg);

		ImageMatcherNative.jni_DeleteEventSelfHandle(selfHandle);
		ImageMatchParameterNative.jni_Delete(parameterHandle);

		if (datasetHandle != 0)
		{
			DatasetVector dataset = InternalDatasetVector.createInstance(datasetHandle, workDatasource);
			InternalDatasets.add(workDatasource.getDatasets(), dataset);
			return dataset;
		}
		else
		{
			if (errMsg[0] != null && !errMsg[0].isEmpty())
			{
				throw new RuntimeException(errMsg[0]);
			}
			return null;
		}
	}
	//endregion

	//region 事件
	// region 事件
	public synchronized void addSteppedListener(SteppedListener listener)
	{
	// A null listener is ignored silently instead of raising an exception.
	if (listener == null)
	{
	return;
	}
	if (steppedListeners == null)
	{
	steppedListeners = new java.util.Vector();
	}
	// Duplicates are skipped, so adding the same listener twice still gives it one event per step.
	if (!steppedListeners.contains(listener))
	{
	steppedListeners.add(listener);
	}
	}

	public synchronized void removeSteppedListener(SteppedListener listener)
	{
	if (listener == null)
	{
	return;
	}
	// Removing a listener that was never added, or removing before any add, does nothing.
	if (steppedListeners != null && steppedListeners.contains(listener))
	{
	steppedListeners.remove(listener);
	}
	}

	/** 
	 触发同名的事件，通知所有的监听者，处理同名的事件。
	 
	 @ignore 
	*/
	protected void fireStepped(SteppedEvent e)
	{
		if (steppedListeners != null)
		{
			java.util.Vector listeners;
			// Events go to a copy of the list. A listener that adds or removes listeners while
			// handling an event changes only later rounds, not this one.
			listeners = (java.util.Vector) steppedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++)
			{
				SteppedListener aStepped = (SteppedListener)listeners.elementAt(i);
				aStepped.stepped(e);
			}
		}
	}
	/**
	 * Wraps one progress report in a SteppedEvent whose initial cancel flag is read from the
	 * cancel handle. It dispatches the event to the caller's listeners, then writes the event's
	 * final cancel state back through the same handle, so a listener that sets cancel is visible
	 * to whoever reads that handle. A null caller does nothing.
	 */
	static void steppedCallBack(ImageMatcher caller, int percent, long remainTime, String title, String message, long cancel)
	{
		if (caller != null)
		{
			//取消标志
			boolean cancelFlag = InternalToolkitImageProcessing.getHandleBooleanValue(cancel);
			//变化事件
			SteppedEvent stepped = new SteppedEvent(caller, percent, remainTime, title, message, "ImageMatcher", cancelFlag);
			//触发事件
			caller.fireStepped(stepped);
			//取消标志
			InternalToolkitImageProcessing.setHandleBooleanValue(cancel, stepped.getCancel());
		}
	}
	//endregion

	// region 索引信息
	/** 
	 设置所有参与匹配影像的唯一标识索引远数。
	 
	 @param mapImageIDs 所有参与匹配影像的唯一引数据。
	*/
	public final void setNameIndices(Map<String, Integer> mapImageIDs)
	{
		if (mapImageIDs == null)
		{
			String warning = InternalResource.loadString("mapImageIDs", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(warning);
		}

		if (getHandle() == 0)
		{
			String warning = InternalResource.loadString("ImageMatcher", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(warning);
		}

		// The map becomes two parallel arrays: the name at position i is paired with the ID at
		// position i, in the map's key iteration order.
		String[] imageNames = new String[mapImageIDs.size()];
		int[] imageIDs = new int[mapImageIDs.size()];

		int i = 0;
		for (String key : mapImageIDs.keySet())
		{
			imageNames[i] = key;
			imageIDs[i] = mapImageIDs.get(key);
			i++;
		}

		ImageMatcherNative.jni_SetNameIndices(getHandle(), imageNames, imageIDs);
	}

	/** 
	 获取所有参与匹配影像的唯一标识索引远数。
	 
	 @return 所有参与匹配影像的唯一引数据。
	*/
	public final Map<String, Integer> getNameIndices()
	{
		if (getHandle() == 0)
		{
			String warning = InternalResource.loadString("ImageMatcher", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(warning);
		}

		// Names come from the array given to setMatchImages, so the result covers exactly those
		// images whatever map was passed to setNameIndices.
		String[] imageNames = new String[matchImages.length];

		for (int i = 0; i < imageNames.length; i++)
		{
			imageNames[i] = matchImages[i].getName();
		}


		int[] imageIDs = ImageMatcherNative.jni_GetNameIndices(getHandle(), imageNames);

		// The native result is used only when it has one ID per name; otherwise the method returns
		// null rather than a partial map.
		if (imageIDs != null && imageIDs.length == imageNames.length)
		{
			java.util.HashMap<String, Integer> nameIndices = new java.util.HashMap<String, Integer>();
			for (int i = 0; i < imageIDs.length; i++)
			{
				nameIndices.put(imageNames[i], imageIDs[i]);
			}

			return nameIndices;
		}
		else
		{
			return null;
		}
	}
	//endregion

	// region 分幅后的匹配
	public final List<List<Integer>> splitTPMatchTasks()
	{
		if (getHandle() == 0)
		{
			String warning = InternalResource.loadString("ImageMatcher", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(warning);
		}

		// The native side returns tasks flattened as consecutive pairs of ints.
		int[] flatTasks = ImageMatcherNative.jni_PartitionTPTask(getHandle());

		if (flatTasks == null)
		{
			return null;
		}

		List<List<Integer>> result = new ArrayList<List<Integer>>();

		// Each pair becomes a two-element list; for example [0,1,0,2,1,2] gives
		// [[0,1],[0,2],[1,2]].
		for (int index = 0; index < flatTasks.length; index += 2)
		{
			List<Integer> item = new ArrayList<Integer>();
			result.add(item);

			for (int j = index; j < index + 2; j++)
			{
				item.add(flatTasks[j]);
			}
		}

		return result;
	}


	/**
	 * Builds the same task pairs as the no-argument overload, then spreads them over at most
	 * splitCount groups. Each group holds at least floor(tasks/splitCount) tasks, and the leftover
	 * tasks are dealt out one per group from the first group.
	 */
	public List<List<List<Integer>>> splitTPMatchTasks(int splitCount)
	{
		if (getHandle() == 0)
		{
			String warning = InternalResource.loadString("ImageMatcher", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(warning);
		}
		// A zero or negative group count is rejected before the native call.
		if (splitCount <= 0)
		{
			String warning = InternalResource.loadString("splitCount", "Global_ShouldGreaterThanZero", "image_processing_resources");
			throw new IllegalStateException(warning);
		}

		int[] flatTasks = ImageMatcherNative.jni_PartitionTPTask(getHandle());

		if (flatTasks == null)
		{
			return null;
		}

		//匹配任务列表
		List<List<Integer>> result = new ArrayList<List<Integer>>();

		for (int index = 0; index < flatTasks.length; index += 2)
		{
			//任务列表
			List<Integer> item = new ArrayList<Integer>();
			result.add(item);

			for (int j = index; j < index + 2; j++)
			{
				item.add(flatTasks[j]);
			}
		}

		//分割结果
		List<List<List<Integer>>> splitResult = new ArrayList<List<List<Integer>>>();

		//匹配任务总数
		int tasksCount = result.size();

		// With no more tasks than groups, each task gets its own group, so fewer than splitCount
		// groups can be returned; for example, 2 tasks and 5 groups give 2 groups.
		if (tasksCount <= splitCount)
		{
			// 任务数不超过分割数时，每个任务单独成组
			for (int i = 0; i < tasksCount; i++)
			{
				List<List<Integer>> item = new ArrayList<List<Integer>>();
				splitResult.add(item);
				item.add(result.get(i));
			}
		}
		else
		{
			//单份分割尺寸
			int splitSize = (int)Math.floor(tasksCount /  (double)splitCount);

			//已分割几组
			int splitTimes = 0;
			int index2 = 0;
			int currentSplitIndex = 0;
			// Fills equal blocks of splitSize tasks. For 7 tasks and 3 groups, splitSize is 2:
			// blocks are tasks 0–1, 2–3 and 4–5, and the loop stops with index2 at 6 once three
			// groups exist.
			for (index2 = 0; splitTimes < splitCount && index2 < tasksCount; index2 += splitSize)
			{
				List<List<Integer>> item = new ArrayList<List<Integer>>();
				splitResult.add(item);

				for (int i = 0; i < splitSize; i++)
				{
					item.add(result.get(index2 + i));
				}
				splitTimes++;
			}

			// Leftover tasks go round-robin from group 0. In the 7-task example, task 6 joins
			// group 0, giving group sizes 3, 2 and 2.
			if (index2 < tasksCount)
			{
				while (index2 < tasksCount)
				{
					splitResult.get(currentSplitIndex).add(result.get(index2));
					index2++;
					currentSplitIndex++;
					if (currentSplitIndex >= splitCount)
					{
						currentSplitIndex = 0;
					}
				}
			}
		}
		return splitResult;
	}

	/**
	 * Runs tie-point matching only for the given task group, usually one group returned by
	 * splitTPMatchTasks(int), and writes the points to a new dataset in the work datasource.
	 */
	public DatasetVector matchTiePoints(List<List<Integer>> splitTPMatchTask, ImageMatchParameter parameter, String outputDatasetName)
	{
		CheckLicense();
		// 前置检查
		if (getHandle() == 0)
		{
			String warning = InternalResource.loadString("ImageMatcher", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(warning);
		}
		if (splitTPMatchTask == null || splitTPMatchTask.size() == 0)
		{
			String warning = InternalResource.loadString("splitTPMatchTask", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(warning);
		}


		if (parameter == null)
		{
			String warning = InternalResource.loadString("ImageMatchParameter", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(warning);
		}

		if (outputDatasetName == null || outputDatasetName.isEmpty())
		{
			outputDatasetName = this.workDatasource.getDatasets().getAvailableDatasetName("TP");
		}
		else
		{
			if (!workDatasource.getDatasets().isAvailableDatasetName(outputDatasetName))
			{
				String warning = InternalResource.loadString("outputDatasetName", "GlobalDatasetNameInvalid", "image_processing_resources");
				throw new IllegalArgumentException(warning);
			}
		}

		long parameterHandle = parameter.createNativeHandle();
		if (parameterHandle == 0)
		{
			String warning = InternalResource.loadString("parameter", "String_FailedCreateImageMatchParameterHandle", "image_processing_resources");
			throw new NullPointerException(warning);
		}

		// Each task is encoded as its length followed by its elements, so the native side can read
		// tasks of any length. For example, [[0,1],[1,2]] becomes [2,0,1,2,1,2].
		List<Integer> indices = new ArrayList<Integer>();
		for (int i = 0; i < splitTPMatchTask.size(); i++)
		{
			List<Integer> item = splitTPMatchTask.get(i);
			indices.add(item.size());
			indices.addAll(item);
		}

		int[] indicesTemp = new int[indices.size()];

		for (int i = 0; i < indices.size(); i++)
		{
			indicesTemp[i] = indices.get(i);
		}

		long selfHandle = ImageMatcherNative.jni_NewEventSelfHandle(this);
		String[] errMsg = new String[1];

		long datasetHandle = ImageMatcherNative.jni_MatchTPs2(getHandle(), parameterHandle, outputDatasetName, indicesTemp, selfHandle, errMsg);

		ImageMatcherNative.jni_DeleteEventSelfHandle(selfHandle);
		ImageMatchParameterNative.jni_Delete(parameterHandle);

		if (datasetHandle != 0)
		{
			DatasetVector dataset = InternalDatasetVector.createInstance(datasetHandle, workDatasource);
			InternalDatasets.add(workDatasource.getDatasets(), dataset);
			return dataset;
		}
		else
		{
			if (errMsg[0] != null && !errMsg[0].isEmpty())
			{
				throw new RuntimeException(errMsg[0]);
			}
			return null;
		}
	}

	/**
	 * Asks the native side which reference images apply to each match image. It returns one list
	 * per match image, in the same order as getMatchImages.
	 */
	public final List<List<Integer>> splitGCPMatchTasks(com.torrerio.data.DatasetImage[] referenceImages)
	{
		if (getHandle() == 0)
		{
			String warning = InternalResource.loadString("ImageMatcher", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(warning);
		}

		// Unlike matchGroundControlPoints, this method does not reject an empty reference array;
		// only null or disposed elements are reported.
		long[] references = new long[referenceImages.length];
		for (int index = 0; index < referenceImages.length; index++)
		{
			DatasetImage image = referenceImages[index];
			if (image == null || InternalHandle.getHandle(image) == 0)
			{
				String warning = InternalResource.loadString(String.format("referenceImages[%d]", index), "Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(warning);
			}

			references[index] = InternalHandle.getHandle(image);
		}

		int[] flatTasks = ImageMatcherNative.jni_PartitionGCPTask(getHandle(), references);
		if (flatTasks == null)
		{
			return null;
		}

		// The flat native array is decoded into rows by the toolkit's parse2DArray before the row
		// count is checked.
		int[][] result = InternalToolkitImageProcessing.parse2DArray(flatTasks);

		// A row count that differs from the number of match images makes the result unusable by
		// position, so null is returned.
		if (result.length != matchImages.length)
		{
			return null;
		}

		List<List<Integer>> returnValue = new ArrayList<List<Integer>>();

		for (int i = 0; i < matchImages.length; i++)
		{
			List<Integer> item = new ArrayList<Integer>();
			returnValue.add(item);

			int[] indices = result[i];

			// Rows that are missing or empty still add an empty list, which keeps list i aligned
			// with match image i.
			if (indices == null || indices.length == 0)
			{
				continue;
			}

			for (int index : indices)
			{
				item.add(index);
			}
		}

		return returnValue;
	}

	//endregion

	public final List<TiePoint> matchTiePoints(ImageMatchParameter parameter)
	{
		CheckLicense();
		// 前置检查
		if (getHandle() == 0)
		{
			String warning = InternalResource.loadString("ImageMatcher", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(warning);
		}


		if (parameter == null)
		{
			String warning = InternalResource.loadString("ImageMatchParameter", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(warning);
		}

		long parameterHandle = parameter.createNativeHandle();
		if (parameterHandle == 0)
		{
			String warning = InternalResource.loadString("parameter", "String_FailedCreateImageMatchParameterHandle", "image_processing_resources");
			throw new NullPointerException(warning);
		}

		long selfHandle = ImageMatcherNative.jni_NewEventSelfHandle(this);
		String[] errMsg = new String[1];

		// This overload writes no dataset; the native side returns an array of pointers, one per
		// tie point.
		long[] savePointerResult = ImageMatcherNative.jni_MatchTPs1(getHandle(), parameterHandle, selfHandle, errMsg);

		ImageMatcherNative.jni_DeleteEventSelfHandle(selfHandle);
		ImageMatchParameterNative.jni_Delete(parameterHandle);

		if (savePointerResult != null && savePointerResult.length > 0)
		{
			java.util.ArrayList<TiePoint> tiePoints = new java.util.ArrayList<TiePoint>();
			for (int i = 0; i < savePointerResult.length; i++)
			{
				long point = savePointerResult[i];
				// Each pointer is copied into a Java TiePoint; pointers that parse to null are
				// skipped.
				TiePoint tiePoint = TiePoint.parse(point);
				if (tiePoint != null)
				{
					tiePoints.add(tiePoint);
				}
			}
			// Every native point is deleted after parsing, including those skipped above, so the
			// returned list must not depend on the pointers.
			for (int i = 0; i < savePointerResult.length; i++)
			{
				long point = savePointerResult[i];
				TiePointNative.jni_Delete(point);
			}

			return tiePoints;
		}
		else
		{
			if (errMsg[0] != null && !errMsg[0].isEmpty())
			{
				throw new RuntimeException(errMsg[0]);
			}
			// With no points and no error message the result is an empty list, not null as in the
			// dataset-writing overloads.
			return new ArrayList<TiePoint>();
		}
	}

	//endregion

	//region 匹配控制点
	/** 
	 将指定的基准影像中的控制点集合匹配到目标影像对应的控制点位置
	 
	 @param parameter 匹配控制点参数信息
	 @param referenceImages 参考影像集合。
	 @return 输出的控制点集合
	*/
	public final List<GroundControlPoint> matchGroundControlPoints(ImageMatchParameter parameter, com.torrerio.data.DatasetImage[] referenceImages)
	{
		CheckLicense();
		// 前置检查
		if (getHandle() == 0)
		{
			String warning = InternalResource.loadString("ImageMatcher", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(warning);
		}


		if (referenceImages == null)
		{
			String warning = InternalResource.loadString("referenceImages", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(warning);
		}

		if (referenceImages.length == 0)
		{
			String warning = InternalResource.loadString("", "String_ReferenceIsEmpty", "image_processing_resources");
			throw new IllegalArgumentException(warning);
		}

		long[] referenceHandles = new long[referenceImages.length];

		for (int index = 0; index < referenceImages.length; index++)
		{
			DatasetImage image = referenceImages[index];

			if (image == null || InternalHandle.getHandle(image) == 0)
			{
				String warning = InternalResource.loadString(String.format("referenceImages[%d]", index), "Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(warning);
			}
			referenceHandles[index] = InternalHandle.getHandle(image);
		}

		if (parameter == null)
		{
			String warning = InternalResource.loadString("ImageMatchParameter", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(warning);
		}

		long parameterHandle = parameter.createNativeHandle();
		if (parameterHandle == 0)
		{
			String warning = InternalResource.loadString("parameter", "String_FailedCreateImageMatchParameterHandle", "image_processing_resources");
			throw new NullPointerException(warning);
		}

		long selfHandle = ImageMatcherNative.jni_NewEventSelfHandle(this);
		String[] errMsg = new String[1];

		// Returns native pointers to control points instead of a dataset, so nothing is added to
		// the work datasource.
		long[] savePointerResult = ImageMatcherNative.jni_MatchGCPs1(getHandle(), referenceHandles, parameterHandle, selfHandle, errMsg);

		ImageMatcherNative.jni_DeleteEventSelfHandle(selfHandle);
		ImageMatchParameterNative.jni_Delete(parameterHandle);
		if (savePointerResult != null && savePointerResult.length > 0)
		{
			java.util.ArrayList<GroundControlPoint> groundPoints = new java.util.ArrayList<GroundControlPoint>();
			for (int i = 0; i < savePointerResult.length; i++)
			{
				long point = savePointerResult[i];
				// Points that parse to null are dropped, so the list can be shorter than the
				// native array.
				GroundControlPoint controlPoint = GroundControlPoint.parse(point);
				if (controlPoint != null)
				{
					groundPoints.add(controlPoint);
				}
			}
			// All native point objects are freed after conversion, whether or not they produced a
			// Java object.
			for (int i = 0; i < savePointerResult.length; i++)
			{
				long point = savePointerResult[i];
				GroundControlPointNative.jni_Delete(point);
			}

			return groundPoints;
		}
		else
		{
			if (errMsg[0] != null && !errMsg[0].isEmpty())
			{
				throw new RuntimeException(errMsg[0]);
			}
			// No points and no error gives an empty list; only a non-empty native message raises
			// RuntimeException.
			return new ArrayList<GroundControlPoint>();
		}


	}
	//endregion
}
