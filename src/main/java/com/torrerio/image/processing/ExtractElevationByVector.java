/*
 * Copies elevation values from a raster elevation source into a named field of a vector dataset
 * through a native call, after a license check and argument checks. Progress is reported through
 * Stepped listeners. The native call receives an event handle built from this object.
 * steppedCallBack turns a progress report into a SteppedEvent, passes it to fireStepped, and
 * writes the listeners' cancel choice back to the cancel handle. The listener list belongs to each
 * instance, while the License is one static object shared by all of them.
 */
package com.torrerio.image.processing;

import com.torrerio.License;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.ElevationData;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

public class ExtractElevationByVector
{

	private transient Vector steppedListeners;
	/**
	 * The license is resolved once, when the class is loaded, and every instance shares it.
	 */
	private static License license = InternalToolkitImageProcessing.verifyLicense(InternalToolkitImageProcessing.managerProducts(InternalToolkitImageProcessing.getImageProcessingProducts()));
	
	/**
	 * 校验产品
	 */
	private static void checkLicense()
	{
		int code = -1;
		// Locking on the shared License makes verify calls from different instances or threads run
		// one at a time.
		synchronized (license)
		{
			code = license.verify();
		}
		// Any code other than 0 counts as failure and stops the caller before any work begins.
		if (code != 0)
		{
			String messageText = License.getErrorMessage(code);
			throw new IllegalStateException(messageText);
		}
	}
	
	/**
	 * 构造 ExtractElevationByVector，此类用于提取栅格数据集高程值到矢量数据集要素标识字段中。
	 */
	public ExtractElevationByVector()
	{
	}

	/**
	 * 添加执行过程 Stepped 事件
	 * Stepped 事件在分析或者执行过程中进度发生变化的时候触发，当进度正常结束或者出现异常
	 * 时候还会触发该事件。因此推荐在任何使用本类进行分析和执行的产品中都订阅该事件，从而
	 * 在事件接收函数中根据进度信息更新用户界面中状态栏的进度或者设置进度条的数值，引起用户注意
	 * 以便内部进行分析或者执行操作。
	 * @param l 分项Stepped事件
	 */
	public synchronized void addSteppedListener(SteppedListener l)
	{
		// A null listener is ignored rather than stored.
		if (l == null)
		{
			return;
		}

		// The list is created only when the first listener is added, so it can still be null when
		// fireStepped runs; fireStepped checks for that.
		if (steppedListeners == null)
		{
			steppedListeners = new java.util.Vector();
		}

		// Duplicates are skipped, so a listener added twice is still called only once per event.
		if (!(steppedListeners.contains(l)))
		{
			steppedListeners.add(l);
		}
	}

	/**
	 * 移除执行过程Stepped事件
	 * @param l 分项Stepped事件
	 */
	public synchronized void removeSteppedListener(SteppedListener l)
	{
		if (l == null)
		{
			return;
		}

		if (steppedListeners != null && steppedListeners.contains(l))
		{
			steppedListeners.remove(l);
		}
	}

	/**
	 * 触发处理结果回调函数
	 * @param e Stepped事件
	 */
	protected void fireStepped(SteppedEvent e)
	{
		if (this.steppedListeners != null)
		{
			// Looping over a copy lets a listener add or remove listeners during dispatch without
			// shifting the indexes of the loop in progress.
			Vector listeners = (Vector) this.steppedListeners.clone();
			int count = listeners.size();

			for (int i = 0; i < count; i++)
			{
				((SteppedListener)listeners.elementAt(i)).stepped(e);
			}
		}
	}

	/**
	 * 处理结果反馈回调函数
	 * @param obj 对象本身
	 * @param progress
	 * @param remainTimes
	 * @param message
	 * @param state
	 * @param cancel
	 */
	static void steppedCallBack(ExtractElevationByVector obj, int progress, long remainTimes, String message, String state, long cancel)
	{
		if (obj != null)
		{
			String engineType = "ExtractElevationByVector";
			// The cancel handle carries the flag both ways. Its current value goes into the event,
			// and after every listener has run, e.getCancel() is written back, so a listener that
			// sets cancel changes the stored flag.
			boolean bCancel = InternalToolkitImageProcessing.getHandleBooleanValue(cancel);
			SteppedEvent e = new SteppedEvent(obj, progress, remainTimes, message, state, engineType, bCancel);
			obj.fireStepped(e);
			InternalToolkitImageProcessing.setHandleBooleanValue(cancel, e.getCancel());
		}
	}

	/**
	 * 从高程数据获取高程信息到矢量数据集属性字段中
	 * @param elevationData 高程数据
	 * @param fieldName  矢量数据集追加要素属性字段的名称
	 * @param vector  矢量数据集
	 * @param threadNum   提取过程中使用的线程数
	 * @return 是否提取成功
	 */
	public boolean extractElevationByVector(ElevationData elevationData, String fieldName, DatasetVector vector, int threadNum)
	{
		boolean bResult = false;

		// The license is checked before the arguments, so an unlicensed call fails with
		// IllegalStateException even when the input is also bad.
		checkLicense();

		if (elevationData == null)
		{
			String messageText = InternalResource.loadString("elevationData", "Global_ArgumentNull", "image_processing_resources");

			throw new NullPointerException(messageText);
		}
		if (vector == null)
		{
			String messageText = InternalResource.loadString("vector", "Global_ArgumentNull", "image_processing_resources");

			throw new NullPointerException(messageText);
		}
		// A field name that the dataset reports as unavailable is rejected with a
		// NullPointerException carrying the invalid-name message.
		if (!vector.isAvailableFieldName(fieldName))
		{
			String messageText = InternalResource.loadString("fieldName", "GlobalDatasetNameInvalid", "image_processing_resources");

			throw new NullPointerException(messageText);
		}
		// Zero or negative thread counts are rejected; 1 and above pass.
		if (threadNum<=0)
		{
			String messageText = InternalResource.loadString("threadNumber", "MustLargerThan0", "image_processing_resources");

			throw new IllegalArgumentException(messageText);
		}

		long h_rasterData = InternalHandle.getHandle(elevationData);
		long h_vectorData = InternalHandle.getHandle(vector);

		// One-element array used as an out-parameter through which the native call can hand back
		// an error message.
		String[] temp = new String[1];

		// The event handle wraps this object so that progress from the extraction can reach this
		// instance's listeners.
		long h_thisObject = ExtractElevationByVectorNative.jni_NewSelfEventHandle(this);

		bResult = ExtractElevationByVectorNative.jni_ExtractElevationByVector(h_rasterData, fieldName, h_vectorData, threadNum, h_thisObject, temp);

		// A failure with a non-empty message becomes a RuntimeException carrying that text. A
		// failure with a null or empty message is simply returned as false.
		if (bResult == false)
		{
			if ((temp[0] != null) && !temp[0].isEmpty())
			{
				throw new RuntimeException(temp[0]);
			}
		}
		return bResult;
	}

	
}
