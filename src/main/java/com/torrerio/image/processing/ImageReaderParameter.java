/*
 * Carries what the image reader needs: a file path, a sensor category and, in subclasses, extra
 * options. toMap flattens a parameter into an ordered string map, with subclasses adding their
 * keys through save. create(Map) rebuilds the matching subclass from such a map and restores the
 * subclass keys through apply, so the two together round-trip a parameter through string options.
 */
package com.torrerio.image.processing;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 读取影像数据的基本参数类
 * 
 * 
 */
public class ImageReaderParameter implements Serializable {
	/**
	 * Protected so the sensor subclasses can set their category directly in their constructors.
	 */
	protected SensorCategory m_sensorCategory;
	protected String m_strFilePath;

	/**
	 * 影像读取参数类
	 */
	public ImageReaderParameter() {
		this.m_sensorCategory = SensorCategory.USERDEFINE;
		this.m_strFilePath = "";
	}

	/**
	 * 影像读取参数类
	 * 
	 * @param filePath 影像文件路径
	 */
	public ImageReaderParameter(String filePath) {
		// Goes through setFilePath, so the stored path is already canonical.
		this.setFilePath(filePath);
		this.setSensorCategory(SensorCategory.USERDEFINE);
	}

	/**
	 * 影像读取参数类
	 * 
	 * @param filePath   影像文件路径
	 * @param sensorCategory 传感器种类
	 */
	public ImageReaderParameter(String filePath, SensorCategory sensorCategory) {
		this.setFilePath(filePath);
		this.setSensorCategory(sensorCategory);
	}

	/**
	 * 复制影像读取参数类
	 * @param parameter ImageReaderParameter
	 */
	public ImageReaderParameter(ImageReaderParameter parameter) {
		if (parameter == null) {
			throw new IllegalArgumentException(InternalResource.loadString("parameter", "Global_ArgumentNull", "image_processing_resources"));
		}
		this.setFilePath(parameter.getFilePath());
		this.setSensorCategory(parameter.getSensorCategory());
		// apply runs on the new object's own class; here it is empty, so a copy keeps only the
		// path and category, even when the source is a subclass with a SubDatasetType.
		this.apply(parameter.toMap());
	}

	/**
	 * 根据传感器类型创建参数类
	 * 
	 * @param category 传感器类型
	 * @return 参数类
	 */
	public static ImageReaderParameter create(SensorCategory category) {
		if (category == null) {
			category = SensorCategory.USERDEFINE;
		}
		ImageReaderParameter parameter = null;
		if (category == SensorCategory.USERDEFINE) {
			parameter = new ImageReaderParameter().setSensorCategory(SensorCategory.USERDEFINE);
		} else if (category == SensorCategory.LANDSAT1_5_MSS || category == SensorCategory.LANDSAT4_5_TM || category == SensorCategory.LANDSAT7_ETM
				|| category == SensorCategory.LANDSAT8_9_OLI_TIRS) {
			// The four Landsat categories share one subclass, so the requested category is set
			// explicitly; the other named sensors rely on their subclass constructor.
			parameter = new ImageReaderLandsatParameter().setSensorCategory(category);
		} else if (category == SensorCategory.SENTINEL_2) {
			parameter = new ImageReaderSentinel2Parameter();
		} else if (category == SensorCategory.IKONOS) {
			parameter = new ImageReaderIKONOS2Parameter();
		} else if (category == SensorCategory.KOMPSAT_3) {
			parameter = new ImageReaderKOMPSAT3Parameter();
		} else if (category == SensorCategory.JL_1_GP) {
			parameter = new ImageReaderJL1GPParameter();
		} else {
			parameter = new ImageReaderParameter().setSensorCategory(category);
		}
		return parameter;
	}

	/**
	 * 应用子数据集类型
	 * 
	 * @param options 选项集合
	 */
	public void apply(Map<String, String> options) {
	}

