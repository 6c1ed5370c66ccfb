/*
 * Wraps a native fuse-registration engine behind a handle that the constructor creates and dispose
 * releases; every public accessor first rejects a zero handle. Callers attach a GeometricProject
 * with setProject and then call process with a parameter object. The native process call receives
 * this instance alongside its handle, and progress reports come back through steppedCallBack,
 * which builds a SteppedEvent and hands it to the listeners added with addSteppedListener. After
 * setProject or a successful process, updateResult copies the native result fields into the one
 * cached Result that getResult returns.
 */
package com.torrerio.image.processing;

import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

public class FuseRegistrationProcessor extends InternalHandleDisposable {
	
	/**
	 * Created lazily on the first add and null until then, so fireStepped and
	 * removeSteppedListener test for null. Changes through add and remove are synchronized on this
	 * instance.
	 */
	private transient Vector steppedListeners;
	/**
	 * 融合配准结果
	 *
	 */
	public static class Result {
		private boolean successful;
		private String resultDirectory;
		private String resultRPCDirectory;

		/**
		 * Package-private, so only fromHandle builds results; the defaults describe a failed run
		 * with empty directories until native values are read in.
		 */
		Result() {
			successful = false;
			resultDirectory = "";
			resultRPCDirectory = "";
		}
		
		@Override
		public String toString() {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("isSuccessful=")
					.append(isSuccessful()).append("; ")
					.append("resultDirectory=")
					.append(getResultDirectory()).append("; ")
					.append("resultRPCDirectory=")
					.append(getResultRPCDirectory()).append("; ");

			return stringBuilder.toString();
		}

		/**
		 * Reads all three fields from the processor's own native handle and returns a new snapshot
		 * object on each call.
		 */
		static Result fromHandle(long handle) {
			Result retval = new Result();

			retval.resultDirectory = FuseRegistrationProcessorNative.jni_Result_GetResultDir(handle);

			retval.successful = FuseRegistrationProcessorNative.jni_Result_IsSuccess(handle);

			retval.resultRPCDirectory = FuseRegistrationProcessorNative.jni_Result_GetResultRPCDir(handle);

			return retval;
		}

		/**
		 * 获取操作是否成功，如果为false，说明算法执行失败
		 * 
		 * @return boolean
		 */
		public boolean isSuccessful() {
			return successful;
		}

		/**
		 * 获取配准结果图像所在的目录，如果为空，表示配准失败
		 * 
		 * @return String
		 */
		public String getResultDirectory() {
			return resultDirectory;
		}

		/**
		 * 获取带控制点的配准影像和带RPC 的影像存放的目录，如果为空，表示无带RPC 的影像
		 * 
		 * @return String
		 */
		public String getResultRPCDirectory() {
			return resultRPCDirectory;
		}

	}

	/**
	 * Once created it is kept as a single instance, so a Result obtained earlier from getResult
	 * sees later updates in place.
	 */
	private FuseRegistrationProcessor.Result result;
	/**
	 * Kept on the Java side as well as passed to native code, so process can refuse to run before
	 * a project is set and getProject can return it.
	 */
	GeometricProject project;

	/** 
	 * 默认构造函数
	 */
	public FuseRegistrationProcessor() {
		this.setHandle(FuseRegistrationProcessorNative.jni_New(), true);
	}

	/**
	 * Frees the native object only when this instance owns it, but always zeroes the handle so
	 * that later calls fail the handle checks.
	 */
	public void dispose() {
		if (this.getHandle() != 0L && this.getIsDisposable()) {
			FuseRegistrationProcessorNative.jni_Delete(this.getHandle());
		}

		this.setHandle(0L);
	}

	/**
	 * The first call stores the new snapshot; later calls copy its fields into the existing
	 * object, so references already returned by getResult stay current.
	 */
	private void updateResult() {
		Result newResult = Result.fromHandle(this.getHandle());
		if (this.result == null) {
			this.result = newResult;
		} else if (newResult != null) {
			this.result.resultDirectory = newResult.resultDirectory;
			this.result.successful = newResult.successful;
			this.result.resultRPCDirectory = newResult.resultRPCDirectory;
		}

	}

