/*
 * Package-local base class for handle wrappers. It re-exports the data package's static getHandle
 * so code here can read the handle of any wrapper.
 */
package com.torrerio.image.processing;

abstract class InternalHandle extends com.torrerio.data.InternalHandle{
    protected InternalHandle() {
    }
    
    public static long getHandle(com.torrerio.data.InternalHandle value){
    	return com.torrerio.data.InternalHandle.getHandle(value);
    }
}
