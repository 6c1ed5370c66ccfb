/*
 * Wraps a native image-matching parameter object. The constructor creates it through
 * ImageMatchProcessorParameterNative.jni_New and keeps the returned handle. Each setter checks
 * that handle, validates its argument, stores the value in a Java field and then sends it to the
 * native object; each getter returns the Java field. Every accessor throws IllegalStateException
 * once dispose has set the handle to 0, so all calls must come before dispose. Setters return
 * this, so several can be chained on one instance.
 */
package com.torrerio.image.processing;

import com.torrerio.data.Environment;

public class ImageMatchProcessorParameter extends InternalHandleDisposable {
	static {
		// Runs once when the class is initialised, so Environment.LoadWrapJ() has finished before
		// the constructor makes its first native call.
		Environment.LoadWrapJ();
	}

	public ImageMatchProcessorParameter() {
		// Only the native object is created here. None of the field initial values below are sent
		// to native code, so a getter reports the field's Java default until its setter is called.
		this.setHandle(ImageMatchProcessorParameterNative.jni_New(), true);
	}

	@Override
	public void dispose() {
		if (this.getHandle() != 0 && this.getIsDisposable()) {
			ImageMatchProcessorParameterNative.jni_Delete(this.getHandle());
		}
		this.setHandle(0);
	}

	/**
	 * Java-side copy of the native setting, read back by isMatchTiePoints. The same pattern holds
	 * for each field below: the field changes only through its setter, and the setter assigns it
	 * just before the matching native call.
	 */
	private boolean matchTiePoints = true;

	public boolean isMatchTiePoints() {
		// A zero handle means dispose has already run. The message comes from the
		// image_processing_resources bundle, and the same check opens every getter and setter in
		// this class.
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		return matchTiePoints;
	}

	/**
	 * Returns this for chaining, e.g. new
	 * ImageMatchProcessorParameter().setMatchTiePoints(false).setTemplateSize(32) applies both
	 * settings to one native object.
	 */
	public ImageMatchProcessorParameter setMatchTiePoints(boolean value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		this.matchTiePoints = value;
		// The field is assigned first, so if this native call throws, the Java copy keeps the new
		// value.
		ImageMatchProcessorParameterNative.jni_SetMatchTiePoints(this.getHandle(), value);
		return this;
	}

	private boolean matchGroundControlPoints = true;

