/*
 * Exports image datasets through the native layer, either one at a time into a new image-plugins
 * datasource or as a batch to an output path, and wraps the native results as DatasetImage
 * objects. Both paths check the sources, the parallel count and the ImageExportParameter band
 * list, and turn the parameter into a native handle. They then register this instance for events,
 * call the native export, and delete the event handle. steppedCallBack builds a SteppedEvent for
 * the listeners and writes their cancel choice back to the native buffer. The listener list is the
 * only instance state, and both export paths share it.
 */
package com.torrerio.image.processing;

import com.torrerio.data.DatasetImage;
import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.EngineType;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

public class ImageExport 
{
	/**
	 * Null until the first listener is added.
	 */
	private transient Vector listeners;
	
	/**
	 * 注册事件监听
	 * @param l 事件监听
	 */
	public synchronized void addSteppedListener(SteppedListener l){
		if(l == null){
			return;
		}
		
		if(this.listeners == null){
			this.listeners = new Vector();
		}
		
		if(!this.listeners.contains(l)){
			this.listeners.add(l);
		}
	}
	
	/**
	 * 注销事件监听
	 * @param l 事件监听
	 */
	public synchronized void removeSteppedListener(SteppedListener l){
		// Null is ignored rather than searched for.
		if(l == null){
			return;
		}
		
		if(this.listeners == null || !this.listeners.contains(l)){
			return;
		}
		
		this.listeners.remove(l);
	}
	
	/**
	 * 引发处理进度事件
	 * @param e 事件参数
	 */
	protected void fireStepped(SteppedEvent e){
		if(this.listeners != null){
			// Iterates a copy, so listeners may register or unregister during dispatch without
			// affecting this round.
			Vector temp = (Vector) this.listeners.clone();
			int size = temp.size();
			for(int i=0;i<size;i++){
				((SteppedListener)temp.elementAt(i)).stepped(e);
			}
		}
	}

	static void steppedCallBack(ImageExport imageExport, int percent, long remainTime, String message, String sourceHandleName, long buffer) {
		if(imageExport == null)
			return;

		String className = "ImageExport";
		// The cancel flag comes in through the buffer, and the event's final cancel value is
		// written back after every listener has run.
		boolean cancel = InternalToolkitImageProcessing.getHandleBooleanValue(buffer);
		SteppedEvent event = new SteppedEvent(imageExport,percent,remainTime,message,sourceHandleName,className,cancel);
		imageExport.fireStepped(event);

		InternalToolkitImageProcessing.setHandleBooleanValue(buffer, event.getCancel());
	}

