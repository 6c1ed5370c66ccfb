/*
 * Wraps a native absolute accuracy checker held behind a long handle. The constructor creates the
 * native object, dispose deletes it when the handle is owned, and every public accessor first
 * rejects a zero handle. A caller must call setProject before process. process passes this object
 * to the native run, so progress comes back through steppedCallBack, which builds a SteppedEvent,
 * hands it to the registered listeners and writes their cancel choice back into the native flag.
 * After setProject and after each successful process, the native result fields are copied into one
 * cached Result, which getResult returns.
 */
package com.torrerio.image.processing;

import com.torrerio.data.Environment;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 * <p><b>该类是绝对精度检查类。</b></p>
 * <p>影像的绝对精度一般反映在其所经过几何处理过程的控制点为检查点获取而得的误差上。
 * 通过计算各控制点间与影像几何处理单元的绝对误差，可以导出该影像几何处理过程的精度，
 * 一定程度上描述该影像匹配的准确性。</p>
 */

public class AbsoluteAccuracyChecker extends InternalHandleDisposable {

    static {
        // Runs once when the class is initialized, so it happens before any native method of this
        // class is called.
        Environment.LoadWrapJ();
    }
    
    /**
     * @exclude
     */
    public static class Result {
        private boolean isSuccessful = false;
        private String resultDirectory = "";
        private String resultDatasourcePath = "";
        private String checkPointDatasetName = "";
        private String coverageDatasetName = "";
        
        Result() {
        }
        
        /**
         * Reads each field through its own native getter on the checker handle. Callers must pass
         * a live handle, because this method does not test for zero.
         */
        static Result fromHandle(long handle) {
            Result result = new Result();
            result.isSuccessful = AbsoluteAccuracyCheckerNative.jni_Result_IsSuccess(handle);
            result.resultDirectory = AbsoluteAccuracyCheckerNative.jni_Result_GetResultDir(handle);
            result.resultDatasourcePath = AbsoluteAccuracyCheckerNative.jni_Result_GetResultDatasourcePath(handle);
            result.checkPointDatasetName = AbsoluteAccuracyCheckerNative.jni_Result_GetCheckPointsDatasetName(handle);
            result.coverageDatasetName = AbsoluteAccuracyCheckerNative.jni_Result_GetCoverageDatasetName(handle);
            return result;
        }
        
        /**
         * Emits semicolon-separated name=value pairs. The two dataset entries are labelled
         * resultCheckPointDatasetName and resultCoverageDatasetName.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("isSuccessful=").append(this.isSuccessful()).append("; ");
            sb.append("resultDirectory=").append(this.getResultDirectory()).append("; ");
            sb.append("resultDatasourcePath=").append(this.getResultDatasourcePath()).append("; ");
            sb.append("resultCheckPointDatasetName=").append(this.getCheckPointDatasetName()).append("; ");
            sb.append("resultCoverageDatasetName=").append(this.getCoverageDatasetName()).append("; ");
            return sb.toString();
        }
        
        public boolean isSuccessful() {
            return isSuccessful;
        }
        
        public String getResultDirectory() {
            return resultDirectory;
        }
        
        public String getResultDatasourcePath() {
            return resultDatasourcePath;
        }
        
        public String getCheckPointDatasetName() {
            return checkPointDatasetName;
        }
        
        public String getCoverageDatasetName() {
            return coverageDatasetName;
        }
    }
    
    /**
     * Null until setProject first calls updateResult. It stays a single instance from then on, so
     * later refreshes are visible through any reference already returned by getResult.
     */
    private Result result;
    /**
     * The Java side keeps the project object, while native code receives only its handle. process
     * tests this field, and getProject returns it.
     */
    private GeometricProject project;

    /**
     * @exclude
     */
    public AbsoluteAccuracyChecker() {
        long handle = AbsoluteAccuracyCheckerNative.jni_New();
        // Passing true marks the handle as owned, which is the condition dispose checks before
        // deleting the native object.
        this.setHandle(handle, true);
    }

