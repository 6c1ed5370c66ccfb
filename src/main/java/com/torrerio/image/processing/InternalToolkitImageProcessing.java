/*
 * Forwards handle, directory and license helpers to Toolkit and adds two local converters. One
 * splits a length-prefixed int array into rows, and the other turns an object into a double.
 */
package com.torrerio.image.processing;

import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

class InternalToolkitImageProcessing extends Toolkit {
	public InternalToolkitImageProcessing(){
		
	}
	
    protected static boolean getHandleBooleanValue(long handle) {
        return Toolkit.getHandleBooleanValue(handle);
    }

    protected static void setHandleBooleanValue(long handle, boolean value) {
        Toolkit.setHandleBooleanValue(handle, value);
    }

    // values holds rows as [length, item1, ..., itemN] one after another
    protected static int[][] parse2DArray(int[] values) {
        // Example: [2, 7, 8, 0, 1, 5] yields the rows {7, 8}, {} and {5}. The first prefix 2 takes
        // 7 and 8, the 0 adds an empty row, and the 1 takes 5.
        java.util.ArrayList<int[]> rows = new java.util.ArrayList<int[]>();

        int i = 0;
        while (i < values.length) {
            int rowLength = values[i];
            // A zero or negative length adds an empty row and consumes only the prefix itself.
            if (rowLength <= 0) {
                rows.add(new int[0]);
                i++;
            } else {
                i++;
                // A length prefix in the last slot adds no row, so [2] yields an empty result.
                if (i >= values.length) {
                    break;
                }

                int j = 0;
                int[] newRow = new int[rowLength];
                // If values ends early, the row keeps its full length with zeros in the unread
                // slots, so [3, 4] yields {4, 0, 0}.
                while (j < rowLength && i < values.length) {
                    newRow[j] = values[i];
                    i++;
                    j++;
                }
                rows.add(newRow);
            }
        }

        int[][] result = new int[rows.size()][];
        rows.toArray(result);
        return result;
    }

    public static boolean isDirectoryExisted(String value) {
        return Toolkit.isDirectoryExisted(value);
    }

    /**
     * Null gives 0. Any other value goes through toString and Double.valueOf, so text that is not
     * a number throws NumberFormatException.
     */
    static double objectToDouble(Object value) {
        if (value == null) {
            return 0;
        }

        if (value instanceof Double) {
            ((Double)value).doubleValue();
        }
        return Double.valueOf(value.toString());
    }

	/**
     * 验证授权
     * @param productTypes
     * @return 返回License对象
     */
    protected static License verifyLicense(ArrayList<ProductType> productTypes) {
        return Toolkit.verifyLicense(productTypes);
    }
    
    /**
     * 对输入的产品类型进行归类
     * @param inputProductArray
     * @return
     */
    protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> inputProductArray) {
        return Toolkit.managerProducts(inputProductArray);
    }
    
    protected static ArrayList<ProductType> getImageProcessingProducts(){
    	return Toolkit.getImageProcessingProducts();
    }
}
