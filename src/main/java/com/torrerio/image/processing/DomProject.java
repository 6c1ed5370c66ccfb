/*
 * Wraps a native DOM project held as a long handle. Creator and Loader gather and validate
 * settings in Java, then make a single native create or load call. A nonzero handle becomes a
 * disposable DomProject, and a zero handle becomes a RuntimeException carrying the error text
 * returned through a one-element array. A built project forwards each getter and setter to
 * DomProjectNative after rejecting a zeroed handle, and writeImageToFile initializes it through
 * applyParameters when needed before writing. Creator, Loader and DomProject each keep their own
 * progress listener list, fed by a static steppedCallBack that passes a cancel flag back through a
 * handle.
 */
package com.torrerio.image.processing;

import com.torrerio.data.Environment;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * Holds the project's native handle through the inherited handle methods. The getters, setters,
 * save, applyParameters and writeImageToFile check it first and throw IllegalStateException when
 * it is 0.
 */
public class DomProject extends InternalHandleDisposable {
    /**
     * Progress listeners for this project, created lazily on the first add. The field is
     * transient, so Java serialization leaves it out.
     */
    private transient Vector listeners;

    static {
        // Runs once, when the DomProject class is first initialized, for example on the first
        // getCreator() or getLoader() call.
        Environment.LoadWrapJ();
    }

    /**
     * Builder for a new project. Setters only validate and store values; nothing native happens
     * until create(), which picks one of two native constructors depending on whether a
     * GeometricProject was set.
     */
    public static class Creator {

        /**
         * Progress listeners registered on this builder, kept apart from those of the DomProject
         * it creates.
         */
        private transient Vector listeners;
        /**
         * Stored in canonical form by setProjectRootPath. It stays null until set, and create()
         * rejects null.
         */
        private String projectRootPath;
        private DomProjectConfig config;
        private GeometricProject geometricProject;
        /**
         * Ignored by create() whenever geometricProject is set.
         */
        private InputImagePackage[] sourceImages;
        /**
         * Defaults to empty and is passed only on the image-package path of create().
         */
        private String rpcDirectory = "";
        /**
         * Not range-checked here; it is passed as is to whichever native constructor create()
         * uses.
         */
        private int parallelNumber = 1;
        /**
         * Passed to native code as its getValue() integer.
         */
        private ParallelStrategy parallelStrategy = ParallelStrategy.BLOCK;

        /**
         * 通过{@link #create()} 创建配置 DomProject 实例。
         */
        Creator() {

        }

        /**
         * 设置 DomProject 项目根目录
         *
         * @param projectRootPath 项目根目录
         * @return 返回自身引用
         */
        public Creator setProjectRootPath(String projectRootPath) {
            // Empty is rejected like null, whereas setRPCDirectory accepts an empty string.
            if (projectRootPath == null || projectRootPath.isEmpty()) {
                String value = InternalResource.loadString("projectRootPath", "Global_ArgumentNull",
                        "image_processing_resources");
                // The message is looked up in the image_processing_resources table, keyed by the
                // argument name. A NullPointerException is thrown for the empty case too.
                throw new NullPointerException(value);
            }
            try {
                // getCanonicalPath resolves a relative path against the working directory, removes
                // . and .. segments and resolves symbolic links. For example, "a/../proj" run from
                // /work is stored as /work/proj. An IOException is rethrown as
                // IllegalArgumentException, keeping only its message.
                this.projectRootPath = new File(projectRootPath).getCanonicalPath();
            } catch (IOException e) {
                throw new IllegalArgumentException(e.getMessage());
            }
            return this;
        }

        /**
         * @return 返回 DomProject 项目根路径
         */
        public String getProjectRootPath() {
            return projectRootPath;
        }

        /**
         * 设置 DomProject 工程配置参数对象
         *
         * @param config DomProjectConfig 工程配置参数对象
         * @return 返回自身引用
         */
        public Creator setConfig(DomProjectConfig config) {
            if (config == null) {
                String value = InternalResource.loadString("config", "Global_ArgumentNull",
                        "image_processing_resources");
                throw new NullPointerException(value);
            }
            // Only null is checked here; whether the config is already disposed is checked later,
            // in create().
            this.config = config;
            return this;
        }

        /**
         * @return 返回 DomProjectConfig 工程配置参数对象
         */
        public DomProjectConfig getConfig() {
            return config;
        }

        /**
         * 设置 DomProject 工程几何纠正工程对象
         *
         * @param geometricProject 几何纠正工程对象
         * @return 返回自身引用
         */
        public Creator setGeometricProject(GeometricProject geometricProject) {
            if (geometricProject == null) {
                String value = InternalResource.loadString("geometricProject", "Global_ArgumentNull",
                        "image_processing_resources");
                throw new NullPointerException(value);
            }
            // Disposal of the geometric project is checked in create(), not here. Setting it makes
            // create() ignore sourceImages and rpcDirectory.
            this.geometricProject = geometricProject;
            return this;
        }

