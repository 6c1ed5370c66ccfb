/*
 * A serializable holder that links an image ID to its image point and ground point. The object
 * fields start as null.
 */
package com.torrerio.image.processing;

import com.torrerio.data.Point2D;
import com.torrerio.data.Point3D;

import java.io.Serializable;

public class KeyPoint implements Serializable {

	public int imageID;
	
	public Point2D imagePoint;
	
	public Point3D groundPoint;
}
