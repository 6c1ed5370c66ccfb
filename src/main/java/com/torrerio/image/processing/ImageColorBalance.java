package com.torrerio.image.processing;

import com.torrerio.data.DatasetImage;
import com.torrerio.data.Datasource;

/**
 * Every method returns null without using its arguments. No license check or native call happens,
 * so callers must handle a null result.
 */
public class ImageColorBalance {
	/**
	 * wallis color balancing, no longer supported; always returns null
	 * 
	 * @param sourceDatasets
	 * @param referenceImage
	 * @param brightness
	 * @param constant
	 * @param targetDatasource
	 * @return null
	 */
	@Deprecated
	public DatasetImage[] wallisColorBalancing(DatasetImage[] sourceDatasets,
			DatasetImage referenceImage, double brightness, double constant,
			Datasource targetDatasource) {
		return null;
	}

	/**
	 * wallis color balancing, no longer supported; always returns null
	 * 
	 * @param sourceDatasets
	 * @param referenceImage
	 * @param brightness
	 * @param constant
	 * @param outputDirectory
	 * @param fileType
	 * @return null
	 */
	@Deprecated
	public DatasetImage[] wallisColorBalancing(DatasetImage[] sourceDatasets,
			DatasetImage referenceImage, double brightness, double constant,
			String outputDirectory, FileType fileType) {
		return null;
	}

	/**
	 * global and local color balancing, no longer supported; always returns
	 * null
	 * 
	 * @param sourceDatasets
	 * @param targetDatasource
	 * @return null
	 */
	@Deprecated
	public DatasetImage[] globalAndLocalColorBalancing(
			DatasetImage[] sourceDatasets, Datasource targetDatasource) {
		return null;
	}

	/**
	 * global and local color balancing, no longer supported; always returns
	 * null
	 * 
	 * @param sourceDatasets
	 * @param outputDirectory
	 * @param fileType
	 * @return null
	 */
	@Deprecated
	public DatasetImage[] globalAndLocalColorBalancing(
			DatasetImage[] sourceDatasets, String outputDirectory,
			FileType fileType) {
		return null;
	}
}