        /**
         * @return 返回 DomProject 工程几何纠正工程对象
         */
        public GeometricProject getGeometricProject() {
            return geometricProject;
        }

        /**
         * 设置 DomProject 工程原始需要生成 Dom 数据集的影像包
         *
         * @param imagePackages 需要生成 DOM 数据集的影像包数组
         * @return 返回自身引用
         */
        public Creator setSourceImages(InputImagePackage[] imagePackages) {
            // Only the array reference is checked here. An empty array passes and fails only in
            // create(), when no GeometricProject is set.
            if (imagePackages == null) {
                String value = InternalResource.loadString("imagePackages", "Global_ArgumentNull",
                        "image_processing_resources");
                throw new NullPointerException(value);
            }
            // The array reference is stored as given, so later changes to the caller's array
            // elements are seen by create(). Null or disposed entries are caught only there.
            this.sourceImages = imagePackages;
            return this;
        }

        /**
         * @return 返回需要生成 DOM 数据集的影像包
         */
        public InputImagePackage[] getSourceImages() {
            return sourceImages;
        }

        /**
         * 设置 DomProject 的 RPC 文件路径。
         *
         * @param directory RPC 文件夹路径
         * @return 返回自身引用
         */
        public Creator setRPCDirectory(String directory) {
            if (directory == null) {
                String value = InternalResource.loadString("directory", "Global_ArgumentNull",
                        "image_processing_resources");
                throw new NullPointerException(value);
            }
            // Accepts an empty string; only null is rejected.
            this.rpcDirectory = directory;
            return this;
        }

        /**
         * @return 返回 DomProject 的 RPC 文件路径。
         */
        public String getRPCDirectory() {
            return rpcDirectory;
        }

        /**
         * 设置 DOMProject 工程并行纠正的线程数
         *
         * @param parallelNumber 并行纠正的线程数
         * @return 返回自身引用
         */
        public Creator setParallelNumber(int parallelNumber) {
            // No range check: zero or negative values reach the native constructor unchanged.
            this.parallelNumber = parallelNumber;
            return this;
        }

        /**
         * @return 返回 DOMProject 工程并行纠正的线程数
         */
        public int getParallelNumber() {
            return parallelNumber;
        }

        /**
         * @return 返回 DOM 工程并行纠正策略
         */
        public ParallelStrategy getParallelStrategy() {
            return parallelStrategy;
        }

        /**
         * 设置 DOM 工程并行纠正策略
         *
         * @param parallelStrategy DOM 工程并行纠正策略
         * @return 返回自身引用
         */
        public Creator setParallelStrategy(ParallelStrategy parallelStrategy) {
            // Null is rejected so that create() can always call getValue() on the strategy.
            if (parallelStrategy == null) {
                String value = InternalResource.loadString("parallelStrategy", "Global_ArgumentNull",
                        "image_processing_resources");

                throw new NullPointerException(value);
            }
            this.parallelStrategy = parallelStrategy;
            return this;
        }