	/**
	 * 根据 Map 创建 ImageReaderParameter 对象
	 * 
	 * @param option 选项集合
	 * @return ImageReaderParameter 对象
	 */
	public static ImageReaderParameter create(Map<String, String> option) {
		if (option == null) {
			return null;
		}
		String type = null;
		if (option.get("RasterDataType") != null) {
			type = option.get("RasterDataType");
		}
		String strFilePath = null;
		if (option.get("ImageFilePath") != null) {
			strFilePath = option.get("ImageFilePath");
		} else {
			// A missing ImageFilePath becomes an empty path, which setFilePath treats as no
			// change.
			strFilePath = "";
		}
		SensorCategory category = null;
		try {
			// A missing RasterDataType leaves type null, which makes valueOf throw; that case and
			// an unknown name are both caught and turn into a null result.
			category = SensorCategory.valueOf(type);
		} catch (Exception e) {
			category = null;
		}
		if (category == null) {
			return null;
		}

		// 创建ImageReaderParameter和它的子类
		ImageReaderParameter parameter = null;
		if (category == SensorCategory.IKONOS) {
			parameter = new ImageReaderIKONOS2Parameter();
			parameter.setFilePath(strFilePath);
			parameter.setSensorCategory(category);
		} else if (category == SensorCategory.SENTINEL_2) {
			parameter = new ImageReaderSentinel2Parameter();
			parameter.setFilePath(strFilePath);
			parameter.setSensorCategory(category);
		} else if (category == SensorCategory.KOMPSAT_3) {
			parameter = new ImageReaderKOMPSAT3Parameter();
			parameter.setFilePath(strFilePath);
			parameter.setSensorCategory(category);
		} else if (category == SensorCategory.JL_1_GP) {
			parameter = new ImageReaderJL1GPParameter();
			parameter.setFilePath(strFilePath);
			parameter.setSensorCategory(category);
		} else if (category == SensorCategory.LANDSAT1_5_MSS || category == SensorCategory.LANDSAT4_5_TM || category == SensorCategory.LANDSAT7_ETM
				|| category == SensorCategory.LANDSAT8_9_OLI_TIRS) {
			parameter = new ImageReaderLandsatParameter();
			parameter.setFilePath(strFilePath);
			parameter.setSensorCategory(category);
		} else {
			parameter = new ImageReaderParameter(strFilePath, category);
		}
		if (parameter == null) {
			return null;
		} else {
			// apply lies outside the try, so a subclass that meets an unknown SubDatasetType lets
			// the IllegalArgumentException from valueOf escape. Example: {RasterDataType=IKONOS,
			// SubDatasetType=MULTISPECTRAL} yields an IKONOS-2 parameter whose dataset type is
			// MULTISPECTRAL.
			parameter.apply(option);
		}
		return parameter;
	}

	/**
	 * 获取文件路径
	 * 
	 * @return 影像文件路径
	 */
	public String getFilePath() {
		return this.m_strFilePath;
	}

	/**
	 * 设置文件路径
	 * 
	 * @param filePath 影像文件路径
	 * @return ImageReaderParameter 对象
	 */
	public ImageReaderParameter setFilePath(String filePath) {
		// Null or empty input leaves the current path unchanged.
		if(filePath != null && !filePath.isEmpty()) {
			try {
				// Paths starting with /vsi or // are kept verbatim; all others are canonicalised,
				// so on Unix with working directory /home/u the input data/../a.tif becomes
				// /home/u/a.tif.
				if(filePath.startsWith("/vsi") || filePath.startsWith("//")){
					this.m_strFilePath = filePath;
				}else {
					this.m_strFilePath = (new File(filePath)).getCanonicalPath();
				}
			} catch (IOException e) {
				// An I/O failure while resolving the path is reported as an
				// IllegalArgumentException with the same message.
				throw new IllegalArgumentException(e.getMessage());
			}
		}
		
		return this;
	}

	/**
	 * 获取传感器种类
	 * 
	 * @return 传感器种类
	 */
	public SensorCategory getSensorCategory() {
		return this.m_sensorCategory;
	}

	/**
	 * 设置传感器类型
	 * 
	 * @param sensorCategory 传感器种类
	 * @return ImageReaderParameter 对象
	 */
	protected ImageReaderParameter setSensorCategory(SensorCategory sensorCategory) {
		this.m_sensorCategory = sensorCategory;
		return this;
	}

	/**
	 * 保存参数到选项集合
	 * 
	 * @param option 选项集合
	 */
	protected void save(Map<String, String> option) {
	}

	/**
	 * 转换为 Map 集合
	 * 
	 * @return Map 集合
	 */
	public Map<String, String> toMap() {
		// A LinkedHashMap keeps insertion order: ImageFilePath, then RasterDataType, then any keys
		// that save adds.
		Map<String, String> option = new LinkedHashMap<String, String>();
		option.put("ImageFilePath", this.getFilePath());
		if (this.getSensorCategory() != SensorCategory.USERDEFINE) {
			option.put("RasterDataType", this.getSensorCategory().name());
		} else {
			option.put("RasterDataType", "USERDEFINE");
		}
		// Subclasses add their own keys here, such as SubDatasetType, which apply later reads
		// back.
		this.save(option);
		// A protected hook that in this class returns the map unchanged.
		return this.toMap(option);
	}

	/**
	 * 转换为 Map 集合
	 * 
	 * @param option 选项集合
	 * @return Map 集合
	 */
	protected Map<String, String> toMap(Map<String, String> option) {
		return option;
	}
}
