/*
 * Wraps a native orthophoto-generation object behind a Java handle. The constructor creates the
 * native object, setProject attaches a GeometricProject, process runs the job with a parameter
 * object, and getResult exposes the outcome as a Result. A project must be set before process, and
 * every public accessor throws IllegalStateException once dispose has cleared the handle. While
 * processing, steppedCallBack turns progress reports into SteppedEvent objects, passes them to the
 * registered listeners and writes the listeners' cancel choice back through the cancel pointer.
 */
package com.torrerio.image.processing;

import com.torrerio.data.Environment;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 * @brief 生成数字正射影像的过程类。
 * 
 */

public class GenerateOrthophotoProcessor extends InternalHandleDisposable {

	static {
		// Runs once at class initialization, before any instance is built or any method of this
		// class runs.
		Environment.LoadWrapJ();
	}

	/**
	 * @brief 生成数字正射影像的结果。
	 * 
	 */
	public static class Result {

		private String resultDirectory = "";
		private boolean success;

		Result() {
			success = false;
		}

		/**
		 * Reads the directory and the success flag from the native object behind the processor's
		 * own handle, giving a snapshot that does not follow later native changes; updateResult
		 * copies the fields again after each change.
		 */
		static Result fromHandle(long handle) {
			Result result = new Result();
			result.resultDirectory = GenerateOrthophotoProcessorNative
					.jni_Result_GetResultDir(handle);
			result.success = GenerateOrthophotoProcessorNative
					.jni_Result_IsSuccess(handle);
			return result;
		}

		@Override
		public String toString() {
			// A freshly built Result formats as "isSuccessful=false; resultDirectory=; " because
			// the directory starts empty and success starts false.
			StringBuilder builder = new StringBuilder();
			builder.append("isSuccessful=").append(this.isSuccessful())
					.append("; ")
					.append("resultDirectory=").append(this.getResultDirectory()).append("; ");
			return builder.toString();
		}

		/**
		 * @brief 获取生成正射影像过程是否成功。
		 * @return 如果生成正射影像过程成功则为 <code>true</code> ，否则为 <code>false</code> 。
		 */
		public boolean isSuccessful() {
			return this.success;
		}

		/**
		 * @brief 获取生成数字正射影像结果路径。
		 * @return 生成数字正射影像结果路径。
		 */
		public String getResultDirectory() {
			return this.resultDirectory;
		}
	}

	private transient Vector steppedListeners;
	/**
	 * Null until setProject or a successful process fills it; after that the same object is
	 * updated in place.
	 */
	private Result result;
	GeometricProject project;

	/**
	 * @brief 构造生成数字正射影像的过程对象。
	 * 
	 */
	public GenerateOrthophotoProcessor() {
		this.setHandle(GenerateOrthophotoProcessorNative.jni_New(), true);
	}

	/**
	 * @brief 释放生成数字正射影像的过程对象所占用的资源。
	 */
	public void dispose() {
		// Native memory is freed only when a handle exists and this object owns it. The handle is
		// reset to 0 either way, so a second dispose does nothing and later accessors throw.
		if (this.getHandle() != 0L && this.getIsDisposable()) {
			GenerateOrthophotoProcessorNative.jni_Delete(this.getHandle());
		}

		this.setHandle(0L);
	}

	private void updateResult() {
		Result result = Result.fromHandle(this.getHandle());
        // fromHandle never returns null, so once a Result exists the else branch always runs.
        // Copying the fields into that existing object lets a Result taken earlier from getResult
        // show the new values.
        if (this.result == null) {
        	this.result = result;
        } else if (result != null) {
        	this.result.resultDirectory = result.resultDirectory;
        	this.result.success = result.success;
        }
	}