        /**
         * 创建实例。
         *
         * @return DomProject 对象
         */
        public DomProject create() {
            // Repeats the root-path check because setProjectRootPath may never have been called on
            // this builder.
            if (projectRootPath == null || projectRootPath.isEmpty()) {
                String value = InternalResource.loadString("projectRootPath", "Global_ArgumentNull",
                        "image_processing_resources");
                throw new NullPointerException(value);
            }
            // Validation runs in a fixed order: root path, config present, config not disposed,
            // then the branch-specific inputs. The first failure throws, and nothing native is
            // created.
            if (config == null) {
                String value = InternalResource.loadString("DomProjectConfig", "Global_ArgumentNull",
                        "image_processing_resources");

                throw new NullPointerException(value);
            }
            // 已释放
            if (InternalHandle.getHandle(config) == 0) {
                String value = InternalResource.loadString("DomProjectConfig", "Handle_ObjectHasBeenDisposed",
                        "image_processing_resources");
                // A zero config handle is reported as IllegalStateException, not
                // NullPointerException, so callers can tell a disposed config from a missing one.
                throw new IllegalStateException(value);
            }
            // 若几何纠正工程不为空，则优先使用
            if (geometricProject != null) {
                // Geometric-project path: sourceImages and rpcDirectory are not consulted, so they
                // may be null or empty here.
                if (InternalHandle.getHandle(geometricProject) == 0) {
                    // 已释放
                    String value = InternalResource.loadString("GeometricProject", "Handle_ObjectHasBeenDisposed",
                            "image_processing_resources");
                    throw new IllegalStateException(value);
                }

                // One-element array used as an out parameter. The native call may place an error
                // text in slot 0, and that text becomes the RuntimeException message when the
                // returned handle is 0.
                String[] errorMsgs = new String[1];
                long handle = DomProjectNative.jni_Create1(this, projectRootPath, InternalHandle.getHandle(config),
                        InternalHandle.getHandle(geometricProject), parallelNumber, this.parallelStrategy.getValue(), errorMsgs);
                // 0 is the failure signal; any nonzero value is taken as a valid native project.
                if (handle == 0) {
                    throw new RuntimeException(errorMsgs[0]);
                }
                // disposable is true, so calling dispose() on the result deletes the native
                // project.
                return new DomProject(handle, true);
            } else {
                // Image-package path: the array must be non-null and non-empty, and every element
                // must be non-null with a nonzero handle.
                if (sourceImages == null) {
                    String value = InternalResource.loadString("List<InputImagePackage>", "Global_ArgumentNull",
                            "image_processing_resources");
                    throw new NullPointerException(value);
                }
                // An empty array raises IllegalArgumentException, distinct from the
                // NullPointerException for a null array.
                if (sourceImages.length == 0) {
                    String value = InternalResource.loadString("List<InputImagePackage> ",
                            "String_ArrayLengthMustBeGreaterThan0", "image_processing_resources");
                    throw new IllegalArgumentException(value);
                }
                // Handles are collected in the same order as sourceImages. For a two-element array
                // whose second entry is disposed, the loop throws at i = 1 with that index in the
                // message, and the native create never runs.
                long[] handles = new long[sourceImages.length];
                for (int i = 0; i < sourceImages.length; ++i) {
                    InputImagePackage imagePackage = sourceImages[i];
                    if (imagePackage == null) {
                        String value = InternalResource.loadString("List<InputImagePackage>[" + i + "]",
                                "Global_ArgumentNull", "image_processing_resources");
                        throw new NullPointerException(value);
                    }
                    // The handle is read twice per element: once to reject a disposed package, and
                    // once to store it.
                    if (InternalHandle.getHandle(imagePackage) == 0) {
                        String value = InternalResource.loadString("List<InputImagePackage>[" + i + "]",
                                "Handle_ObjectHasBeenDisposed", "image_processing_resources");
                        throw new IllegalStateException(value);
                    }
                    handles[i] = InternalHandle.getHandle(imagePackage);
                }

                String[] errorMsgs = new String[1];
                // Unlike jni_Create1, this call also receives rpcDirectory.
                long handle = DomProjectNative.jni_Create2(this, projectRootPath, InternalHandle.getHandle(config),
                        handles, rpcDirectory, parallelNumber, this.parallelStrategy.getValue(), errorMsgs);
                if (handle == 0) {
                    throw new RuntimeException(errorMsgs[0]);
                }
                return new DomProject(handle, true);
            }
        }

        /**
         * 注册进度条事件。
         */
        public synchronized Creator addSteppedListener(SteppedListener listener) {
            // A null listener is ignored rather than rejected.
            if (listener == null) {
                return this;
            }
            // The Vector is created on the first registration, so a builder with no listeners
            // keeps it null.
            if (listeners == null) {
                listeners = new Vector();
            }
            // contains uses equals, so a listener already registered is not added twice and is
            // notified once per event.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
            return this;
        }

        /**
         * 注销进度条事件。注销参考对象的处理函数。
         */
        public synchronized Creator removeSteppedListener(SteppedListener listener) {
            if (listener == null) {
                return this;
            }
            // Removing an unknown listener, or removing before any add, does nothing.
            if (listeners != null) {
                if (listeners.contains(listener)) {
                    listeners.remove(listener);
                }
            }
            return this;
        }

        /**
         * Not synchronized. It iterates over a clone of the Vector, so listeners added or removed
         * by a callback during dispatch do not affect this round. Listeners are called in
         * registration order, and an exception thrown by one stops the rest.
         */
        protected void fireStepped(SteppedEvent event) {
            if (listeners != null) {
                Vector targets = (Vector) listeners.clone();
                for (int i = 0, size = targets.size(); i < size; i++) {
                    ((SteppedListener) targets.elementAt(i)).stepped(event);
                }
            }
        }

        /**
         * Reads the current cancel state through the cancel handle and wraps it in an event whose
         * source is the builder, tagged "Creator". After all listeners run, event.getCancel() is
         * written back through the same handle, so a cancel set by a listener becomes visible
         * there. A null originator skips everything and leaves the handle unchanged.
         */
        static void steppedCallBack(Creator originator, int percent, long remainingTime, String message, String caption, long cancel) {
            if (originator != null) {
                boolean tempBool = InternalToolkitImageProcessing.getHandleBooleanValue(cancel);
                SteppedEvent event = new SteppedEvent(originator, percent, remainingTime, message, caption, "Creator", tempBool);
                originator.fireStepped(event);
                InternalToolkitImageProcessing.setHandleBooleanValue(cancel, event.getCancel());
            }
        }

    }

    /**
     * Builder that opens an existing project from its root directory. Only the root path is
     * needed, and the native load happens in load().
     */
    public static class Loader {

        /**
         * Progress listeners of this loader, separate from those of the DomProject it loads.
         */
        private transient Vector listeners;
        private String projectRootPath;


        /**
         * 通过{@link #load()} 创建配置 DomProject 实例。
         */
        Loader() {

        }

