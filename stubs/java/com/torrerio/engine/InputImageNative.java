/*
 * Stand-in for the engine's input image (com.torrerio.image.processing.InputImageNative), for the
 * natives whose answers describe the image file:
 * - jni_New keeps the reader parameters (keys and values, read back by
 *   jni_GetReadParametersKey/Value) and opens the file they name ("ImageFilePath") through the
 *   data stand-in; the image is valid when it opens, and its name, width, height, band count,
 *   pixel format, bounds {left, bottom, right, top} and cell sizes are kept for the Get natives.
 */
package com.torrerio.engine;

import com.torrerio.data.DatasetImage;
import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.EngineType;
import com.torrerio.data.Rectangle2D;

import java.util.LinkedHashMap;
import java.util.Map;

final class InputImageNative {
	private InputImageNative() {
	}

	static long jni_New(String[] keys, String[] values) {
		Map<String, Object> properties = new LinkedHashMap<String, Object>();
		properties.put("readparameterskey", keys.clone());
		properties.put("readparametersvalue", values.clone());
		String filePath = null;
		for (int i = 0; i < keys.length && i < values.length; i++) {
			if ("ImageFilePath".equals(keys[i])) {
				filePath = values[i];
			}
		}
		DatasetImage image = openImage(filePath);
		properties.put("valid", image != null);
		if (image != null) {
			Rectangle2D bounds = image.getBounds();
			properties.put("name", image.getName());
			properties.put("width", image.getWidth());
			properties.put("height", image.getHeight());
			properties.put("bandcount", image.getBandCount());
			properties.put("pixelformat", image.getPixelFormat(0).value());
			properties.put("bounds", new double[] { bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getTop() });
			properties.put("cellsizex", (bounds.getRight() - bounds.getLeft()) / image.getWidth());
			properties.put("cellsizey", (bounds.getTop() - bounds.getBottom()) / image.getHeight());
		}
		return Engine.newObject(properties);
	}

	/** The first image of a file opened through the data stand-in, or null when it cannot be read. */
	static DatasetImage openImage(String filePath) {
		DatasourceConnectionInfo info = new DatasourceConnectionInfo();
		info.setEngineType(EngineType.IMAGEPLUGINS);
		info.setServer(filePath);
		Datasource datasource = new Datasource(EngineType.IMAGEPLUGINS);
		if (!datasource.open(info) || datasource.getDatasets().getCount() == 0) {
			return null;
		}
		return (DatasetImage) datasource.getDatasets().get(0);
	}
}
