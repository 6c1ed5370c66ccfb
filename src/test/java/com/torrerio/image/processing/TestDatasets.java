package com.torrerio.image.processing;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetMosaic;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.EngineType;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.Geometry;
import com.torrerio.data.PixelFormat;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Datasources, and the vector, mosaic and odd-format image datasets that the data core has no
 * public factory for: they are described as the engine describes its results (a property map)
 * and made by the data core's own createInstance.
 */
final class TestDatasets extends Dataset {
	/**
	 * Never instantiated. The class extends Dataset only to reach the protected createInstance and
	 * newHandle.
	 */
	private TestDatasets() {
	}

	/** A new empty datasource for a file in the folder. */
	static Datasource datasource(File folder, String fileName) {
		DatasourceConnectionInfo info = new DatasourceConnectionInfo();
		info.setServer(new File(folder, fileName).getPath());
		info.setEngineType(EngineType.IMAGEPLUGINS);
		Datasource datasource = new Datasource(EngineType.IMAGEPLUGINS);
		datasource.create(info);
		return datasource;
	}

	/** An empty vector dataset of the type, in the datasource. */
	static DatasetVector vector(Datasource datasource, String name, DatasetType type) {
		Map<String, Object> description = new HashMap<String, Object>();
		description.put("name", name);
		// createInstance builds the dataset from the map. A missing or taken name is replaced by
		// an available "Dataset..." name.
		return (DatasetVector) createInstance(newHandle(description), type, datasource);
	}

	/** A vector dataset with one record per geometry; values[i] holds record i's values in field order. */
	static DatasetVector vector(DatasetType type, FieldInfo[] fields, String[] fieldNames, Geometry[] geometries,
			Object[][] values) {
		// Row values go to fieldNames by position, so a row longer than fieldNames throws
		// ArrayIndexOutOfBoundsException. A shorter row leaves the remaining fields unset.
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
		// The length of the geometries array sets the record count. Null entries are allowed, and
		// a record then has values but no geometry.
		vector.put("geometries", Arrays.asList(geometries));
		vector.put("values", records);
		// A null datasource leaves the dataset in no datasource.
		return InternalDatasetVector.createInstance(newHandle(vector), null);
	}

	/** An image dataset of the given shape that no file format gives (e.g. an unknown pixel format). */
	static DatasetImage image(int width, int height, int bandCount, PixelFormat pixelFormat) {
		Map<String, Object> image = new HashMap<String, Object>();
		image.put("width", width);
		image.put("height", height);
		image.put("bandcount", bandCount);
		image.put("pixelformat", pixelFormat);
		// No "bounds" entry is given.
		return (DatasetImage) createInstance(newHandle(image), DatasetType.IMAGE, null);
	}

	/** A mosaic dataset in the datasource over the given footprint dataset (may be null). */
	static DatasetMosaic mosaic(Datasource datasource, String name, DatasetVector footprint) {
		Map<String, Object> mosaic = new HashMap<String, Object>();
		mosaic.put("name", name);
		mosaic.put("footprint", footprint);
		return (DatasetMosaic) createInstance(newHandle(mosaic), DatasetType.MOSAIC, datasource);
	}
}
