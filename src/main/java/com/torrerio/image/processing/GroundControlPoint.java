/*
 * Builds a ground control point from a native handle by reading its image ID, point ID, 2D image
 * coordinate and 3D ground coordinate. The handle is only read here, never deleted.
 */
package com.torrerio.image.processing;

import com.torrerio.data.Point2D;
import com.torrerio.data.Point3D;

/**
 * !\~chinese 地面控制点。表示地面坐标系中的控制点。 \~english Control point.
 */
public class GroundControlPoint extends KeyPoint {

	public String pointID;

	protected static GroundControlPoint parse(long handle) {
		if (handle == 0) {
			return null;
		}
		GroundControlPoint point = new GroundControlPoint();
		point.imageID = GroundControlPointNative.jni_GetImageID(handle);
		point.pointID = GroundControlPointNative.jni_GetPointID(handle);
		double[] imagePoint = GroundControlPointNative.jni_GetImagePoint(handle);
		// A zero handle gives null. So does a missing coordinate array or one of the wrong length
		// (not 2 for the image point, not 3 for the ground point), so the caller never gets a
		// half-filled point.
		if (imagePoint == null || imagePoint.length != 2) {
			return null;
		}
		point.imagePoint = new Point2D(imagePoint[0], imagePoint[1]);
		double[] groundPoint = GroundControlPointNative.jni_GetGroundPoint(handle);
		if (groundPoint == null || groundPoint.length != 3) {
			return null;
		}
		point.groundPoint = new Point3D(groundPoint[0], groundPoint[1], groundPoint[2]);
		return point;
	}

}
