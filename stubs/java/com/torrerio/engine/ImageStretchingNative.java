/*
 * Stand-in for the vendor's native engine behind ImageStretchingNative (not to be had, not
 * rebuilt): the overrides of the natives whose callers need a particular shape.
 *
 * jni_BandComposites answers one {datasource handle, dataset handle} pair per source image:
 * a file datasource <output directory>/<source name><extension of the option's file type>
 * holding a 3-band 8-bit dataset named after the source, of the source's size and bounds.
 * No imagery is computed.
 */
package com.torrerio.engine;

import com.torrerio.data.DatasetImage;
import com.torrerio.data.PixelFormat;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

final class ImageStretchingNative {
	/** File type codes of the engine (FileType): IMG, PIX; anything else is written as TIFF. */
	private static final int FILE_TYPE_IMG = 101;
	private static final int FILE_TYPE_PIX = 530;

	private ImageStretchingNative() {
	}

	/** Arguments as ImageStretching passes them: images, directory, parallel, option, progress, parameter, strategy, error. */
	static long[] jni_BandComposites(long[] imageHandles, String outputDirectory, int parallelNumber, long outOptionHandle,
			long selfEventHandle, long parameterHandle, int parallelStrategy, String[] err) {
		String extension = extensionOf(outOptionHandle);
		long[] pairs = new long[imageHandles.length * 2];
		for (int i = 0; i < imageHandles.length; i++) {
			Object source = Engine.object(imageHandles[i]);
			if (!(source instanceof DatasetImage)) {
				err[0] = "Image " + i + " is not an image dataset.";
				return new long[0];
			}
			DatasetImage image = (DatasetImage) source;
			Map<String, Object> datasource = new LinkedHashMap<String, Object>();
			datasource.put("server", new File(outputDirectory, image.getName() + extension).getPath());
			Map<String, Object> dataset = new LinkedHashMap<String, Object>();
			dataset.put("name", image.getName());
			dataset.put("width", image.getWidth());
			dataset.put("height", image.getHeight());
			dataset.put("bandcount", 3);
			dataset.put("pixelformat", PixelFormat.UBIT8);
			dataset.put("bounds", image.getBounds());
			pairs[i * 2] = Engine.newObject(datasource);
			pairs[i * 2 + 1] = Engine.newObject(dataset);
		}
		return pairs;
	}

	private static String extensionOf(long outOptionHandle) {
		Object fileType = outOptionHandle == 0 ? null : Engine.properties(outOptionHandle).get("filetype");
		int code = fileType instanceof Number ? ((Number) fileType).intValue() : 0;
		return code == FILE_TYPE_IMG ? ".img" : code == FILE_TYPE_PIX ? ".pix" : ".tiff";
	}
}
