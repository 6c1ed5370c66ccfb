/*
 * Runs build-latte detection on image datasets through a native call and wraps the returned handle
 * as a vector dataset registered in the output datasource. detectBuildLatte checks the license,
 * validates arguments, turns the parameter object into a temporary native handle, and picks one of
 * two native overloads depending on whether a usable pre-correction vector dataset was given.
 * Progress reaches Java through steppedCallBack, which builds a SteppedEvent and hands it to
 * fireStepped, so listeners added with addSteppedListener see progress and can request
 * cancellation.
 */
package com.torrerio.image.processing;

import com.torrerio.License;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/** 
 * 用来进行拉网处理
 */
public class BuildLatte {
	
	//region Variable
	
    private transient Vector listeners;
	
	/**
	 * Created once when the class loads and shared by all instances; checkLicense locks on it so
	 * its verify calls run one at a time.
	 */
	private static com.torrerio.License license=InternalToolkitImageProcessing.verifyLicense(InternalToolkitImageProcessing.managerProducts(InternalToolkitImageProcessing.getImageProcessingProducts()));
	
	//endregion Variable

	

	//region Method

	/** 
	 * 添加 {@link SteppedListener} 对象。
	 * <p>
	 * @param listener 要添加的  {@link SteppedListener} 对象。
	*/
	public synchronized void addSteppedListener(SteppedListener listener) {
		// Null listeners are ignored and a listener already present is not added twice, so each
		// registered listener gets one stepped call per event.
		if (listener != null) {
			if (listeners == null) {
				listeners = new Vector();
			}
			if (!(listeners.contains(listener))) {
				listeners.add(listener);
			}
		}
	}

	/** 
	 * 删除已添加的 {@link SteppedListener} 对象。
	 * <p>
	 * @param listener 要删除的  {@link SteppedListener} 对象。
	*/
	public synchronized void removeSteppedListener(SteppedListener listener) {
		if (listener != null) {
			if (listeners != null) {
				if (listeners.contains(listener)) {
					listeners.remove(listener);
				}
			}
		}
	}

	protected void fireStepped(SteppedEvent evt) {
		if (listeners != null) {
			// Iterating over a clone lets a listener add or remove listeners during its callback
			// without changing the copy being walked.
			Vector sl = (Vector) listeners.clone();
			int size = listeners.size();
			for (int i = 0; i < size; i++) {
				  ((SteppedListener)sl.elementAt(i)).stepped(evt);
			}
		}
	}
	
	//endregion Methods
	
	//region Callback

	static void steppedCallBack(BuildLatte object, int percent, long remainTime, String message, String message2, long nIsCancel) {
		if(object != null) {
			// nIsCancel carries the cancel flag both ways: its current value seeds the event, and
			// after listeners run, whatever they left in evt.getCancel() is written back.
			boolean isCancel = InternalToolkitImageProcessing.getHandleBooleanValue(nIsCancel);
			SteppedEvent evt = new SteppedEvent(object, percent, remainTime, 
			message, message2, "BuildLatte", isCancel);
			object.fireStepped(evt);
			InternalToolkitImageProcessing.setHandleBooleanValue(nIsCancel, evt.getCancel());
		}
	}

	//endregion 
	
	private static void checkLicense() {
		// A verify code of 0 passes; any other code becomes an IllegalStateException carrying
		// License.getErrorMessage for that code.
		int code=-1;
		synchronized(license){
			code=license.verify();
		}
		if(code!=0){
			String errorMsg=License.getErrorMessage(code);
			throw new IllegalStateException(errorMsg);
		}
	}
	
