package com.torrerio.image.processing;

/**
 * 过滤工具类
 */
public class ImagePairingRegexTool {
	private ImagePairingRegexTool() {
		
	}
	
	/**
	 * 获取现有表达式信息
	 * @return 表达式信息集合
	 */
	public static ImagePairingRegexInfos getImagePairingRegexInfos() {
		// Each call builds a new collection. Edits persist only after saveImagePairingRegexInfos.
		return new ImagePairingRegexInfos();
	}
	
	/**
	 * 保存表达式信息
	 * @param values 需要保存的表达式信息
	 * @return 是否保存成功
	 */
	public static boolean saveImagePairingRegexInfos(ImagePairingRegexInfos values) {
		return values.save();
	}
}
