/*
 * Runs forward and inverse fast Fourier transforms on an image dataset through native calls, and
 * writes the result either into a datasource the caller supplies or into a new image-plugin file
 * datasource. Each transform checks the shared static license first, then validates its arguments.
 * It then creates a native event handle bound to this instance, passes it to the transform
 * together with the enabled flag, and deletes it as soon as the call returns. steppedCallBack
 * turns progress values into a SteppedEvent, sends it to every registered listener, and writes the
 * event's cancel state back through its handle argument. A nonzero result is wrapped as a
 * DatasetImage and added to the target datasource's dataset collection. The file-path overloads
 * build that datasource and then call the datasource overloads.
 */
package com.torrerio.image.processing;

import com.torrerio.License;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.EngineType;
import com.torrerio.data.PixelFormat;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.VirtualFile;

import java.io.File;
import java.util.Vector;

/**
 * <p><b>摘要：</b></p>
 *
 * </br><p>图像变换类，提供对影像的快速傅里叶正、逆变换。</p>
 */
public class ImageTransformation {

	/**
	 * Passed unchanged to both native transforms; nothing in this class changes it from its
	 * default of true.
	 */
	private boolean enabled = true;
	
	/**
	 * Created on the first successful add, so null means no listener has ever been registered;
	 * transient keeps it out of Java serialization.
	 */
	private transient Vector steppedListeners;

	/**
	 * Holds the native event handle only while a transform call is running; it is set just before
	 * the native call and reset to 0 right after.
	 */
	protected long m_selfEventHandle;

 	/**
 	 * One License object, verified once when the class loads and shared by every instance;
 	 * checkLicense synchronizes on it before each verify.
 	 */
 	private static License license = InternalToolkitImageProcessing.verifyLicense(InternalToolkitImageProcessing
			.managerProducts(InternalToolkitImageProcessing.getImageProcessingProducts()));

	/**
	 * 检查许可，验证失败时抛出 IllegalStateException。
	 */
	private static void checkLicense() {
		// Any code other than 0 counts as a failure, and the code is turned into a readable
		// message for the exception.
		int errorCode = -1;
		// verify runs on the shared static object, so calls from different instances or threads go
		// through it one at a time.
		synchronized (license) {
			errorCode = license.verify();
		}
		if (errorCode != 0) {
			throw new IllegalStateException(License.getErrorMessage(errorCode));
		}
	}
	
	/**
	  * <p>添加一个用于通知处理进度的事件监听器</p>
	  *
	  * <param name="listener">Stepped事件处理委托</param>
	  * <returns>无返回值。</returns>
	 */
	public synchronized void addSteppedListener(
			SteppedListener listener)
	{
		// A null listener is ignored silently rather than rejected.
		if (listener == null)
			return;

		if (steppedListeners == null)
		{
			steppedListeners = new Vector();
		}

		// A listener added twice is stored once, so it gets one call per step.
		if (!steppedListeners.contains(listener))
		{
			steppedListeners.add(listener);
		}
	}
	
	/**
	  * <p>删除一个用于通知处理进度的事件监听器</p>

	  * <param name="listener">Stepped事件处理委托.</param>
	  * <returns>无返回值。</returns>

	 */
	public synchronized void removeSteppedListener(
			SteppedListener listener)
	{
		// Removing a listener that was never added, or removing before any add, does nothing.
		if (steppedListeners != null && steppedListeners.contains(listener))
		{
			steppedListeners.remove(listener);
		}
	}
    protected void fireStepped(SteppedEvent arg)
	{
		if (steppedListeners != null)
		{
			// Dispatches over a snapshot so that a listener which adds or removes listeners during
			// the call does not change this loop or its size.
			Vector targets = (Vector) steppedListeners.clone();
			int size = targets.size();
			for (int i = 0; i < size; i++)
			{
				((SteppedListener)targets.elementAt(i)).stepped(arg);
			}
		}
	}
	
