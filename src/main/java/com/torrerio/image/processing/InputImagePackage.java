/*
 * Wraps a native image package through a long handle and lets callers read and set its fusion
 * images (a PAN image and a multi-band MUX image) and its stereo images (forward, backward and
 * nadir), each by passing handles to InputImagePackageNative. Every getter and setter first checks
 * that the handle is non-zero and throws IllegalStateException otherwise, so calls after dispose
 * fail early. Getters wrap a returned non-zero image handle in a new InputImage or return null,
 * and setters validate the argument and then return this for chaining. Identity for equals and
 * hashCode comes from a second raw pointer value, fetched only in the constructors. The static
 * pairInputImages groups a batch of images into packages and reports the images left unpaired.
 */
package com.torrerio.image.processing;

import com.torrerio.data.Environment;

import java.util.List;

/**
 * 
 * InputImagePackage类用于定义进行相关数据处理的图像相关数据输入。
 *
 */
public class InputImagePackage extends InternalHandleDisposable {
    /**
     * Raw pointer value read from the native side right after a non-zero handle is attached.
     * equals and hashCode compare and hash this value rather than the handle, and it is cleared
     * only when dispose deletes the native object.
     */
    protected long m_ugcRawPointerHandle = 0;
    
    
    static {
        // Runs once when the class is initialized, so it has run before any constructor or static
        // method here reaches an InputImagePackageNative call.
        Environment.LoadWrapJ();
    }
    
    // Constructor
    
    /**
     * 构造空对象
     */
    public InputImagePackage() {
        // A zero handle from jni_New means no native object was made; in that case no handle is
        // set and m_ugcRawPointerHandle stays 0.
        long handle = InputImagePackageNative.jni_New();
        if (handle != 0) {
            setHandle(handle, true);
            m_ugcRawPointerHandle = InputImagePackageNative.jni_GetRawPointerHandleALong(handle);
        }
    }
    
    /**
     * Package-private wrapper for an existing native handle; disposable says whether dispose may
     * delete it, and pairInputImages passes true for each package it builds. A zero handle is
     * stored, but no raw pointer is fetched for it.
     */
    InputImagePackage(long handle, boolean disposable) {
        setHandle(handle, disposable);
        if (handle != 0) {
            m_ugcRawPointerHandle = InputImagePackageNative.jni_GetRawPointerHandleALong(handle);
        }
    }
    
    // Dispose 
    public void dispose() {
        // The native object is deleted only when this wrapper holds a live handle and owns it; a
        // wrapper made with disposable false leaves the native object alone and keeps its raw
        // pointer value. Either way the handle is reset to 0 below, so every later getter or
        // setter throws IllegalStateException, and a second dispose makes no native call.
        if (getHandle() != 0 && getIsDisposable()) {
            InputImagePackageNative.jni_Delete(getHandle());
            m_ugcRawPointerHandle = 0;
        }
        super.setHandle(0);
    }
    
    // Properties
    /**
     * 获取数据包名字
     * @return 数据包的名字
     */
    public String getPackageName() {
        // Guard repeated in each accessor: a zero handle means the wrapper was disposed or never
        // received a native object.
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "InputImagePackage",
                    "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
        return InputImagePackageNative.jni_GetName(getHandle());
    }
    
    // Fuse
    public InputImage getFusePANImage() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "InputImagePackage",
                    "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
        
