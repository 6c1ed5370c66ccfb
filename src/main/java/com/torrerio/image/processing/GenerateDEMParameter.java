package com.torrerio.image.processing;

/**
 * <p>
 * 生成DEM参数类
 * 
 * 
 */
public class GenerateDEMParameter extends GenerateDSMParameter {
}
