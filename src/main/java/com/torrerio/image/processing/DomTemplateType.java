/*
 * Lists the three processing template kinds, each carrying the int exchanged with native code. It
 * provides lookup from that int and localized display names.
 */
package com.torrerio.image.processing;

/**
 * 处理模板类型
 */
public enum DomTemplateType {

	/**
	 * 全色影像模板
	 */
	PANCHROMATIC(0),

	/**
	 * 多光谱影像模板
	 */
	MULTISPECTRAL(1),

	/**
	 * 融合影像模板
	 */
	FUSE(2);

	private int ugcValue;

	DomTemplateType(int value) {
		this.ugcValue = value;
	}

	int ugcValue() {
		return this.ugcValue;
	}

	/**
	 * Linear search over values(); an int other than 0, 1 or 2 returns null.
	 */
	static DomTemplateType fromUgcValue(int value) {
		for (DomTemplateType m : DomTemplateType.values()) {
			if (m.ugcValue() == value) {
				return m;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		// Each constant loads its title from the image_processing_resources bundle under its own
		// key, and getTitle returns the same text.
		String result = "";
		if (this == PANCHROMATIC) {
			result = InternalResource.loadString("", "String_DOMTemplate_PAN", "image_processing_resources");
		} else if (this == MULTISPECTRAL) {
			result = InternalResource.loadString("", "String_DOMTemplate_MUX", "image_processing_resources");
		} else if (this == FUSE) {
			result = InternalResource.loadString("", "String_DOMTemplate_FUSE", "image_processing_resources");
		}
		return result;
	}

    /**
     * @return 获取模板类型的显示名称
     */
    public String getTitle() {
	    return this.toString();
    }
}
