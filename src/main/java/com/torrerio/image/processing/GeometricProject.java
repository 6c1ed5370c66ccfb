/*
 * Wraps a native orthorectification project behind a long handle. A Creator collects a root path,
 * a config and source and reference image wrappers, checks them, and asks the native layer to
 * build a project; a Loader opens an existing one from a root path alone. Both return a project
 * that owns its handle. Every instance method first rejects a zero handle and then forwards to
 * GeometricProjectNative. dispose frees the native project and zeroes the handle, after which all
 * other methods throw IllegalStateException.
 */
package com.torrerio.image.processing;

import com.torrerio.data.Environment;

import java.io.File;
import java.io.IOException;

/**
 * <p> 正射纠正项目。通过 Creator 创建新项目，或通过 Loader 加载已有项目。 </p>
 */
public class GeometricProject extends InternalHandleDisposable {
	static {
		// Runs once when the class is initialized. getCreator and getLoader are static members of
		// this class, so calling either one triggers it before any Creator or Loader does native
		// work.
		Environment.LoadWrapJ();
	}

	/**
	 * The setters only check their argument and store it, and nothing native is touched until
	 * create. create checks everything again because any setter may have been skipped. Arrays are
	 * kept by reference, not copied, so changes made to them before create are seen.
	 */
	public static class Creator {
		private String projectRootPath;
		private GeometricProjectConfig config;
		private InputImagePackage[] sourceImages;
		private InputImage[] referenceImages;

		Creator() {
			;
		}

		public Creator setProjectRootPath(String projectRootPathIn) {
			// An empty string is reported with the same NullPointerException as null.
			if (projectRootPathIn == null || projectRootPathIn.isEmpty()) {
				String s = InternalResource.loadString("projectRootPath", "Global_ArgumentNull",
						"image_processing_resources");
				throw new NullPointerException(s);
			}
			try {
				// The path is stored in canonical form, so a relative path and any "." or ".."
				// segments are resolved against the working directory now, not when create runs.
				projectRootPath = new File(projectRootPathIn).getCanonicalPath();
			} catch (IOException e) {
				// Only the IOException message is kept; its cause is dropped.
				throw new IllegalArgumentException(e.getMessage());
			}
			return this;
		}

		public String getProjectRootPath() {
			return projectRootPath;
		}

		public Creator setConfig(GeometricProjectConfig configIn) {
			if (configIn == null) {
				String s = InternalResource.loadString("config", "Global_ArgumentNull",
						"image_processing_resources");
				throw new NullPointerException(s);
			}
			config = configIn;
			return this;
		}

		public GeometricProjectConfig getConfig() {
			return config;
		}

		public Creator setSourceImages(InputImagePackage[] sourceImagesIn) {
			if (sourceImagesIn == null) {
				String s = InternalResource.loadString("imagePackages", "Global_ArgumentNull",
						"image_processing_resources");
				throw new NullPointerException(s);
			}
			sourceImages = sourceImagesIn;
			return this;
		}

		public InputImagePackage[] getSourceImages() {
			return sourceImages;
		}

		public Creator setReferenceImages(InputImage[] referenceImagesIn) {
			if (referenceImagesIn == null) {
				String s = InternalResource.loadString("referenceImages", "Global_ArgumentNull",
						"image_processing_resources");
				throw new NullPointerException(s);
			}
			referenceImages = referenceImagesIn;
			return this;
		}

		public InputImage[] getReferenceImages() {
			return referenceImages;
		}

