/*
 * Drives tie-point matching through a native processor. The constructor creates the native object,
 * setProject hands it a geometric project, and process runs matching with a parameter object and
 * refreshes a cached Result on success. The static steppedCallBack builds a SteppedEvent, passes
 * it to the registered listeners and writes their cancel choice back to a native flag. Calls must
 * follow this order: process throws if no project has been set, and getProject, setProject,
 * process and getResult throw once dispose has zeroed the handle.
 */
package com.torrerio.image.processing;

import com.torrerio.data.Environment;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 * <p>
 * 影像连接点匹配处理器 提供影像连接点匹配功能。
 * </p>
 */
public class ImageMatchProcessor extends InternalHandleDisposable {

	static {
		// Runs Environment.LoadWrapJ once, when the class initializes, ahead of the native call in
		// the constructor.
		Environment.LoadWrapJ();
	}

	/**
	 * 匹配结果。
	 */
	public static class Result {

		/**
		 * Package-private, so results are built only inside the package, through fromHandle.
		 */
		Result() {

		}

		@Override
		public String toString() {
			// Joins each getter as key=value followed by "; ", for example "isSuccessful=true;
			// resultDirectory=...; ".
			StringBuilder resultBuilder = new StringBuilder();
			resultBuilder.append("isSuccessful=").append(isSuccessful()).append("; ");
			resultBuilder.append("resultDirectory=").append(getResultDirectory()).append("; ");
			resultBuilder.append("resultDatasourcePath=").append(getResultDatasourcePath()).append("; ");
			resultBuilder.append("GroundControlPointDatasetName=").append(getGroundControlPointDatasetName())
					.append("; ");
			resultBuilder.append("TiePointDatasetName=").append(getTiePointDatasetName()).append("; ");
			resultBuilder.append("NameIndicesDatasetName=").append(getNameIndicesDatasetName()).append("; ");
			return resultBuilder.toString();
		}

		/**
		 * 是否匹配成功
		 */
		public boolean isSuccessful() {
			return successful;
		}

		/**
		 * 获取匹配结果目录
		 */
		public String getResultDirectory() {
			return resultDirectory;
		}

		/**
		 * 获取匹配结果数据源路径
		 */
		public String getResultDatasourcePath() {
			return resultDatasourcePath;
		}

		/**
		 * 获取连接点数据集名称。
		 */
		public String getTiePointDatasetName() {
			return tiePointDatasetName;
		}

		/**
		 * 获取控制点数据集名称。
		 */
		public String getGroundControlPointDatasetName() {
			return groundControlPointDatasetName;
		}

		/**
		 * 获取影像名称索引数据集名称。
		 */
		public String getNameIndicesDatasetName() {
			return nameIndicesDatasetName;
		}

		/**
		 * Copies the six result values from the native processor handle in one pass. The returned
		 * object keeps no handle, so it can still be read after the processor is disposed.
		 */
		static Result fromHandle(long handle) {
			Result result = new Result();

			result.successful = ImageMatchProcessorNative.jni_Result_IsSuccess(handle);
			result.resultDirectory = ImageMatchProcessorNative.jni_Result_GetResultDir(handle);
			result.nameIndicesDatasetName = ImageMatchProcessorNative.jni_Result_GetImageIDDatasetName(handle);
			result.resultDatasourcePath = ImageMatchProcessorNative.jni_Result_GetResultDatasourcePath(handle);
			result.tiePointDatasetName = ImageMatchProcessorNative.jni_Result_GetResultTiePointDatasetName(handle);
			result.groundControlPointDatasetName = ImageMatchProcessorNative
					.jni_Result_GetResultGroundControlPointDatasetName(handle);

			return result;
		}

		private boolean successful = false;
		private String resultDirectory = "";
		private String resultDatasourcePath = "";
		private String tiePointDatasetName = "";
		private String groundControlPointDatasetName = "";
		private String nameIndicesDatasetName = "";
	}

	/**
	 * 构造函数
	 */
	public ImageMatchProcessor() {
		long handle = ImageMatchProcessorNative.jni_New();
		setHandle(handle, true);
	}

	@Override
	public void dispose() {
		// Deletes the native object only when a handle exists and the base class reports it
		// disposable. The handle is zeroed in every case, so a second call makes no native call.
		if (getHandle() != 0 && getIsDisposable()) {
			ImageMatchProcessorNative.jni_Delete(getHandle());
		}
		setHandle(0);
	}

	/**
	 * Reads fresh values from the native processor. The first call stores the new object; later
	 * calls copy the values into the existing object, so a Result obtained earlier from getResult
	 * sees the updates.
	 */
	private void updateResult() {
		Result result = Result.fromHandle(getHandle());
		if (this.result == null) {
			this.result = result;
		} else if (result != null) {
			this.result.resultDirectory = result.resultDirectory;
			this.result.successful = result.successful;
			this.result.resultDatasourcePath = result.resultDatasourcePath;
			this.result.nameIndicesDatasetName = result.nameIndicesDatasetName;
			this.result.tiePointDatasetName = result.tiePointDatasetName;
			this.result.groundControlPointDatasetName = result.groundControlPointDatasetName;
		}
	}

