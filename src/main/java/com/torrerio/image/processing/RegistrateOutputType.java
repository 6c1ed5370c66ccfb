/*
 * Defines three fixed output kinds for orthorectification, each holding its value and its native
 * value. The kinds can only be created through the private constructor, and toString gives each
 * one a localized title.
 */
package com.torrerio.image.processing;

///<summary>
/// 影像正射校正的输出类型
///</summary>
public class RegistrateOutputType extends com.torrerio.data.Enum {
	///<summary>
	/// 正射校正后的影像作为输出
	///</summary>
	public final static RegistrateOutputType INPUT = new RegistrateOutputType(0, 0);
	///<summary>
	/// 以校正模型写入输入影像的RPC信息中
	///</summary>
	public final static RegistrateOutputType APPLYRPC = new RegistrateOutputType(1, 1);
	///<summary>
	/// 求解校正模型并输出到一个RPC文件
	///</summary>
	public final static RegistrateOutputType RPCFILE = new RegistrateOutputType(2, 2);

	/**
	 * For each instance the public value and the native value are the same number, from 0 to 2.
	 */
	private RegistrateOutputType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * Compares by identity, which works because only the three constants exist. Each constant
	 * loads its title from the image-processing resources, and the empty-string fallback is
	 * reached by none of them.
	 */
	@Override
	public String toString() {
		String registrateOutputTypeString = "";
		if (this == INPUT) {
			registrateOutputTypeString = InternalResource.loadString("", "String_FuseRegistrateOutputType_INPUTTYPE",
					"image_processing_resources");
		} else if (this == APPLYRPC) {
			registrateOutputTypeString = InternalResource.loadString("", "String_FuseRegistrateOutputType_APPLYRPC",
					"image_processing_resources");
		} else if (this == RPCFILE) {
			registrateOutputTypeString = InternalResource.loadString("", "String_FuseRegistrateOutputType_RPCFILE",
					"image_processing_resources");
		}

		return registrateOutputTypeString;
	}

	public String getTitle() {
		return this.toString();
	}

}
