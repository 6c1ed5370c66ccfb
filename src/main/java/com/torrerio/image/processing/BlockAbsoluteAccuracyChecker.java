/*
 * Wraps a native absolute-accuracy checker behind a handle. The constructor creates the native
 * object, and setProject and process pass a project and a parameter handle to it. After each
 * successful step, syncResult copies the native result into one Java Result, which getResult hands
 * out. Every method except the listener ones first checks for a non-zero handle, so any use after
 * dispose throws IllegalStateException. Progress reports go through steppedCallBack, which fires a
 * SteppedEvent to the listeners and writes any cancel request back to the native flag.
 */
package com.torrerio.image.processing;

import com.torrerio.data.Environment;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 * <p>
 * 地理数据的绝对正射核查。
 * </p>
 */
public class BlockAbsoluteAccuracyChecker extends InternalHandleDisposable {

	static {
		// Runs once when the class is initialized, so Environment.LoadWrapJ() has been called
		// before any constructor or native method here is used.
		Environment.LoadWrapJ();
	}

	/**
	 * 获取地理数据的绝对正射核查结果信息。包括是否核查成功、生成结果文件的目录、结果数据源路径以及结果数据集名称。
	 */
	public static class Result {
		private boolean successful = false;
		private String resultDirectory = "";
		private String resultDatasourcePath = "";
		private String checkPointDatasetName = "";
		private String coverageDatasetName = "";

		/**
		 * 初始化Result对象。
		 */
		Result() {
		}

		/**
		 * Builds a fresh Result with one native getter call per field on the given handle, so each
		 * call reflects the native state at that moment.
		 */
		static Result fromHandle(long handle) {
			Result result = new Result();
			result.successful = BlockAbsoluteAccuracyCheckerNative.jni_Result_IsSuccess(handle);
			result.resultDirectory = BlockAbsoluteAccuracyCheckerNative.jni_Result_GetResultDir(handle);
			result.resultDatasourcePath = BlockAbsoluteAccuracyCheckerNative.jni_Result_GetResultDatasourcePath(handle);
			result.checkPointDatasetName = BlockAbsoluteAccuracyCheckerNative.jni_Result_GetCheckPointsDatasetName(handle);
			result.coverageDatasetName = BlockAbsoluteAccuracyCheckerNative.jni_Result_GetCoverageDatasetName(handle);
			return result;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			// Produces one line such as "isSuccessful=true; resultDirectory=D;
			// resultDatasourcePath=P; resultCheckPointDatasetName=C; resultCoverageDatasetName=V;
			// ", with a trailing "; ".
			sb.append("isSuccessful=").append(this.isSuccessful()).append("; ").append("resultDirectory=")
					.append(this.getResultDirectory()).append("; ").append("resultDatasourcePath=")
					.append(this.getResultDatasourcePath()).append("; ").append("resultCheckPointDatasetName=").append(this.getCheckPointDatasetName())
					.append("; ").append("resultCoverageDatasetName=").append(this.getCoverageDatasetName()).append("; ");

			return sb.toString();
		}

		/**
		 * 核查是否成功。true:成功;false:不成功
		 */
		public boolean isSuccessful() {
			return this.successful;
		}

		/**
		 * 获取生成结果文件的目录。
		 */
		public String getResultDirectory() {
			return this.resultDirectory;
		}

		/**
		 * 获取存放绝对正射核查信息的结果数据源路径。
		 */
		public String getResultDatasourcePath() {
			return this.resultDatasourcePath;
		}

		/**
		 * 获取正射检查点的结果数据集名称。
		 */
		public String getCheckPointDatasetName() {
			return this.checkPointDatasetName;
		}

		/**
		 * 获取核查结果标记图片数据集名称。
		 */
		public String getCoverageDatasetName() {
			return this.coverageDatasetName;
		}
	}

	/**
	 * Holds the project last accepted by setProject and stays null until then; process refuses to
	 * run while it is null.
	 */
	GeometricProject project;
	/**
	 * The single Result shared with callers: null until the first syncResult, then updated in
	 * place rather than replaced.
	 */
	private Result result;

	/**
	 * 初始化BlockAbsoluteAccuracyChecker对象。
	 */
	public BlockAbsoluteAccuracyChecker() {
		this.setHandle(BlockAbsoluteAccuracyCheckerNative.jni_New(), true);
	}

	/**
	 * 释放资源
	 */
	@Override
	public void dispose() {
		// Deletes the native object only if a handle exists and getIsDisposable() is true. The
		// handle is zeroed either way, so a second dispose does nothing.
		if (this.getHandle() != 0 && this.getIsDisposable()) {
			BlockAbsoluteAccuracyCheckerNative.jni_Delete(this.getHandle());
		}
		this.setHandle(0);
	}

	private void syncResult() {
		Result result = Result.fromHandle(this.getHandle());

		// The first sync keeps the new object. Later syncs copy field by field into it, so a
		// Result taken earlier from getResult shows the latest values.
		if (this.result == null) {
			this.result = result;
		} else if (result != null) {
			this.result.resultDirectory = result.resultDirectory;
			this.result.successful = result.successful;

			this.result.resultDatasourcePath = result.resultDatasourcePath;
			this.result.checkPointDatasetName = result.checkPointDatasetName;
			this.result.coverageDatasetName = result.coverageDatasetName;
		}
	}

