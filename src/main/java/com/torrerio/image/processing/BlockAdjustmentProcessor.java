/*
 * Drives a native block adjustment run through a handle created in the constructor. The required
 * order is setProject, then process with a live parameter object, then getResult; process refuses
 * to run until a project has been set. Both setProject and a successful process copy the native
 * result fields into one Result instance that is updated in place, so callers holding it see later
 * values. steppedCallBack turns a progress report carrying a native cancel flag into a
 * SteppedEvent for the registered listeners, and writes the cancel decision back.
 */
package com.torrerio.image.processing;

import com.torrerio.data.Environment;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

public class BlockAdjustmentProcessor extends InternalHandleDisposable
{
	static {
		// Class-load step that runs before every native call in this class, including jni_New in
		// the constructor.
		Environment.LoadWrapJ();
	}
	
	/**
	 * <p>Description:表示区域网平差的结果、输出路径等相关信息</p>
	 */
	public static class Result
	{
		/**
		 * A freshly constructed Result reports failure and holds empty strings for every path and
		 * dataset name until fromHandle fills it.
		 */
		private boolean successful = false;
		//获取像片定向结果数据路径
		private String resultDirectory = "";
		//获取RPC校正结果数据路径
		private String resultRPCDirectory = "";
		//获取精确定向结果数据集路径
		private String resultDatasourcePath = "";
		//获取地面点残差数据集路径
		private String groundPointResidualDatasetName = "";
		//获取自动提取同名点残差数据集路径
		private String tiePointResidualDatasetName = "";
		//获取平差误差点残差数据集路径
		private String tiePointObjectResidualDatasetName = "";
		//获取摄影统计误差数据集名称
		private String imageSummaryDatasetName = "";
		//获取接边统计误差数据集名称
		private String mosaicSummaryDatasetName = "";
		
		Result()
		{
		}

		/**
		 * Makes one native read per field from the processor handle and always returns a new,
		 * non-null Result.
		 */
		static Result fromHandle(long handle)
		{
			Result result = new Result();
			result.resultDirectory = BlockAdjustmentProcessorNative.jni_Result_GetResultDir(handle);
			result.successful = BlockAdjustmentProcessorNative.jni_Result_IsSuccess(handle);
			result.resultRPCDirectory = BlockAdjustmentProcessorNative.jni_Result_GetResultRPCDir(handle);
			result.resultDatasourcePath = BlockAdjustmentProcessorNative.jni_Result_ResultDatasourcePath(handle);
			result.groundPointResidualDatasetName = BlockAdjustmentProcessorNative.jni_Result_GetGroundPointResidualDatasetName(handle);
			result.tiePointResidualDatasetName = BlockAdjustmentProcessorNative.jni_Result_GetTiePointResidualDatasetName(handle);
			result.tiePointObjectResidualDatasetName = BlockAdjustmentProcessorNative.jni_Result_GetTiePointObjectResidualDatasetName(handle);
			result.imageSummaryDatasetName = BlockAdjustmentProcessorNative.jni_Result_GetImageSummaryDatasetName(handle);
			result.mosaicSummaryDatasetName = BlockAdjustmentProcessorNative.jni_Result_GetMosaicSummaryDatasetName(handle);
			return result;
		}

		@Override
		public String toString()
		{
			StringBuilder stringBuilder = new StringBuilder();
			// Every entry ends with "; ", including the last one, so a fresh Result prints as
			// "isSuccessful=false; resultDirectory=; " and so on.
			stringBuilder.append("isSuccessful=").append(this.isSuccessful()).append("; ");
			stringBuilder.append("resultDirectory=").append(this.getResultDirectory()).append("; ");
			stringBuilder.append("resultRPCDirectory=").append(this.getResultRPCDirectory()).append("; ");
			stringBuilder.append("resultDatasourcePath=").append(this.getResultDatasourcePath()).append("; ");
			stringBuilder.append("groundPointResidualDatasetName=").append(this.getGroundPointResidualDatasetName()).append("; ");
			stringBuilder.append("tiePointResidualDatasetName=").append(this.getTiePointResidualDatasetName()).append("; ");
			stringBuilder.append("tiePointObjectResidualDatasetName=").append(this.getTiePointObjectResidualDatasetName()).append("; ");
			stringBuilder.append("imageSummaryDatasetName=").append(this.getImageSummaryDatasetName()).append("; ");
			stringBuilder.append("mosaicSummaryDatasetName=").append(this.getMosaicSummaryDatasetName()).append("; ");
			
			return stringBuilder.toString();
		}
		/**
		 * <p>Description:是否成功输出 </p>
		 */
		public boolean isSuccessful()
		{
			return this.successful;
		}

