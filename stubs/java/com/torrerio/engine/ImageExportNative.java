/*
 * Stand-in for the vendor engine's image export natives (com.torrerio.image.processing.
 * ImageExportNative): answers the exported image datasets, built from the source image and the
 * export parameter object (band list, pixel format, resolution, clip bounds, file type).
 */
package com.torrerio.engine;

import com.torrerio.data.DatasetImage;
import com.torrerio.data.Enum;
import com.torrerio.data.PixelFormat;
import com.torrerio.data.Rectangle2D;

import java.io.File;
import java.util.Map;

final class ImageExportNative {
	private ImageExportNative() {
	}

	/** The exported dataset, named after the target file, for the datasource the caller made there. */
	static long jni_ImageExport(long srcDatasetImageHandle, String targetDatasetPath, long ImageExportParameterHandle,
			int parallelNumber, long selfEventHandle, String[] message) {
		DatasetImage source = ImageOutputs.image(srcDatasetImageHandle);
		String name = new File(targetDatasetPath).getName();
		return source == null ? 0 : exported(source, name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name,
				ImageExportParameterHandle);
	}

	/** {datasource, dataset} pairs: each source exported to a file named after it in outputPath. */
	static long[] jni_ImageExports(long[] srcDatasetImageHandles, long ImageExportParameterHandle, String outputPath,
			int parallelNumber, int parallelStrategy, long selfEventHandle, String[] message) {
		return ImageOutputs.filePairs(srcDatasetImageHandles, outputPath, ImageExportParameterHandle,
				source -> exported(source, source.getName(), ImageExportParameterHandle));
	}

	private static long exported(DatasetImage source, String name, long parameterHandle) {
		Map<String, Object> parameter = Engine.properties(parameterHandle);
		Object bands = parameter.get("bandlist");
		Object bounds = parameter.get("bounds");
		Rectangle2D clip = null;
		if (bounds instanceof double[] && ((double[]) bounds).length == 4) {
			double[] b = (double[]) bounds;
			clip = new Rectangle2D(b[0], b[3], b[2], b[1]);
			clip = clip.isEmpty() ? null : clip;
		}
		Object format = parameter.get("pixelformat");
		PixelFormat pixelFormat = format instanceof Integer ? (PixelFormat) Enum.parse(PixelFormat.class, (Integer) format) : null;
		Object resolution = Engine.convert(parameter.get("resolution"), double.class);
		return ImageOutputs.output(source, name, clip, (Double) resolution,
				bands instanceof int[] ? ((int[]) bands).length : 0, pixelFormat);
	}
}
