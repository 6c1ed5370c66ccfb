/*
 * Reopens an image dataset through a fresh IMAGEPLUGINS datasource and returns the dataset of the
 * same name from it.
 */
package com.torrerio.image.processing;

import com.torrerio.data.DatasetImage;
import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.EngineType;

class InternalTools {
    private InternalTools() {
    }
    
    public static DatasetImage reopenDatasetImage(DatasetImage value) {
        if(value!=null){
            value.open();
            // Only IMAGEPLUGINS datasources are reopened. Any other engine type, a null value or a
            // failed open returns null.
            if(value.getDatasource().getEngineType() == EngineType.IMAGEPLUGINS){
                String info = value.getDatasource().getConnectionInfo().toXML();
                // The XML round trip gives a separate connection info object, built before the old
                // datasource is closed.
                DatasourceConnectionInfo conInfo = new DatasourceConnectionInfo();
                conInfo.fromXML(info);
                conInfo.setEngineType(EngineType.IMAGEPLUGINS);
                // The name and datasource are read before both are closed, and the name is what
                // the final lookup in the new datasource uses.
                String name = value.getName();
                Datasource ds = value.getDatasource();
                value.close();
                ds.close();
                ds = new Datasource(EngineType.IMAGEPLUGINS);
                if(ds.open(conInfo)){
                   return (DatasetImage)ds.getDatasets().get(name);
                }
            }
        }
        return null;
    }
}
