package com.torrerio.image.processing;

/// <exclude/>
class ImageExportParameterNative {
	
	  /**
     *
     * @exclude
     */
    private ImageExportParameterNative() {
    }

    /**
    *
    * @exclude
    */
   public native static long jni_New();

   /**
    *
    * @exclude
    */
   public native static void jni_Delete(long m_nHandle);

   /**
    *
    * @exclude
    */
   public native static void jni_setNoDataValue(long m_nHandle,double value);

   /**
    *
    * @exclude
    */
   public native static void jni_setResolution(long m_nHandle,double value);

   /**
    *
    * @exclude
    */
   public native static void jni_setPrjCoordSys(long m_nHandle,long value);

   /**
    *
    * @exclude
    */
   public native static void jni_setCoordSysTransMethod(long m_nHandle,int value);

   /**
    *
    * @exclude
    */
   public native static void jni_setCoordSysTransParameter(long m_nHandle,long value);

   /**
    *
    * @exclude
    */
   public native static void jni_setResampleMethod(long m_nHandle,int value);
   /**
   *
   * @exclude
   */
   public native static void jni_setBounds(long m_nHandle,double[] value);

   /**
   *
   * @exclude
   */
  public native static void jni_setPixelFormat(long m_nHandle,int value);

  /**
  *
  * @exclude
  */
 public native static void jni_setImgStretch(long m_nHandle,boolean value);
 /**
 *
 * @exclude
 */
public native static void jni_setBandList(long m_nHandle,int[] value);


}
