/*
 * Forwards a native handle and workspace to Datasource.createInstance so code in this package can
 * wrap a datasource through this class.
 */
package com.torrerio.image.processing;

import com.torrerio.data.Datasource;
import com.torrerio.data.Workspace;

@SuppressWarnings("serial")
class InternalDatasource extends Datasource {
    private InternalDatasource() {
    }

    public static final Datasource createInstance(long handle, Workspace workspace) {
        return Datasource.createInstance(handle, workspace);
    }

}