	public boolean isMatchGroundControlPoints() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		return matchGroundControlPoints;
	}

	public ImageMatchProcessorParameter setMatchGroundControlPoints(boolean value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		this.matchGroundControlPoints = value;
		ImageMatchProcessorParameterNative.jni_SetMatchGroundControlPoints(this.getHandle(), value);
		return this;
	}

	private boolean matchPanchromaticImages = true;

	public boolean isMatchPanchromaticImages() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		return matchPanchromaticImages;
	}

	public ImageMatchProcessorParameter setMatchPanchromaticImages(boolean value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		this.matchPanchromaticImages = value;
		ImageMatchProcessorParameterNative.jni_SetMatchPanchromaticImages(this.getHandle(), value);
		return this;
	}

	/**
	 * Defaults to false, unlike matchTiePoints, matchGroundControlPoints, matchPanchromaticImages
	 * and matchStereoImages, which start as true.
	 */
	private boolean matchMultispectralImages = false;

	public boolean isMatchMultispectralImages() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		return matchMultispectralImages;
	}

	public ImageMatchProcessorParameter setMatchMultispectralImages(boolean value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		this.matchMultispectralImages = value;
		ImageMatchProcessorParameterNative.jni_SetMatchMultispectralImages(this.getHandle(), value);
		return this;
	}

	private boolean matchStereoImages = true;

	public boolean isMatchStereoImages() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		return matchStereoImages;
	}

	public ImageMatchProcessorParameter setMatchStereoImages(boolean value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		this.matchStereoImages = value;
		ImageMatchProcessorParameterNative.jni_SetMatchStereoImages(this.getHandle(), value);
		return this;
	}

	/**
	 * Both density levels start at MEDIUM and are set independently. Each setter sends the enum's
	 * value() code rather than the enum itself.
	 */
	private ImageMatchPointDensityLevel groundPointDensityLevel = ImageMatchPointDensityLevel.MEDIUM;
	private ImageMatchPointDensityLevel tiePointDensityLevel = ImageMatchPointDensityLevel.MEDIUM;

	public ImageMatchPointDensityLevel getGroundPointDensityLevel() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		return groundPointDensityLevel;
	}

	public ImageMatchProcessorParameter setGroundPointDensityLevel(ImageMatchPointDensityLevel densityLevel) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		// Null is rejected with NullPointerException before the field or the native object is
		// touched, so a failed call leaves the previous level in place. setTiePointDensityLevel
		// below does the same.
		if (densityLevel == null) {
			String error = InternalResource.loadString("densityLevel", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(error);
		}
		this.groundPointDensityLevel = densityLevel;
		// value() turns the enum into the int code the native setter takes;
		// setTiePointDensityLevel sends the same form of code for the tie-point level.
		ImageMatchProcessorParameterNative.jni_SetGroundPointDensityLevel(this.getHandle(), densityLevel.value());
		return this;
	}

	public ImageMatchProcessorParameter setTiePointDensityLevel(ImageMatchPointDensityLevel densityLevel) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		if (densityLevel == null) {
			String error = InternalResource.loadString("densityLevel", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(error);
		}
		this.tiePointDensityLevel = densityLevel;
		ImageMatchProcessorParameterNative.jni_SetTiePointDensityLevel(this.getHandle(), densityLevel.value());
		return this;
	}

	public ImageMatchPointDensityLevel getTiePointDensityLevel() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		return tiePointDensityLevel;
	}

	private int matchedBandIndex = 0;

	public int getMatchedBandIndex() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		return matchedBandIndex;
	}

	public ImageMatchProcessorParameter setMatchedBandIndex(int bandIndex) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		// Unlike the numeric setters further down, this one applies no range check and forwards
		// any int unchanged.
		this.matchedBandIndex = bandIndex;
		ImageMatchProcessorParameterNative.jni_SetMatchedBandIndex(this.getHandle(), bandIndex);
		return this;
	}

	/**
	 * Defaults to MOTIF. getImageMatchMethod returns this field, not a value read back from native
	 * code.
	 */
	private ImageMatchMethod imageMatchMethod = ImageMatchMethod.MOTIF;

	public ImageMatchProcessorParameter setImageMatchMethod(ImageMatchMethod imageMatchMethod) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		if (imageMatchMethod == null) {
			String error = InternalResource.loadString("imageMatchMethod", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(error);
		}
		this.imageMatchMethod = imageMatchMethod;
		// getUgcValue() supplies the int code here. The density levels use value() and
		// setPointDistributionMethod uses getValue(); each enum type brings its own accessor.
		ImageMatchProcessorParameterNative.jni_SetImageMatchMethod(this.getHandle(), imageMatchMethod.getUgcValue());
		return this;

	}

	public ImageMatchMethod getImageMatchMethod() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		return imageMatchMethod;
	}

	/**
	 * Both mask-detection flags default to false and are checked only for a live handle, with no
	 * further validation.
	 */
	private boolean detectBuildingMask = false;

	public ImageMatchProcessorParameter setDetectBuildingMask(boolean value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		this.detectBuildingMask = value;
		ImageMatchProcessorParameterNative.jni_SetDetectBuildingMask(this.getHandle(), value);
		return this;
	}

	public boolean isDetectBuildingMask() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		return detectBuildingMask;
	}

	private boolean detectCloudMask = false;

	public ImageMatchProcessorParameter setDetectCloudMask(boolean value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		this.detectCloudMask = value;
		ImageMatchProcessorParameterNative.jni_SetDetectCloudMask(this.getHandle(), value);
		return this;
	}

	public boolean isDetectCloudMask() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		return detectCloudMask;
	}

	/**
	 * Default 5, inside the 0 to 40 range that setErrorThreshold enforces.
	 */
	private double errorThreshold = 5;

	public double getErrorThreshold() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		return errorThreshold;
	}

	public ImageMatchProcessorParameter setErrorThreshold(double errorThreshold) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		// Both bounds are inclusive, so 0 and 40 are accepted. A value of 41 fails the next check
		// and throws IllegalArgumentException whose message is the resource text followed by 40;
		// the field is not changed.
		if (errorThreshold < 0) {
			String error = InternalResource.loadString("ErrorThreshold", "String_ValueCannotLessThan", "image_processing_resources");
			throw new IllegalArgumentException(error + 0);
		}
		if (errorThreshold > 40) {
			String error = InternalResource.loadString("ErrorThreshold", "String_ValueCannotGreaterThan", "image_processing_resources");
			throw new IllegalArgumentException(error + 40);
		}
		this.errorThreshold = errorThreshold;
		ImageMatchProcessorParameterNative.jni_SetErrorThreshold(this.getHandle(), errorThreshold);
		return this;
	}

	/**
	 * Default 256, within the 25 to 2048 range that setMaxPointsInEachGrid enforces.
	 */
	private int maxPointsInEachGrid = 256;

	public int getMaxPointsInEachGrid() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		return maxPointsInEachGrid;
	}

	public ImageMatchProcessorParameter setMaxPointsInEachGrid(int value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		// Accepts 25 through 2048 inclusive. For example 24 throws with the resource text followed
		// by 25, and 2049 with the text followed by 2048; neither changes the field.
		if (value < 25) {
			String error = InternalResource.loadString("MaxPointsInEachGrid", "String_ValueCannotLessThan", "image_processing_resources");
			throw new IllegalArgumentException(error + 25);
		}
		if (value > 2048) {
			String error = InternalResource.loadString("MaxPointsInEachGrid", "String_ValueCannotGreaterThan", "image_processing_resources");
			throw new IllegalArgumentException(error + 2048);
		}
		this.maxPointsInEachGrid = value;
		ImageMatchProcessorParameterNative.jni_SetMaxPointsInEachGrid(this.getHandle(), value);
		return this;
	}

	/**
	 * Defaults to REGULAR. Like searchSeedPointMethod below, it is kept Java-side and sent to
	 * native code as an int.
	 */
	private PointDistributionMethod pointDistributionMethod = PointDistributionMethod.REGULAR;

	private SearchSeedPointMethod searchSeedPointMethod = SearchSeedPointMethod.CORNERPOINT;

	public SearchSeedPointMethod getSearchSeedPointMethod() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		return searchSeedPointMethod;
	}

	public ImageMatchProcessorParameter setSearchSeedPointMethod(SearchSeedPointMethod value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		if (value == null) {
			String error = InternalResource.loadString("SearchSeedPointMethod", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(error);
		}
		this.searchSeedPointMethod = value;
		// getUgcValue() supplies the native code, as in setImageMatchMethod.
		ImageMatchProcessorParameterNative.jni_SetSearchSeedPointMethod(this.getHandle(), value.getUgcValue());
		return this;
	}

	public PointDistributionMethod getPointDistributionMethod() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		return pointDistributionMethod;
	}

	public ImageMatchProcessorParameter setPointDistributionMethod(PointDistributionMethod value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		if (value == null) {
			String error = InternalResource.loadString("PointDistributionMethod", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(error);
		}
		this.pointDistributionMethod = value;
		// This enum is converted with getValue() rather than getUgcValue().
		ImageMatchProcessorParameterNative.jni_SetPointDistributionMethod(this.getHandle(), value.getValue());
		return this;
	}

	/**
	 * Default 40, inside the 0 to 256 range that setSearchRadius enforces. It is a double, so a
	 * fractional radius such as 12.5 passes through unchanged.
	 */
	private double searchRadius = 40;

	public double getSearchRadius() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		return searchRadius;
	}

	public ImageMatchProcessorParameter setSearchRadius(double value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		// Inclusive range 0 to 256: both 0 and 256 are stored, while 256.5 throws with the
		// resource text followed by 256.
		if (value < 0) {
			String error = InternalResource.loadString("SearchRadius", "String_ValueCannotLessThan", "image_processing_resources");
			throw new IllegalArgumentException(error + 0);
		}
		if (value > 256) {
			String error = InternalResource.loadString("SearchRadius", "String_ValueCannotGreaterThan", "image_processing_resources");
			throw new IllegalArgumentException(error + 256);
		}
		this.searchRadius = value;
		ImageMatchProcessorParameterNative.jni_SetSearchRadius(this.getHandle(), value);
		return this;
	}

	/**
	 * Default 40, inside the 1 to 256 range. Unlike searchRadius, zero is rejected because the
	 * lower bound is 1.
	 */
	private int templateSize = 40;

	public int getTemplateSize() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		return templateSize;
	}

	public ImageMatchProcessorParameter setTemplateSize(int value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		// Accepts 1 through 256. For example 0 throws with the resource text followed by 1, and
		// 257 with the text followed by 256.
		if (value < 1) {
			String error = InternalResource.loadString("TemplateSize", "String_ValueCannotLessThan", "image_processing_resources");
			throw new IllegalArgumentException(error + 1);
		}
		if (value > 256) {
			String error = InternalResource.loadString("TemplateSize", "String_ValueCannotGreaterThan", "image_processing_resources");
			throw new IllegalArgumentException(error + 256);
		}
		this.templateSize = value;
		ImageMatchProcessorParameterNative.jni_SetTemplateSize(this.getHandle(), value);
		return this;
	}

	/**
	 * Default 512, inside the 64 to 6400 range that setNumberSeedPoints enforces.
	 */
	private int numberSeedPoints = 512;

	public int getNumberSeedPoints() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		return numberSeedPoints;
	}

	public ImageMatchProcessorParameter setNumberSeedPoints(int value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("ImageMatchProcessorParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(error);
		}
		// Accepts 64 through 6400 inclusive. For example 63 throws with the text followed by 64,
		// and 6401 with the text followed by 6400, leaving the field and the native object
		// unchanged.
		if (value < 64) {
			String error = InternalResource.loadString("NumberSeedPoints", "String_ValueCannotLessThan", "image_processing_resources");
			throw new IllegalArgumentException(error + 64);
		}
		if (value > 6400) {
			String error = InternalResource.loadString("NumberSeedPoints", "String_ValueCannotGreaterThan", "image_processing_resources");
			throw new IllegalArgumentException(error + 6400);
		}
		this.numberSeedPoints = value;
		ImageMatchProcessorParameterNative.jni_SetNumberSeedPoints(this.getHandle(), value);
		return this;
	}

}
