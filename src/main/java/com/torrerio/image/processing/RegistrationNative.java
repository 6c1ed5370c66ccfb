/*
 * Declares the static JNI entry points for registration. Each takes the calling Registration
 * instance first, passes inputs as raw long handles, and takes a one-element String array whose
 * first element Registration reads as an error text. The array-returning variants give back the
 * flat (datasource, image) handle pairs that Registration decodes.
 */
package com.torrerio.image.processing;

/**
 * Package-private, so only code in this package can reach these natives.
 */
class RegistrationNative {
    /**
     * 多光谱波段内配准
     */
    public native static long jni_MuxBandReg(Registration datasetImageRegistration, long handle0,long handle1,String path1,int parallelNumber, long handle2, String workDirectory, String[] outArrayMsg);

    /**
     * 多景多光谱波段内配准
     */
    public native static long[] jni_MuxBandRegs(Registration datasetImageRegistration, long[] datasetImageHandles,String outputFilePath, int parallelNumber, long outputOptionHandle,String workDirectory, String[] outArrayMsg);

    /**
     * 多光谱与全色融合配准
     */
    public native static long jni_MuxFuseReg(Registration datasetImageRegistration, long handle0,long handle1,long handle2,int nType,long handle3,String path1,String path2,long handle4,boolean bArg5,int nInt1,long handle5,String workDirectory,String[] outArrayMsg);

    /**
     * 多景多光谱融合配准
     */
    public native static long[] jni_MuxFuseRegs(Registration datasetImageRegistration,long[] datasetImageHandles,long[] datasetImageHandles1,long handle0,int nType0,int nType1,int nType2,String path0,long handle1,boolean bArg3,boolean bArg4,int nInt,long handle3,String path2,int nInt2,int nInt3,int nInt4,boolean bArg5,String[] outArrayMsg);
}