	/** 
	 * 设置几何处理工程
	 * 
	 * @param project 几何处理工程
	 * @return FuseRegistrationProcessor
	 */
	public FuseRegistrationProcessor setProject(GeometricProject project) {
		// Checks run in this order: own handle, null project, then the project's own handle; the
		// project is stored and sent to native code only after all three pass.
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString(
					"FuseRegistrationProcessor", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		} else if (project == null) {
			String message = InternalResource.loadString("project",
					"Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		} else if (InternalHandle.getHandle(project) == 0L) {
			String message = InternalResource.loadString("project",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		} else {
			this.project = project;
			FuseRegistrationProcessorNative.jni_SetProject(this.getHandle(),
					InternalHandle.getHandle(this.project));
			// Refreshes the cached result as soon as the project changes.
			this.updateResult();
			return this;
		}
	}

	/**
	 * 获取设置的几何处理工程
	 * @return GeometricProject
	 */
	public GeometricProject getProject() {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString(
					"FuseRegistrationProcessor", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		} else {
			return this.project;
		}
	}

	/** 
	 * 执行图像融合算法
	 * 
	 * @param parameter  融合参数设置
	 * @param isRemovePrevious 是否删除之前的处理结果
	 * @return boolean
	 */
	public boolean process(FuseRegistrationProcessorParameter parameter,
			boolean isRemovePrevious) {
		// Checks run in order: disposed processor, null parameter, disposed parameter, missing
		// project; only then does the native run start.
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString(
					"FuseRegistrationProcessor", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		} else if (parameter == null) {
			String message = InternalResource.loadString("parameter",
					"Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		} else if (InternalHandle.getHandle(parameter) == 0L) {
			String message = InternalResource.loadString("parameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		} else if (this.project == null) {
			String message = InternalResource.loadString("ImageMatchProcessor",
					"String_HaveNoSetGeoProject", "image_processing_resources");
			throw new IllegalStateException(message);
		} else if (!FuseRegistrationProcessorNative.jni_Process(this,
				this.getHandle(), InternalHandle.getHandle(parameter),
				isRemovePrevious)) {
			// On native failure, a non-null engine message becomes a RuntimeException and a null
			// message makes the method return false; in both cases the cached result is left as it
			// was.
			String message = FuseRegistrationProcessorNative
					.jni_GetErrorMsg(this.getHandle());
			if (message != null) {
				throw new RuntimeException(message);
			} else {
				return false;
			}
		} else {
			// Only a successful run refreshes the cached result before returning true.
			this.updateResult();
			return true;
		}
	}

	/**
	 * 获取图像融合的结果
	 * @return Result
	 */
	public FuseRegistrationProcessor.Result getResult() {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString(
					"FuseRegistrationProcessor", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Returns the cached object, which is still null if neither setProject nor a
			// successful process has run.
			return this.result;
		}
	}
	/**
	 * Null listeners are ignored and a listener already present is not added again, so each
	 * listener gets an event at most once.
	 */
	public synchronized FuseRegistrationProcessor addSteppedListener(SteppedListener listener) {
		if (listener == null) {
			return this;
		} else {
			if (this.steppedListeners == null) {
				this.steppedListeners = new Vector();
			}

			if (!this.steppedListeners.contains(listener)) {
				this.steppedListeners.add(listener);
			}

			return this;
		}
	}
	
	public synchronized FuseRegistrationProcessor removeSteppedListener(SteppedListener listener) {
		if (listener == null) {
			return this;
		} else {
			if (this.steppedListeners != null && this.steppedListeners.contains(listener)) {
				this.steppedListeners.remove(listener);
			}

			return this;
		}
	}

	/**
	 * Iterates over a clone, so listeners added or removed during notification leave this loop
	 * unaffected and take effect from the next event.
	 */
	protected void fireStepped(SteppedEvent e) {
		if (this.steppedListeners != null) {
			Vector targets = (Vector) this.steppedListeners.clone();

			int size = targets.size();

			for (int i = 0; i < size; ++i) {
				SteppedListener target = (SteppedListener) targets.elementAt(i);
				target.stepped(e);
			}

		}
	}
	
	/**
	 * Turns a native progress report into a SteppedEvent. The cancel flag is read from the native
	 * pointer into the event, listeners may change it, and the final value is written back to the
	 * same pointer; a listener that sets cancel to true therefore causes true to be stored there.
	 */
	static void steppedCallBack(FuseRegistrationProcessor source, int percent, long remainingTime, String title, String message, long pCancel) {
		if (source != null) {
			boolean cancel = InternalToolkitImageProcessing.getHandleBooleanValue(pCancel);
			SteppedEvent evt = new SteppedEvent(source, percent, remainingTime, title, message, "FuseRegistrationProcessor", cancel);
			source.fireStepped(evt);
			InternalToolkitImageProcessing.setHandleBooleanValue(pCancel, evt.getCancel());
		}
	}
}
