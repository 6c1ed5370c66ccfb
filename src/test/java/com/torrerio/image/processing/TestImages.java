package com.torrerio.image.processing;

import com.torrerio.data.DatasetImage;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Small image files for the tests.
 */
final class TestImages {
	private TestImages() {
	}

	/** Writes a width x height RGB PNG with a gradient into the folder. */
	static File write(File folder, String fileName, int width, int height) throws IOException {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Red grows with x, green with y, and blue stays at 128. Integer division keeps
				// each channel in 0..254; for example, width 100 and x = 99 give 252.
				image.setRGB(x, y, (x * 255 / width) << 16 | (y * 255 / height) << 8 | 128);
			}
		}
		File file = new File(folder, fileName);
		ImageIO.write(image, "png", file);
		return file;
	}

	/** Writes the image and opens it as a dataset with ImageReader. */
	static DatasetImage open(File folder, String fileName, int width, int height) throws IOException {
		return ImageReader.open(write(folder, fileName, width, height).getPath());
	}
}
