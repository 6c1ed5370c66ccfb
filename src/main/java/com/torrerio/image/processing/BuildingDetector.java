/*
 * Detects buildings in image datasets through one native call and returns the result as a vector
 * dataset added to the output datasource. detectBuildingMask checks the license and arguments,
 * collects the native handle of every image, and passes them with the pixel threshold and parallel
 * number to native code. Progress comes back through steppedCallBack, which builds a SteppedEvent
 * and forwards it to listeners registered with addSteppedListener; a listener can set the event's
 * cancel flag.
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
 *<p> 楼房分类器。 <BR/>
 *楼房分类器用于，传入影像数据集，识别出其中的楼房，
 *形成楼房矢量面并存入到相应的数据源中。</p>
 */
public class BuildingDetector 
{
	  //region Variable
    private transient Vector listeners;
    /**
     * Built once at class load and shared by every detector; checkLicense runs verify while
     * holding its lock.
     */
    private static com.torrerio.License license = InternalToolkitImageProcessing.verifyLicense(InternalToolkitImageProcessing.managerProducts(InternalToolkitImageProcessing.getImageProcessingProducts()));
	//endregion Variable
	
	//region Constructor&Destructor
	/**
	 * 构造一个 BuildingDetector 对象。
	 */
	public BuildingDetector() {
	}
	//endregion Constructor&Destructor
	
	
    //region Callback

    static void steppedCallBack(BuildingDetector object, int percent, long remainTime, String message, String message2, long nIsCancel) {
        if (object != null) {
            // The cancel value behind nIsCancel seeds the event and is overwritten with
            // evt.getCancel() after listeners run, passing a cancel request back through the same
            // handle.
            boolean isCancel = InternalToolkitImageProcessing.getHandleBooleanValue(nIsCancel);
            SteppedEvent evt = new SteppedEvent(object, percent, remainTime, 
            message, message2, "BuildingDetector", isCancel);
            object.fireStepped(evt);
            InternalToolkitImageProcessing.setHandleBooleanValue(nIsCancel, evt.getCancel());
        }
    }

    //endregion Callback
    
   
  //region method
    /** 
	 * 添加 {@link SteppedListener} 对象。
	 * <p>
	 * @param listener 要添加的 {@link SteppedListener}  对象。
	*/
	public synchronized void addSteppedListener(SteppedListener listener) {
		// Null is ignored, the list is created on first use, and a duplicate is not added again.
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
	 * @param listener 要删除的 {@link SteppedListener}   对象。
	*/
	public synchronized void removeSteppedListener(SteppedListener listener) {
		// Nothing happens for null, for a detector with no listeners yet, or for a listener never
		// added.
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
			// Listeners are called from a clone, so changes made to the listener list during a
			// callback do not alter this event's delivery.
			Vector sl = (Vector) listeners.clone();
			int size = listeners.size();
			for (int i = 0; i < size; i++) {
				  ((SteppedListener)sl.elementAt(i)).stepped(evt);
			}
		}
	}
    
  //endregion
	
	 //region private method   
	 private static void checkLicense() {
			// Any verify code other than 0 becomes an IllegalStateException with the matching
			// License error text.
			int code=-1;
			synchronized(license){
				code=license.verify();
			}
			
			if(code!=0){
				String errorMsg=License.getErrorMessage(code);
				throw new IllegalStateException(errorMsg);
			}
	  }
	 //endregion private method   
	 
	 //region 楼房分类
	 
