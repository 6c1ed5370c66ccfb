/*
 * Holds the settings handed to a native process: elevation data, parallel number, threshold,
 * sample space, buffer radius and target bounds. Setters check some of the ranges and return this,
 * so calls can be chained. createHandle is visible only within the package. It makes a new native
 * object and copies each setting into it. The setters only change Java fields, so a change made
 * after createHandle does not reach a handle that already exists.
 */
package com.torrerio.image.processing;

import com.torrerio.data.ElevationData;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SRTMV4;

public class RoadLatteParameter {

    private ElevationData elevationData;
    private int parallelNumber;
    private double threshold;
    private double sampleSpace;
    private double bufferRadius;
    private Rectangle2D targetBounds;

    /**
     * Defaults are SRTMV4 elevation data, parallel number 1, threshold 0.2, sample space 15 and
     * buffer radius 3. The bounds are the same rectangle that getTargetBounds falls back to.
     */
    public RoadLatteParameter() {
        this.elevationData = new SRTMV4();
        this.parallelNumber = 1;
        this.threshold = 0.2;
        this.sampleSpace = 15;
        this.bufferRadius = 3;
        this.targetBounds = new Rectangle2D(-180, -90, 180, 90);
        
    }

    /**
     * Copies the fields directly and skips the setter checks, so a null targetBounds is copied as
     * null. The copy refers to the same ElevationData and Rectangle2D objects as the source.
     */
    public RoadLatteParameter(RoadLatteParameter parameter) {
        this.elevationData = parameter.elevationData;
        this.parallelNumber = parameter.parallelNumber;
        this.threshold = parameter.threshold;
        this.sampleSpace = parameter.sampleSpace;
        this.bufferRadius = parameter.bufferRadius;
        this.targetBounds = parameter.targetBounds;
    }
    
    public double getSampleSpace() {
        return sampleSpace;
    }

    public RoadLatteParameter setSampleSpace(double sampleSpace) {
        // Zero is accepted and only negatives throw; the message is the loaded text followed by
        // "0".
        if (sampleSpace < 0) {
            String msg = InternalResource.loadString("sampleSpace","String_ValueCannotLessThan","image_processing_resources");
            throw new IllegalArgumentException(msg + "0");
        }
        this.sampleSpace = sampleSpace;
        return this;
    }

    public RoadLatteParameter setElevationData(ElevationData elevationData) {
        this.elevationData = elevationData;
        return this;
    }

    public ElevationData getElevationData() {
        return this.elevationData;
    }

    public int getParallelNumber() {
        return this.parallelNumber;
    }

    public RoadLatteParameter setParallelNumber(int parallelNumber) {
        // Rejects zero as well as negatives, so 1 is the smallest value accepted.
        if (parallelNumber <= 0) {
            String msg = InternalResource.loadString("parallelNumber","MustLargerThan0","image_processing_resources");
            throw new IllegalArgumentException(msg);
        }
        this.parallelNumber = parallelNumber;
        return this;
    }

    public double getBufferRadius() {
        return this.bufferRadius;
    }

    /**
     * Unlike sampleSpace, threshold and parallelNumber, this value is stored without a range
     * check.
     */
    public RoadLatteParameter setBufferRadius(double bufferRadius) {
        this.bufferRadius = bufferRadius;
        return this;
    }

    public double getThreshold() {
        return this.threshold;
    }

    public RoadLatteParameter setThreshold(double threshold) {
        // The accepted range is 0 to 1 inclusive. For example, 1.0 passes, while 1.01 throws with
        // the loaded text followed by "1".
        if (threshold < 0) {
            String msg = InternalResource.loadString("threshold","String_ValueCannotLessThan","image_processing_resources");
            throw new IllegalArgumentException(msg + "0");
        }
        if(threshold> 1) {
        	String msg = InternalResource.loadString("threshold","String_ValueCannotGreaterThan","image_processing_resources");
            throw new IllegalArgumentException(msg + "1");
        }

        this.threshold = threshold;
        return this;
    }

    public RoadLatteParameter setTargetBounds(Rectangle2D bounds) {
        this.targetBounds = bounds;
        return this;
    }

    public Rectangle2D getTargetBounds() {
    	// setTargetBounds accepts null, so the getter restores the default rectangle here and
    	// never returns null.
    	if(this.targetBounds == null) {
    		this.targetBounds = new Rectangle2D(-180, -90, 180, 90);
    	}
        return this.targetBounds;
    }

    /**
     * Returns 0 and sets nothing if jni_New returns 0. The bounds check reads the field rather
     * than the getter, so null bounds are not sent. Every other value is sent on each successful
     * call.
     */
    long createHandle() {

        long handle = RoadLatteParameterNative.jni_New();
        if (handle == 0) {
            return 0;
        }
        if (this.targetBounds != null) {
            // Bounds are passed as a four-element array ordered left, top, right, bottom.
            RoadLatteParameterNative.jni_setTargetBounds(handle, new double[]{targetBounds.getLeft(), targetBounds.getTop(), targetBounds.getRight(), targetBounds.getBottom()});
        }
        RoadLatteParameterNative.jni_setParallelNumber(handle, this.getParallelNumber());
        RoadLatteParameterNative.jni_setThreshold(handle, this.getThreshold());
        RoadLatteParameterNative.jni_setSampleSpace(handle, this.getSampleSpace());
        RoadLatteParameterNative.jni_setBufferRadius(handle, this.getBufferRadius());
        // The elevation data is passed as its own native handle, obtained through InternalHandle.
        RoadLatteParameterNative.jni_SetElevationData(handle,InternalHandle.getHandle(getElevationData()));
        return handle;
    }
}
