/*
 * Forwards a native handle and its datasource to DatasetVector.createInstance so code in this
 * package can create vector datasets.
 */
package com.torrerio.image.processing;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;

@SuppressWarnings("serial")
class InternalDatasetVector extends DatasetVector {
    private InternalDatasetVector() {
    }
    
    public static final DatasetVector createInstance(long handle,Datasource datasource){ 
       return DatasetVector.createInstance(handle,datasource);
    }
}
