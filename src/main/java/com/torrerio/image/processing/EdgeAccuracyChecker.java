/*
 * Runs an edge-accuracy check of orthophoto images through a native checker object whose handle
 * this wrapper holds. A project must be bound with setProject before process is called. Both calls
 * refresh a cached Result read back from the native side, and that one Result object is reused and
 * updated in place. Progress flows the other way: steppedCallBack builds a SteppedEvent,
 * fireStepped hands it to the registered SteppedListeners, and the listeners' cancel choice is
 * written back through a flag handle. getProject, setProject, process and getResult all reject a
 * disposed checker with IllegalStateException.
 */
package com.torrerio.image.processing;

import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 * 接边精度检查类。
 * <p>
 * 该类基于正射处理工程，对影像的接边精度进行检查。使用前需先通过 {@link #setProject(GeometricProject)}
 * 设置处理工程，再调用 {@link #process(EdgeAccuracyCheckerParameter, boolean)} 进行检查。
 * </p>
 *
 */
public class EdgeAccuracyChecker extends InternalHandleDisposable {
    /**
     * Registered progress listeners, created on first add and not serialized; addSteppedListener
     * keeps it free of null and of duplicates.
     */
    private transient Vector listeners;
    /**
     * Project last passed to setProject; process checks this Java reference and refuses to run
     * while it is null.
     */
    GeometricProject project;

    /**
     * Cached outcome, null until updateResult first runs, which happens after setProject or after
     * a successful process.
     */
    private Result result;

    /**
     * 接边精度检查结果信息。
     *
     */
    public static class Result {
        private boolean successful = false;
        private String resultDirectory = "";
        private String resultDatasourcePath = "";
        private String checkPointDatasetName = "";
        private String coverageDatasetName = "";

        Result() {
        }

        /**
         * Reads all five outcome values in one pass, using the checker's own handle, so the copy
         * reflects whatever the native checker holds at that moment.
         */
        static Result fromHandle(long handle) {
            Result result = new Result();
            result.successful = EdgeAccuracyCheckerNative.jni_Result_IsSuccess(handle);
            result.resultDirectory = EdgeAccuracyCheckerNative.jni_Result_GetResultDir(handle);
            result.resultDatasourcePath = EdgeAccuracyCheckerNative.jni_Result_GetResultDatasourcePath(handle);
            result.checkPointDatasetName = EdgeAccuracyCheckerNative.jni_Result_GetCheckPointsDatasetName(handle);
            result.coverageDatasetName = EdgeAccuracyCheckerNative.jni_Result_GetCoverageDatasetName(handle);
            return result;
        }

        /**
         * Joins the five values as name=value pairs, each ending in "; ", e.g.
         * "isSuccessful=false; resultDirectory=; ..." when the fields still hold their empty
         * defaults.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("isSuccessful=").append(isSuccessful()).append("; ")
                    .append("resultDirectory=").append(getResultDirectory()).append("; ")
                    .append("resultDatasourcePath=").append(getResultDatasourcePath()).append("; ")
                    .append("resultCheckPointDatasetName=").append(getCheckPointDatasetName()).append("; ")
                    .append("resultCoverageDatasetName=").append(getCoverageDatasetName()).append("; ");
            return builder.toString();
        }

        /**
         * 返回进度检查是否成功。
         *
         * @return 接边精度是否检查成功。
         */
        public boolean isSuccessful() {
            return successful;
        }

        /**
         * 获取接边精度检查结果存放的目录。
         *
         * @return 接边精度检查结果存放的目录。
         */
        public String getResultDirectory() {
            return resultDirectory;
        }

        /**
         * 获取接边精度检查结果数据源的路径。
         *
         * @return 接边精度检查结果数据源的路径。
         */
        public String getResultDatasourcePath() {
            return resultDatasourcePath;
        }

        /**
         * 获取接边精度检查中用于存放影像匹配点的数据集名称。
         *
         * @return 接边精度检查中用于存放影像匹配点的数据集名称。
         */
        public String getCheckPointDatasetName() {
            return checkPointDatasetName;
        }

        /**
         * 获取接边精度检查中用于存放覆盖区域精度检查结果的数据集名称。
         *
         * @return 接边精度检查中用于存放覆盖区域精度检查结果的数据集名称。
         */
        public String getCoverageDatasetName() {
            return coverageDatasetName;
        }
    }

    /**
     * 构造一个 EdgeAccuracyChecker 对象。
     */
    public EdgeAccuracyChecker() {
        // Creates the native checker and binds its handle to this wrapper; dispose releases it
        // later.
        setHandle(EdgeAccuracyCheckerNative.jni_New(), true);
    }

    @Override
    public void dispose() {
        // The native object is deleted only when a handle exists and this wrapper may dispose it.
        // The handle is zeroed in every case, so later calls fail the disposed check instead of
        // using a released handle.
        if (getHandle() != 0 && getIsDisposable()) {
            EdgeAccuracyCheckerNative.jni_Delete(getHandle());
        }
        setHandle(0);
    }

    /**
     * The first call stores a fresh object. Later calls copy the new values into that same object.
     */
    private void updateResult() {
        Result latest = Result.fromHandle(getHandle());

        if (result == null) {
            result = latest;
        } else {
            if (latest != null) {
                // 就地更新已有的结果对象，之前返回的 Result 引用仍然有效
                result.resultDirectory = latest.resultDirectory;
                result.successful = latest.successful;
                result.resultDatasourcePath = latest.resultDatasourcePath;
                result.checkPointDatasetName = latest.checkPointDatasetName;
                result.coverageDatasetName = latest.coverageDatasetName;
            }
        }
    }

    /**
     * 获取接边精度处理工程。
     *
     * @return 拟用于接边检查的正射正摄处理工程。
     */
    public GeometricProject getProject() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("EdgeAccuracyChecker", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        return project;
    }

    /**
     * 设置接边精度处理工程。
     *
     * @param project 拟用于接边检查的正射正摄处理工程。
     * @return 当前接边精度检查类对象。
     */
    public EdgeAccuracyChecker setProject(GeometricProject project) {
        // Checks run in order (checker disposed, project null, project disposed), and nothing is
        // stored unless all three pass.
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("EdgeAccuracyChecker", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        if (project == null) {
            String msg = InternalResource.loadString("project", "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(msg);
        }
        if (InternalHandle.getHandle(project) == 0) {
            String msg = InternalResource.loadString("project", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        // The Java reference serves getProject and the guard in process; the native checker
        // receives only the project's handle.
        this.project = project;
        EdgeAccuracyCheckerNative.jni_SetProject(getHandle(), InternalHandle.getHandle(project));

        // Reads the native outcome right away, so getResult is non-null from here on, even before
        // any process call.
        updateResult();
        return this;
    }

    /**
     * 进行正射影像接边精度检查。
     *
     * @param parameter             拟用于接边精度检查的参数对象。
     * @param autoRemovePrevious    拟用于接边精度检查前是否自动移除之前生成的配准点和覆盖面数据
     * @return 接边精度是否检查成功。
     */
    public boolean process(EdgeAccuracyCheckerParameter parameter, boolean autoRemovePrevious) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("EdgeAccuracyChecker", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        if (parameter == null) {
            String msg = InternalResource.loadString("parameter", "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(msg);
        }
        if (InternalHandle.getHandle(parameter) == 0) {
            String msg = InternalResource.loadString("parameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        // With no project set, the call fails here before anything reaches native code.
        if (project == null) {
            String msg = InternalResource.loadString("ImageMatchProcessor", "String_HaveNoSetGeoProject", "image_processing_resources");
            throw new IllegalStateException(msg);
        }


        // On failure, a native error message becomes a RuntimeException when one is present; with
        // no message the method just returns false. In both cases the cached Result is not
        // refreshed, so getResult still shows the previous outcome.
        if (!EdgeAccuracyCheckerNative.jni_Process(this, getHandle(), InternalHandle.getHandle(parameter), autoRemovePrevious)) {
            String errMsg = EdgeAccuracyCheckerNative.jni_GetErrorMsg(getHandle());
            if (errMsg != null) {
                throw new RuntimeException(errMsg);
            }
            return false;
        }
        updateResult();
        return true;
    }

    /**
     * 获取上一次接边精度检查结果。
     *
     * @return 最新的接边精度检查结果的相关信息。
     */
    public Result getResult() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("EdgeAccuracyChecker", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        // Returns the same instance on every call, updated in place, so a caller holding it sees
        // later outcomes too; it is null before the first setProject.
        return result;
    }

    /**
     * 添加 SteppedListener 监听器。
     *
     * @param l 指定的SteppedListener监听器。
     * @return 当前 EdgeAccuracyChecker 对象。
     */
    public synchronized EdgeAccuracyChecker addSteppedListener(SteppedListener l) {
        // A null listener is ignored and an already registered listener is not added twice; the
        // checker is returned for chaining.
        if (l == null) {
            return this;
        }
        if (listeners == null)
            listeners = new Vector();
        if (!listeners.contains(l))
            listeners.add(l);
        return this;
    }

    /**
     * 移除 SteppedListener 监听器。
     *
     * @param l 指定的SteppedListener监听器。
     * @return 当前 EdgeAccuracyChecker 对象。
     */
    public synchronized EdgeAccuracyChecker removeSteppedListener(SteppedListener l) {
        if (l == null) {
            return this;
        }
        // Removing a null listener, an unknown listener, or removing before any add is a no-op.
        if (listeners != null)
            if (listeners.contains(l)) {
                listeners.remove(l);
            }
        return this;
    }

    /**
     * 触发 Stepped 事件。
     *
     * @param steppedEvent 进度事件信息。
     */
    protected void fireStepped(SteppedEvent steppedEvent) {
        if (this.listeners != null) {
            // Iterates over a copy, so a listener that adds or removes listeners while handling
            // the event does not disturb this pass; listeners are called in registration order.
            Vector list = (Vector) this.listeners.clone();
            int count = list.size();
            for (int i = 0; i < count; i++) {
                ((SteppedListener) list.elementAt(i)).stepped(steppedEvent);
            }
        }
    }

    /**
     * Progress hook with the checker as source. It builds a SteppedEvent from the progress values
     * and the current cancel flag, delivers it to the listeners, then stores the event's cancel
     * value back into the flag, so a listener that sets cancel changes what is held behind
     * cancelFlagHandle. A null source skips everything and leaves the flag untouched.
     */
    static void steppedCallBack(EdgeAccuracyChecker source, int percent, long remainTime, String eventName, String message, long cancelFlagHandle) {
        if (source != null) {
            // 读取当前的取消标志
            boolean cancel = InternalToolkitImageProcessing.getHandleBooleanValue(cancelFlagHandle);
            SteppedEvent e = new SteppedEvent(source, percent, remainTime, eventName, message, "EdgeAccuracyChecker", cancel);
            source.fireStepped(e);
            // 回调时将Cancel值传回c++
            InternalToolkitImageProcessing.setHandleBooleanValue(cancelFlagHandle, e.getCancel());
        }
    }


}
