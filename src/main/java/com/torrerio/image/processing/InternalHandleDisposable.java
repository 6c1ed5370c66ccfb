/*
 * Package base class that InputImagePackage and IterationImageSummary extend for handle storage
 * and disposal. Its static helpers forward setIsDisposable and makeSureNativeObjectLive to the
 * data package's class of the same name.
 */
package com.torrerio.image.processing;

abstract class InternalHandleDisposable extends com.torrerio.data.InternalHandleDisposable{
    protected InternalHandleDisposable() {
    }
    
    public static void setIsDisposable(com.torrerio.data.InternalHandleDisposable value,boolean flag){
    	com.torrerio.data.InternalHandleDisposable.setIsDisposable(value, flag);
    }
    
    public static void makeSureNativeObjectLive(Object value){
    	com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(value);
    }
}
