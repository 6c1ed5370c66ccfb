/*
 * Point generation methods with native codes REGULAR 0 and UNIFORM 1, resource-loaded titles and a
 * reverse lookup.
 */
package com.torrerio.image.processing;

/**
 * 点数据生成方式
 *  
 */
public enum PointDistributionMethod {

	/**
	 * 网格点
	 */
	REGULAR(0),

	/**
	 * 均匀分布点
	 */
	UNIFORM(1);
	private int value;

	PointDistributionMethod(int value) {
		this.value = value;
	}

	int getValue() {
		return value;
	}
	
	/**
	 * toString returns the resource-loaded title, so getTitle and string conversion both show that
	 * text.
	 */
	@Override
	public String toString(){
		String title="";
		if(this==PointDistributionMethod.REGULAR){
			title =InternalResource.loadString("", "String_REGULAR", "image_processing_resources");
		}
		else if(this == PointDistributionMethod.UNIFORM){
			title =InternalResource.loadString("", "String_UNIFORM", "image_processing_resources");
		}
		return title;
	}
	
	public String getTitle(){
		return toString();
	}
	
	

	/**
	 * Returns null for any code other than 0 or 1.
	 */
	static PointDistributionMethod fromValue(int value) {
		for (PointDistributionMethod method : values()) {
			if (method.getValue() == value) {
				return method;
			}
		}
		return null;
	}


}
