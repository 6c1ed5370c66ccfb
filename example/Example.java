/*
 * Command-line demo that takes exactly one image path, opens it two ways and prints facts about
 * it. It reads the file as a DatasetImage and prints its size, band count, getPixelFormat(0) and
 * an estimated .img size. It then wraps the same path in InputImage and prints its properties and
 * validity flag. Last it asks ImageFilter for a 3-size MEAN kernel and prints the message of any
 * IllegalStateException.
 */
import com.torrerio.data.DatasetImage;
import com.torrerio.image.processing.ImageFilter;
import com.torrerio.image.processing.ImageReader;
import com.torrerio.image.processing.ImageTools;
import com.torrerio.image.processing.InputImage;
import com.torrerio.image.processing.SpatialFilterType;

/**
 * Opens an image file and runs some of the library's jobs on it.
 * Run after the build: java -cp target/classes example/Example.java example/sample.png
 */
public class Example {
	public static void main(String[] args) {
		if (args.length != 1) {
			System.err.println("usage: java -cp target/classes example/Example.java <image file>");
			// Exit code 2 marks wrong usage, kept apart from code 1 for a file that cannot be
			// opened.
			System.exit(2);
		}
		DatasetImage image = ImageReader.open(args[0]);
		// A null result counts as failure; without this exit, the prints below would throw
		// NullPointerException.
		if (image == null) {
			System.err.println("cannot open " + args[0]);
			System.exit(1);
		}
		System.out.println("image " + image.getName() + ": " + image.getWidth() + " x " + image.getHeight()
				+ ", " + image.getBandCount() + " band(s), " + image.getPixelFormat(0));
		System.out.println("size as an .img file: " + new ImageTools().estimateImgDatasetSize(image) + " bytes");

		InputImage input = new InputImage(args[0]);
		System.out.println("input image " + input.getName() + " (valid: " + input.isValid() + "): " + input.getWidth()
				+ " x " + input.getHeight() + ", " + input.getBandCount() + " band(s), " + input.getPixelFormat());

		try {
			// The kernel is discarded; the call only shows whether kernel creation succeeds.
			new ImageFilter().createFilterKernel(SpatialFilterType.MEAN, 3);
		} catch (IllegalStateException e) {
			System.out.println("ImageFilter (licensed): " + e.getMessage());
		}
	}
}