    /**
     * 图像导出功能
     * @param sourceDataset 待导出的影像数据集
     * @param targetImagePath 目标影像路径
     * @param imageExportParam 导出参数
     * @param parallelNumber 最大并行处理数据量
     * @return 目标影像数据集
     */
	public DatasetImage export(DatasetImage sourceDataset, String targetImagePath, ImageExportParameter imageExportParam, int parallelNumber){

		if (sourceDataset == null || InternalHandle.getHandle(sourceDataset) == 0) {
			String msg = InternalResource.loadString("sourceDataset", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(msg);
		}

		if(null==targetImagePath)
		{
			String msg = InternalResource.loadString("targetDatasetPath", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(msg);
		}
			
		// The target path becomes the server of an image-plugins connection; the datasource
		// created from it holds the exported dataset.
		DatasourceConnectionInfo conn = new DatasourceConnectionInfo();
		conn.setEngineType(EngineType.IMAGEPLUGINS);
		conn.setServer(targetImagePath);
		
		Datasource datasource = new Datasource(EngineType.IMAGEPLUGINS);
		
		// A false result from create means the path is rejected with IllegalArgumentException.
		if(!datasource.create(conn))
		{
			String msg = InternalResource.loadString("targetDatasetPath", "Global_PathIsNotValid", "image_processing_resources");
			throw new IllegalArgumentException(msg);
		}

		if (parallelNumber <= 0)
		{
			String parallelNumberMsg = InternalResource.loadString("parallelNumber", "MustLargerThan0", "image_processing_resources");
			throw new IllegalArgumentException(parallelNumberMsg);
		}

		if (imageExportParam == null)
		{
			String parameterMsg = InternalResource.loadString("parameter", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(parameterMsg);
		}
		
		// A null band list skips this check; otherwise each index must lie in 0 to bandCount-1, so
		// with 4 bands index 4 throws.
		if (imageExportParam.getBandList() != null)
		{
			for(int bandIndex : imageExportParam.getBandList())
			{
				if(bandIndex < 0 || bandIndex >= sourceDataset.getBandCount())
				{
					String parameterMsg = InternalResource.loadString("parameter", "STRING_BANDINDEX_INVALID", "image_processing_resources");
					throw new NullPointerException(parameterMsg);
				}
			}
		}

		long sourceDatasetHandle = InternalHandle.getHandle(sourceDataset);
		// A 0 handle from the parameter is reported as a disposed object.
		long paramHandle = imageExportParam.createNativeHandle();
		if (paramHandle == 0)
		{
			String parameterMsg = InternalResource.loadString("parameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(parameterMsg);
		}

		// The native call can place error text in this single slot, which is read when no dataset
		// handle comes back.
		String[] errorMessages = new String[1];
		long selfEventHandle = ImageExportNative.jni_NewSelfEventHandle(this);
		long handle = ImageExportNative.jni_ImageExport(sourceDatasetHandle, targetImagePath, paramHandle, parallelNumber, selfEventHandle, errorMessages);
		
		if (selfEventHandle != 0)
		{
			ImageExportNative.jni_DeleteSelfEventHandle(selfEventHandle);
		}

		DatasetImage dataset = null;
		// A nonzero handle is wrapped in the datasource created above and added to its datasets; 0
		// with error text throws, and 0 without it returns null.
		if(handle!=0)
		{
			dataset = InternalDatasetImage.createInstance(handle, datasource);
			InternalDatasets.add(datasource.getDatasets(), dataset);

			return dataset;
		}
		else if (errorMessages[0] != null && !errorMessages[0].isEmpty())
		{
			throw new RuntimeException(errorMessages[0]);
		}
		else
		{
			return null;
		}
	}

	/**
	 * 批量导出影像
	 * @param srcImages 待处理影像
	 * @param outputPath 导出路径
	 * @param parameter 导出参数
	 * @param parallelNumber 并行个数
	 * @return 导出的影像数据集
	 */
	public DatasetImage[] exports(DatasetImage[] srcImages, String outputPath, ImageExportParameter parameter, int parallelNumber) {
		// Defaults to block-wise parallelism.
		return this.exports(srcImages,outputPath,parameter,parallelNumber, ParallelStrategy.BLOCK);
	}

	/**
	 * 批量导出影像
	 * @param srcImages 待处理影像
	 * @param outputPath 导出路径
	 * @param parameter 导出参数
	 * @param parallelNumber 并行个数
	 * @param parallelStrategy 并行策略(按块或按图片)
	 * @return 导出的影像数据集
	 */
	public DatasetImage[] exports(DatasetImage[] srcImages, String outputPath, ImageExportParameter parameter, int parallelNumber, ParallelStrategy parallelStrategy) {

		if (srcImages == null || srcImages.length == 0) {
			String msg = InternalResource.loadString("datasetImages", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(msg);
		}
		for (int i = 0; i < srcImages.length; ++i) {
			if (srcImages[i] == null || InternalHandle.getHandle(srcImages[i]) == 0) {
				String msg = InternalResource.loadString("datasetImages[" + i + "]", "Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(msg);
			}
		}
		if (parallelNumber <= 0)
		{
			String parallelNumberMsg = InternalResource.loadString("parallelNumber", "MustLargerThan0", "image_processing_resources");
			throw new IllegalArgumentException(parallelNumberMsg);
		}

		if (parameter == null)
		{
			String parameterMsg = InternalResource.loadString("parameter", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(parameterMsg);
		}
		if (parameter.getBandList() != null)
		{
			// Each band index is tested against every image, so the list must fit the image with
			// the fewest bands: with images of 3 and 4 bands, index 3 fails on the first and the
			// message names datasetImages[0].
			for(int bandIndex : parameter.getBandList())
			{
				for (int i = 0 ; i < srcImages.length; ++i)
					if(bandIndex < 0 || bandIndex >= srcImages[i].getBandCount())
					{
						String parameterMsg = InternalResource.loadString("datasetImages[" + i + "]", "STRING_BANDINDEX_INVALID", "image_processing_resources");
						throw new NullPointerException(parameterMsg);
					}
			}
		}

		long[] dsHandle = new long[srcImages.length];
		long paramHandle = parameter.createNativeHandle();
		if (paramHandle == 0)
		{
			String parameterMsg = InternalResource.loadString("parameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(parameterMsg);
		}

		for (int i = 0; i < srcImages.length; i++)
			dsHandle[i] = InternalHandle.getHandle(srcImages[i]);

		int  parallelstrategy;
		// A null strategy falls back to BLOCK, the same default as the four-argument overload.
		if (parallelStrategy != null)
		{
			parallelstrategy = parallelStrategy.getValue();
		}
		else
		{
			parallelstrategy = ParallelStrategy.BLOCK.getValue();
		}
		String[] errorMessages = new String[1];
		long selfEventHandle = ImageExportNative.jni_NewSelfEventHandle(this);
		long[] results = ImageExportNative.jni_ImageExports(dsHandle, paramHandle, outputPath, parallelNumber, parallelstrategy, selfEventHandle, errorMessages);

		if (selfEventHandle != 0)
		{
			ImageExportNative.jni_DeleteSelfEventHandle(selfEventHandle);
		}

		// results holds pairs of (datasource handle, dataset handle)
		DatasetImage[] dis = null;
		if (results != null && results.length > 0)
		{
			// Results come in pairs, so 4 entries give 2 datasets, and each gets its own
			// Datasource wrapper created with null.
			dis = new DatasetImage[results.length / 2];
			for (int i = 0; i < dis.length; i++)
			{
				long datasourceHandle = results[2 * i];
				long datasetHandle = results[ 2 *  i + 1];
				Datasource tempSource = InternalDatasource.createInstance(datasourceHandle, null);
				DatasetImage dataset = InternalDatasetImage.createInstance(datasetHandle, tempSource);
				InternalDatasets.add(tempSource.getDatasets(), dataset);
				dis[i] = dataset;
			}
		}
		else if (errorMessages[0] != null && !errorMessages[0].isEmpty())
		{
			// With no results and no error text, the method returns null.
			throw new RuntimeException(errorMessages[0]);
		}

		// Done after the native call, so the source array stays referenced through it.
		InternalHandleDisposable.makeSureNativeObjectLive(srcImages);
		return dis;
	}
}
