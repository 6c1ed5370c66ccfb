/*
 * Holds the output settings for an image write: file type, compression method and whether to write
 * as tiles, defaulting to NONE, NONE and true. The setters reject null and return this, so calls
 * can be chained. resolveFilePath normalises a target path and can set fileType as a side effect,
 * so it must run before createNativeHandle for an inferred type to reach the native object.
 * createNativeHandle copies the three settings into a new native object, which the caller releases
 * with disposeNative. toMap and fromMap convert the settings to and from string pairs, and
 * applyExtendAttribute writes that map onto datasource connection info.
 */
package com.torrerio.image.processing;

import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.VirtualFile;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * @brief    图像文件输出参数，可进行文件类型以及压缩方法的设置。
 */
public class ImageOutputOption {

	/**
	 * NONE means no type chosen yet; resolveFilePath replaces it with a type taken from the file
	 * suffix, or TIF.
	 */
	private FileType fileType = FileType.NONE;
	private CompressMethod compressMethod = CompressMethod.NONE;
	private boolean writeAsTile = true;

	/**
	 * @brief    获取导出文件的类型。
	 * 
	 * @return    导出文件的类型。
	 */
	public FileType getFileType() {

		return fileType;
	}

	/**
	 * @brief    设置导出文件的类型。
	 * 
	 * @param value    导出文件的类型。
	 * @return    ImageOutputOption对象。
	 */
	public ImageOutputOption setFileType(FileType value) {

		// Null is refused with a localised message instead of being stored, so getFileType never
		// returns null; setCompressMethod follows the same rule.
		if (value == null) {
			String msg = InternalResource.loadString("fileType", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(msg);
		}
		fileType = value;
		return this;
	}

	/**
	 * @brief    获取压缩方法。
	 * 
	 * @return    压缩方法。
	 */
	public CompressMethod getCompressMethod() {

		return compressMethod;
	}

	/**
	 * @brief    设置压缩方法。
	 * 
	 * @param value    压缩方法。
	 * @return    ImageOutputOption对象。
	 */
	public ImageOutputOption setCompressMethod(CompressMethod value) {

		if (value == null) {
			String msg = InternalResource.loadString("compressMethod", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(msg);
		}
		compressMethod = value;
		return this;
	}

	/**
	 * @brief    获取是否按照瓦片的方式写出。
	 * 
	 * @return    按照瓦片的方式写出。
	 */
	public boolean isWriteAsTile() {

		return writeAsTile;
	}

	/**
	 * @brief    设置是否按照瓦片的方式写出，默认为true。
	 * 
	 * @param value    按照瓦片的方式写出。
	 * @return    ImageOutputOption对象。
	 */
	public ImageOutputOption setWriteAsTile(boolean value) {

		writeAsTile = value;
		return this;
	}

	/**
	 * @brief    创建本地对象。
	 * 
	 * @return    long类型的指针。
	 */
	long createNativeHandle() {

		// A zero handle means the native object could not be created; it is returned at once
		// without being configured, so callers must check for 0.
		long handle = ImageOutputOptionNative.jni_New();

		if (handle == 0) {
			return 0;
		}

		// getUgcValue turns each enum into the integer code the native side expects.
		ImageOutputOptionNative.jni_SetFileType(handle, fileType.getUgcValue());
		ImageOutputOptionNative.jni_SetCompressMethod(handle, compressMethod.getUgcValue());
		ImageOutputOptionNative.jni_SetExportAsTile(handle, writeAsTile);

		return handle;
	}

	/**
	 * @brief    根据输出文件类型解析文件路径：未指定类型时按后缀推断类型，无法推断则使用tif；
	 * 后缀与指定类型不一致时替换为该类型的后缀，后缀无法识别时追加该类型的后缀。
	 * 
	 * @param filePath    文件路径。
	 * @return    文件完整路径。
	 */
	String resolveFilePath(String filePath) {

		// Null or empty input is passed back unchanged and fileType is not touched.
		if (filePath == null || filePath.isEmpty()) {
			return filePath;
		}
		File file = new File(filePath);
		String fileName = file.getName();
		// The dot is searched for in the name only, so for "a.b/c" index is -1 and the path is
		// treated as having no suffix.
		int index = fileName.lastIndexOf(".");
		// Paths starting with "/vsi" or "//" are returned with forward slashes through
		// ImageTools.toSlashPath; other paths use File.getPath with platform separators.
		boolean isSupported = filePath.startsWith("/vsi") || filePath.startsWith("//");
		if (this.fileType == FileType.NONE) {
			if (index >= 0) {
				FileType extensionFileType = FileType.fromExtension(fileName.substring(index + 1));
				// For an unknown suffix, such as "out.xyz", the type becomes TIF and the TIF
				// extension is appended after the old suffix, without slash normalisation.
				if (extensionFileType == FileType.NONE) {
					setFileType(FileType.TIF);
					filePath += getFileType().getExtension().toLowerCase();
					return filePath;
				} else {
					setFileType(extensionFileType);
					if (isSupported) {
						filePath = ImageTools.toSlashPath(file);
						return filePath;
					} else {
						return file.getPath();
					}
				}
			} else {
				// With no suffix the type becomes TIF, but unlike the unknown-suffix case nothing
				// is appended to the path.
				setFileType(FileType.TIF);
				return filePath;
			}
		} else {
			if (index >= 0) {
				FileType fileType = FileType.fromExtension(fileName.substring(index + 1));
				if (fileType != FileType.NONE) {
					if (fileType == this.fileType) {
						if (isSupported) {
							filePath = ImageTools.toSlashPath(file);
							return filePath;
						} else {
							return file.getPath();
						}
					} else {
						// A known suffix that differs from the chosen type is replaced: the stem
						// before the last dot gets the chosen type's lower-case extension in the
						// same parent directory.
						String name = fileName.substring(0, index);
						if (isSupported) {
							filePath = ImageTools.toSlashPath(new File(file.getParent(), name + getFileType().getExtension().toLowerCase()));
							return filePath;
						} else {
							// For a bare file name getParent is null, and new File(null, child)
							// yields just the child name.
							return new File(file.getParent(), name + getFileType().getExtension().toLowerCase()).getPath();
						}
					}
				} else {
					// An unrecognised suffix is kept and the chosen type's extension is appended
					// after it.
					filePath += getFileType().getExtension().toLowerCase();
					return filePath;
				}
			} else {
				// With a type set and no suffix, the path is returned unchanged.
				return filePath;
			}
		}
	}

	/**
	 * @brief    检查文件路径是否为空。
	 * 
	 * @param filePath    文件路径。
	 */
	private static void checkFilePath(String filePath) {

		// Both null and empty fail with IllegalArgumentException, unlike the setters, which throw
		// NullPointerException.
		if (filePath == null || filePath.isEmpty()) {
			String msg = InternalResource.loadString("filePath", "Global_ArgumentNull", "image_processing_resources");
			throw new IllegalArgumentException(msg);
		}
	}

	/**
	 * @brief    创建父目录。
	 * 
	 * @param filePath    文件路径。
	 */
	static void createParentDirectory(String filePath) {

		checkFilePath(filePath);
		File file = new File(filePath);
		File parentFile = file.getParentFile();
		boolean isSupported = filePath.startsWith("/vsi") || filePath.startsWith("//");
		// Nothing is created when the path has no parent, or when the parent already exists as a
		// local directory or as a virtual file.
		if (parentFile != null && !parentFile.exists() && !VirtualFile.exists(ImageTools.toSlashPath(parentFile))) {
			if (isSupported) {
				VirtualFile.mkdir(ImageTools.toSlashPath(parentFile));
			} else {
				parentFile.mkdirs();
			}
		}
	}

	/**
	 * @brief    获取本地对象指针。
	 * 
	 * @param obj    ImageOutputOption对象。
	 * @return    本地对象指针。
	 */
	static long nativeHandleOf(ImageOutputOption obj) {

		// A null option gives handle 0 and creates nothing; any other call creates a new native
		// object that needs disposeNative.
		if (obj == null) {
			return 0;
		} else {
			return obj.createNativeHandle();
		}
	}

	/**
	 * @brief    调用本地方法销毁ImageOutputOption对象。
	 * 
	 * @param handle    本地对象指针。
	 */
	static void disposeNative(long handle) {

		// Zero is skipped, so the result of nativeHandleOf can be passed here without a check.
		if (handle != 0) {
			ImageOutputOptionNative.jni_Delete(handle);
		}
	}

	/**
	 * @brief    转换为Map\<\String, String\>类型的变量。
	 * 
	 * @return    Map集合。
	 */
	public Map<String, String> toMap() {

		Map<String, String> imageOutputOption = new HashMap<String, String>();

		// The flag is stored as the text "true" or "false", which fromMap reads back with
		// Boolean.parseBoolean.
		if (isWriteAsTile()) {
			imageOutputOption.put("WriteAsTile", "true");
		} else {
			imageOutputOption.put("WriteAsTile", "false");
		}
		imageOutputOption.put("Compress", getCompressMethod().name());
		imageOutputOption.put("FileType", getFileType().name());
		// RPCTransform is always written as "false", and fromMap ignores it when reading.
		imageOutputOption.put("RPCTransform", "false");

		return imageOutputOption;
	}

	/**
	 * @brief    利用map集合构建ImageOutputOption对象。
	 * 
	 * @param imageOutputOption    映射集合。
	 * @return    ImageOutputOption对象。
	 */
	public static ImageOutputOption fromMap(Map<String, String> imageOutputOption) {

		ImageOutputOption ret = new ImageOutputOption();
		// A null map yields an option with all default values.
		if (imageOutputOption == null) {
			return ret;
		}
		Iterator iter = imageOutputOption.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry)iter.next();
			// Keys match without regard to case and unknown keys are skipped. Values go through
			// Enum.valueOf, which is case-sensitive and throws IllegalArgumentException for a name
			// it does not know.
			if (((String)entry.getKey()).compareToIgnoreCase("WriteAsTile") == 0) {
				ret.setWriteAsTile(Boolean.parseBoolean((String)entry.getValue()));
			} else if (((String)entry.getKey()).compareToIgnoreCase("Compress") == 0) {
				ret.setCompressMethod(CompressMethod.valueOf((String)entry.getValue()));
			} else if (((String)entry.getKey()).compareToIgnoreCase("FileType") == 0) {
				ret.setFileType(FileType.valueOf((String)entry.getValue()));
			}
		}
		return ret;
	}

	/**
	 * @brief    设置配置信息。
	 * 
	 * @param dsConnectionInfo    数据源的连接信息。
	 */
	void applyExtendAttribute(DatasourceConnectionInfo dsConnectionInfo) {

		// A null connection info is ignored.
		if (dsConnectionInfo != null) {
			dsConnectionInfo.setExtendAttribute(this.toMap());
		}
	}
}