	/**
	 * @brief 返回生成正射影像过程使用的基础工程。
	 * @return 生成正射影像过程使用的基础工程。
	 */
	public GeometricProject getProject() {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("FuseRegistrationProcessor", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		return this.project;
	}

	/**
	 * @brief 设置生成正射影像过程使用的基础工程。
	 * @param project 生成正射影像过程使用的基础工程。
	 * @return 当前生成数字正射影像过程对象的引用。
	 */
	public GenerateOrthophotoProcessor setProject(GeometricProject project){
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessor", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		if (project == null) {
			String message = InternalResource.loadString("project", "Global_ArgumentNull", 
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		if (InternalHandle.getHandle(project) == 0L) {
			String message = InternalResource.loadString("project", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		// The Java reference is kept so getProject can return it and process can check that a
		// project was set; the native side receives only the handle.
		this.project = project;
		GenerateOrthophotoProcessorNative.jni_SetProject(this.getHandle(), InternalHandle.getHandle(project));
		// Because the result is refreshed here, getResult is non-null as soon as a project is
		// attached, even before process runs.
		this.updateResult();
		
		return this;
	}

	/**
	 * @brief 进行生成数字正射影像的处理。
	 * @param parameter 生成数字正射影像参数信息。
	 * @param isRemovePrevious 是否删除之前的处理结果。
	 * @return 生成数字正射影像处理结果，若处理成功返回 true，否则返回 false。
	 */
	public boolean process(GenerateOrthophotoProcessorParameter parameter, boolean isRemovePrevious) {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessor", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		if (parameter == null) {
			String message = InternalResource.loadString("parameter", "Global_ArgumentNull", 
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		if (InternalHandle.getHandle(parameter) == 0L) {
			String message = InternalResource.loadString("parameter", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		if (this.project == null) {
			String message = InternalResource.loadString("ImageMatchProcessor", "String_HaveNoSetGeoProject", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		boolean success = GenerateOrthophotoProcessorNative.jni_Process(this, 
				this.getHandle(), InternalHandle.getHandle(parameter), isRemovePrevious);
		// On failure, an exception is thrown only when the native side reports an error message.
		// If that message is null, the method just returns false and the previous result stays as
		// it was.
		if(!success) {
			String errorMsg = GenerateOrthophotoProcessorNative.jni_GetErrorMsg(this.getHandle());
			if (errorMsg != null) {
				throw new RuntimeException(errorMsg);
			}
		} else {
			this.updateResult();
		}
		return success;
	}

	/**
	 * @brief 获取生数字正射影像结果。
	 * @return 生数字正射影像结果。
	 */
	public Result getResult() {
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("GenerateOrthophotoProcessor", "Handle_ObjectHasBeenDisposed", 
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		return this.result;
	}

	public synchronized GenerateOrthophotoProcessor addSteppedListener(SteppedListener l) {
		if (l == null) {
			return this;
		}
		if (this.steppedListeners == null) {
			this.steppedListeners = new Vector();
		}
		// Duplicates are ignored, so a listener added twice is notified once and is removed by a
		// single removeSteppedListener call.
		if (!this.steppedListeners.contains(l)) {
			this.steppedListeners.add(l);
		}
		return this;
	}

	public synchronized GenerateOrthophotoProcessor removeSteppedListener(SteppedListener steppedListener) {
		if (steppedListener == null) {
			return this;
		}
		if (this.steppedListeners != null && this.steppedListeners.contains(steppedListener)) {
			this.steppedListeners.remove(steppedListener);
		}
		return this;
	}

	protected void fireStepped(SteppedEvent e) {
		if ( this.steppedListeners != null ) {
			// Iterating over a copy lets a listener add or remove listeners during dispatch
			// without disturbing this loop; such changes take effect from the next event.
			Vector listeners = (Vector) this.steppedListeners.clone() ;
			int	count = listeners.size() ;
			for ( int i = 0 ; i < count ; i ++ )
			{
				( (SteppedListener)listeners.elementAt(i)).stepped(e) ;
			}
		}
	}

	static void steppedCallBack(GenerateOrthophotoProcessor processor, int percent, long remainTimeMs, String title, String message, long lpCancel) {
		if (processor != null) {
			// The incoming cancel flag is put into the event first, so listeners see any earlier
			// request. The event's final cancel value is then written back to the same pointer,
			// which means a listener that sets cancel on the event requests cancellation. With a
			// null processor both steps are skipped and the flag is left unchanged.
			boolean cancel = InternalToolkitImageProcessing.getHandleBooleanValue(lpCancel);
			SteppedEvent e = new SteppedEvent(processor, percent, remainTimeMs, title, message,
					"GenerateOrthophotoProcessor", cancel);
			processor.fireStepped(e);
			InternalToolkitImageProcessing.setHandleBooleanValue(lpCancel, e.getCancel());
		}
	}

}