    @Override
    public void dispose() {
        long handle = this.getHandle();
        // A zero handle means the object is already disposed. A handle that is not owned is only
        // cleared, never deleted.
        if (handle != 0 && this.getIsDisposable()) {
            AbsoluteAccuracyCheckerNative.jni_Delete(handle);
        }
        // Once the handle is zero, every public accessor throws IllegalStateException, and a
        // second dispose does nothing.
        this.setHandle(0L);
    }
    
    /**
     * The first call stores the new snapshot. Later calls copy its fields into the existing
     * instance instead of replacing it.
     */
    private void updateResult() {
        Result newResult = Result.fromHandle(this.getHandle());
        if (this.result == null) {
            this.result = newResult;
        } else {
            if (newResult != null) {
                this.result.resultDirectory = newResult.resultDirectory;
                this.result.isSuccessful = newResult.isSuccessful;
                this.result.resultDatasourcePath = newResult.resultDatasourcePath;
                this.result.checkPointDatasetName = newResult.checkPointDatasetName;
                this.result.coverageDatasetName = newResult.coverageDatasetName;
            }
        }
    }

    /**
     * <p>获取为绝对精度检查所设置的工程。</p>
     * @return 工程
     */
    public GeometricProject getProject() {
        if (this.getHandle() == 0L) {
            String errorMessage = InternalResource.loadString(
                "AbsoluteAccuracyChecker",
                "Handle_ObjectHasBeenDisposed",
                "image_processing_resources");
            throw new IllegalStateException(errorMessage);
        }
        return this.project;
    }

    /**
     * <p>设置进行绝对精度检查的工程。</p>
     * @param project
     * @return
     */
    public AbsoluteAccuracyChecker setProject(GeometricProject project) {
        if (this.getHandle() == 0L) {
            String errorMessage = InternalResource.loadString(
                "AbsoluteAccuracyChecker",
                "Handle_ObjectHasBeenDisposed",
                "image_processing_resources");
            throw new IllegalStateException(errorMessage);
        }
        // The project must be non-null and not disposed, because its raw handle goes straight to
        // native code.
        if (project == null) {
            String name = InternalResource.loadString(
                "project",
                "Global_ArgumentNull",
                "image_processing_resources");
            throw new NullPointerException(name);
        }
        if (InternalHandle.getHandle(project) == 0L) {
            String name = InternalResource.loadString(
                "project",
                "Handle_ObjectHasBeenDisposed",
                "image_processing_resources");
            throw new IllegalStateException(name);
        }
        
        // The reference is stored and the native project is set before the result is refreshed, so
        // getResult reflects the project just assigned.
        this.project = project;
        AbsoluteAccuracyCheckerNative.jni_SetProject(this.getHandle(), InternalHandle.getHandle(project));
        this.updateResult();
        return this;
    }
    
    /**
     * <p>绝对精度检查，执行指定的绝对精度检查任务。</p>
     * <p>该方法可能耗费较多的时间，建议使用监听器或者新建线程进行绝对精度检查，
     * 方便跟踪绝对精度检查的进度。</p>
     * 
     * @param parameter 绝对精度检查参数
     * @param isRemovePrevious 已有结果是否覆盖
     * @return
     * true 表示绝对精度检查成功。
     * false 表示绝对精度检查处理失败。
     */
    public boolean process(AbsoluteAccuracyCheckerParameter parameter, boolean isRemovePrevious) {
        if (this.getHandle() == 0L) {
            String errorMessage = InternalResource.loadString(
                "AbsoluteAccuracyChecker",
                "Handle_ObjectHasBeenDisposed",
                "image_processing_resources");
            throw new IllegalStateException(errorMessage);
        }
        if (parameter == null) {
            String name = InternalResource.loadString(
                "parameter",
                "Global_ArgumentNull",
                "image_processing_resources");
            throw new NullPointerException(name);
        }
        if (InternalHandle.getHandle(parameter) == 0L) {
            String name = InternalResource.loadString(
                "parameter",
                "Handle_ObjectHasBeenDisposed",
                "image_processing_resources");
            throw new IllegalStateException(name);
        }
        // Only setProject assigns this field, so process cannot run until setProject has succeeded
        // at least once.
        if (this.project == null) {
            String errorMessage = InternalResource.loadString(
                "ImageMatchProcessor",
                "String_HaveNoSetGeoProject",
                "image_processing_resources");
            throw new IllegalStateException(errorMessage);
        }
        
        // This checker is passed along with the two handles so that native progress reports can
        // reach steppedCallBack for this object.
        boolean result = AbsoluteAccuracyCheckerNative.jni_Process(
            this, this.getHandle(), InternalHandle.getHandle(parameter), isRemovePrevious);
        
        // On failure, a non-null native error message is thrown as a RuntimeException, and with no
        // message the method returns false. In both cases the cached Result keeps its earlier
        // values.
        if (!result) {
            String error = AbsoluteAccuracyCheckerNative.jni_GetErrorMsg(this.getHandle());
            if (error != null) {
                throw new RuntimeException(error);
            }
            return false;
        }
        this.updateResult();
        return true;
    }
    
