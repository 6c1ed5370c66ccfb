/*
 * Stand-in for the vendor's com.torrerio.data.Datasets (not to be had; own code written from the
 * project's callers): the ordered datasets of a datasource; names match ignoring case.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.List;

public class Datasets {
	private final List<Dataset> items = new ArrayList<Dataset>();

	protected Datasets() {
	}

	/** Adds a dataset once; a dataset of the same name that is already there is replaced. */
	protected static void add(Datasets datasets, Dataset dataset) {
		if (datasets == null || dataset == null || datasets.items.contains(dataset)) {
			return;
		}
		int index = datasets.indexOf(dataset.getName());
		if (index >= 0) {
			datasets.items.set(index, dataset);
		} else {
			datasets.items.add(dataset);
		}
	}

	/** The dataset at index, or null when out of range. */
	public Dataset get(int index) {
		return index >= 0 && index < items.size() ? items.get(index) : null;
	}

	/** The dataset of that name (ignoring case), or null. */
	public Dataset get(String name) {
		int index = indexOf(name);
		return index < 0 ? null : items.get(index);
	}

	public int getCount() {
		return items.size();
	}

	/** A legal name (letters, digits, '_'; not starting with a digit) that no dataset uses yet. */
	public boolean isAvailableDatasetName(String name) {
		return Handles.isLegalName(name) && indexOf(name) < 0;
	}

	/** The name if available, else name_1, name_2 ...; illegal characters become '_'. */
	public String getAvailableDatasetName(String name) {
		StringBuilder legal = new StringBuilder();
		if (name != null) {
			for (int i = 0; i < name.length(); i++) {
				char c = name.charAt(i);
				legal.append(Character.isLetterOrDigit(c) || c == '_' ? c : '_');
			}
		}
		if (legal.length() == 0) {
			legal.append("Dataset");
		} else if (Character.isDigit(legal.charAt(0))) {
			legal.insert(0, '_');
		}
		String base = legal.toString();
		String candidate = base;
		for (int i = 1; !isAvailableDatasetName(candidate); i++) {
			candidate = base + "_" + i;
		}
		return candidate;
	}

	void clear() {
		items.clear();
	}

	private int indexOf(String name) {
		if (name == null) {
			return -1;
		}
		for (int i = 0; i < items.size(); i++) {
			if (name.equalsIgnoreCase(items.get(i).getName())) {
				return i;
			}
		}
		return -1;
	}
}
