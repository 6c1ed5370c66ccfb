/*
 * Wraps native routines for MODIS HDF imagery: converting a directory of HDF files to TIFF,
 * listing the subdatasets of one HDF file, and opening one subdataset as an image dataset in a
 * datasource. Each public method checks its arguments first and throws with a message loaded from
 * the image_processing_resources bundle. The native calls report error text through a one-element
 * String array. During hdf2tiff, an event handle built from this instance lets progress reports
 * reach the registered SteppedListener objects through steppedCallBack and fireStepped.
 */
package com.torrerio.image.processing;

import com.torrerio.data.DatasetImage;
import com.torrerio.data.Datasource;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.VirtualFile;
import com.torrerio.data.Workspace;

import java.io.File;
import java.util.Vector;

/**
 * <p>
 * MODIS处理工具类
 * </p>
 * 
 */
public class ModisProcessing {
	/**
	 * Created lazily by the first add, so it stays null until a listener is registered; transient
	 * keeps it out of serialized state.
	 */
	private transient Vector listeners;

	/**
	 * Null and already-registered listeners are ignored, so each listener gets a given event at
	 * most once.
	 */
	public synchronized void addSteppedListener(SteppedListener listener) {
		if (listener == null) {
			return;
		}
		if (listeners == null) {
			listeners = new Vector();
		}
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/**
	 * Null or unregistered listeners are ignored; the vector is kept even when it becomes empty.
	 */
	public synchronized void removeSteppedListener(SteppedListener listener) {
		if (listener == null) {
			return;
		}
		if (listeners != null) {
			if (listeners.contains(listener)) {
				listeners.remove(listener);
			}
		}
	}

	protected void fireStepped(SteppedEvent steppedEvent) {
		if (listeners != null) {
			// Iterates over a snapshot, so a listener that adds or removes listeners inside
			// stepped does not shift the loop's indexes.
			Vector clone = (Vector) listeners.clone();
			for (int i = 0, count = clone.size(); i < count; i++) {
				((SteppedListener) clone.elementAt(i)).stepped(steppedEvent);
			}
		}
	}

	@SuppressWarnings("unused")
	static void steppedCallBack(ModisProcessing modisprocessing, int percent,
			long left, String message, String title, long cancel) {
		// With a null instance nothing is fired and the cancel value is left untouched.
		if (null != modisprocessing) {
			String s = "ModisProcessing";
			// The cancel value is read before firing so listeners see its current state.
			boolean cancelbool = InternalToolkitImageProcessing
					.getHandleBooleanValue(cancel);
			SteppedEvent steppedEvent = new SteppedEvent(modisprocessing,
					percent, left, message, title, s, cancelbool);
			modisprocessing.fireStepped(steppedEvent);
			// Runs after every listener has returned, so a cancel set by any one of them is
			// written back through the cancel handle.
			InternalToolkitImageProcessing.setHandleBooleanValue(cancel,
					steppedEvent.getCancel());
		}
	}

	/**
	 * <p>
	 * 将HDF转为TIFF
	 * </p>
	 * 
	 * @param hdfDir
	 *            源HDF文件所在的目录
	 * @param tiffDir
	 *            目的TIFF文件所在的目录
	 * @param nSubDataset
	 *            子数据集的序号
	 * @return 布尔值
	 */
	public boolean hdf2tiff(String hdfDir, String tiffDir, int nSubDataset) {
		Workspace _workspace = new Workspace();
		File hdfdirectory = new File(hdfDir);
		File tiffdirectory = new File(tiffDir);
		// Both paths must be existing directories; the check happens before any native work.
		if (!hdfdirectory.isDirectory()) {
			String simpleParameterName = "hdfDir";
			String resourceKey = "InputPath_IsNotDir";
			String message = InternalResource.loadString(simpleParameterName,
					resourceKey, "image_processing_resources");
			throw new NullPointerException(message);
		}
		if (!tiffdirectory.isDirectory()) {
			String simpleParameterName = "tiffDir";
			String resourceKey = "InputPath_IsNotDir";
			String message = InternalResource.loadString(simpleParameterName,
					resourceKey, "image_processing_resources");
			throw new NullPointerException(message);
		}

		// Index zero is accepted; only negative indexes are rejected.
		if (nSubDataset < 0) {
			String simpleParameterName = "nSubDataset";
			String resourceKey = "SubDataset_IsNotValid";
			String message = InternalResource.loadString(simpleParameterName,
					resourceKey, "image_processing_resources");
			throw new NullPointerException(message);
		}
		boolean res = false;
		// One-element out-parameter; the native call may place error text in slot 0.
		String[] err = new String[1];
		// The handle ties this instance to the native conversion so progress can reach the
		// listeners. It is deleted right after the call, before the result is checked, and only
		// when it is nonzero.
		long handle = ModisProcessingNative.jni_NewSelfEventHandle(this);
		res = ModisProcessingNative.jni_HDF2TIFF(hdfDir, tiffDir, handle, nSubDataset, err);
		if (handle != 0) {
			ModisProcessingNative.jni_DeleteSelfEventHandle(handle);
			handle = 0l;
		}
		// A false result throws without looking at err. A true result with non-empty err text
		// still throws that text, so a normal return means true and no error.
		if (!res) {
			String simpleParameterName = "hdfDir";
			String resourceKey = "HdfFile_Covert_TiffFile_IsFailed";
			String message = InternalResource.loadString(simpleParameterName,
					resourceKey, "image_processing_resources");
			throw new NullPointerException(message);
		} else if (null == err[0] || err[0].isEmpty()) {
			return res;
		} else {
			throw new RuntimeException(err[0]);
		}

	}

	/**
	 * <p>
	 * 获取MODIS子数据集
	 * </p>
	 * 
	 * @param hdfPath
	 *            源HDF文件的路径
	 * @return 子数据集信息的String集合
	 */
	public String[] showMoidsSubDataset(String hdfPath) {
		Workspace _workspace = new Workspace();
		File hdfpath = new File(hdfPath);
		String[] res = null;
		// Existence is checked through VirtualFile, not through the File object built above.
		boolean exist = VirtualFile.exists(hdfPath);
		if (!exist) {
			String simpleParameterName = "hdfPath";
			String resourceKey = "Global_FileNotFound";
			String message = InternalResource.loadString(simpleParameterName,
					resourceKey, "image_processing_resources");
			throw new NullPointerException(message);
		}

		if (hdfPath.isEmpty()) {
			String simpleParameterName = "hdfPath";
			String resourceKey = "Global_PathIsNotValid";
			String message = InternalResource.loadString(simpleParameterName,
					resourceKey, "image_processing_resources");
			throw new NullPointerException(message);
		}

		String[] err = new String[1];
		res = ModisProcessingNative.jni_ShowSubDataset(hdfPath, err);
		// An empty array counts as failure; the error text is consulted only when at least one
		// entry comes back.
		if (res.length == 0) {
			String simpleParameterName = "hdfPath";
			String resourceKey = "SubDataset_IsNull";
			String message = InternalResource.loadString(simpleParameterName,
					resourceKey, "image_processing_resources");
			throw new NullPointerException(message);
		} else if (null == err[0] || err[0].isEmpty()) {
			return res;
		} else {
			throw new RuntimeException(err[0]);
		}
	}

	/**
	 * <p>
	 * 打开MODIS子数据集
	 * </p>
	 * 
	 * @param hdfPath
	 *            源HDF文件的路径
	 * @param nSubDataset
	 *            子数据集的序号
	 * @param targetDatasource
	 *            生成的文件所在的数据源对象
	 * @param targetDatasetName
	 *            生成的数据集名称
	 * @return 数据集影像对象
	 */
	public DatasetImage openModisSubDataset(String hdfPath, int nSubDataset,
			Datasource targetDatasource, String targetDatasetName) {
		Workspace _workspace = new Workspace();
		File hdfpath = new File(hdfPath);
		boolean exist = VirtualFile.exists(hdfPath);
		if (!exist) {
			String simpleParameterName = "hdfPath";
			String resourceKey = "Global_FileNotFound";
			String message = InternalResource.loadString(simpleParameterName,
					resourceKey, "image_processing_resources");
			throw new NullPointerException(message);
		}

		if (hdfPath.isEmpty()) {
			String simpleParameterName = "hdfPath";
			String resourceKey = "Global_PathIsNotValid";
			String message = InternalResource.loadString(simpleParameterName,
					resourceKey, "image_processing_resources");
			throw new NullPointerException(message);
		}

		if (nSubDataset < 0) {
			String simpleParameterName = "nSubDataset";
			String resourceKey = "SubDataset_IsNotValid";
			String message = InternalResource.loadString(simpleParameterName,
					resourceKey, "image_processing_resources");
			throw new NullPointerException(message);
		}

		// A datasource whose handle is zero is treated the same as a null one.
		if (targetDatasource == null || (InternalHandle.getHandle(targetDatasource) == 0)) {
			String simpleParameterName = "targetDatasource";
			String resourceKey = "Global_ArgumentNull";
			String message = InternalResource.loadString(simpleParameterName,
					resourceKey, "image_processing_resources");
			throw new NullPointerException(message);
		}

		if (null == targetDatasetName || targetDatasetName.isEmpty()) {
			String simpleParameterName = "targetDatasetName";
			String resourceKey = "Global_ArgumentNull";
			String message = InternalResource.loadString(simpleParameterName,
					resourceKey, "image_processing_resources");
			throw new NullPointerException(message);
		}

		String[] err = new String[1];
		long targetDatasourceHandle = InternalHandle
				.getHandle(targetDatasource);
		// The result is a native dataset handle, where zero means no dataset was produced.
		long res = ModisProcessingNative.jni_OpenModisSubDataset(hdfPath,
				nSubDataset, targetDatasourceHandle, targetDatasetName, err);
		DatasetImage rtn = null;
		if (res != 0) {
			// A nonzero handle is wrapped and added to the datasource's dataset collection, so the
			// new dataset can also be found there.
			rtn = InternalDatasetImage.createInstance(res, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), rtn);
			return rtn;
		} else if (null == err[0] || err[0].isEmpty()) {
			return rtn;
		} else {
			throw new RuntimeException(err[0]);
		}
	}
}