		public GeometricProject create() {
			// check arguments
			if (projectRootPath == null || projectRootPath.isEmpty()) {
				String s = InternalResource.loadString("projectRootPath", "Global_ArgumentNull",
						"image_processing_resources");
				throw new NullPointerException(s);
			}
			if (config == null) {
				String s = InternalResource.loadString("GeometricProjectConfig", "Global_ArgumentNull",
						"image_processing_resources");
				throw new NullPointerException(s);
			}
			// A zero handle means the config was already disposed, so there is nothing valid to
			// pass to the native layer.
			if (InternalHandle.getHandle(config) == 0) {
				String s = InternalResource.loadString("GeometricProjectConfig", "Handle_ObjectHasBeenDisposed",
						"image_processing_resources");
				throw new IllegalStateException(s);
			}
			if (sourceImages == null) {
				String s = InternalResource.loadString("SourceImagePackages", "Global_ArgumentNull",
						"image_processing_resources");
				throw new NullPointerException(s);
			}
			// At least one source package is required, while reference images may be absent.
			if (sourceImages.length == 0) {
				String s = InternalResource.loadString("SourceImagePackages", "String_ArrayLengthMustBeGreaterThan0",
						"image_processing_resources");
				throw new IllegalArgumentException(s);
			}
			long[] sourceImageHandles = new long[sourceImages.length];
			// Elements are checked in order and the first problem wins. For example, with three
			// packages where index 1 is null, the NullPointerException names "SourceImages[1]" and
			// index 2 is never examined.
			for (int i = 0; i < sourceImages.length; i++) {
				InputImagePackage image = sourceImages[i];
				if (image == null) {
					String s = InternalResource.loadString("SourceImages[" + i + "]", "Global_ArgumentNull",
							"image_processing_resources");
					throw new NullPointerException(s);
				}
				if (InternalHandle.getHandle(image) == 0) {
					String s = InternalResource.loadString("SourceImages[" + i + "]",
							"Handle_ObjectHasBeenDisposed", "image_processing_resources");
					throw new IllegalStateException(s);
				}
				sourceImageHandles[i] = InternalHandle.getHandle(image);
			}
			long[] referenceImageHandles = null;
			// A null reference array becomes an empty handle array, so the native call always
			// receives a non-null array. A non-null array is checked element by element, just like
			// the sources.
			if(referenceImages!=null) {
				referenceImageHandles = new long[referenceImages.length];
				for(int i = 0; i < referenceImages.length; i++) {
					InputImage image = referenceImages[i];
					if (image == null) {
						String s = InternalResource.loadString("ReferenceImages[" + i + "]",
								"Global_ArgumentNull", "image_processing_resources");
						throw new NullPointerException(s);
					}
					if (InternalHandle.getHandle(image) == 0) {
						String s = InternalResource.loadString("ReferenceImages[" + i + "]",
								"Handle_ObjectHasBeenDisposed", "image_processing_resources");
						throw new IllegalStateException(s);
					}
					referenceImageHandles[i] = InternalHandle.getHandle(image);
				}
			}
			else
				referenceImageHandles = new long[0];

			// One-slot out parameter that the native call may fill with a message. It is read only
			// when the returned handle is 0, and it stays null if nothing was written.
			String[] error = new String[1];
			long handle = GeometricProjectNative.jni_Create(this, projectRootPath, InternalHandle.getHandle(config),
					sourceImageHandles, referenceImageHandles, error);
			if (handle == 0) {
				throw new RuntimeException(error[0]);
			}
			// The project is marked disposable, so its dispose frees the native project.
			return new GeometricProject(handle, true);
		}
	};

	/**
	 * Opens an existing project from its root path only. The path is canonicalized when it is set,
	 * as in Creator, and load fails the same way if it was never set.
	 */
	public static class Loader {
		private String projectRootPath;

		Loader() {
			;
		}

		public Loader setProjectRootPath(String projectRootPathIn) {
			if (projectRootPathIn == null || projectRootPathIn.isEmpty()) {
				String s = InternalResource.loadString("projectRootPath", "Global_ArgumentNull",
						"image_processing_resources");
				throw new NullPointerException(s);
			}
			
			try {
				projectRootPath = new File(projectRootPathIn).getCanonicalPath();
			} catch (IOException e) {
				throw new IllegalArgumentException(e.getMessage());
			}
			
			return this;
		}

		public String getProjectRootPath() {
			return projectRootPath;
		}

		public GeometricProject load() {
			// check arguments
			if (projectRootPath == null || projectRootPath.isEmpty()) {
				String s = InternalResource.loadString("projectRootPath", "Global_ArgumentNull",
						"image_processing_resources");
				throw new NullPointerException(s);
			}

			String[] error = new String[1];
			// A zero handle signals failure, and error[0] becomes the RuntimeException message.
			long handle = GeometricProjectNative.jni_Load(this, projectRootPath, error);
			if (handle == 0) {
				throw new RuntimeException(error[0]);
			}
			return new GeometricProject(handle, true);
		}
	};

	private GeometricProject() {
		;
	}

	/**
	 * disposable decides whether dispose may delete the native project; with false, the wrapper
	 * only drops its handle.
	 */
	GeometricProject(long handle, boolean disposable) {
		setHandle(handle, disposable);
	}

	// /
	// / <summary> 释放非托管资源。 </summary>
	// /
	public void dispose() {
		// The native delete runs only for an owned, live handle. The handle is zeroed either way,
		// so a second dispose does nothing and later calls throw IllegalStateException.
		if (getHandle() != 0 && getIsDisposable()) {
			GeometricProjectNative.jni_Delete(getHandle());
		}
		setHandle(0);
	}

