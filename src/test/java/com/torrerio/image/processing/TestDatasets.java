package com.torrerio.image.processing;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetMosaic;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.EngineType;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Datasources, vector datasets and mosaics as a caller gets them from the data core.
 */
final class TestDatasets extends Dataset {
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
		return (DatasetVector) dataset(datasource, name, type);
	}

	/** An empty mosaic dataset in the datasource. */
	static DatasetMosaic mosaic(Datasource datasource, String name) {
		return (DatasetMosaic) dataset(datasource, name, DatasetType.MOSAIC);
	}

	private static Dataset dataset(Datasource datasource, String name, DatasetType type) {
		Map<String, Object> description = new LinkedHashMap<String, Object>();
		description.put("name", name);
		return createInstance(newHandle(description), type, datasource);
	}
}
