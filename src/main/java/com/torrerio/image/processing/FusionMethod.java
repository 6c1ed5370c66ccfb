/*
 * Fixed set of six fusion methods, each a singleton with equal value and ugcValue from 1 to 6. The
 * constructor is private, so no other instances exist. toString picks a localized title from the
 * resource bundle by comparing identity, and getTitle returns the same text.
 */
package com.torrerio.image.processing;

/**
 * <p>
 * 融合方法枚举类
 *
 */
public class FusionMethod extends com.torrerio.data.Enum {
	private FusionMethod(int value, int ugcValue) {
		super(value, ugcValue);
	}

	@Override
	public String toString() {
		String title = "";
		// Identity comparison is enough here, because the only instances are the six constants
		// declared below.
		if (this == PANSHARP) {
			title = InternalResource.loadString("", "String_PANSHARP", "image_processing_resources");
		} else if (this == GRAMSCHMIDT) {
			title = InternalResource.loadString("", "String_GRAMSCHMIDT", "image_processing_resources");
		} else if (this == CNBROVEY) {
			title = InternalResource.loadString("", "String_CNBROVEY", "image_processing_resources");
		} else if (this == HSV) {
			title = InternalResource.loadString("", "String_HSV", "image_processing_resources");
		} else if (this == PCA) {
			title = InternalResource.loadString("", "String_PCA", "image_processing_resources");
		} else if (this == NND) {
			title = InternalResource.loadString("", "String_NND", "image_processing_resources");
		}
		return title;
	}

	public final static FusionMethod PANSHARP = new FusionMethod(1, 1);
	public final static FusionMethod GRAMSCHMIDT = new FusionMethod(2, 2);
	public final static FusionMethod CNBROVEY = new FusionMethod(3, 3);
	public final static FusionMethod HSV = new FusionMethod(4, 4);
	public final static FusionMethod PCA = new FusionMethod(5, 5);
	public final static FusionMethod NND = new FusionMethod(6, 6);

	/**
	 * Delegates to toString, so the title and the string form always agree.
	 */
	public String getTitle() {
		return this.toString();
	}

}