        /**
         * 设置 DomProject 项目根目录
         *
         * @param projectRootPath 项目根目录
         * @return 返回自身引用
         */
        public Loader setProjectRootPath(String projectRootPath) {
            if (projectRootPath == null || projectRootPath.isEmpty()) {
                String value = InternalResource.loadString("projectRootPath", "Global_ArgumentNull",
                        "image_processing_resources");
                throw new NullPointerException(value);
            }
            try {
                // Same canonicalization as Creator.setProjectRootPath: relative paths are made
                // absolute and . and .. are removed before storing.
                this.projectRootPath = new File(projectRootPath).getCanonicalPath();
            } catch (IOException e) {
                throw new IllegalArgumentException(e.getMessage());
            }
            return this;
        }

        /**
         * @return 返回 DomProject 项目根路径
         */
        public String getProjectRootPath() {
            return projectRootPath;
        }

        /**
         * 创建实例。
         *
         * @return DomProject 对象
         */
        public DomProject load() {
            // Rejects a loader whose root path was never set.
            if (projectRootPath == null || projectRootPath.isEmpty()) {
                String value = InternalResource.loadString("projectRootPath", "Global_ArgumentNull",
                        "image_processing_resources");
                throw new NullPointerException(value);
            }
            // Out parameter for the native error text, used as the exception message when the
            // returned handle is 0.
            String[] errorMsg = new String[1];
            long handle = DomProjectNative.jni_Load(this, projectRootPath, errorMsg);
            if (handle == 0) {
                throw new RuntimeException(errorMsg[0]);
            }
            // The loaded project is marked disposable, so disposing it deletes the native object.
            return new DomProject(handle, true);
        }

        /**
         * 注册进度条事件。
         */
        public synchronized Loader addSteppedListener(SteppedListener listener) {
            // Same rules as Creator.addSteppedListener: null is ignored, duplicates by equals are
            // skipped, and the Vector is created lazily.
            if (listener == null) {
                return this;
            }
            if (listeners == null) {
                listeners = new Vector();
            }
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
            return this;
        }

        /**
         * 注销进度条事件。注销参考对象的处理函数。
         */
        public synchronized Loader removeSteppedListener(SteppedListener listener) {
            // Null, unknown or never-registered listeners are ignored.
            if (listener == null) {
                return this;
            }
            if (listeners != null) {
                if (listeners.contains(listener)) {
                    listeners.remove(listener);
                }
            }
            return this;
        }

        /**
         * Dispatches over a clone of the list in registration order, so changes made from a
         * callback take effect from the next event.
         */
        protected void fireStepped(SteppedEvent event) {
            if (listeners != null) {
                Vector targets = (Vector) listeners.clone();
                for (int i = 0, size = targets.size(); i < size; i++) {
                    ((SteppedListener) targets.elementAt(i)).stepped(event);
                }
            }
        }

        /**
         * Same cancel round-trip as Creator.steppedCallBack, with the event tagged "Loader" and
         * the loader as its source.
         */
        static void steppedCallBack(Loader originator, int percent, long remainingTime, String message, String caption, long cancel) {
            if (originator != null) {
                boolean tempBool = InternalToolkitImageProcessing.getHandleBooleanValue(cancel);
                SteppedEvent event = new SteppedEvent(originator, percent, remainingTime, message, caption, "Loader", tempBool);
                originator.fireStepped(event);
                InternalToolkitImageProcessing.setHandleBooleanValue(cancel, event.getCancel());
            }
        }
    }

    /**
     * Private, so code outside this class cannot make a project without a handle.
     */
    private DomProject() {

    }

    /**
     * disposable decides whether dispose() deletes the native object; create() and load() both
     * pass true.
     */
    DomProject(long handle, boolean disposable) {
        setHandle(handle, disposable);
    }

    /**
     * 释放资源
     */
    public void dispose() {
        // The native delete runs only for a nonzero, disposable handle, but the handle is reset to
        // 0 either way. Later calls therefore throw IllegalStateException, and a second dispose()
        // does nothing native.
        if (getHandle() != 0 && getIsDisposable()) {
            DomProjectNative.jni_Delete(getHandle());

        }
        setHandle(0);
    }

    /**
     * @return 返回 DomProject.Creator 对象，可以创建 DomProject 对象
     */
    public static Creator getCreator() {
        // Each call returns a fresh builder with defaults: parallelNumber 1, strategy BLOCK and an
        // empty RPC directory.
        return new Creator();
    }

    /**
     * @return 返回 DomProject.Loader 对象，可以加载 DomProject 对象
     */
    public static Loader getLoader() {
        // Each call returns a fresh Loader with no root path set.
        return new Loader();
    }

    /**
     * 保存修改的 DOM 工程参数配置。
     *
     * @return 返回保存状态
     */
    public String save() {
        // Throws for a disposed project instead of passing handle 0 to native code; the same guard
        // opens every accessor below.
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        // Returns whatever status text the native save produces.
        return DomProjectNative.jni_Save(getHandle());
    }