	public static Creator getCreator() {
		return new Creator();
	}

	public static Loader getLoader() {
		return new Loader();
	}

	// /
	// / <summary> 获取正射纠正项目根路径。 </summary>
	// /
	public String getProjectRootPath() {
		if (getHandle() == 0) {
			String s = InternalResource.loadString("GeometricProject", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(s);
		}
		return GeometricProjectNative.jni_GetProjectRootPath(getHandle());
	}

	// /
	// / <summary> 获取正射纠正项目配置。 </summary>
	// /
	public GeometricProjectConfig getConfig() {
		if (getHandle() == 0) {
			String s = InternalResource.loadString("GeometricProject", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(s);
		}
		// The returned wrapper is non-disposable, so disposing it only detaches it and leaves the
		// native config with the project. A zero handle gives null.
		long handle = GeometricProjectNative.jni_GetConfig(getHandle());
		if (handle != 0) {
			return new GeometricProjectConfig(handle, false);
		} else {
			return null;
		}
	}

	// /
	// / <summary> 保存项目配置文件。 </summary>
	// /
	public String save() {
		if (getHandle() == 0) {
			String s = InternalResource.loadString("GeometricProject", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(s);
		}
		return GeometricProjectNative.jni_Save(getHandle());
	}

	// /
	// / <summary> 获取待正射纠正的影像数据包集合。 </summary>
	// /
	public InputImagePackage[] getSourceImages() {
		if (getHandle() == 0) {
			String s = InternalResource.loadString("GeometricProject", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(s);
		}
		// A null array from the native side passes through as null. Otherwise each call builds a
		// fresh set of wrappers, each one flagged disposable.
		long[] handles = GeometricProjectNative.jni_GetImagePackages(getHandle());
		if (handles == null) {
			return null;
		}
		InputImagePackage[] packages = new InputImagePackage[handles.length];
		for (int i = 0; i < handles.length; i++) {
			packages[i] = new InputImagePackage(handles[i], true);
		}
		return packages;
	}

	// ///
	// / <summary> 获取正射纠正的参考影像。 </summary>
	// ///
	public InputImage[] getReferenceImages() {
		if (getHandle() == 0) {
			String s = InternalResource.loadString("GeometricProject", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(s);
		}
		// Same pattern as getSourceImages: null passes through, and each call builds new
		// disposable wrappers.
		long[] imageHandles = GeometricProjectNative.jni_GetReferenceImages(getHandle());
		if (imageHandles == null) {
			return null;
		}
		InputImage[] images = new InputImage[imageHandles.length];
		for (int i = 0; i < imageHandles.length; i++) {
			images[i] = new InputImage(imageHandles[i], true);
		}
		return images;
	}

	// /
	// / <summary> 使用 RPC 作为正射纠正的几何模型参数。 </summary>
	// / <param name="directoryRPC"> RPC文件所在路径。 </param>
	// /
	public boolean applyRPC(String directoryRPC) {
		if (getHandle() == 0) {
			String s = InternalResource.loadString("GeometricProject", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(s);
		}
		// Checks run in order: disposed project, then null or empty path, then a path that does
		// not exist on disk. File.exists accepts either a file or a directory.
		if (directoryRPC == null || directoryRPC.isEmpty()) {
			String s = InternalResource.loadString(directoryRPC, "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(s);
		}
		if (!new File(directoryRPC).exists()) {
			String s = InternalResource.loadString(directoryRPC, "Global_FileNotFound", "image_processing_resources");
			throw new IllegalArgumentException(s);
		}
		// A false result becomes a RuntimeException when the project holds an error message; with
		// no message, the method just returns false.
		if (!GeometricProjectNative.jni_ApplyRPC(getHandle(), directoryRPC)) {
			String errorMsg = GeometricProjectNative.jni_GetErrorMsg(getHandle());
			if (errorMsg != null) {
				throw new RuntimeException(errorMsg);
			}
			return false;
		}
		return true;
	}

	// /
	// / <summary> 撤销已应用的 RPC 几何模型参数。 </summary>
	public boolean revertRPC() {
		if (getHandle() == 0) {
			String s = InternalResource.loadString("GeometricProject", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(s);
		}
		// Failure is handled as in applyRPC: an error message turns the false result into an
		// exception, otherwise false is returned.
		if (!GeometricProjectNative.jni_RevertRPC(getHandle())) {
			String errorMsg = GeometricProjectNative.jni_GetErrorMsg(getHandle());
			if (errorMsg != null) {
				throw new RuntimeException(errorMsg);
			}
			return false;
		}
		return true;
	}

}
