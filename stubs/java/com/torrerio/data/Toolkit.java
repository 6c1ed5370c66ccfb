/*
 * Stand-in for the vendor's com.torrerio.data.Toolkit (not to be had; own code written from the
 * project's callers): small helpers - boolean cells in the handle space (a boolean[1] registered
 * under a handle, e.g. the cancel flag of a progress callback), the licence, directories.
 */
package com.torrerio.data;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import com.torrerio.License;
import com.torrerio.ProductType;

public class Toolkit {
	private static final double ZERO_TOLERANCE = 1e-10;

	static {
		Environment.LoadWrapJ();
	}

	protected Toolkit() {
	}

	/** The boolean cell under a handle; false if there is none. */
	protected static boolean getHandleBooleanValue(long handle) {
		Object cell = handle == 0 ? null : InternalHandle.getObject(handle);
		return cell instanceof boolean[] && ((boolean[]) cell).length > 0 && ((boolean[]) cell)[0];
	}

	/** Sets the boolean cell under a handle, registering a new cell if the handle holds nothing. */
	protected static void setHandleBooleanValue(long handle, boolean value) {
		if (handle == 0) {
			return;
		}
		Object cell = InternalHandle.getObject(handle);
		if (cell instanceof boolean[] && ((boolean[]) cell).length > 0) {
			((boolean[]) cell)[0] = value;
		} else if (cell == null) {
			InternalHandle.putObject(handle, new boolean[] { value });
		}
	}

	/** The licence for the products; on this machine it never verifies. */
	protected static License verifyLicense(ArrayList<ProductType> productTypes) {
		return new License();
	}

	/** The distinct products, in their first order. */
	protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> products) {
		ArrayList<ProductType> result = new ArrayList<ProductType>();
		if (products != null) {
			for (ProductType product : new LinkedHashSet<ProductType>(products)) {
				if (product != null) {
					result.add(product);
				}
			}
		}
		return result;
	}

	/** The products the image processing classes need. */
	protected static ArrayList<ProductType> getImageProcessingProducts() {
		ArrayList<ProductType> result = new ArrayList<ProductType>();
		result.add(ProductType.CORE);
		result.add(ProductType.IMAGE_PROCESSING);
		return result;
	}

	protected static boolean isDirectoryExisted(String path) {
		return path != null && !path.isEmpty() && new File(path).isDirectory();
	}

	/** Whether a value is zero within a small tolerance. */
	public static boolean isZero(double value) {
		return Math.abs(value) < ZERO_TOLERANCE;
	}
}
