/*
 * Builds a serializable Java copy of a native tie point from its handle. parse reads the point ID
 * once, then, for each match index, reads the image ID, a 2-value image coordinate and a 3-value
 * ground coordinate into a KeyPoint, keeping only matches whose coordinate arrays are both present
 * and of the right length.
 */
package com.torrerio.image.processing;

import com.torrerio.data.Point2D;
import com.torrerio.data.Point3D;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * POS 同名点
 */
public class TiePoint implements Serializable {
	protected static TiePoint parse(long handle) {
		// A zero handle yields null, not an empty TiePoint.
		if (handle == 0) {
			return null;
		}
		TiePoint tp = new TiePoint();
		int matchPointsCount = TiePointNative
				.jni_GetMatchPointsCount(handle);
		ArrayList<KeyPoint> list = new ArrayList<KeyPoint>();
		tp.pointID = TiePointNative.jni_GetPointID(handle);
		for (int i = 0; i < matchPointsCount; i++) {
			KeyPoint keyPoint = new KeyPoint();
			keyPoint.imageID = TiePointNative.jni_GetImageID(handle,
					i);

			double[] imagePoint = TiePointNative.jni_GetImagePoint(
					handle, i);
			// A rejected match is dropped without leaving a gap. For example, with 3 matches where
			// the second ground array has length 2, matchPoints holds 2 entries.
			if (imagePoint == null || imagePoint.length != 2) {
				continue;
			}
			keyPoint.imagePoint = new Point2D(imagePoint[0],
					imagePoint[1]);

			double[] groundPoint = TiePointNative
					.jni_GetGroundPoint(handle, i);
			if (groundPoint == null || groundPoint.length != 3) {
				continue;
			}
			keyPoint.groundPoint = new Point3D(groundPoint[0],
					groundPoint[1], groundPoint[2]);
			list.add(keyPoint);
		}
		// Sized to the accepted matches, so its length can be below jni_GetMatchPointsCount.
		tp.matchPoints = new KeyPoint[list.size()];
		list.toArray(tp.matchPoints);
		return tp;
	}
/**
 * 同名点ID
 */
    public String pointID;
    /**
     * 图像同名点集合
     */
    public KeyPoint[] matchPoints;

    public TiePoint() {
    }
}
