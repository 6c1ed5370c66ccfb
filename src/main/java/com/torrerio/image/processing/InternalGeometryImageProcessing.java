/*
 * Forwards a native handle to Geometry.internalCreateInstance so code in this package can obtain a
 * Geometry; the private constructor blocks instances.
 */
package com.torrerio.image.processing;

import com.torrerio.data.Geometry;

abstract class InternalGeometryImageProcessing extends Geometry {
      private InternalGeometryImageProcessing() {
    }
    
    
    public static final Geometry createInstance(long handle){
    	return Geometry.internalCreateInstance(handle);
    }
}