		/**
		 * <p>Description:获取像片定向结果数据路径 </p>
		 */
		public String getResultDirectory()
		{
			return this.resultDirectory;
		}

		/**
		 * <p>Description:获取RPC校正结果数据路径</p>
		 */
		public String getResultRPCDirectory()
		{
			return this.resultRPCDirectory;
		}

		/**
		 * <p>Description:获取平差后精确定向结果数据集路径 </p>
		 */
		public String getResultDatasourcePath()
		{
			return resultDatasourcePath;
		}

		/**
		 * <p>Description:获取地面点残差数据集路径 </p>
		 */
		public String getGroundPointResidualDatasetName() {
			return groundPointResidualDatasetName;
		}

		/**
		 * <p>Description:获取自动提取同名点残差数据集路径</p>
		 */
		public String getTiePointResidualDatasetName() {
			return tiePointResidualDatasetName;
		}

		/**
		 * <p>Description:获取平差误差点残差数据集路径 </p>
		 */
		public String getTiePointObjectResidualDatasetName() {
			return tiePointObjectResidualDatasetName;
		}

		/**
		 * <p>Description:获取摄影统计误差数据集名称 </p>
		 */
		public String getImageSummaryDatasetName() {
			return imageSummaryDatasetName;
		}

		/**
		 * <p>Description:获取接边统计误差数据集名称 </p>
		 */
		public String getMosaicSummaryDatasetName() {
			return mosaicSummaryDatasetName;
		}
	}	
    
  
    /*
     *  步进事件监听器列表。
     */
    private transient Vector steppedListeners;
    
	/**
	 * This field is null until the first setProject. After that it stays the same object,
	 * overwritten field by field by updateResult.
	 */
	private Result result;

	/**
	 * Package-private and kept on the Java side so that getProject can return it and process can
	 * check that a project was set.
	 */
	GeometricProject project;
	
	public BlockAdjustmentProcessor()
	{
		// The true flag marks the native object as owned by this wrapper; dispose checks it
		// through getIsDisposable before deleting.
		setHandle(BlockAdjustmentProcessorNative.jni_New(), true);		
	}


	/*
	 * 释放内存空间
	 */
	public void dispose()
	{
		// The handle is zeroed whether or not the native object was deleted, so every later getter
		// or setter throws IllegalStateException.
		if (getHandle() != 0 && getIsDisposable()) {
			BlockAdjustmentProcessorNative.jni_Delete(getHandle());
		}
		setHandle(0);
	}

    private void updateResult()
    {
        // fromHandle always builds a new object. Copying its fields into the existing result keeps
        // the reference returned by getResult current instead of replacing it.
        Result newResult = Result.fromHandle(getHandle());

        if (result == null)
        {
            result = newResult;
        }
        else if (newResult != null)
        {
            result.resultDirectory = newResult.resultDirectory;
            result.successful = newResult.successful;
            result.resultRPCDirectory = newResult.resultRPCDirectory;
            result.resultDatasourcePath = newResult.resultDatasourcePath;
            result.groundPointResidualDatasetName = newResult.groundPointResidualDatasetName;
            result.tiePointResidualDatasetName = newResult.tiePointResidualDatasetName;
            result.tiePointObjectResidualDatasetName = newResult.tiePointObjectResidualDatasetName;
            result.imageSummaryDatasetName = newResult.imageSummaryDatasetName;
            result.mosaicSummaryDatasetName = newResult.mosaicSummaryDatasetName;
        }
    }

	/**
	 * <p>Description: 获取或设置航带平差工程 project 航带平差工程对象 </p>
	 */
	public GeometricProject getProject()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("BlockAdjustmentProcessor",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}