    /**
     * @return 返回 DOM 工程项目根路径
     */
    public String getProjectRootPath() {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        // Read back from native state on each call, not from the path given to the Creator or
        // Loader.
        return DomProjectNative.jni_GetProjectRootPath(getHandle());
    }

    /**
     * @return Dom 工程配置对象
     */
    public DomProjectConfig getConfig() {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        // Each call wraps the returned handle in a new DomProjectConfig marked disposable. A 0
        // handle yields null rather than an exception.
        long configHandle = DomProjectNative.jni_GetConfig(getHandle());
        if (configHandle != 0) {
            return new DomProjectConfig(configHandle, true);
        }
        return null;
    }


    /**
     * @return 得到该 DOM 工程的原始影像包集合
     */
    public InputImagePackage[] getSourceImages() {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        // A null array from native code is returned as null, not as an empty array. Otherwise each
        // handle becomes a new disposable InputImagePackage, in the same order.
        long[] handles = DomProjectNative.jni_GetImagePackages(getHandle());
        if (handles == null) {
            return null;
        }
        InputImagePackage[] imagePackages = new InputImagePackage[handles.length];
        for (int i = 0; i < handles.length; ++i) {
            imagePackages[i] = new InputImagePackage(handles[i], true);
        }
        return imagePackages;
    }

    /**
     * @return 得到该 DOM 工程的输出结果数据集集合
     */
    public DatasetRaster[] getRasterDatasets() {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        long[] handles = DomProjectNative.jni_GetRasterDatasets(getHandle());
        if (handles == null) {
            return null;
        }
        DatasetRaster[] outputDatasets = new DatasetRaster[handles.length];
        for (int i = 0; i < handles.length; ++i) {
            // Datasets are wrapped with disposable false, unlike the image packages and parameter
            // objects returned elsewhere, which pass true.
            outputDatasets[i] = new DatasetRaster(handles[i], false);
        }
        return outputDatasets;
    }

