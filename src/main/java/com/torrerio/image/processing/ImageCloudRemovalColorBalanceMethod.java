/*
 * Maps the cloud-removal color balance choices to the integer codes sent to native code, and gives
 * each one a localized title.
 */
package com.torrerio.image.processing;

public enum ImageCloudRemovalColorBalanceMethod {
	/**
	 * no color balancing
	 */
	NONE(0),

	/**
	 * wallis color balancing
	 */
	WALLIS(2);

	private int value = 0;

	private ImageCloudRemovalColorBalanceMethod(int ugcValue) {
		this.value = ugcValue;
	}

	int getValue() {
		return this.value;
	}

	/**
	 * Linear search over values(); an unknown code such as 1 returns null.
	 */
	static ImageCloudRemovalColorBalanceMethod fromValue(int value) {
		for (ImageCloudRemovalColorBalanceMethod btype : values()) {
			if (btype.getValue() == value) {
				return btype;
			}
		}

		return null;
	}

	@Override
	public String toString() {
		String title = "";
		if (this == NONE) {
			title = InternalResource
					.loadString("", "String_CloudRemovalColorBalanceMethod_NONE",
							"image_processing_resources");
		} else if (this == WALLIS) {
			title = InternalResource
					.loadString("", "String_CloudRemovalColorBalanceMethod_WALLIS",
							"image_processing_resources");
		} 
		return title;
	}

	/**
	 * Same text as toString, loaded from the image_processing_resources bundle.
	 */
	public String getTitle() {
		return toString();
	}
}
