/*
 * Wraps a native iteration summary of a model relocation computation and exposes its point counts
 * and RMSE values. Every getter checks that the handle is non-zero and then reads one value from
 * the matching IterSummaryNative function. After dispose() deletes the native object and zeroes
 * the handle, every getter throws IllegalStateException with a localized "object has been
 * disposed" message. The constructor is package-private, so instances are only built inside this
 * package from a handle that already exists. getIterationImageSummaries() turns each native
 * per-image pointer into its own IterationImageSummary wrapper.
 */
package com.torrerio.image.processing;

import com.torrerio.data.Point2D;

public class IterationSummary extends InternalHandleDisposable {

    /**
     * Takes a handle to a native object that already exists; nothing is allocated here.
     */
    IterationSummary(long handle) {
        setHandle(handle, true);
    }

    @Override
    public void dispose() {
        // A second dispose() call sees a zero handle and does nothing, so the native object is
        // deleted at most once.
        if (super.getHandle() != 0) {
            IterSummaryNative.jni_Delete(super.getHandle());
            // Zeroing the handle after deletion makes later getter calls throw instead of passing
            // a stale pointer to native code.
            setHandle(0L);
        }
    }

    /**
     * 获取模型在实地验证点所在 [-c,c] 的范围内，通过立体像对相交计算后，残差的粗略的均方根误差值。
     */
    public double getTPHeightRMSEStereo() {
        // Every getter in this class uses the same guard: it reads from native code only while the
        // handle is non-zero.
        if (super.getHandle() != 0) {
            return IterSummaryNative.jni_GetTpHeiRmseStereo(super.getHandle());
        } else {
            // The method name is passed in so the localized message can say which call was made on
            // a disposed object.
            String message = InternalResource.loadString("getTPHeightRMSEStereo()", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
    }

    /**
     * 获取模型在实地验证点所在 [-c,c] 的范围内，通过立体像对相交计算后，X,Y,Z三个坐标方向的均方根误差值。
     */
    public double getTPTriangulationRMSEStereo() {
        if (super.getHandle() != 0) {
            return IterSummaryNative.jni_GetTpTriRmseStereo(super.getHandle());
        } else {
            String message = InternalResource.loadString("getTPTriangulationRMSEStereo()", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
    }

    /**
     * 获取模型在实地验证点所在 [c, d] 的范围内，通过后方交会后，X, Y, Z三个坐标方向的均方根误差值。
     */
    public double getTPTriangulationRMSEWeakConv() {
        if (super.getHandle() != 0) {
            return IterSummaryNative.jni_GetTpTriRmseWeakconv(super.getHandle());
        } else {
            String message = InternalResource.loadString("getTPTriangulationRMSEWeakConv()", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
    }

    /**
     * 参与模型重定位计算，在实地验证点所在 [-c,c] 的范围内的实地点数量。
     */
    public int getTPStereo() {
        if (super.getHandle() != 0) {
            return IterSummaryNative.jni_GetTpStereo(super.getHandle());
        } else {
            String message = InternalResource.loadString("getTPStereo()", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
    }

    /**
     * 参与模型重定位计算，在实地验证点所在 [c, d] 的范围内的实地点数量。
     */
    public int getTPWeakConv() {
        if (super.getHandle() != 0) {
            return IterSummaryNative.jni_GetTpWeakconv(super.getHandle());
        } else {
            String message = InternalResource.loadString("getTPWeakConv()", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
    }

    /**
     * 参与模型重定位计算的控制点（GCP）数量。
     */
    public int getNumberGCPUsed() {
        if (super.getHandle() != 0) {
            return IterSummaryNative.jni_GetGcpUsed(super.getHandle());
        } else {
            String message = InternalResource.loadString("getNumberGCPUsed()", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
    }

    /**
     * 参与模型重定位计算的实地验证点（TP）数量。
     */
    public int getNumberTPUsed() {
        if (super.getHandle() != 0) {
            return IterSummaryNative.jni_GetTpUsed(super.getHandle());
        } else {
            String message = InternalResource.loadString("getNumberTPUsed()", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
    }

    /**
     * 获取实地验证点后方交会计算结果的均方根误差值。
     */
    public double getTPTriangulationRMSE() {
        if (super.getHandle() != 0) {
            return IterSummaryNative.jni_GetTpTriangulationRmse(super.getHandle());
        } else {
            String message = InternalResource.loadString("getTPTriangulationRMSE()", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
    }

    /**
     * 参与模型重定位计算的控制点像点（GCPIP）数量。
     */
    public int getNumberGCPIPUsed() {
        if (super.getHandle() != 0) {
            return IterSummaryNative.jni_GetGcpIpUsed(super.getHandle());
        } else {
            String message = InternalResource.loadString("getNumberGCPIPUsed()", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
    }

    /**
     * 参与模型重定位计算的实地验证点像点（TPIP）数量。
     */
    public int getNumberTPIPUsed() {
        if (super.getHandle() != 0) {
            return IterSummaryNative.jni_GetTpIpUsed(super.getHandle());
        } else {
            String message = InternalResource.loadString("getNumberTPIPUsed()", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
    }

    /**
     * 参与模型重定位的连接点（IP）数量。
     */
    public int getNumberIPUsed() {
        if (super.getHandle() != 0) {
            return IterSummaryNative.jni_GetIpUsed(super.getHandle());
        } else {
            String message = InternalResource.loadString("getNumberIPUsed()", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
    }

    /**
     * 返回模型重定位计算中控制点像点（GCPIP）的残差的均方根误差值（RMSE），包括 dx 和 dy 两个方向的 RMSE。
     */
    public Point2D getGCPIPRMSE() {
        if (super.getHandle() != 0) {
            // The native array must hold at least two values. Index 0 becomes the dx RMSE and
            // index 1 becomes the dy RMSE, as the Javadoc describes.
            double[] dbls = IterSummaryNative.jni_GetGcpIpRmse(super.getHandle());
            return new Point2D(dbls[0], dbls[1]);
        } else {
            String message = InternalResource.loadString("getGCPIPRMSE()", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
    }

    /**
     * 返回模型重定位计算中实地验证点像点（TPIP）的残差的均方根误差值（RMSE），包括 dx 和 dy 两个方向的 RMSE
     */
    public Point2D getTPIPRMSE() {
        if (super.getHandle() != 0) {
            // Same two-element layout as getGCPIPRMSE: dx comes first, then dy.
            double[] dbls = IterSummaryNative.jni_GetTpIpRmse(super.getHandle());
            return new Point2D(dbls[0], dbls[1]);
        } else {
            String message = InternalResource.loadString("getTPIPRMSE()", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
    }

    /**
     * 返回模型重定位计算中连接点（IP）的残差的均方根误差值（RMSE），包括 dx 和 dy 两个方向的 RMSE。
     */
    public Point2D getIPRMSE() {
        if (super.getHandle() != 0) {
            // Same two-element layout: dx comes first, then dy.
            double[] dbls = IterSummaryNative.jni_GetIpRmse(super.getHandle());
            return new Point2D(dbls[0], dbls[1]);
        } else {
            String message = InternalResource.loadString("getIPRMSE()", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
    }

    /**
     * 获取各景影像的迭代计算摘要信息。
     *
     * @return 影像迭代计算摘要信息
     */
    public IterationImageSummary[] getIterationImageSummaries() {
        if (super.getHandle() != 0) {
            // Native code returns one pointer per image. An empty array produces an empty result
            // array, not null.
            long[] ptrs = IterSummaryNative.jni_GetArrImgSumHandle(super.getHandle());
            int count = ptrs.length;
            IterationImageSummary[] iterSums = new IterationImageSummary[count];
            for (int i = 0; i < count; i++) {
                // Each pointer gets its own wrapper, and the result keeps the order of the native
                // array.
                iterSums[i] = new IterationImageSummary(ptrs[i]);
            }
            return iterSums;
        } else {
            String message = InternalResource.loadString("getIterationImageSummaries()", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
    }
}
