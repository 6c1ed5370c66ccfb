/*
 * Enumerates IKONOS-2 dataset kinds. Each kind is paired with the int the native layer uses and
 * has a localized display title.
 */
package com.torrerio.image.processing;

/**
 * <p>
 * IKONOS-2 数据集类型枚举。
 * </p>
 */
public enum IKONOS2DatasetType {
	MULTISPECTRAL(0), PANCHROMATIC(1);

	private int ugcValue;

	private IKONOS2DatasetType(int value) {
		ugcValue = value;
	}

	int getUgcValue() {
		return ugcValue;
	}

	/**
	 * Linear scan over the constants; an unmatched value such as 2 returns null.
	 */
	static IKONOS2DatasetType fromUgcValue(int value) {
		IKONOS2DatasetType[] values = IKONOS2DatasetType.values();
		for (IKONOS2DatasetType type : values) {
			if (type.getUgcValue() == value) {
				return type;
			}
		}
		return null;
	}

	public String getTitle() {
		// The title starts empty, so a constant with no branch below would get an empty title.
		String strTitle = "";
		if (this == MULTISPECTRAL) {
			strTitle = InternalResource.loadString("", "IKONOS2DatasetTypeMULTISPECTRAL", "image_processing_resources");
		} else if (this == PANCHROMATIC) {
			strTitle = InternalResource.loadString("", "IKONOS2DatasetTypePANCHROMATIC",
					"image_processing_resources");
		}
		return strTitle;
	}
}
