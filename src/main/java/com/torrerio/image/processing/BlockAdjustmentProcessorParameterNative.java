package com.torrerio.image.processing;

 /**
  * Declares the static native calls that create and delete the parameter object and set its
  * adjustment type.
  */
 class BlockAdjustmentProcessorParameterNative {
	@SuppressWarnings("unused")
    
	private BlockAdjustmentProcessorParameterNative (){		
	}
	 
	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native void jni_SetBlockAdjustmentType(long handle, int blockAdjustmentType);
	

}
