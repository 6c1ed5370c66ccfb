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

import com.torrerio.data.PixelFormat;

final class ImageStretchingNative {
	private ImageStretchingNative() {
	}

	/** Arguments as ImageStretching passes them: images, directory, parallel, option, progress, parameter, strategy, error. */
	static long[] jni_BandComposites(long[] imageHandles, String outputDirectory, int parallelNumber, long outOptionHandle,
			long selfEventHandle, long parameterHandle, int parallelStrategy, String[] err) {
		return ImageOutputs.filePairs(imageHandles, outputDirectory, outOptionHandle,
				source -> ImageOutputs.output(source, source.getName(), null, 0, 3, PixelFormat.UBIT8));
	}
}
