package com.torrerio.image.processing;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetMosaic;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.Geometry;
import com.torrerio.data.PixelFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Vector, mosaic and odd-format image datasets for the tests. The data core has no public
 * factory for them, so they are described as the engine describes its results (a property map)
 * and made by the data core's own createInstance.
 */
final class TestDatasets extends InternalHandle {
	private TestDatasets() {
	}

	/** A vector dataset with one record per geometry; values[i] holds record i's values in field order. */
	static DatasetVector vector(DatasetType type, FieldInfo[] fields, String[] fieldNames, Geometry[] geometries,
			Object[][] values) {
		List<Map<String, Object>> records = new ArrayList<Map<String, Object>>();
		for (Object[] row : values) {
			Map<String, Object> record = new HashMap<String, Object>();
			for (int i = 0; i < row.length; i++) {
				record.put(fieldNames[i], row[i]);
			}
			records.add(record);
		}
		Map<String, Object> vector = new HashMap<String, Object>();
		vector.put("type", type);
		vector.put("fields", fields);
		vector.put("geometries", Arrays.asList(geometries));
		vector.put("values", records);
		return InternalDatasetVector.createInstance(newHandle(vector), null);
	}

	/** An image dataset of the given shape that no file format gives (e.g. an unknown pixel format). */
	static DatasetImage image(int width, int height, int bandCount, PixelFormat pixelFormat) {
		Map<String, Object> image = new HashMap<String, Object>();
		image.put("width", width);
		image.put("height", height);
		image.put("bandcount", bandCount);
		image.put("pixelformat", pixelFormat);
		return (DatasetImage) Factory.create(newHandle(image), DatasetType.IMAGE, null);
	}

	/** A mosaic dataset in the datasource over the given footprint dataset. */
	static DatasetMosaic mosaic(DatasetVector footprint, Datasource datasource) {
		Map<String, Object> mosaic = new HashMap<String, Object>();
		mosaic.put("footprint", footprint);
		return (DatasetMosaic) Factory.create(newHandle(mosaic), DatasetType.MOSAIC, datasource);
	}

	private abstract static class Factory extends Dataset {
		static Dataset create(long handle, DatasetType type, Datasource datasource) {
			return Dataset.createInstance(handle, type, datasource);
		}
	}
}