	/**
	 * <p>
	 * 获取地理空间工程。地理空间工程用于存储处理所需要的输入和输出。
	 * </p>
	 * 
	 * @return 地理空间工程
	 */
	public GeometricProject getProject() {
		if (getHandle() == 0) {
			String str = InternalResource.loadString("ImageMatchProcessor",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(str);
		}
		return project;
	}

	/**
	 * <p>
	 * 设置地理空间工程。地理空间工程用于存储处理所需要的输入和输出。
	 * </p>
	 * 
	 * @param project
	 *            地理空间工程。
	 * @return 当前对象。
	 */
	public ImageMatchProcessor setProject(GeometricProject project) {
		if (getHandle() == 0) {
			String str = InternalResource.loadString("ImageMatchProcessor",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(str);
		}

		if (project == null) {
			String str = InternalResource.loadString("project", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(str);
		}

		if (InternalHandle.getHandle(project) == 0) {
			String str = InternalResource.loadString("project", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(str);
		}

		// The Java reference is stored before the native call, and process checks only this field
		// to decide whether a project has been set.
		this.project = project;
		ImageMatchProcessorNative.jni_SetProject(getHandle(), InternalHandle.getHandle(project));
		// Refreshes the result at once, so getResult is non-null from the first setProject on.
		updateResult();
		return this;
	}

	/**
	 * <p>
	 * 用于处理影像连接点匹配。
	 * </p>
	 * 如果项目中存在之前的处理结果，可以通过isRemovePrevious选择是否执行删除处理器之前处理的结果。
	 * 
	 * @param parameter
	 *            处理参数。
	 * @param isRemovePrevious
	 *            执行删除处理器之前处理的结果
	 * @return 如果处理成功，返回true；反之返回false。
	 */
	public boolean process(ImageMatchProcessorParameter parameter, boolean isRemovePrevious) {
		if (getHandle() == 0) {
			String str = InternalResource.loadString("ImageMatchProcessor",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(str);
		}

		if (parameter == null) {
			String str = InternalResource.loadString("parameter", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(str);
		}

		if (InternalHandle.getHandle(parameter) == 0) {
			String str = InternalResource.loadString("parameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(str);
		}

		if (this.project == null) {
			String str = InternalResource.loadString("ImageMatchProcessor", "String_HaveNoSetGeoProject",
					"image_processing_resources");
			throw new IllegalStateException(str);
		}

		// On success the cached result is refreshed before returning true.
		if (ImageMatchProcessorNative.jni_Process(this, getHandle(), InternalHandle.getHandle(parameter),
				isRemovePrevious)) {
			updateResult();
			return true;
		} else {
			// A failed run that has a native error message throws RuntimeException carrying that
			// message; only a failure without a message returns false.
			String lastError = ImageMatchProcessorNative.jni_GetErrorMsg(getHandle());
			if (lastError != null) {
				throw new RuntimeException(lastError);

			} else {
				return false;
			}
		}
	}

	/**
	 * <p>
	 * 获取处理的结果。
	 * </p>
	 * 
	 * @return Result类型
	 */
	public Result getResult() {
		if (getHandle() == 0) {
			String str = InternalResource.loadString("ImageMatchProcessor",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(str);
		}
		// Null until setProject has run; later calls return the same object, updated in place.
		return result;
	}

	/**
	 * <p>
	 * 添加处理进度事件监听器。
	 * </p>
	 * 
	 * @param steppedListener
	 *            指定要添加的处理进度事件监听器。
	 * @return ImageMatchProcessor 当前对象
	 */
	public synchronized ImageMatchProcessor addSteppedListener(SteppedListener steppedListener) {
		// Null is ignored and a duplicate is not added again, so each listener is notified once
		// per event; the Vector is created on the first add.
		if (steppedListener == null) {
			return this;
		}
		if (steppedListeners == null) {
			steppedListeners = new Vector();
		}

		if (!steppedListeners.contains(steppedListener)) {
			steppedListeners.add(steppedListener);
		}
		return this;
	}

	/**
	 * <p>
	 * 移除处理进度事件监听器。
	 * </p>
	 * 
	 * @param steppedListener
	 *            指定要移除的监听器。
	 * @return ImageMatchProcessor 当前对象
	 */
	public synchronized ImageMatchProcessor removeSteppedListener(SteppedListener steppedListener) {
		// Removing a null or unregistered listener changes nothing.
		if (steppedListener == null) {
			return this;
		}
		if (steppedListeners != null && steppedListeners.contains(steppedListener)) {
			steppedListeners.remove(steppedListener);
		}
		return this;
	}

	/**
	 * 触发处理进度变化事件。
	 * 
	 * @param steppedEvent
	 *            处理进度变化事件信息。
	 */
	protected void fireStepped(SteppedEvent steppedEvent) {
		if (this.steppedListeners != null) {
			// Iterates over a copy, so a listener that adds or removes listeners during stepped
			// does not disturb the loop.
			Vector listeners = (Vector) this.steppedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) listeners.elementAt(i)).stepped(steppedEvent);
			}
		}
	}

	/**
	 * jni 回调方法,添加任务状态进度事件
	 */
	static void steppedCallBack(ImageMatchProcessor processor, int percent, long remainTime, String title,
			String message, long cancelHandle) {
		// Loads the current cancel flag into the event, lets each listener change it, then writes
		// the event's final cancel value back, so the value left by the last listener is what the
		// native flag holds. A null processor leaves the flag untouched.
		if (processor != null) {
			boolean cancel = InternalToolkitImageProcessing.getHandleBooleanValue(cancelHandle);
			String className = "ImageMatchProcessor";
			SteppedEvent steppedEvent = new SteppedEvent(processor, percent, remainTime, title, message, className,
					cancel);

			processor.fireStepped(steppedEvent);
			InternalToolkitImageProcessing.setHandleBooleanValue(cancelHandle, steppedEvent.getCancel());
		}
	}

	/**
	 * Marked transient, so it is left out of serialization; null until the first listener is
	 * added.
	 */
	private transient Vector steppedListeners;

	private Result result;
	/**
	 * Package-private, so other classes in the package can read it directly; this class sets it
	 * only in setProject.
	 */
	GeometricProject project;
}