    /**
     * <p>获取绝对精度检查结果。</p>
     * 
     * @return
     * @see AbsoluteAccuracyChecker.Result 
     */
    public Result getResult() {
        if (this.getHandle() == 0L) {
            String errorMessage = InternalResource.loadString(
                "AbsoluteAccuracyChecker",
                "Handle_ObjectHasBeenDisposed",
                "image_processing_resources");
            throw new IllegalStateException(errorMessage);
        }
        // Returns null if setProject has never succeeded on this object.
        return this.result;
    }

    //监听
    private transient Vector steppedListeners;

    /**
     * Ignores null and already-registered listeners (compared with equals), and creates the vector
     * on the first add. Returns this for chaining.
     */
    public synchronized AbsoluteAccuracyChecker addSteppedListener(SteppedListener steppedlistener) {
        if (steppedlistener == null) {
            return this;
        }
        if (this.steppedListeners == null) {
            this.steppedListeners = new Vector();
        }
        if (!this.steppedListeners.contains(steppedlistener)) {
            this.steppedListeners.add(steppedlistener);
        }
        return this;
    }

    /**
     * Null or unregistered listeners are ignored. The vector is kept even when it becomes empty.
     */
    public synchronized AbsoluteAccuracyChecker removeSteppedListener(SteppedListener steppedlistener) {
        if (steppedlistener == null) {
            return this;
        }
        if (this.steppedListeners != null && this.steppedListeners.contains(steppedlistener)) {
            this.steppedListeners.remove(steppedlistener);
        }
        return this;
    }
    
    /**
     * Loops over a clone, so a listener that adds or removes listeners inside stepped does not
     * disturb this pass. Listeners run in registration order, and an exception from one stops the
     * ones after it.
     */
    protected void fireStepped(SteppedEvent event) {
        if (this.steppedListeners != null) {
            Vector tempListeners = (Vector) this.steppedListeners.clone();
            int size = tempListeners.size();
            for (int i = 0; i < size; i++) {
                ((SteppedListener) tempListeners.elementAt(i)).stepped(event);
            }
        }
    }
    
    /**
     * Called during the native run. It reads the current cancel flag behind isCanceledHandle into
     * the event, lets each listener see and change it, then writes the event's cancel value back
     * into the same flag. A null checker skips everything and leaves the flag untouched.
     */
    static void steppedCallBack(AbsoluteAccuracyChecker checker, int percent, long leftTime, String title, String message,
                                long isCanceledHandle) {
        if (checker != null ) {
            boolean isCanceled = InternalToolkitImageProcessing.getHandleBooleanValue(isCanceledHandle);
            SteppedEvent e = new SteppedEvent(checker, percent, leftTime, title, message, "AbsoluteAccuracyChecker", isCanceled);
            checker.fireStepped(e);
            boolean cancel = e.getCancel();
            InternalToolkitImageProcessing.setHandleBooleanValue(isCanceledHandle, cancel);
        }
    }
}
