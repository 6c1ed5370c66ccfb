/*
 * Builds a DatasetImage for a native handle through Dataset.createInstance with the IMAGE type; a
 * null datasource returns null before any creation.
 */
package com.torrerio.image.processing;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetType;
import com.torrerio.data.Datasource;

@SuppressWarnings("serial")
class InternalDatasetImage extends Dataset {
    private InternalDatasetImage() {
    }
    
    public static final DatasetImage createInstance(long handle,Datasource datasource){
    	if(datasource==null){
    		return null;
    	}
       return (DatasetImage)Dataset.createInstance(handle, DatasetType.IMAGE,datasource);
    }
}
