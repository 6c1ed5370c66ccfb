/*
 * Wraps a native summary handle and exposes its delta parameters, corner offsets, RMSE values and
 * point counts, each read through ImageIterSummaryNative. Every accessor checks the handle first
 * and throws IllegalStateException, naming the method, once the handle is 0, so nothing is read
 * after dispose. The wrapper always owns its handle.
 */
package com.torrerio.image.processing;

import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;

public class IterationImageSummary extends InternalHandleDisposable {
    /**
     * Package-private, so instances come only from native handles, each marked disposable.
     */
    IterationImageSummary(long handle) {
        setHandle(handle, true);
    }

    public void dispose() {
        // Deletes the native summary and zeroes the handle, so a second dispose makes no native
        // call.
        if (super.getHandle() != 0) {
            ImageIterSummaryNative.jni_Delete(super.getHandle());
            setHandle(0);
        }
    }

    public double[] getDeltaParameter() {
        if (super.getHandle() != 0) {
            // Returns the native array as given; its length is whatever the native side reports.
            return ImageIterSummaryNative.jni_GetDeltaParam(super.getHandle());
        } else {
            String message = InternalResource.loadString("getDeltaParameter()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
    }

    public Point2Ds getCornerOffset() {
        if (super.getHandle() != 0) {
            // four corners stored as x,y pairs
            double[] values = ImageIterSummaryNative.jni_GetCornerMovements(super.getHandle());

            // Reads exactly eight values as four x,y pairs; for i = 2 the point is (values[4],
            // values[5]). A shorter array throws ArrayIndexOutOfBoundsException.
            Point2Ds result = new Point2Ds();
            for (int i = 0; i < 4; i++) {
                result.add(new Point2D(values[2 * i], values[2 * i + 1]));
            }

            return result;
        } else {
            String message = InternalResource.loadString("getCornerOffset()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
    }

    public double getCornerOffsetRMSE() {
        if (super.getHandle() != 0) {
            // Single RMSE value for the corner offsets, returned as the native side gives it.
            return ImageIterSummaryNative.jni_GetCmRmse(super.getHandle());
        } else {
            String message = InternalResource.loadString("getCornerOffsetRMSE()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
    }

    public Point2D getTPIPRMSE() {
        if (super.getHandle() != 0) {
            // The first two values become x and y, and any further values are ignored.
            double[] values = ImageIterSummaryNative.jni_GetTpIpRmse(super.getHandle());

            return new Point2D(values[0], values[1]);
        } else {
            String message = InternalResource.loadString("getTPIPRMSE()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
    }

    public Point2D getGCPIPRMSE() {
        if (super.getHandle() != 0) {
            // Same two-value layout as getTPIPRMSE, here for the GCP result.
            double[] values = ImageIterSummaryNative.jni_GetGcpIpRmse(super.getHandle());

            return new Point2D(values[0], values[1]);
        } else {
            String message = InternalResource.loadString("getGCPIPRMSE()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
    }

    public int getTPUsed() {
        if (super.getHandle() != 0) {
            return ImageIterSummaryNative.jni_GetTpUsed(super.getHandle());
        } else {
            String message = InternalResource.loadString("getTPUsed()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
    }

    public int getGCPUsed() {
        if (super.getHandle() != 0) {
            return ImageIterSummaryNative.jni_GetGcpUsed(super.getHandle());
        } else {
            String message = InternalResource.loadString("getGCPUsed()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
    }

    public int getGCPDeleted() {
        if (super.getHandle() != 0) {
            return ImageIterSummaryNative.jni_GetGcpDel(super.getHandle());
        } else {
            String message = InternalResource.loadString("getGCPDeleted()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
    }

    public int getTPDeleted() {
        if (super.getHandle() != 0) {
            return ImageIterSummaryNative.jni_GetTpDel(super.getHandle());
        } else {
            String message = InternalResource.loadString("getTPDeleted()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
    }

}
