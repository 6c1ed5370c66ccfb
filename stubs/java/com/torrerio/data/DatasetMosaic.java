/*
 * Stand-in for the vendor's com.torrerio.data.DatasetMosaic (not to be had; own code written from
 * the project's callers): a mosaic dataset with its footprint dataset and no-data values.
 */
package com.torrerio.data;

import java.util.Map;

public class DatasetMosaic extends Dataset {
	private final DatasetVector footprint;
	private final double[] noDataValues;

	DatasetMosaic(String name, DatasetVector footprint, double[] noDataValues) {
		init(name, DatasetType.MOSAIC);
		this.footprint = footprint;
		this.noDataValues = noDataValues;
	}

	/** From an engine object; without a "footprint" entry the footprint is an empty region dataset with a text field SmPath. */
	static DatasetMosaic fromMap(Map<?, ?> map, String name) {
		Object footprint = Handles.get(map, "footprint");
		DatasetVector vector;
		if (footprint instanceof DatasetVector) {
			vector = (DatasetVector) footprint;
		} else {
			vector = new DatasetVector(name + "_Footprint", DatasetType.REGION);
			vector.getFieldInfos().addRange(new FieldInfo[] { new FieldInfo("SmPath", FieldType.TEXT) });
		}
		Object values = Handles.get(map, "nodatavalues");
		return new DatasetMosaic(name, vector, values instanceof double[] ? (double[]) values : new double[] { -9999.0 });
	}

	/** The footprint dataset (may be null). */
	public DatasetVector getFootprintDataset() {
		return footprint;
	}

	public double[] getNoDataValues() {
		return noDataValues.clone();
	}
}
