/*
 * Stand-in for the vendor's com.torrerio.data.FieldInfos (not to be had; own code written from the
 * project's callers): the ordered fields of a vector dataset; names match ignoring case.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.List;

public class FieldInfos {
	private final List<FieldInfo> fields = new ArrayList<FieldInfo>();

	FieldInfos() {
	}

	/** Adds the fields whose names are legal and not yet present; returns how many were added. */
	public int addRange(FieldInfo[] fieldInfos) {
		int added = 0;
		if (fieldInfos == null) {
			return 0;
		}
		for (FieldInfo info : fieldInfos) {
			if (info != null && Handles.isLegalName(info.getName()) && indexOf(info.getName()) < 0) {
				fields.add(info);
				added++;
			}
		}
		return added;
	}

	/** The field with that name (ignoring case), or null. */
	public FieldInfo get(String name) {
		int index = indexOf(name);
		return index < 0 ? null : fields.get(index);
	}

	/** The index of the field with that name (ignoring case), or -1. */
	public int indexOf(String name) {
		if (name == null) {
			return -1;
		}
		for (int i = 0; i < fields.size(); i++) {
			if (name.equalsIgnoreCase(fields.get(i).getName())) {
				return i;
			}
		}
		return -1;
	}
}