	 /**
		 * 输出为矩形面的楼房分类结果。
		 * <p>
		 * 以数组的形式传入原始影像，对每一张影像都进行楼房分类，识别结果存入到指定的输出数据源中。
		 * <p>
		 * @param inputImages 参与楼房识别的影像数据集数组。
		 * @param nMinPixels 像素数阈值。
		 * @param outputDatasource 存放结果的数据源。
		 * @param resultDatasetName 结果数据集名称。名称不可用时将抛出异常。
		 * @param parallelNumber 并行数量，必须大于0。
		 * @return 楼房识别的结果矩形面数据集。未得到结果时返回null。
		 */
	 public DatasetVector detectBuildingMask(DatasetImage [] inputImages,int nMinPixels,Datasource outputDatasource,String resultDatasetName,int parallelNumber)
	 {
	 	checkLicense();
		// Checks run in this order: images, datasource, result name, parallel number, then each
		// image; the first failure throws before any native call.
		if (inputImages == null || inputImages.length == 0) {
            String error = InternalResource.loadString("datasetImages", "Global_ArgumentNull", 
                                                         "image_processing_resources");
            throw new NullPointerException(error);
        }
		 
	 	if (outputDatasource == null || InternalHandle.getHandle(outputDatasource) == 0) {
            String error = InternalResource.loadString("datasource", "Global_ArgumentNull", 
                                                         "image_processing_resources");
            throw new NullPointerException(error);
        }
	  
		if (! outputDatasource.getDatasets().isAvailableDatasetName(resultDatasetName)) {
            String error = InternalResource.loadString("resultDatasetName", "GlobalDatasetNameInvalid", 
                                                         "image_processing_resources");
            throw new IllegalArgumentException(error);
        }
	  
		// Here the parallel number is a method argument, checked here: 0 or below throws.
		if (parallelNumber <= 0) {
            String error = InternalResource.loadString("parallelNumber", "MustLargerThan0", "image_processing_resources");
            throw new IllegalArgumentException(error);
        }
		
		long[] nDatasetImageHandles = new long[inputImages.length];
        for (int i = 0; i < inputImages.length; i++) {
            // A null entry or one with handle 0 stops the call; with images {a, null}, the message
            // names datasetImages[1].
            if (inputImages[i] == null || InternalHandle.getHandle(inputImages[i]) == 0) {
                String name = String.format("datasetImages[%d]", i);
                String error = InternalResource.loadString(name, "Global_ArgumentNull", 
                                                             "image_processing_resources");
                throw new NullPointerException(error);
            }
            nDatasetImageHandles[i] = InternalHandle.getHandle(inputImages[i]);
        }
		
		 String[] err = new String[1];
	  	 long handle = BuildingDetectorNative.jni_Detect(this, nDatasetImageHandles,nMinPixels,
                    InternalHandle.getHandle(outputDatasource), resultDatasetName,parallelNumber,err);
		// Handle 0 means no result: an error text in err[0] becomes a RuntimeException, otherwise
		// null is returned.
		if (handle == 0) {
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
            InternalHandleDisposable.makeSureNativeObjectLive(inputImages);

            // The wrapper is registered in the datasource's dataset collection so the datasource
            // lists the new dataset too.
            DatasetVector result = InternalDatasetVector.createInstance(handle, outputDatasource);
            if (result != null) {
                InternalDatasets.add(outputDatasource.getDatasets(), result);
            }
            return result;
        }
	  }
	 
	 /**
	  * 输出为矩形面的楼房分类结果，像素数阈值取64。
	  * <p>
	  * @param inputImages 参与楼房识别的影像数据集数组。
	  * @param outputDatasource 存放结果的数据源。
	  * @param resultDatasetName 结果数据集名称。名称不可用时将抛出异常。
	  * @param parallelNumber 并行数量，必须大于0。
	  * @return 楼房识别的结果矩形面数据集。未得到结果时返回null。
	  */
	 
	  public DatasetVector detectBuildingMask(DatasetImage [] inputImages,Datasource outputDatasource,String resultDatasetName,int parallelNumber)
	  {
	  	// Delegates with nMinPixels set to 64, so all checks and results are those of the
	  	// five-argument method.
	  	return this.detectBuildingMask(inputImages, 64, outputDatasource, resultDatasetName, parallelNumber);
	  }

	 //endregion 楼房分类
   
}