	/**
	 * 对面影像进行拉网处理。
	 * <p>
	 * @param datasetImages 参与处理的面影像。
	 * @param prjDatasetVector 预校正使用的矢量数据集，可以为空。
	 * @param buildLatteparameter 拉网处理参数，详见BuildLatteParameter参数类。
	 * @param inputRPCFolder 影像RPC文件所在文件夹路径。
	 * @param outputDatasource 结果存储的数据源。
	 * @param resultDatasetName 结果数据集名称。
	 * @return 拉网处理结果。
	 */
	public DatasetVector detectBuildLatte(DatasetImage[] datasetImages,DatasetVector prjDatasetVector,
            BuildLatteParameter buildLatteparameter,String inputRPCFolder, 
            Datasource outputDatasource,String resultDatasetName){
		checkLicense();
		if((datasetImages==null || datasetImages.length==0)){
			String error = InternalResource.loadString("datasetImages", "Global_ArgumentNull", 
	                                              "image_processing_resources");
			throw new NullPointerException(error);
		}
		if(buildLatteparameter==null){
			String error = InternalResource.loadString("parameter", "Global_ArgumentNull", 
                    "image_processing_resources");
            throw new NullPointerException(error);
		}
		// The native parameter object is created here and released by jni_Delete after the native
		// detection call returns; a 0 handle is reported as a disposed parameter.
		long buildLatteparameterHandle = buildLatteparameter.createNativeHandle();
		if (buildLatteparameterHandle == 0) {
            String error = InternalResource.loadString("parameter", "Handle_ObjectHasBeenDisposed", 
                                                   "image_processing_resources");
            throw new NullPointerException(error);
        }
		if(buildLatteparameter.getElevationData()==null){
			String error = InternalResource.loadString("parameter.ElevationData", "Global_ArgumentNull", 
                                                   "image_processing_resources");
            throw new NullPointerException(error);
		}
		if (outputDatasource == null || InternalHandle.getHandle(outputDatasource) == 0) {
            String error = InternalResource.loadString("datasource", "Global_ArgumentNull", 
            		                           "image_processing_resources");
            throw new NullPointerException(error);
        }
		// The result name must be free in the output datasource before any native detection
		// starts; an unusable name raises IllegalArgumentException.
		if (! outputDatasource.getDatasets().isAvailableDatasetName(resultDatasetName)) {
            String error = InternalResource.loadString("resultDatasetName", "GlobalDatasetNameInvalid", 
                                                  "image_processing_resources");
            throw new IllegalArgumentException(error);
        }
		long[] nDatasetImageHandles = new long[datasetImages.length];
		// Each image must be non-null with a nonzero handle; for three images where index 1 is
		// null, the error is built for the name datasetImages[1].
		for (int i = 0; i < datasetImages.length; i++) {
			if (datasetImages[i] == null || InternalHandle.getHandle(datasetImages[i]) == 0) {
				String name = String.format("datasetImages[%d]", i);
				String error = InternalResource.loadString(name, "Global_ArgumentNull", 
                                                       "image_processing_resources");
				throw new NullPointerException(error);
			}
			nDatasetImageHandles[i] = InternalHandle.getHandle(datasetImages[i]);
		}
		// A null RPC folder is passed to native code as an empty string.
		String strAdjustmentDirectory="";
		if (inputRPCFolder!=null) {
			strAdjustmentDirectory=inputRPCFolder;
		}
		
		String[] err = new String[1];
		long nResult =0;		
		//有预校正
		if (prjDatasetVector!=null && InternalHandle.getHandle(prjDatasetVector)!=0) {
			nResult = BuildLatteNative.jni_Detect(this, nDatasetImageHandles, InternalHandle.getHandle(prjDatasetVector), 
			buildLatteparameterHandle,strAdjustmentDirectory,InternalHandle.getHandle(outputDatasource),resultDatasetName, err);
		}
		//无预校正
		else {
			nResult = BuildLatteNative.jni_Detect(this, nDatasetImageHandles,
			buildLatteparameterHandle,strAdjustmentDirectory, InternalHandle.getHandle(outputDatasource), resultDatasetName, err);
		}
		
		

		BuildLatteParameterNative.jni_Delete(buildLatteparameterHandle);
		// A 0 result with an error text becomes a RuntimeException; a 0 result with no text just
		// returns null.
		if (nResult == 0) {
			if (err[0]!=null && !err[0].isEmpty()) {
				throw new RuntimeException(err[0]);
			}
			else {
				return null;
			}
		} 
		else {
			//确保非托管对象在此对象返回以后还处于存活状态，从而避免非托管层内存提前被回收
			InternalHandleDisposable.makeSureNativeObjectLive(outputDatasource);
			InternalHandleDisposable.makeSureNativeObjectLive(datasetImages);

			// The new dataset is wrapped with the output datasource and added to its dataset
			// collection, so it is reachable there as well as from the return value.
			DatasetVector result=InternalDatasetVector.createInstance(nResult,outputDatasource);
			if(result!=null){
				InternalDatasets.add(outputDatasource.getDatasets(),result);
			}
			return result;
		}
	}
}
