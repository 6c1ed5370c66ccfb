/*
 * Holds a Java list of pairing-expression infos backed by a native collection handle. The
 * constructor asks the native side for its existing info handles and wraps each one. Add, remove
 * and clear change only the Java list; save later passes the handles of whatever the list then
 * holds back to the native collection.
 */
package com.torrerio.image.processing;

import com.torrerio.data.Environment;

import java.util.ArrayList;
import java.util.List;

/**
 * 特征表达式集合
 */
public class ImagePairingRegexInfos {
	private List<ImagePairingRegexInfo> regexInfos;
	/**
	 * Native collection created once in the constructor; save sends the list's item handles to it.
	 */
	private long handle;
	
	static {
		Environment.LoadWrapJ();
	}
	
	ImagePairingRegexInfos() {
		regexInfos = new ArrayList<ImagePairingRegexInfo>();
		handle = ImagePairingRegexNative.jni_New();
		// A null or empty array leaves the list empty rather than failing.
		long[] infos = ImagePairingRegexNative.jni_getInfos(handle);
		if(infos != null && infos.length > 0) {
			for(int i=0;i<infos.length;i++) {
				ImagePairingRegexInfo info = new ImagePairingRegexInfo(infos[i]);
				regexInfos.add(info);
			}
		}
	}
	
	/**
	 * 获取所有的表达式信息
	 * @return 所有的表达式信息
	 */
	public ImagePairingRegexInfo[] getAllRegexInfo() {
		// Returns null, not an empty array, when the list is empty.
		if(regexInfos.size() == 0) {
			return null;
		}else {
			ImagePairingRegexInfo[] infos = new ImagePairingRegexInfo[regexInfos.size()];
			regexInfos.toArray(infos);
			return infos;
		}
	}

	/**
	 * 添加表达式信息
	 * @param imagePairingRegexInfo  表达式信息对象
	 * @return 是否添加成功
	 */
	public boolean addRegexInfo(ImagePairingRegexInfo imagePairingRegexInfo) {
		if (imagePairingRegexInfo == null) {
			throw new NullPointerException(InternalResource.loadString("imagePairingRegexInfo", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		imagePairingRegexInfo.checkCameraTypes();
		return regexInfos.add(imagePairingRegexInfo);
	}
	
	/**
	 * 获取指定索引的表达式信息
	 * @param index  索引
	 * @return 表达式信息
	 */
	public ImagePairingRegexInfo getRegexInfo(int index) {	
		return regexInfos.get(index);
	}
	
	/**
	 * 移除指定索引的表达式信息对象
	 * @param index  索引
	 * @return 被移除的表达式信息对象
	 */
	public ImagePairingRegexInfo removeRegexInfo(int index) {
		return regexInfos.remove(index);
	};

	/**
	 * 清除所有
	 */
	public void clear() {
		regexInfos.clear();
	}
	
	/**
	 * 保存regexinfos信息
	 * @return 是否保存成功
	 */
	boolean save() {
		// With nothing to save, returns false without making any native call.
		if(regexInfos.size() == 0) {
			return false;
		}
		
		long[] handles = new long[regexInfos.size()];
		for(int i=0;i<regexInfos.size();i++) {
			handles[i] = InternalHandle.getHandle(regexInfos.get(i));
		}
		return ImagePairingRegexNative.jni_save(handle, handles);
	}
}
