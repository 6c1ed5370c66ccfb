/*
 * Opens an image file as a dataset by routing a reader parameter through the image-plugin
 * datasource engine. The two shorthand overloads build a parameter from a path, and optionally a
 * sensor, and then delegate to the parameter overload.
 */
package com.torrerio.image.processing;

import com.torrerio.data.DatasetImage;
import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.EngineType;

import java.util.Map;

/**
 * 影像读取的类
 *
 */
public final class ImageReader {
	private ImageReader() {

	}

	/**
	 * 静态方法，打开指定的影像数据
	 * 
	 * @param parameter ImageReaderParameter对象，详细描述影像数据的参数（包括文件路径、传感器类型、文件描述信息等
	 * @return 影像数据集对象
	 */
	public static DatasetImage open(ImageReaderParameter parameter) {
		if(parameter == null) {
			throw new NullPointerException(InternalResource.loadString("parameter", "Global_ArgumentNull", "image_processing_resources"));
		}
		// The map carries the path, the sensor name and any subclass options such as
		// SubDatasetType, and is passed to the engine as extended attributes.
		Map<String, String> map = parameter.toMap();
		DatasourceConnectionInfo connectionInfo = new DatasourceConnectionInfo();
		connectionInfo.setEngineType(EngineType.IMAGEPLUGINS);
		connectionInfo.setServer(parameter.getFilePath());
		connectionInfo.setExtendAttribute(map);
		Datasource datasource = new Datasource(EngineType.IMAGEPLUGINS);
		boolean flag = datasource.open(connectionInfo);
		// Returns the first dataset cast to DatasetImage; a failed open, or a datasource with no
		// datasets, gives null instead of an exception.
		if (flag && datasource.getDatasets().getCount() > 0 ) {
			DatasetImage image = (DatasetImage)datasource.getDatasets().get(0);
			return image;
		}
		return null;
	}

	/**
	 * 静态方法，打开指定的影像数据
	 * 
	 * @param strFileName 影像文件路径
	 * @param category 传感器种类
	 * @return 影像数据集对象
	 */
	public static DatasetImage open(String strFileName, SensorCategory category) {
		ImageReaderParameter parameter = new ImageReaderParameter(strFileName, category);
		return open(parameter);
	}

	/**
	 * 静态方法，打开指定的影像数据
	 * 
	 * @param strFileName 影像文件路径
	 * @return 影像数据集对象
	 */
	public static DatasetImage open(String strFileName) {
		ImageReaderParameter parameter = new ImageReaderParameter(strFileName);
		return open(parameter);
	}
}