    /**
     * 根据影像包名称获取匹配的数据集
     *
     * @param packageName 影像包名称
     * @return 得到匹配的数据集
     */
    public DatasetRaster getRasterDataset(String packageName) {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        // Only null is rejected; an empty name still reaches the native lookup, and a 0 handle
        // from it is returned as null.
        if (packageName == null) {
            String value = InternalResource.loadString("packageName", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new NullPointerException(value);
        }
        long datasetHandle = DomProjectNative.jni_GetRasterDataset(getHandle(), packageName);
        if (datasetHandle == 0) {
            return null;
        }
        return new DatasetRaster(datasetHandle, false);
    }

    /**
     * 使用默认参数生成 DOM 数据集。
     *
     * @return 返回输出的多个数据集名称
     */
    public String[] writeImageToFile() {
        // Delegates with resolution 0, resolution in meters, an empty output directory (which
        // skips the canonicalization step) and a new default ImageOutputOption.
        return writeImageToFile(0, true, "", new ImageOutputOption());
    }

    /**
     * 生成DOM数据集至输入目录下。
     *
     * @param resolution           分辨率
     * @param isResolutionInMeters 分辨率是否以米为单位
     * @param outputDir            输出目录路径
     * @param outputOption         影像输出属性参数
     * @return 返回输出的多个数据集名称
     */
    public String[] writeImageToFile(double resolution, boolean isResolutionInMeters, String outputDir, ImageOutputOption outputOption) {
        // Only the resolution and its unit are set on a fresh DomProjectWriteParameter. Passing
        // null package names makes the full overload substitute an empty array.
        DomProjectWriteParameter writeParameter = new DomProjectWriteParameter();
        writeParameter.setResolution(resolution).setResolutionInMeter(isResolutionInMeters);
        return writeImageToFile(writeParameter, outputDir, outputOption, null);
    }

    /**
     * 生成DOM数据集至输入目录下
     *
     * @param writeParameter         写入参数
     * @param outputDir              输出目录路径
     * @param outputOption           影像输出属性参数
     * @param outputImagePackageName 输出影像包名称集合
     * @return 返回输出的多个数据集名称
     */
    public String[] writeImageToFile(DomProjectWriteParameter writeParameter, String outputDir, ImageOutputOption outputOption, String[] outputImagePackageName) {
        // Checks run in order: project disposed, outputOption null, writeParameter null, then
        // writeParameter disposed. Each throws before any native work.
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        if (outputOption == null) {
            String value = InternalResource.loadString("outputOption", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new NullPointerException(value);
        }
        if (writeParameter == null) {
            String value = InternalResource.loadString("writeParameter", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new NullPointerException(value);
        } else if (InternalHandle.getHandle(writeParameter) == 0) {
            String value = InternalResource.loadString("writeParameter", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        // Lazy initialization: applyParameters is called only when the native side reports the
        // project uninitialized, and it throws with the native error text if initialization fails.
        if (!isInitialized()) {
            applyParameters();
        }
        // 应用参数后再次检查是否已初始化
        if (!isInitialized()) {
            String value = InternalResource.loadString("ApplyParameters", "String_DOMProjectNoApplyParameters",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        // 获取输出参数的本地句柄
        long option_handle = outputOption.createNativeHandle();
        // A fresh native handle is created from outputOption on every call. It is released by
        // disposeNative right after the write, whether or not the write produced names.
        if (option_handle == 0) {
            String value = InternalResource.loadString("outputOption", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        // Null means no names; an empty array is sent instead, so the native call always receives
        // an array.
        if (outputImagePackageName == null) {
            outputImagePackageName = new String[0];
        }

        // Only a non-empty directory is canonicalized; null and empty values reach the native call
        // unchanged.
        if (outputDir != null && !outputDir.isEmpty()) {
            try {
                outputDir = new File(outputDir).getCanonicalPath();
            } catch (IOException e) {
                throw new IllegalArgumentException(e.getMessage());
            }
        }

        String[] resultName = DomProjectNative.jni_WriteToFile(this, getHandle(), InternalHandle.getHandle(writeParameter),
                outputDir, option_handle, outputImagePackageName);
        ImageOutputOption.disposeNative(option_handle);
        // Passing writeParameter after the native call keeps that object referenced until the call
        // has returned.
        InternalHandleDisposable.makeSureNativeObjectLive(writeParameter);


        // A null result signals failure, and the message is then fetched from the project with
        // jni_GetErrorMsg.
        if (resultName == null) {
            // 写入失败，抛出异常
            String value = DomProjectNative.jni_GetErrorMsg(getHandle());
            throw new RuntimeException(value);
        }
        return resultName;
    }


    /**
     * Reports the native initialization state; a disposed project throws IllegalStateException
     * instead of being queried with handle 0.
     */
    private boolean isInitialized() {
        if (this.getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        return DomProjectNative.jni_IsInitialize(getHandle());
    }

    /**
     * 应用参数配置类，以及封装的参数
     */
    public boolean applyParameters() {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        // A false result becomes a RuntimeException with the native error text, so the method only
        // ever returns true. writeImageToFile invokes it whenever isInitialized() reports false.
        if (!DomProjectNative.jni_Initialize(this, getHandle())) {
            String message = DomProjectNative.jni_GetErrorMsg(getHandle());
            throw new RuntimeException(message);
        }
        return true;

    }

    /**
     * 设置 DomProject 影像融合参数
     *
     * @param param DomProject 项目影像融合参数对象
     * @return 返回自身引用
     */
    public DomProject setImageFuseParameter(ImageFuseParameter param) {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        // There is no enable flag here, unlike the stretch and enhancement setters, so param is
        // always required and must not be disposed.
        if (param == null) {
            String value = InternalResource.loadString("parameter", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new NullPointerException(value);
        }
        if (InternalHandle.getHandle(param) == 0) {
            String value = InternalResource.loadString("parameter", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        DomProjectNative.jni_SetImageFuseParam(getHandle(), InternalHandle.getHandle(param));
        // Referencing param after the native call keeps it reachable until the call has returned.
        InternalHandleDisposable.makeSureNativeObjectLive(param);

        return this;
    }

    /**
     * @return 返回 DomProject 影像融合参数对象
     */
    public ImageFuseParameter getImageFuseParameter() {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        long paramHandle = DomProjectNative.jni_GetImageFuseParam(getHandle());
        if (paramHandle != 0) {
            // A new disposable wrapper is made on each call; a 0 handle gives null.
            return new ImageFuseParameter(paramHandle, true);
        }
        return null;
    }

    /**
     * 设置 DomProject 项目影像匀色参数。
     *
     * @param enable 是否启用影像匀色
     * @param param  DomProject 项目影像匀色参数对象
     * @return 返回自身引用
     */
    public DomProject setImageStretchParameter(boolean enable, ImageStretchParameter param) {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        // Handle 0 is sent when enable is false, so param may then be null and is not inspected.
        // With enable true, param must be non-null and have a nonzero handle.
        long paramHandle = 0;
        if (enable) {
            if (param == null) {
                String value = InternalResource.loadString("parameter", "Global_ArgumentNull",
                        "image_processing_resources");
                throw new NullPointerException(value);
            }
            if (InternalHandle.getHandle(param) == 0) {
                String value = InternalResource.loadString("parameter", "Handle_ObjectHasBeenDisposed",
                        "image_processing_resources");
                throw new IllegalStateException(value);
            }
            paramHandle = InternalHandle.getHandle(param);
        }
        DomProjectNative.jni_SetImageStretchParam(getHandle(), enable, paramHandle);
        InternalHandleDisposable.makeSureNativeObjectLive(param);

        return this;
    }

    /**
     * @return 返回 DomProject 项目影像匀色参数对象是否启用
     */
    public boolean isEnableImageStretch() {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        // Read from native state on each call; nothing is cached in Java.
        return DomProjectNative.jni_IsEnableImageStretch(getHandle());
    }

    /**
     * @return 返回 DomProject 项目影像匀色参数对象
     */
    public ImageStretchParameter getImageStretchParameter() {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        long paramHandle = DomProjectNative.jni_GetImageStretchParam(getHandle());
        if (paramHandle != 0) {
            // Each call returns a new disposable wrapper, or null for handle 0.
            return new ImageStretchParameter(paramHandle, true);
        }
        return null;
    }

    /**
     * 设置 DomProject 项目影像增强参数。
     *
     * @param enable 是否启用影像增强
     * @param param  DomProject 项目影像增强参数对象
     * @return 返回自身引用
     */
    public DomProject setEnhanceContrastParameter(boolean enable, EnhanceContrastParameter param) {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        // Same enable rule as setImageStretchParameter: handle 0 is sent when disabled, and a
        // checked, nonzero handle when enabled.
        long paramHandle = 0;
        if (enable) {
            if (param == null) {
                String value = InternalResource.loadString("parameter", "Global_ArgumentNull",
                        "image_processing_resources");
                throw new NullPointerException(value);
            }
            if (InternalHandle.getHandle(param) == 0) {
                String value = InternalResource.loadString("parameter", "Handle_ObjectHasBeenDisposed",
                        "image_processing_resources");
                throw new IllegalStateException(value);
            }
            paramHandle = InternalHandle.getHandle(param);
        }
        DomProjectNative.jni_SetEnhanceContrastParameter(getHandle(), enable, paramHandle);
        InternalHandleDisposable.makeSureNativeObjectLive(param);

        return this;
    }

    /**
     * @return 返回 DomProject 项目影像增强参数对象是否启用
     */
    public boolean isEnableEnhanceContrast() {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        // Read from native state on each call, like the other enable flags.
        return DomProjectNative.jni_IsEnableEnhanceContrast(getHandle());
    }

    /**
     * @return 返回 DomProject 项目影像增强参数对象
     */
    public EnhanceContrastParameter getEnhanceContrastParameter() {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        long paramHandle = DomProjectNative.jni_GetEnhanceContrastParameter(getHandle());
        if (paramHandle != 0) {
            // Each call returns a new disposable wrapper, or null for handle 0.
            return new EnhanceContrastParameter(paramHandle, true);
        }
        return null;
    }

    /**
     * 设置 DomProject 影像植被增强参数
     *
     * @param enable 是否启用影像植被增强
     * @param param  DomProject 影像植被增强参数对象
     * @return 返回自身引用
     */
    public DomProject setEnhanceVegetationParameter(boolean enable, EnhanceVegetationParameter param) {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }


        // Disabling sends handle 0 and ignores param; enabling requires a non-null param with a
        // nonzero handle.
        long paramHandle = 0;
        if (enable) {
            if (param == null) {
                String value = InternalResource.loadString("parameter", "Global_ArgumentNull",
                        "image_processing_resources");
                throw new NullPointerException(value);
            }
            if (InternalHandle.getHandle(param) == 0) {
                String value = InternalResource.loadString("parameter", "Handle_ObjectHasBeenDisposed",
                        "image_processing_resources");
                throw new IllegalStateException(value);
            }
            paramHandle = InternalHandle.getHandle(param);
        }

        DomProjectNative.jni_SetEnhanceVegetationParameter(getHandle(), enable, paramHandle);
        InternalHandleDisposable.makeSureNativeObjectLive(param);
        return this;
    }

    /**
     * @return 返回 DomProject 影像植被增强参数是否启用
     */
    public boolean isEnableEnhanceVegetation() {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        return DomProjectNative.jni_IsEnableEnhanceVegetation(getHandle());
    }

    /**
     * @return 返回 DomProject 影像植被增强参数
     */
    public EnhanceVegetationParameter getEnhanceVegetationParameter() {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        long paramHandle = DomProjectNative.jni_GetEnhanceVegetationParameter(getHandle());
        if (paramHandle != 0) {
            // Each call returns a new disposable wrapper, or null for handle 0.
            return new EnhanceVegetationParameter(paramHandle, true);
        }
        return null;
    }

    /**
     * 设置 DomProject 影像雾霾快速提取参数
     *
     * @param enable 是否启用影像雾霾快速提取
     * @param param  DomProject 影像雾霾快速提取参数对象
     * @return 返回自身引用
     */
    public DomProject setImageDehzParameter(boolean enable, ImageDehzParameter param) {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }


        // Same enable rule as the other enhancement setters: param is checked only when enable is
        // true, and handle 0 is sent otherwise.
        long paramHandle = 0;
        if (enable) {
            if (param == null) {
                String value = InternalResource.loadString("parameter", "Global_ArgumentNull",
                        "image_processing_resources");
                throw new NullPointerException(value);
            }
            if (InternalHandle.getHandle(param) == 0) {
                String value = InternalResource.loadString("parameter", "Handle_ObjectHasBeenDisposed",
                        "image_processing_resources");
                throw new IllegalStateException(value);
            }
            paramHandle = InternalHandle.getHandle(param);
        }

        DomProjectNative.jni_SetImageDehzParameter(getHandle(), enable, paramHandle);
        InternalHandleDisposable.makeSureNativeObjectLive(param);

        return this;
    }

    /**
     * @return 返回 DomProject 影像雾霾快速提取参数对象是否启用
     */
    public boolean isEnableImageDehz() {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        return DomProjectNative.jni_IsEnableImageDehz(getHandle());
    }

    /**
     * @return 返回 DomProject 影像雾霾快速提取参数对象
     */
    public ImageDehzParameter getImageDehzParameter() {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        long paramHandle = DomProjectNative.jni_GetImageDehzParameter(getHandle());
        if (paramHandle != 0) {
            // Each call returns a new disposable wrapper, or null for handle 0.
            return new ImageDehzParameter(paramHandle, true);
        }
        return null;
    }

    /**
     * 设置 DomProject 输出影像的波段信息
     *
     * @param bands 输出波段数组
     * @return 返回自身引用
     */
    public DomProject setOutputBands(int[] bands) {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        // Only null is rejected; band values and array length are not checked here.
        if (bands == null) {
            String value = InternalResource.loadString("bands", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new NullPointerException(value);
        }
        DomProjectNative.jni_SetOutputBands(getHandle(), bands);
        return this;
    }

    /**
     * @return 返回 DomProject 输出影像的波段信息数组
     */
    public int[] getOutputBands() {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        // Returns the array produced by native code directly, with no check or copy in Java.
        return DomProjectNative.jni_GetOutputBands(getHandle());
    }


    /**
     * 设置影像并行纠正的线程数
     *
     * @param parallelNumber 线程数
     * @return 返回自身引用
     */
    public DomProject setParallelNumber(int parallelNumber) {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        // Not range-checked. This changes the native project's thread count, separate from the
        // value once held by the Creator.
        DomProjectNative.jni_SetParallelNumber(getHandle(), parallelNumber);
        return this;
    }

    /**
     * @return 返回影像并行纠正的线程数
     */
    public int getParallelNumber() {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        return DomProjectNative.jni_GetParallelNumber(getHandle());
    }

    /**
     * 设置影像的并行纠正策略
     *
     * @param parallelStrategy 并行纠正策略
     * @return 返回自身对象
     */
    public DomProject setParallelStrategy(ParallelStrategy parallelStrategy) {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        if (parallelStrategy == null) {
            String value = InternalResource.loadString("parallelStrategy", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new NullPointerException(value);
        }
        // Stored natively as the strategy's integer value; getParallelStrategy maps it back with
        // fromValue.
        DomProjectNative.jni_SetParallelType(getHandle(), parallelStrategy.getValue());
        return this;
    }

    /**
     * @return 返回影像的并行纠正策略
     */
    public ParallelStrategy getParallelStrategy() {
        if (getHandle() == 0) {
            String value = InternalResource.loadString("DomProject", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(value);
        }
        int parallelStrategy = DomProjectNative.jni_GetParallelType(getHandle());
        // The integer read from native code is mapped back to the enum by
        // ParallelStrategy.fromValue.
        return ParallelStrategy.fromValue(parallelStrategy);
    }

    /**
     * 注册进度条事件。
     */
    public synchronized DomProject addSteppedListener(SteppedListener listener) {
        // Project-level listeners follow the same rules as the builders': null is ignored,
        // duplicates are skipped, and the list is created on the first add.
        if (listener == null) {
            return this;
        }
        if (listeners == null) {
            listeners = new Vector();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        return this;
    }

    /**
     * 注销进度条事件。注销参考对象的处理函数。
     */
    public synchronized DomProject removeSteppedListener(SteppedListener listener) {
        // Null, unknown or never-registered listeners are ignored.
        if (listener == null) {
            return this;
        }
        if (listeners != null) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
        return this;
    }

    /**
     * Notifies a snapshot copy, so a callback may add or remove listeners without disturbing the
     * current dispatch.
     */
    protected void fireStepped(SteppedEvent event) {
        if (listeners != null) {
            Vector targets = (Vector) listeners.clone();
            for (int i = 0, size = targets.size(); i < size; i++) {
                ((SteppedListener) targets.elementAt(i)).stepped(event);
            }
        }
    }

    /**
     * Same cancel round-trip as the builders, with the project as the event source and the tag
     * "DomProject". The cancel value a listener leaves on the event is written back through the
     * cancel handle.
     */
    static void steppedCallBack(DomProject originator, int percent, long remainingTime, String message, String caption, long cancel) {
        if (originator != null) {
            boolean tempBool = InternalToolkitImageProcessing.getHandleBooleanValue(cancel);
            SteppedEvent event = new SteppedEvent(originator, percent, remainingTime, message, caption, "DomProject", tempBool);
            originator.fireStepped(event);
            InternalToolkitImageProcessing.setHandleBooleanValue(cancel, event.getCancel());
        }
    }
}