	/**
	 * 获取要进行绝对正射核查的项目对象。
	 */
	public GeometricProject getProject() {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyChecker", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		return this.project;
	}

	/**
	 * 设置要进行绝对正射核查的项目，项目不能为空。
	 * 
	 * @param project
	 *            绝对正射核查的项目。
	 * @return 当前对象
	 */
	public BlockAbsoluteAccuracyChecker setProject(GeometricProject project) {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyChecker", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		if (project == null) {
			String desc = InternalResource.loadString("project", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(desc);
		}
		if (InternalHandle.getHandle(project) == 0) {
			String desc = InternalResource.loadString("project", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}

		// Stored before the native call so process sees the same project as native code. The
		// immediate syncResult makes getResult non-null after the first successful setProject.
		this.project = project;
		BlockAbsoluteAccuracyCheckerNative.jni_SetProject(this.getHandle(), InternalHandle.getHandle(project));
		this.syncResult();

		return this;
	}

	/**
	 * <p>
	 * 进行绝对正射核查。
	 * </p>
	 * 
	 * @param parameter
	 *            绝对正射核查参数。
	 * @param isRemovePrevious
	 *            正射核查时，如果项目中已存在检查点，是否将其删除。
	 * @return 核查成功返回true；失败且没有错误信息时返回false，有错误信息时抛出RuntimeException。
	 */
	public boolean process(BlockAbsoluteAccuracyCheckerParameter parameter, boolean isRemovePrevious) {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyChecker", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		if (parameter == null) {
			String desc = InternalResource.loadString("parameter", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(desc);
		}
		if (InternalHandle.getHandle(parameter) == 0) {
			String desc = InternalResource.loadString("parameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		if (this.project == null) {
			String desc = InternalResource.loadString("ImageMatchProcessor", "String_HaveNoSetGeoProject", "image_processing_resources");
			throw new IllegalStateException(desc);
		}

		// The checker itself goes along with the handles, giving native code an object to report
		// progress against; isRemovePrevious is forwarded unchanged.
		if (BlockAbsoluteAccuracyCheckerNative.jni_Process(this, this.getHandle(), InternalHandle.getHandle(parameter), isRemovePrevious) == false) {
			String errorMsg = BlockAbsoluteAccuracyCheckerNative.jni_GetErrorMsg(this.getHandle());
			// A non-null native error message becomes a RuntimeException, and a null one becomes a
			// false return. Either way syncResult is skipped, so getResult keeps its last synced
			// values.
			if (errorMsg != null) {
				throw new RuntimeException(errorMsg);
			} else {
				return false;
			}
		}

		this.syncResult();

		return true;
	}

	/**
	 * 获取绝对正射核查结果信息。
	 */
	public Result getResult() {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyChecker", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		return this.result;
	}

	// 单步事件

	private transient Vector steppedListeners;

	/**
	 * 注册单步事件
	 * 
	 * @param listener
	 *            单步监听对象
	 * @return 自身
	 */
	public synchronized BlockAbsoluteAccuracyChecker addSteppedListener(SteppedListener listener) {
		// A null listener is ignored and the vector is created on first add. contains() keeps a
		// listener from being registered twice, so it is notified once per event.
		if (listener == null) {
			return this;
		}
		if (steppedListeners == null) {
			steppedListeners = new Vector();
		}
		if (!steppedListeners.contains(listener)) {
			steppedListeners.addElement(listener);
		}
		return this;
	}

	/**
	 * 移除单步事件
	 * 
	 * @param listener
	 *            单步监听对象
	 * @return 自身
	 */
	public synchronized BlockAbsoluteAccuracyChecker removeSteppedListener(SteppedListener listener) {
		if (listener == null) {
			return this;
		}
		if (steppedListeners != null && steppedListeners.contains(listener)) {
			steppedListeners.removeElement(listener);
		}
		return this;
	}

	protected void fireStepped(SteppedEvent steppedEvent) {
		if (steppedListeners != null) {
			Vector lst;
			// Loops over a shallow copy, so a listener may add or remove listeners during dispatch
			// without changing this loop. Listeners run in registration order.
			lst = (Vector) this.steppedListeners.clone();
			int cnt = lst.size();
			for (int i = 0; i < cnt; i++) {
				((SteppedListener) lst.elementAt(i)).stepped(steppedEvent);
			}
		}
	}

	static void steppedCallBack(BlockAbsoluteAccuracyChecker checker, int percent, long remainTime,
			String title, String message, long cancelHandle) {
		if (checker != null) {
			boolean tempCancel = InternalToolkitImageProcessing.getHandleBooleanValue(cancelHandle);

			SteppedEvent steppedEvent = new SteppedEvent(checker, percent, remainTime, title, message,
					"BlockAbsoluteAccuracyChecker", tempCancel);
			checker.fireStepped(steppedEvent);

			// Runs after every listener has seen the event, so a cancel set by any of them reaches
			// the native flag. A null checker skips both dispatch and write-back.
			InternalToolkitImageProcessing.setHandleBooleanValue(cancelHandle, steppedEvent.getCancel());
		}
	}
}
