/*
 * Stand-in for the vendor's com.torrerio.data.Dataset (not to be had; own code written from the
 * project's callers): the base of the datasets of a datasource. Each dataset gets a handle.
 *
 * createInstance(handle, ...) turns a handle into a dataset: the dataset registered under it,
 * or one built from an engine object (a java.util.Map of the native engine stand-in) with the
 * keys "name", and for images "width", "height", "bandcount", "pixelformat", "bounds", for
 * mosaics also "footprint" (DatasetVector) and "nodatavalues" (double[]), for vectors "type",
 * "fields", "geometries", "values" (see DatasetVector).
 */
package com.torrerio.data;

import java.util.Map;

public abstract class Dataset extends InternalHandle {
	private String name;
	private DatasetType type;
	private Datasource datasource;

	protected Dataset() {
		setHandle(newHandle(this), true);
	}

	public boolean open() {
		return true;
	}

	public void close() {
	}

	public String getName() {
		return name;
	}

	public DatasetType getType() {
		return type;
	}

	public Datasource getDatasource() {
		return datasource;
	}

	/** The dataset behind a handle, registered in datasource; null if the handle holds none. */
	protected static Dataset createInstance(long handle, DatasetType type, Datasource datasource) {
		if (handle == 0) {
			return null;
		}
		Object obj = getObject(handle);
		Dataset dataset = null;
		if (obj instanceof Dataset) {
			dataset = (Dataset) obj;
		} else if (obj instanceof Map) {
			Map<?, ?> map = (Map<?, ?>) obj;
			if (type == null) {
				Object mapType = Handles.get(map, "type");
				type = mapType instanceof DatasetType ? (DatasetType) mapType : DatasetType.IMAGE;
			}
			String name = nameFromMap(map, datasource);
			if (type == DatasetType.IMAGE) {
				dataset = DatasetImage.fromMap(map, name);
			} else if (type == DatasetType.MOSAIC) {
				dataset = DatasetMosaic.fromMap(map, name);
			} else {
				dataset = DatasetVector.fromMap(map, name, type);
			}
			Handles.rebind(dataset, handle, true, true);
		}
		if (dataset != null) {
			dataset.attach(datasource);
		}
		return dataset;
	}

	/** The "name" entry, or an available "Dataset..." name when it is missing or taken. */
	static String nameFromMap(Map<?, ?> map, Datasource datasource) {
		String name = Handles.getString(map, "name");
		if (datasource == null) {
			return name == null || name.isEmpty() ? "Dataset" : name;
		}
		Datasets datasets = datasource.getDatasets();
		if (name == null || name.isEmpty() || datasets.get(name) != null) {
			name = datasets.getAvailableDatasetName("Dataset");
		}
		return name;
	}

	void init(String name, DatasetType type) {
		this.name = name;
		this.type = type;
	}

	/** Registers the dataset in a datasource (if not there yet). */
	void attach(Datasource target) {
		if (target == null) {
			return;
		}
		if (datasource == null) {
			datasource = target;
		}
		Datasets.add(target.getDatasets(), this);
	}
}
