/*
 * Stand-in for the vendor's com.torrerio.data.QueryParameter (not to be had; own code written from
 * the project's callers): the order and spatial filter of DatasetVector.query.
 */
package com.torrerio.data;

public class QueryParameter {
	private String[] orderBy;
	private Object spatialQueryObject;

	public QueryParameter() {
	}

	/** Entries such as "Name asc" or "Value desc". */
	public void setOrderBy(String[] orderBy) {
		this.orderBy = orderBy == null ? null : orderBy.clone();
	}

	/** Bounding boxes are always tested for intersection, whatever the mode. */
	public void setSpatialQueryMode(SpatialQueryMode mode) {
	}

	/** A Geometry (e.g. GeoRegion), a DatasetVector or a Rectangle2D. */
	public void setSpatialQueryObject(Object obj) {
		this.spatialQueryObject = obj;
	}

	String[] orderBy() {
		return orderBy;
	}

	Object spatialQueryObject() {
		return spatialQueryObject;
	}
}