	/**
	 * The arg handle carries a boolean cancel flag. Its value is read into the new event before
	 * dispatch, and the event's cancel state is written back afterwards, so a cancel set by any
	 * listener is returned through the same handle; a null target leaves the flag untouched.
	 */
	static void steppedCallBack(ImageTransformation targetObj, int surplusProgress,
			long subTaskRemainTime, String currentTask, String info, long arg)
	{
		if (targetObj != null)
		{
			// Fixed remark that marks the event as coming from this class.
			String strRemark = "ImageTransformation";
			boolean bFlag  = InternalToolkitImageProcessing.getHandleBooleanValue(arg);
			

			SteppedEvent steppedEvent = new SteppedEvent(targetObj, surplusProgress, subTaskRemainTime, currentTask, info, strRemark,bFlag );

			targetObj.fireStepped(steppedEvent);
			InternalToolkitImageProcessing.setHandleBooleanValue(arg, steppedEvent.getCancel());
		}
	}

	/**
	 * <p>正变换</p>
	 *
	 * <return>DatasetImage类型，返回结果数据对象。</return>
	 *
	 * @param sourceDataset sourceDataset {@link com.torrerio.data.DatasetImage DatasetImage} 
	 * @param targetDatasource targetDatasource {@link com.torrerio.data.Datasource Datasource} 
	 * @param bandIndexs 输出的波段号，为空时使用全部波段
     *@param targetDatasetName 输出的结果数据集名。需要保证目标数据源中该数据集名有效。
	 * @return 返回结果数据集。变换失败时返回空
	 */
	public DatasetImage fftForward(DatasetImage sourceDataset, int bandIndexs[],
			Datasource targetDatasource, String targetDatasetName)
	{
		// The license check comes before any argument check, so an unlicensed call fails even when
		// its arguments are bad.
		checkLicense();
		// A dataset whose native handle is 0 is rejected with the same null-argument message as a
		// null reference.
		if((null == sourceDataset) || (0 == InternalHandle.getHandle(sourceDataset)))
		{
			String strAttribute = InternalResource.loadString("sourceDataset", "Global_ArgumentNull", "image_processing_resources");
	         
			throw new NullPointerException(strAttribute);
		}
		if((null == targetDatasource) || (0 == InternalHandle.getHandle(targetDatasource)))
		{
			String strAttribute = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "image_processing_resources");
	         
		    throw new NullPointerException(strAttribute);
		}
		if(0 == InternalHandle.getHandle(targetDatasource))

		{
			String strAttribute = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "image_processing_resources");
	         
