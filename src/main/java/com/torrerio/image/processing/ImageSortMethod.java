/*
 * Defines two fixed sort-order constants for image sequences as a subclass of the shared data
 * Enum, each built with an integer value and an ugc value. toString maps each constant to its
 * localized display string, and getTitle returns that same text.
 */
package com.torrerio.image.processing;

/**
 * <p>
 * 影像序列排序方式枚举类
 * </p>
 * 
 * 
 */
public class ImageSortMethod extends com.torrerio.data.Enum {
	/**
	 * The private constructor confines instances to the constants declared below, and both codes
	 * are handed to the base Enum unchanged.
	 */
	private ImageSortMethod(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * <p>
	 * 优先按照影像日期排序
	 * </p>
	 * 
	 */
	public static final ImageSortMethod PRIORITYDATE = new ImageSortMethod(1, 1);
	
	/**
	 * <p>
	 * 优先按照影像分辨率排序
	 * </p>
	 * 
	 */
	public static final ImageSortMethod PRIORITYRESOLUTION = new ImageSortMethod(2, 2);
		
	
	@Override
	public String toString() {
		// Starts empty, so an instance matching neither constant yields an empty string rather
		// than null.
		String result = "";
		if(this == ImageSortMethod.PRIORITYDATE){
			result = InternalResource.loadString("", "String_PRIORITYDATE", "image_processing_resources");
		}
		else if(this == ImageSortMethod.PRIORITYRESOLUTION){
			result = InternalResource.loadString("", "String_PRIORITYRESOLUTION", "image_processing_resources");
		}
		return result;
	}
	
	/**
	 * Delegates to toString, so the title and the string form always match.
	 */
	public String getTitle() {
		return this.toString();
	}
}