        // Zero means no PAN image is set, which is reported as null; otherwise the handle is
        // wrapped in a new InputImage marked disposable, so each call yields a separate wrapper.
        long panImage = InputImagePackageNative.jni_GetPanImage(getHandle());
        if (panImage == 0) {
            return null;
        }
        else {
            return new InputImage(panImage, true);
        }
    }
    
    public InputImagePackage setFusePANImage(InputImage inputImage) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "InputImagePackage",
                    "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
        
        // Null is rejected with NullPointerException, and an image whose isValid returns false is
        // rejected with IllegalArgumentException, both before anything reaches native code.
        if (inputImage == null) {
            String message = InternalResource.loadString("inputImage", "ArgumentInvalid", "image_processing_resources");
            throw new java.lang.NullPointerException(message);
        }
        if (!inputImage.isValid()) {
            String message = InternalResource.loadString("inputImage", "ArgumentInvalid", "image_processing_resources");
            throw new java.lang.IllegalArgumentException(message);
        }
        
        long panImageHandle = 0;
        if (inputImage != null) {
            panImageHandle = InternalHandle.getHandle(inputImage);
        }
        InputImagePackageNative.jni_SetPanImage(getHandle(), panImageHandle);
        // Returning this allows chaining, e.g. pkg.setFusePANImage(pan).setFuseMUXImage(mux).
        return this;
    }
    
    
    public InputImage getFuseMUXImage() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "InputImagePackage",
                    "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
        
        long muxImage = InputImagePackageNative.jni_GetMuxImage(getHandle());
        if (muxImage == 0) {
            return null;
        }
        else {
            return new InputImage(muxImage, true);
        }
    }
    
    public InputImagePackage setFuseMUXImage(InputImage inputImage) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "InputImagePackage",
                    "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
        
        if (inputImage == null) {
            String message = InternalResource.loadString("inputImage", "ArgumentInvalid", "image_processing_resources");
            throw new java.lang.NullPointerException(message);
        }
        if (!inputImage.isValid()) {
            String message = InternalResource.loadString("inputImage", "ArgumentInvalid", "image_processing_resources");
            throw new java.lang.IllegalArgumentException(message);
        }
        
        // A valid image whose handle reads 0 is treated as disposed and rejected with
        // IllegalStateException.
        long muxImageHandle = InternalHandle.getHandle(inputImage);
        if (muxImageHandle == 0) {
            String message = InternalResource.loadString("inputImage", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        
        // The MUX image needs at least three bands: a 1-band or 2-band image is rejected with
        // ArithmeticException, while 3 or 4 bands pass. This check runs after the handle check, so
        // a disposed image fails with IllegalStateException first.
        if (inputImage.getBandCount() < 3) {
            String message = InternalResource.loadString("inputImage", "String_BandCountLess3", "image_processing_resources");
            throw new java.lang.ArithmeticException(message);
        }
        
        InputImagePackageNative.jni_SetMuxImage(getHandle(), muxImageHandle);
        return this;
    }
    
    // Stereo
    public InputImage getStereoFWDImage() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "InputImagePackage",
                    "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
        
        // Same null-or-new-wrapper rule as getFusePANImage, here for the forward stereo image.
        long fwdImage = InputImagePackageNative.jni_GetFWDImage(getHandle());
        if (fwdImage == 0) {
            return null;
        }
        else {
            return new InputImage(fwdImage, true);
        }
    }
    
    public InputImagePackage setStereoFWDImage(InputImage inputImage) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "InputImagePackage",
                    "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
        
        if (inputImage == null) {
            String message = InternalResource.loadString("inputImage", "ArgumentInvalid", "image_processing_resources");
            throw new java.lang.NullPointerException(message);
        }
        if (!inputImage.isValid()) {
            String message = InternalResource.loadString("inputImage", "ArgumentInvalid", "image_processing_resources");
            throw new java.lang.IllegalArgumentException(message);
        }
        
        // Same validation order as setFuseMUXImage without the band check: null, then isValid,
        // then a zero handle.
        long fwdImageHandle = InternalHandle.getHandle(inputImage);
        if (fwdImageHandle == 0) {
            String message = InternalResource.loadString("inputImage", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        
        InputImagePackageNative.jni_SetFWDImage(getHandle(), fwdImageHandle);
        return this;
    }
    
    
    public InputImage getStereoBWDImage() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "InputImagePackage",
                    "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
        
        long bwdImage = InputImagePackageNative.jni_GetBWDImage(getHandle());
        if (bwdImage == 0) {
            return null;
        }
        else {
            return new InputImage(bwdImage, true);
        }
    }
    
    public InputImagePackage setStereoBWDImage(InputImage inputImage) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "InputImagePackage",
                    "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
        
        if (inputImage == null) {
            String message = InternalResource.loadString("inputImage", "ArgumentInvalid", "image_processing_resources");
            throw new java.lang.NullPointerException(message);
        }
        if (!inputImage.isValid()) {
            String message = InternalResource.loadString("inputImage", "ArgumentInvalid", "image_processing_resources");
            throw new java.lang.IllegalArgumentException(message);
        }
        
        long bwdImageHandle = InternalHandle.getHandle(inputImage);
        if (bwdImageHandle == 0) {
            String message = InternalResource.loadString("inputImage", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        
        InputImagePackageNative.jni_SetBWDImage(getHandle(), bwdImageHandle);
        return this;
    }
    
    
    public InputImage getStereoNADImage() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "InputImagePackage",
                    "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
        
        long nadImage = InputImagePackageNative.jni_GetNADImage(getHandle());
        if (nadImage == 0) {
            return null;
        }
        else {
            return new InputImage(nadImage, true);
        }
    }
    
    public InputImagePackage setStereoNADImage(InputImage inputImage) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "InputImagePackage",
                    "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
        
        if (inputImage == null) {
            // For null, the nadir setter loads a Global_ArgumentNull message where the other
            // setters load ArgumentInvalid; the exception type is the same.
            String message = InternalResource.loadString("inputImage", "Global_ArgumentNull", "image_processing_resources");
            throw new java.lang.NullPointerException(message);
        }
        if (!inputImage.isValid()) {
            String message = InternalResource.loadString("inputImage", "ArgumentInvalid", "image_processing_resources");
            throw new java.lang.IllegalArgumentException(message);
        }
        
        long nadImageHandle = InternalHandle.getHandle(inputImage);
        if (nadImageHandle == 0) {
            String message = InternalResource.loadString("inputImage", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        
        InputImagePackageNative.jni_SetNADImage(getHandle(), nadImageHandle);
        return this;
    }
    
    // Object
    @Override
    public boolean equals(Object obj) {
        // Rather than returning false, equals throws when this wrapper is disposed, when obj is
        // null, or when obj is an InputImagePackage whose handle is 0.
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "InputImagePackage",
                    "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
        
        if (obj == null) {
            String message = InternalResource.loadString("obj", "Global_ArgumentNull", "image_processing_resources");
            throw new java.lang.NullPointerException(message);
        }
        
        if (obj instanceof InputImagePackage) {
            InputImagePackage inputImagePackage = (InputImagePackage) obj;
            
            if (InternalHandle.getHandle(inputImagePackage) == 0) {
                String message = InternalResource.loadString("obj", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
                throw new IllegalStateException(message);
            }

            // Two live wrappers are equal when their raw pointers match, whatever their handle
            // values.
            return m_ugcRawPointerHandle == inputImagePackage.m_ugcRawPointerHandle;
        }
        else {
            return false;
        }
    }
    
    @Override
    public int hashCode() {
        // Folds the 64-bit raw pointer into 32 bits by XOR of its halves, which keeps it
        // consistent with equals. For 0x0000000100000002, the high half 1 XOR the low half 2 gives
        // 3. There is no disposed check here, so after a deleting dispose it hashes the cleared
        // value, 0.
        return (int) (m_ugcRawPointerHandle ^ (m_ugcRawPointerHandle >>> 32));
    }

    // static
    static public InputImagePackage[] pairInputImages(InputImage[] inputImages, List<InputImage> unPairedInputImages) {
        // The array must be non-null and non-empty, and every element must be non-null and valid.
        // The loop stops at the first failing index and names it in the message, e.g.
        // inputImages[2].
        if (inputImages == null) {
            String message = InternalResource.loadString("inputImages", "Global_ArgumentNull", "image_processing_resources");
            throw new java.lang.NullPointerException(message);
        }
        if (inputImages.length == 0) {
            String message = InternalResource.loadString("inputImages", "String_ArrayLengthMustBeGreaterThan0", "image_processing_resources");
            throw new java.lang.IllegalArgumentException(message);
        }
        
        long[] inputImageHandles = new long[inputImages.length];
        for (int i = 0; i < inputImages.length; i ++) {
            InputImage inputImage = inputImages[i];
            if (inputImage == null) {
                String message = InternalResource.loadString("inputImages[" + i + "]", "Global_ArgumentNull", "image_processing_resources");
                throw new java.lang.NullPointerException(message);
            }
            if (!inputImage.isValid()) {
                String message = InternalResource.loadString("inputImages[" + i + "]", "ArgumentInvalid", "image_processing_resources");
                throw new java.lang.IllegalArgumentException(message);
            }
            
            // Handles keep the input order, so index i in the flag array and index i in
            // inputImages refer to the same image.
            inputImageHandles[i] = InternalHandle.getHandle(inputImage);
        }
        
        // filled by the native side: true marks an image that could not be paired
        boolean[] noPairedImages = new boolean[inputImages.length];
        for (int i = 0; i < inputImages.length; i ++) {
            noPairedImages[i] = false;
        }
        
        InputImagePackage[] result = null;
        // A null return from native leaves result null, so callers must handle a null array as
        // well as an empty one.
        long[] packageHandles = InputImagePackageNative.jni_PairImages(inputImageHandles, noPairedImages);
        if (packageHandles != null) {
            result = new InputImagePackage[packageHandles.length];
            for (int i = 0; i < packageHandles.length; i ++) {
                // Each package wrapper is created owning its handle, so disposing it deletes the
                // native package.
                result[i] = new InputImagePackage(packageHandles[i], true);
            }
        }
        
        // Flagged images are appended to unPairedInputImages in input order, and the list is not
        // cleared first. The list is only touched when some flag is set.
        for (int i = 0; i < noPairedImages.length; i ++) {
            if (noPairedImages[i]) {
                unPairedInputImages.add(inputImages[i]);
            }
        }
        
        return result;
    }

}
