/*
 * Lists the raster file types the package recognizes. Each type has a package-private numeric
 * code, a localized title and a file extension, and an extension string can be mapped back to a
 * type.
 */
package com.torrerio.image.processing;

/**
 * 文件类型
 *
 */
public enum FileType
{
	/**
	 * 未知类型
	 */
	NONE(0),
	/**
	 * Erdas Imagine 图像文件
	 */
	IMG(101),
	/**
	 * TIFF栅格文件
	 */
	TIF(103),
	/**
	 * Pixels标准栅格文件(*.pix)
	 */
	PIX(530);

	private int ugcValue;

	private FileType(int value)
	{
		this.ugcValue = value;
	}

	int getUgcValue()
	{
		return this.ugcValue;
	}

	@Override
	public String toString()
	{
		// Types without a branch of their own fall to the final else and get the NONE title.
		String str = "";
		if (this == FileType.TIF)
		{
			str = InternalResource.loadString("", "String_TIF", "image_processing_resources");
		}
		else if (this == FileType.IMG)
		{
			str = InternalResource.loadString("", "String_IMG", "image_processing_resources");
		}
		else if (this == FileType.PIX)
		{
			str = InternalResource.loadString("", "String_PIX", "image_processing_resources");
		}
		else
		{
			str = InternalResource.loadString("", "String_FILETYPE_NONE", "image_processing_resources");
		}
		return str;
	}

	public String getTitle()
	{
		return this.toString();
	}
	/**
	 * 返回文件扩展名
	 * @return
	 */
	String getExtension()
	{
		// NONE matches no branch and gets an empty extension. TIF yields ".tiff", which
		// fromExtension maps back to TIF.
		String extension="";
		if (this == TIF)
		{
			extension=".tiff";
		}else if (this==IMG)
		{
			extension=".img";
		}else if (this==PIX)
		{
			extension=".pix";
		}
		return extension;
	}

	//从文件扩展名获取文件类型
	static FileType fromExtension(String extension)
	{
		//空字符串
		if (extension == null||extension.isEmpty())
		{
			return NONE;
		}
		//有可能传过来的字符串包含.号
		int index=extension.indexOf(".");
		if (index>=0)
		{
			extension= extension.substring(index+1);
		}
		if (extension.compareToIgnoreCase( "tif")==0||extension.compareToIgnoreCase( "tiff")==0)
		{
			return TIF;
		}
		else if (extension.compareToIgnoreCase( "img")==0)
		{
			return IMG;
		}
		else if (extension.compareToIgnoreCase( "pix")==0)
		{
			return PIX;
		}
		else
		{
			return NONE;
		}
	}
}
