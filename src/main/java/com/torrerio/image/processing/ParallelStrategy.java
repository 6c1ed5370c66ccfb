/*
 * Parallel strategies with the integer codes sent to native code, BLOCK as 0 and FILE as 1.
 */
package com.torrerio.image.processing;

/**
 * 并行策略
 *
 */
public enum ParallelStrategy {
	/**
	 * 分块策略
	 */
	BLOCK(0),
	/**
	 * 文件策略
	 */
	FILE(1);

	private int value;

	ParallelStrategy(int value) {
		this.value = value;
	}

	int getValue() {
		return value;
	}

	/**
	 * Linear search over the constants; an unknown code such as 5 returns null.
	 */
	static ParallelStrategy fromValue(int value) {
		for (ParallelStrategy strategy : values()) {
			if (strategy.getValue() == value) {
				return strategy;
			}
		}
		return null;
	}

	/**
	 * The title comes from the resource bundle by key, so it depends on the loaded resources.
	 */
	@Override
	public String toString(){
		String title="";
		if(this==ParallelStrategy.BLOCK){
			title =InternalResource.loadString("", "String_ParallelStrategy_BLOCK", "image_processing_resources");
		}
		else if(this == ParallelStrategy.FILE){
			title =InternalResource.loadString("", "String_ParallelStrategy_FILE", "image_processing_resources");
						
		}
		return title;
	}
	
	public String getTitle(){
		return toString();
	}
	
	
}