		return project;
	}

	public BlockAdjustmentProcessor setProject(GeometricProject project)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("BlockAdjustmentProcessor",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}

		if (project == null)
		{
			String message = InternalResource.loadString("project",
					"Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}
		if (InternalHandle.getHandle(project) == 0)
		{
			String message = InternalResource.loadString("project",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}

		this.project = project;
		// The Java field is assigned before the native call. updateResult afterwards loads
		// whatever result state the native side now holds.
		BlockAdjustmentProcessorNative.jni_SetProject(getHandle(),
				InternalHandle.getHandle(project));
		updateResult();
		return this;
	}

	/**
	 * <p> Description: 航带平差 parameter 航带平差参数类
	 * returnValue 是否执行航带平差</p>
	 * <br>
	 * isRemovePrevious 是否需要删除原有RPC
	 */
	public boolean process(BlockAdjustmentProcessorParameter parameter, boolean isRemovePrevious)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("BlockAdjustmentProcessor",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}

		if (parameter == null)
		{
			String message = InternalResource.loadString("parameter",
					"Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}
		if (InternalHandle.getHandle(parameter) == 0)
		{
			String message = InternalResource.loadString("parameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}
		if (this.project == null)
		{
			String message = InternalResource.loadString("ImageMatchProcessor",
					"String_HaveNoSetGeoProject", "image_processing_resources");
			throw new IllegalStateException(message);
		}


		// The processor itself is passed along with the two handles, matching the processor
		// argument that steppedCallBack receives. isRemovePrevious is forwarded unchanged.
		boolean result = BlockAdjustmentProcessorNative.jni_Process(this, getHandle(),
					InternalHandle.getHandle(parameter), isRemovePrevious);
		if (!result)
		{
			// On failure, a non-null native error message is thrown as a RuntimeException, and
			// false is returned only when there is no message. In both cases result keeps the
			// values from the previous update.
			String message = BlockAdjustmentProcessorNative.jni_GetErrorMsg(getHandle());
			if (message != null)
			{
				throw new RuntimeException(message);
			}
			return false;
		}

		this.updateResult();
		return true;
	}

    /**
     * <p>Description: 获取航带平差的结果信息 </p>
     */
    public Result getResult()
    {
        if (getHandle() == 0)
        {
            String message = InternalResource.loadString("BlockAdjustmentProcessor",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }

        // Returns null if setProject has not yet succeeded; otherwise it returns the same instance
        // each time.
        return result;
    }

    /*
     * 增加派遣事件	 
     */  
    public synchronized BlockAdjustmentProcessor addSteppedListener(SteppedListener l) {    	
    	// Null listeners are ignored, and a listener already present, as judged by contains, is
    	// not added twice. The list is created on the first add.
    	if (l == null) {
    		return this;
    	}
        if (steppedListeners == null) {
            steppedListeners = new Vector();
        }
        if (!steppedListeners.contains(l)) {
        	steppedListeners.add(l);
        }
        return this;
    }
    
    /*
     * 移除派遣事件
     */
    public synchronized BlockAdjustmentProcessor removeSteppedListener(SteppedListener l) {
    	if (l == null) {
    		return this;
    	}
        if (steppedListeners != null && steppedListeners.contains(l)) {
        	steppedListeners.remove(l);
        }
        return this;
    }
    
    protected void fireStepped(SteppedEvent event)	{  	
        if (steppedListeners != null) 
        {
            // The loop runs over a copy, so a listener may add or remove listeners during its
            // callback without disturbing it; such changes apply from the next event on.
            Vector listeners = (Vector) steppedListeners.clone();
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((SteppedListener) listeners.elementAt(i)).stepped(event);
            }
        }
	}
    
    static void steppedCallBack(BlockAdjustmentProcessor processor, int percent, long remainTime, String title, String message, long cancel) {
        if (processor != null) {
            // The cancel flag is read from native memory and given to the listeners through the
            // event. The event's final cancel value is then written back, so any listener that
            // sets cancel is seen natively. A null processor skips both the read and the write.
            boolean isCancel = InternalToolkitImageProcessing.getHandleBooleanValue(cancel);
            SteppedEvent steppedEvent = new SteppedEvent(processor, percent, remainTime, title, message, "BlockAdjustmentProcessor", isCancel);
            processor.fireStepped(steppedEvent);
            InternalToolkitImageProcessing.setHandleBooleanValue(cancel, steppedEvent.getCancel());
        }	
	}
	
}
