/*
 * Stand-in for the vendor's com.torrerio.data.DatasetVector (not to be had; own code written from
 * the project's callers): a vector dataset held in memory as records (a geometry plus field
 * values) over its FieldInfos.
 *
 * Engine objects (java.util.Map) become vector datasets through createInstance with the keys
 * "name", "type" (DatasetType, default REGION), "fields" (FieldInfo[]), "geometries"
 * (java.util.List of Geometry) and "values" (java.util.List of java.util.Map<String, Object>,
 * the field values of each record, parallel to "geometries").
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatasetVector extends Dataset {
	private final FieldInfos fieldInfos = new FieldInfos();
	private final List<Record> records = new ArrayList<Record>();

	protected DatasetVector() {
		init(null, DatasetType.REGION);
	}

	DatasetVector(String name, DatasetType type) {
		init(name, type);
	}

	/** The vector dataset behind a handle, registered in datasource; null if the handle holds none. */
	protected static DatasetVector createInstance(long handle, Datasource datasource) {
		if (handle == 0) {
			return null;
		}
		Object obj = getObject(handle);
		if (obj instanceof Map) {
			Object type = Handles.get((Map<?, ?>) obj, "type");
			return (DatasetVector) Dataset.createInstance(handle,
					type instanceof DatasetType ? (DatasetType) type : DatasetType.REGION, datasource);
		}
		if (obj instanceof DatasetVector) {
			return (DatasetVector) Dataset.createInstance(handle, null, datasource);
		}
		return null;
	}

	static DatasetVector fromMap(Map<?, ?> map, String name, DatasetType type) {
		if (type == null || type == DatasetType.IMAGE || type == DatasetType.MOSAIC) {
			type = DatasetType.REGION;
		}
		DatasetVector vector = new DatasetVector(name, type);
		Object fields = Handles.get(map, "fields");
		if (fields instanceof FieldInfo[]) {
			vector.fieldInfos.addRange((FieldInfo[]) fields);
		}
		Object geometries = Handles.get(map, "geometries");
		Object values = Handles.get(map, "values");
		List<?> geometryList = geometries instanceof List ? (List<?>) geometries : Collections.emptyList();
		List<?> valueList = values instanceof List ? (List<?>) values : Collections.emptyList();
		int count = Math.max(geometryList.size(), valueList.size());
		for (int i = 0; i < count; i++) {
			Object geometry = i < geometryList.size() ? geometryList.get(i) : null;
			Object recordValues = i < valueList.size() ? valueList.get(i) : null;
			vector.addRecord(geometry instanceof Geometry ? (Geometry) geometry : null,
					recordValues instanceof Map ? (Map<?, ?>) recordValues : null);
		}
		return vector;
	}

	public FieldInfos getFieldInfos() {
		return fieldInfos;
	}

	/** All records (none when isEmptyRecordset is true). */
	public Recordset getRecordset(boolean isEmptyRecordset, CursorType cursorType) {
		return new Recordset(this, isEmptyRecordset ? Collections.<Record>emptyList() : records);
	}

	/** A legal field name not used by a field yet. */
	public boolean isAvailableFieldName(String name) {
		return Handles.isLegalName(name) && fieldInfos.indexOf(name) < 0;
	}

	/** The records matching the spatial filter (bounding boxes intersect), in the requested order. */
	public Recordset query(QueryParameter parameter) {
		List<Record> result = new ArrayList<Record>(records);
		if (parameter != null && parameter.spatialQueryObject() != null) {
			double[] box = extentOf(parameter.spatialQueryObject());
			List<Record> hits = new ArrayList<Record>();
			for (Record record : result) {
				if (record.geometry != null && Geometry.intersects(record.geometry.extent(), box)) {
					hits.add(record);
				}
			}
			result = hits;
		}
		if (parameter != null && parameter.orderBy() != null) {
			sort(result, parameter.orderBy());
		}
		return new Recordset(this, result);
	}

	void addRecord(Geometry geometry, Map<?, ?> values) {
		Record record = new Record(geometry);
		if (values != null) {
			for (Map.Entry<?, ?> entry : values.entrySet()) {
				String field = String.valueOf(entry.getKey());
				FieldInfo info = fieldInfos.get(field);
				Object value = info == null ? entry.getValue() : convert(entry.getValue(), info.getType());
				record.values.put(info == null ? field : info.getName(), value);
			}
		}
		records.add(record);
	}

	private static double[] extentOf(Object obj) {
		if (obj instanceof Geometry) {
			return ((Geometry) obj).extent();
		}
		if (obj instanceof Rectangle2D) {
			Rectangle2D r = (Rectangle2D) obj;
			return new double[] { r.getLeft(), r.getBottom(), r.getRight(), r.getTop() };
		}
		if (obj instanceof DatasetVector) {
			double[] box = null;
			for (Record record : ((DatasetVector) obj).records) {
				if (record.geometry != null) {
					box = Geometry.union(box, record.geometry.extent());
				}
			}
			return box;
		}
		return null;
	}

	private static void sort(List<Record> list, String[] orderBy) {
		Comparator<Record> comparator = null;
		for (String entry : orderBy) {
			if (entry == null || entry.trim().isEmpty()) {
				continue;
			}
			String[] parts = entry.trim().split("\\s+");
			final String field = parts[0];
			final boolean descending = parts.length > 1 && parts[1].equalsIgnoreCase("desc");
			Comparator<Record> next = new Comparator<Record>() {
				@Override
				public int compare(Record a, Record b) {
					int c = compareValues(a.values.get(field), b.values.get(field));
					return descending ? -c : c;
				}
			};
			comparator = comparator == null ? next : comparator.thenComparing(next);
		}
		if (comparator != null) {
			Collections.sort(list, comparator);
		}
	}

	private static int compareValues(Object a, Object b) {
		if (a == null || b == null) {
			return a == null ? (b == null ? 0 : -1) : 1;
		}
		if (a instanceof Number && b instanceof Number) {
			return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
		}
		return a.toString().compareTo(b.toString());
	}

	/** A value converted to the Java type of a field type; null when it does not fit. */
	static Object convert(Object value, FieldType type) {
		if (value == null) {
			return null;
		}
		if (type == FieldType.TEXT || type == FieldType.WTEXT || type == FieldType.CHAR) {
			return value.toString();
		}
		Number number;
		if (value instanceof Number) {
			number = (Number) value;
		} else {
			try {
				number = Double.valueOf(value.toString().trim());
			} catch (NumberFormatException e) {
				return null;
			}
		}
		if (type == FieldType.INT16) {
			return Short.valueOf(number.shortValue());
		} else if (type == FieldType.INT32) {
			return Integer.valueOf(number.intValue());
		} else if (type == FieldType.INT64) {
			return Long.valueOf(number.longValue());
		} else if (type == FieldType.SINGLE) {
			return Float.valueOf(number.floatValue());
		} else if (type == FieldType.DOUBLE) {
			return Double.valueOf(number.doubleValue());
		}
		return value;
	}

	/** One record: a geometry (may be null) and its field values by field name (ignoring case). */
	static final class Record {
		final Geometry geometry;
		final Map<String, Object> values = new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);

		Record(Geometry geometry) {
			this.geometry = geometry;
		}
	}
}
