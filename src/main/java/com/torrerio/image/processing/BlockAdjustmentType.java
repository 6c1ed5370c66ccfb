/*
 * Defines four fixed block adjustment constants, each built with equal value and ugcValue from 0
 * to 3, and turns each into display text loaded from the image_processing_resources group. Two
 * constants are public; CONSTRAINPLANEHEIGHT and NOTADJUSTMENT are package-visible, so only code
 * in this package can reference them.
 */
package com.torrerio.image.processing;

/** 
 * 平差类型枚举类。
 */
public class BlockAdjustmentType extends com.torrerio.data.Enum{
	
	/**
	 * Private, so the four static fields are the only instances and identity comparison in
	 * toString is enough.
	 */
	private BlockAdjustmentType(int value,int ugcValue) {
		super(value, ugcValue);
	}
	
	/**
	 * 不采用地面控制点的可靠性。 
	 */
	public static final BlockAdjustmentType NOTCONSTRAIN=new BlockAdjustmentType(0, 0);
	
	/**
	 * 通过Z方向地面单位权中误差来约束地面控制点的可靠性。
	 */
	public static final BlockAdjustmentType CONSTRAINHEIGHT=new BlockAdjustmentType(1, 1);

	static final BlockAdjustmentType CONSTRAINPLANEHEIGHT=new BlockAdjustmentType(2, 2);

	static final BlockAdjustmentType NOTADJUSTMENT=new BlockAdjustmentType(3, 3);


	/**{@inheritDoc}*/
	@Override
	public String toString(){
		String value = "";
		if(this == NOTCONSTRAIN) {
			value = InternalResource.loadString("", "String_NOTCONSTRAIN", "image_processing_resources");
		}
		else if (this == CONSTRAINHEIGHT) {
			value = InternalResource.loadString("", "String_CONSTRAINHEIGHT", "image_processing_resources");
		}
		else if (this == CONSTRAINPLANEHEIGHT) {
			value = InternalResource.loadString("", "String_CONSTRAINPLANEHEIGHT", "image_processing_resources");
		}
		else if (this == NOTADJUSTMENT) {
			value = InternalResource.loadString("", "String_NOTADJUSTMENT", "image_processing_resources");
		}

		return  value;

	}
	/**
	 * 返回枚举常量的描述信息。
	 * @return 枚举常量的描述信息
	 */
	public String getTitle(){
		return toString();
	}

}
