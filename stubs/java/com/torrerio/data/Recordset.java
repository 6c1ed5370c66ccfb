/*
 * Stand-in for the vendor's com.torrerio.data.Recordset (not to be had; own code written from the
 * project's callers): a cursor over records of a DatasetVector. The records are the dataset's own,
 * so edits write through.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.List;

public class Recordset {
	private final DatasetVector dataset;
	private final List<DatasetVector.Record> records;
	private int position;

	Recordset(DatasetVector dataset, List<DatasetVector.Record> records) {
		this.dataset = dataset;
		this.records = new ArrayList<DatasetVector.Record>(records);
	}

	public int getRecordCount() {
		return records.size();
	}

	/** Moves to the next record; false when there is none. */
	public boolean moveNext() {
		if (position < records.size()) {
			position++;
		}
		return position < records.size();
	}

	/** The value of a field of the current record, or null. */
	public Object getFieldValue(String name) {
		DatasetVector.Record record = current();
		return record == null || name == null ? null : record.values.get(name);
	}

	/** Sets a field of the current record; false if there is no record or no such field, or the value does not fit. */
	public boolean setFieldValue(String name, Object value) {
		DatasetVector.Record record = current();
		if (record == null) {
			return false;
		}
		FieldInfo info = dataset.getFieldInfos().get(name);
		if (info == null) {
			return false;
		}
		Object converted = DatasetVector.convert(value, info.getType());
		if (value != null && converted == null) {
			return false;
		}
		record.values.put(info.getName(), converted);
		return true;
	}

	/** The geometry of the current record, or null. */
	public Geometry getGeometry() {
		DatasetVector.Record record = current();
		return record == null ? null : record.geometry;
	}

	/** Releases the cursor; the dataset keeps its records. */
	public void dispose() {
		records.clear();
		position = 0;
	}

	public Batch getBatch() {
		return new Batch();
	}

	private DatasetVector.Record current() {
		return position < records.size() ? records.get(position) : null;
	}

	/** Batch editing; edits are written at once, so begin and update only mark the batch. */
	public class Batch {
		Batch() {
		}

		public void begin() {
		}

		public boolean update() {
			return true;
		}
	}
}
