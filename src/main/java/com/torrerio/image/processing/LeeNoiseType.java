/*
 * A class-based enum with three Lee noise types. Each constant has equal value and ugcValue: 1 for
 * additive, 2 for multiplicative and 3 for both. parse() finds a constant by integer through the
 * inherited getEnumNameValueAndEntry helper, and toString() and getTitle() give a localized name.
 */
package com.torrerio.image.processing;

import java.util.ArrayList;

/**
 * Lee滤波噪声类型
 */
public class LeeNoiseType extends com.torrerio.data.Enum {

	/**
	 * The constructor is private, so the three constants below are the only instances.
	 */
	private LeeNoiseType(int value, int ugcValue) {
		super(value, ugcValue);
	}
	
	/**
	 * 加性噪声
	 */
	public static final LeeNoiseType ADDITIVENOISE = new LeeNoiseType(1, 1);
	
	/**
	 * 乘性噪声
	 */
	public static final LeeNoiseType MULTIPLICATIVENOISE = new LeeNoiseType(2, 2);
	
	/**
	 * 两者都有
	 */
	public static final LeeNoiseType BOTHNOISE = new LeeNoiseType(3, 3);
	

	/**
	 * The helper fills two parallel lists for the class, and the index of the matching integer
	 * picks the entry. For example, 2 returns MULTIPLICATIVENOISE, while 0 throws RuntimeException
	 * with the Global_EnumValueIsError message.
	 */
	public static LeeNoiseType parse(Class type, int value) {
		ArrayList<Integer> values = new ArrayList<Integer>();
		ArrayList<com.torrerio.data.Enum> entries = new ArrayList<com.torrerio.data.Enum>();
		getEnumNameValueAndEntry(type, null, values, entries);
		Integer  ugcValue = value;
		if (values.contains(ugcValue)) {
			return (LeeNoiseType) entries.get(values.indexOf(ugcValue));
		}
		String message = InternalResource
				.loadString("ugcValue", "Global_EnumValueIsError", "data_resources");
		throw (new RuntimeException(message));
	}
	
	@Override
	public String toString(){
		// Stays empty only for an instance that matches none of the three constants.
		String leeNoiseType = "";
		if(this == LeeNoiseType.ADDITIVENOISE){
			leeNoiseType = InternalResource.loadString("", "String_AdditiveNoise", "image_processing_resources");
		}else if(this == LeeNoiseType.MULTIPLICATIVENOISE){
			leeNoiseType = InternalResource.loadString("", "String_MultiplicativeNoise", "image_processing_resources");
		}else if(this == LeeNoiseType.BOTHNOISE){
			leeNoiseType = InternalResource.loadString("", "String_BothNoise", "image_processing_resources");
		}
			
		return leeNoiseType;
	}
	
	public String getTitle(){
		// Delegates to toString(), so the title and the string form are always the same localized
		// text.
		return this.toString();
	}

}
