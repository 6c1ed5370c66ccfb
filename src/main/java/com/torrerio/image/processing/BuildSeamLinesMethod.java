/*
 * Defines three seam line generation methods with values 1, 3 and 4 and maps each to display text
 * from image_processing_resources.
 */
package com.torrerio.image.processing;

/** 
 * 拼接线生成方法枚举类。
 */
public class BuildSeamLinesMethod extends com.torrerio.data.Enum {
	private BuildSeamLinesMethod(int value,int ugcValue){
		super(value,ugcValue);
	}

	/**
	 * 基于GraphCut方法生成拼接线。 
	 */
	public static final BuildSeamLinesMethod GRAPCUT = new BuildSeamLinesMethod(1, 1);

	/**
	 	基于Voronoi方法生成拼接线。
	 */
	public static final BuildSeamLinesMethod VORONORI = new BuildSeamLinesMethod(3, 3);

	/**
	 * 去除影像边缘色带。
	 */
	public static final BuildSeamLinesMethod BORDER = new BuildSeamLinesMethod(4, 4);

	/** 
	 * {@inheritDoc} 
	 */
	@Override
	public String toString() {
		// Three independent checks rather than else-if; each constant is a distinct instance so at
		// most one matches, and if none does the result stays empty.
		String value="";
		if(this==VORONORI)
		{
			value=InternalResource.loadString("", "String_VORONORI", "image_processing_resources");
		}
		if(this==GRAPCUT)
		{
			value=InternalResource.loadString("", "String_GRAPCUT", "image_processing_resources");
		}
		if(this==BORDER)
		{
			value=InternalResource.loadString("", "String_BORDER", "image_processing_resources");
		}

		return value;
	}
	
	/** 
	 * 返回枚举常量的描述信息。
	 * @return 枚举常量的描述信息
	 */
	public String getTitle(){
		return this.toString();
	}
	

}
