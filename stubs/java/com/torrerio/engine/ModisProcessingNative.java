/*
 * Stand-in for the engine's MODIS HDF reader (com.torrerio.image.processing.ModisProcessingNative).
 * HDF files cannot be read here; an image file that the data stand-in opens plays the HDF file,
 * each of its bands one subdataset (a MODIS subdataset is one band of one grid):
 * - jni_ShowSubDataset answers one line per band, "<name>_band<n> [<width>x<height>] <pixel format>"
 *   (none when the file cannot be read);
 * - jni_OpenModisSubDataset answers a one-band image dataset object of that size under the
 *   target dataset name, or 0 with a message in err[0] when the file has no such subdataset.
 */
package com.torrerio.engine;

import com.torrerio.data.DatasetImage;

import java.util.LinkedHashMap;
import java.util.Map;

final class ModisProcessingNative {
	private ModisProcessingNative() {
	}

	static String[] jni_ShowSubDataset(String strPath, String[] err) {
		DatasetImage image = InputImageNative.openImage(strPath);
		String[] subDatasets = new String[image == null ? 0 : image.getBandCount()];
		for (int i = 0; i < subDatasets.length; i++) {
			subDatasets[i] = image.getName() + "_band" + (i + 1) + " [" + image.getWidth() + "x" + image.getHeight() + "] "
					+ image.getPixelFormat(i);
		}
		return subDatasets;
	}

	static long jni_OpenModisSubDataset(String strPath, int nSubDataset, long targetDatasource, String targetDatasetName,
			String[] err) {
		DatasetImage image = InputImageNative.openImage(strPath);
		if (image == null || nSubDataset < 0 || nSubDataset >= image.getBandCount()) {
			err[0] = "The file " + strPath + " has no subdataset " + nSubDataset + ".";
			return 0;
		}
		Map<String, Object> properties = new LinkedHashMap<String, Object>();
		properties.put("name", targetDatasetName);
		properties.put("width", image.getWidth());
		properties.put("height", image.getHeight());
		properties.put("bandcount", 1);
		properties.put("pixelformat", image.getPixelFormat(nSubDataset));
		properties.put("bounds", image.getBounds());
		return Engine.newObject(properties);
	}
}