			throw new IllegalArgumentException(strAttribute);
		}

		if(null == targetDatasetName)
		{
			String strAttribute = InternalResource.loadString("targetDatasetName", "Global_ArgumentNull", "image_processing_resources");
	         
			throw new IllegalArgumentException(strAttribute);
		}

		// The name must be free in the target datasource; a name that is taken or not allowed
		// there is rejected before any native work.
		if(!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName))
		{
			String strAttribute = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalid", "image_processing_resources");
	         
			throw new IllegalArgumentException(strAttribute);
		}
	  
		// A null or empty band array means all bands, numbered from 1: a 3-band source gives {1,
		// 2, 3}. Any other array is passed as given, without a range check.
		if((null == bandIndexs) || (bandIndexs.length < 1))
		{
			bandIndexs = new int[sourceDataset.getBandCount()];
			for(int i = 0; i < sourceDataset.getBandCount(); i++)
			{
				bandIndexs[i] = i + 1;
			}
		}
		long result = 0; 
		long targetDatasourceHandle = InternalHandle.getHandle(targetDatasource);
		long sourceDatasetHandle = InternalHandle.getHandle(sourceDataset);
		// Binds this instance to a fresh native event handle, so progress from this call reaches
		// this object's listeners.
		m_selfEventHandle = ImageTransformationNative.jni_NewSelfEventHandle(this);
		// A result of 0 means the transform produced no dataset; the event handle is released
		// below in either case.
		result = ImageTransformationNative.jni_FFTForword(sourceDatasetHandle, bandIndexs, targetDatasetName, targetDatasourceHandle, enabled, m_selfEventHandle);
		if (m_selfEventHandle != 0){
			ImageTransformationNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
		if(0 != result)
		{
			// Wraps the returned native dataset and registers it in the target's dataset
			// collection, so it is also reachable through targetDatasource.getDatasets().
			DatasetImage datasetImage = InternalDatasetImage.createInstance(result, targetDatasource);
		    InternalDatasets.add(targetDatasource.getDatasets(), datasetImage);
		    return datasetImage;
		}
        return null;
	}

	/**
	 * <p>正变换</p>
	 *
	 * <return>DatasetImage类型，返回结果数据对象。</return>
	 *
	 * @param sourceDataset sourceDataset {@link com.torrerio.data.DatasetImage DatasetImage} 
	 * @param bandIndexs 输出的波段号。
	 * @param outputFilePath 输出图像文件路径。
	 *
	 * @return 获取失败时返回空
	 */
	public DatasetImage fftForward(DatasetImage sourceDataset,int[] bandIndexs, String outputFilePath) {

		// Uses a default output configuration.
		return fftForward(sourceDataset, bandIndexs, outputFilePath, new ImageOutputOption());
	}

	/**
	 * <p>正变换</p>
	 *
	 * <return>DatasetImage类型，返回结果数据对象。</return>
	 *
	 * @param sourceDataset sourceDataset {@link com.torrerio.data.DatasetImage DatasetImage} 
 	 * @param bandIndexs 输出的波段号。
	 * @param outputFilePath 输出图像文件路径。
	 * @param outOption  图像输出配置。
	 *
	 * @return 获取失败时返回空
	 */
	public DatasetImage fftForward(DatasetImage sourceDataset,int[] bandIndexs, String outputFilePath, ImageOutputOption outOption) {
		checkLicense();
		if (outOption == null) {
			String message = InternalResource.loadString("outOption", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		// From here on, only the path as resolved by the option is used; the caller's raw path is
		// replaced.
		outputFilePath = outOption.resolveFilePath(outputFilePath);
		// Parent folders are created before the existence check, so they may stay behind even when
		// the call then fails.
		ImageOutputOption.createParentDirectory(outputFilePath);
		File file = new File(outputFilePath);
		// An existing output file is rejected and never overwritten.
		if (VirtualFile.exists(outputFilePath))
		{
			String strAttribute = InternalResource.loadString("outputFilePath", "FileAleadyExists",
					"image_processing_resources");
			throw new IllegalArgumentException(strAttribute);
		}

		// Describes a new image-plugin datasource stored at the output path; the option may add
		// extra attributes to this description before creation.
		DatasourceConnectionInfo info = new DatasourceConnectionInfo();
		info.setServer(outputFilePath);
		info.setEngineType(EngineType.IMAGEPLUGINS);
		outOption.applyExtendAttribute(info);
		Datasource ds = new Datasource(EngineType.IMAGEPLUGINS);
		boolean isSuccess = ds.create(info);
		// A datasource that fails to create is reported as a NullPointerException with the
		// invalid-path message.
		if (!isSuccess) {
			String strAttribute = InternalResource.loadString("outputFilePath", "Global_PathIsNotValid",
					"image_processing_resources");
			throw new NullPointerException(strAttribute);
		}

		// The dataset name is the file name up to its last dot: "out/result.tif" gives "result".
		String name = file.getName();
		int tempIndex = name.lastIndexOf(".");
		name = name.substring(0, tempIndex);

		// The new file datasource becomes the target, so all argument and name checks of the
		// datasource overload apply to it as well.
		return fftForward(sourceDataset,bandIndexs, ds, name);
	}

	/**
	 * <p>逆变换</p>
	 *
	 * <return>DatasetImage类型，返回结果数据对象。</return>
	 *
	 * @param sourceDataset sourceDataset {@link com.torrerio.data.DatasetImage DatasetImage} 
	 * @param targetDatasource targetDatasource {@link com.torrerio.data.Datasource Datasource} 
	 * @param pixelFormat 输出影像格式
     *@param targetDatasetName 输出的结果数据集名。需要保证目标数据源中该数据集名有效。
	 * @return 获取失败时返回空
	 */
	public DatasetImage fftInverse(DatasetImage sourceDataset,PixelFormat pixelFormat, Datasource targetDatasource, String targetDatasetName) {
		// Same license and argument checks as the forward transform's datasource overload;
		// pixelFormat has no check here.
		checkLicense();
		if((null == sourceDataset) || (0 == InternalHandle.getHandle(sourceDataset)))
		{
			String strAttribute = InternalResource.loadString("sourceDataset", "Global_ArgumentNull",
					"image_processing_resources");

			throw new NullPointerException(strAttribute);
		}
		if((null == targetDatasource) || (0 == InternalHandle.getHandle(targetDatasource)))
		{
			String strAttribute = InternalResource.loadString("targetDatasource", "Global_ArgumentNull",
					"image_processing_resources");

		    throw new NullPointerException(strAttribute);
		}
		if(0 == InternalHandle.getHandle(targetDatasource))
		{
			String strAttribute = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed",
					"image_processing_resources");

			throw new IllegalArgumentException(strAttribute);
		}

		if(null == targetDatasetName)
		{
			String strAttribute = InternalResource.loadString("targetDatasetName", "Global_ArgumentNull",
					"image_processing_resources");

			throw new IllegalArgumentException(strAttribute);
		}

		if(!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName))
		{
			String strAttribute = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalid",
					"image_processing_resources");
			throw new IllegalArgumentException(strAttribute);
		}
		long result =0; 

		long targetDatasourceHandle = InternalHandle.getHandle(targetDatasource);
		long sourceDatasetHandle = InternalHandle.getHandle(sourceDataset);
		m_selfEventHandle = ImageTransformationNative.jni_NewSelfEventHandle(this);
        // pixelFormat is sent as its integer code, so a null pixelFormat fails at this line with a
        // NullPointerException.
        result = ImageTransformationNative.jni_FFTInverse(sourceDatasetHandle, pixelFormat.value(), targetDatasetName, targetDatasourceHandle, enabled, m_selfEventHandle);
		if (m_selfEventHandle != 0){
			ImageTransformationNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
		// As in the forward transform, 0 means failure and gives null; a nonzero handle is wrapped
		// and registered in the target datasource.
		if(0 != result)
		{
			DatasetImage datasetImage = InternalDatasetImage.createInstance(result, targetDatasource);
		    InternalDatasets.add(targetDatasource.getDatasets(), datasetImage);
			return datasetImage;
		}
		return null;
	}

	/**
	 * <p>逆变换</p>
	 *
	 * <return>DatasetImage类型，返回结果数据对象。</return>
	 *
	 * @param sourceDataset sourceDataset {@link com.torrerio.data.DatasetImage DatasetImage} 
 	 * @param pixelFormat 输出影像格式。
	 * @param outputFilePath 输出图像文件路径。
	 *
	 * @return 获取失败时返回空
	 */

	public DatasetImage fftInverse(DatasetImage sourceDataset,PixelFormat pixelFormat,
			String outputFilePath) {

		// Uses a default output configuration.
		return fftInverse(sourceDataset, pixelFormat, outputFilePath,new ImageOutputOption());
	}



	/**
	 * <p>逆变换</p>
	 *
	 * <return>DatasetImage类型，返回结果数据对象。</return>
	 *
	 * @param sourceDataset sourceDataset {@link com.torrerio.data.DatasetImage DatasetImage} 
	 * @param pixelFormat 输出影像格式。
	 * @param outputFilePath 输出图像文件路径。
	 * @param outOption  图像输出配置。
	 *
	 * @return 获取失败时返回空
	 */
	public DatasetImage fftInverse(DatasetImage sourceDataset,PixelFormat pixelFormat, String outputFilePath,
			ImageOutputOption outOption) {
		checkLicense();
		if (outOption == null) {
			String message = InternalResource.loadString("outOption", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		// Builds the output datasource in the same steps as the forward file overload: resolve the
		// path, create parent folders, reject an existing file, then create the image-plugin
		// datasource.
		outputFilePath = outOption.resolveFilePath(outputFilePath);
		ImageOutputOption.createParentDirectory(outputFilePath);
		File file = new File(outputFilePath);
		if (VirtualFile.exists(outputFilePath))
		{
			String strAttribute = InternalResource.loadString("outputFilePath", "FileAleadyExists",
					"image_processing_resources");
			throw new IllegalArgumentException(strAttribute);
		}

		DatasourceConnectionInfo info = new DatasourceConnectionInfo();
		info.setServer(outputFilePath);
		info.setEngineType(EngineType.IMAGEPLUGINS);
		outOption.applyExtendAttribute(info);
		Datasource ds = new Datasource(EngineType.IMAGEPLUGINS);
		boolean isSuccess = ds.create(info);
		if (!isSuccess) {
			String strAttribute = InternalResource.loadString("outputFilePath", "Global_PathIsNotValid",
					"image_processing_resources");
			throw new NullPointerException(strAttribute);
		}

		String name = file.getName();
		int tempIndex = name.lastIndexOf(".");
		// The dataset is named after the file without its last extension, "out/inv.tif" giving
		// "inv".
		name = name.substring(0, tempIndex);

		return fftInverse(sourceDataset,pixelFormat, ds, name);
	}
}
