/*
 * Enumerates the storage compression options, each carrying an integer code for the native layer
 * and a localized display title loaded from the image processing resources.
 */
package com.torrerio.image.processing;

/**
 * <p>
 * 压缩存储的方式。
 *
 */
public enum CompressMethod {
	/**
	 * 不压缩存储。
	 */
	NONE(0),
	/**
	 * Deflate 压缩方式，也称 Zlib 压缩方式，为无损压缩。
	 */
	DEFLATE(2),
	/**
	 * JPEG (Joint Photographic Experts Group) 压缩方式，遥感影像的主要压缩方式。
	 */
	JPEG(3),
	/**
	 * LZW (Lempel-Ziv-Welch) 压缩方式，为无损压缩。
	 */
	LZW(4);

	/**
	 * Native code for the option; the values 0, 2, 3 and 4 come from the constructor arguments,
	 * not from ordinal(), which runs 0 to 3.
	 */
	private int ugcValue;

	private CompressMethod(int value) {
		this.ugcValue = value;
	}

	/**
	 * <p>
	 * 返回此枚举常量的字符串表示形式。
	 *
	 * @return 枚举常量的字符串表示形式。
	 */
	@Override
	public String toString() {
		// Stays empty only for a constant with no branch below; each of the four constants has
		// one.
		String title = "";
		if (this == NONE) {
			title = InternalResource.loadString("", "String_CompressMethod_NONE",
					"image_processing_resources");
		} else if (this == LZW) {
			title = InternalResource.loadString("", "String_CompressMethod_LZW",
					"image_processing_resources");
		} else if (this == JPEG) {
			title = InternalResource.loadString("", "String_CompressMethod_JPEG",
					"image_processing_resources");
		} else if (this == DEFLATE) {
			title = InternalResource.loadString("", "String_CompressMethod_DEFLATE",
					"image_processing_resources");
		}
		return title;
	}

	/**
	 * <p>
	 *
	 * @return 返回此枚举常量的字符串表示形式。
	 */
	public String getTitle(){
		return this.toString();
	}

	int getUgcValue() {
		return this.ugcValue;
	}

}
