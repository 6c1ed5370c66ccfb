/*
 * Bridge class that cannot be instantiated. It exposes PrjCoordSys.createInstance to this package
 * and passes the handle and ownership flag through unchanged.
 */
package com.torrerio.image.processing;

import com.torrerio.data.PrjCoordSys;

class InternalPrjCoordSys extends PrjCoordSys {
    private InternalPrjCoordSys() {
    }

    public static final PrjCoordSys createInstance(long handle, boolean isDisposable) {
        return PrjCoordSys.createInstance(handle, isDisposable);
    }

}
