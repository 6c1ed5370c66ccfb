/*
 * Holds resource-bundle keys for image processing messages and labels as string constants, and
 * turns a key into display text through loadString. The key text is each constant's value, not its
 * field name. loadString takes an optional caller message, a key and a bundle base name; it loads
 * the bundle for the default locale and appends the looked-up entry after the trimmed message. The
 * class keeps no state: the constants are compile-time values, and loadString calls
 * ResourceBundle.getBundle on every call, which relies on the library's own bundle cache, so calls
 * may come in any order.
 */
package com.torrerio.image.processing;

import java.util.ResourceBundle;

/**
 * Package-private holder that is never instantiated; callers reach the keys and loadString
 * statically.
 */
class InternalResource {
    /**
     * Base name in the form ResourceBundle.getBundle expects: for the default locale it resolves
     * to a class or properties file of this name, possibly with a locale suffix, on the classpath.
     * loadString does not read this field; the caller passes the base name, so this value has to
     * be handed in for these keys to be found.
     */
    public final static String BundleName = "image_processing_resources";

    /**
     * Argument and object-lifecycle error keys. Bundle keys are case-sensitive and must match the
     * value text exactly, for example Global_IndexOutOfBounds with its underscore rather than the
     * field name GlobalIndexOutOfBounds.
     */
    public final static String GlobalIndexOutOfBounds = "Global_IndexOutOfBounds";
    public final static String GlobalPathIsNotValid = "Global_PathIsNotValid";
    public final static String GlobalArgumentObjectHasBeenDisposed = "Global_ArgumentObjectHasBeenDisposed";
    public final static String GlobalArgumentTypeInvalid = "Global_ArgumentTypeInvalid";
    public final static String GlobalArgumentNull = "Global_ArgumentNull";
    public final static String GlobalArgumentOutOfBounds = "Global_ArgumentOutOfBounds";
    public final static String HandleUndisposableObject = "Handle_UndisposableObject";
    public final static String HandleObjectHasBeenDisposed = "Handle_ObjectHasBeenDisposed";
    public final static String HandleCantSetIsDisposable = "Handle_CantSetIsDisposable";

    /**
     * Keys for string and file checks; like the group above, each value puts an underscore after
     * the prefix.
     */
    public final static String GlobalStringIsEmpty = "Global_StringIsEmpty";
    public final static String GlobalStringIsNullOrEmpty = "Global_StringIsNullOrEmpty";
    public final static String GlobalIsNotFile = "Global_IsNotFile";
    public final static String GlobalFileNotFound = "Global_FileNotFound";

    public final static String GlobalShouldGreaterThanZero = "Global_ShouldGreaterThanZero";
    /**
     * This value and the next two have no underscore, unlike Global_ShouldGreaterThanZero above,
     * so the bundle entries must be spelled GlobalDatasetNameInvalid, GlobalFieldNameNotExist and
     * GlobalFieldNameInvalid.
     */
    public final static String GlobalDatasetNameInvalid = "GlobalDatasetNameInvalid";
    public final static String GlobalFieldNameNotExist = "GlobalFieldNameNotExist";
    public final static String GlobalFieldNameInvalid = "GlobalFieldNameInvalid";
    public final static String FieldTypeUnSupport = "FieldType_UnSupport";

    /**
     * The value matches the field name here, so the bundle entry uses this exact spelling.
     */
    public final static String GlobalDatasetUnsportedType = "GlobalDatasetUnsportedType";
    public final static String ArgumentInvalid = "ArgumentInvalid";

    /**
     * Label keys for selectable options rather than errors; each needs its own bundle entry to
     * show more than the caller's prefix.
     */
    public final static String String_RADIANCE = "String_RADIANCE";
    public final static String String_REFLECTANCE = "String_REFLECTANCE";

    /**
     * Filter-related label keys. The ...1 variants, such as String_MIN1 next to String_MIN, are
     * distinct keys, and each needs its own entry.
     */
    public static final String String_LOWPASS = "String_LOWPASS";
    public static final String String_MEAN = "String_MEAN";
    public static final String String_MIN = "String_MIN";
    public static final String String_DIRECTIONAL = "String_DIRECTIONAL";
    public static final String String_SOBEL = "String_SOBEL";
    public static final String String_SUM = "String_SUM";
    public static final String String_MIN1 = "String_MIN1";
    public static final String String_MEDIAN1 = "String_MEDIAN1";
    public static final String String_HIGHPASS = "String_HIGHPASS";
    public static final String String_MEDIAN = "String_MEDIAN";
    public static final String String_MAX = "String_MAX";
    public static final String String_LAPLACIAN = "String_LAPLACIAN";
    public static final String String_ROBERT = "String_ROBERT";
    public static final String String_PREWITT = "String_PREWITT";
    public static final String String_MAX1 = "String_MAX1";
    public static final String String_MEAN1 = "String_MEAN1";

    /**
     * Each low/high pair below is two independent keys; loadString resolves one key per call.
     */
    public static final String String_IDEALLOWPASS = "String_IDEALLOWPASS";
    public static final String String_IDEALHIGHPASS = "String_IDEALHIGHPASS";

    public static final String String_BUTTERWORTHLOWPASS = "String_BUTTERWORTHLOWPASS";
    public static final String String_BUTTERWORTHHIGHPASS = "String_BUTTERWORTHHIGHPASS";

    public static final String String_EXPONENTLOWPASS = "String_EXPONENTLOWPASS";
    public static final String String_EXPONENTHIGHPASS = "String_EXPONENTHIGHPASS";

    public static final String String_TRAPEZOIDLOWPASS = "String_TRAPEZOIDLOWPASS";
    public static final String String_TRAPEZOIDHIGHPASS = "String_TRAPEZOIDHIGHPASS";

    /**
     * If any key is missing from the bundle, loadString returns only the caller's trimmed message
     * plus a newline, or an empty string when no message was given.
     */
    public static final String String_NEAREST = "String_NEAREST";
    public static final String String_BILINEAR = "String_BILINEAR";
    public static final String String_CUBIC = "String_CUBIC";

    /**
     * Error keys whose values equal their field names.
     */
    public final static String SizeMustGreaterThanTwo = "SizeMustGreaterThanTwo";
    public final static String FileAleadyExists = "FileAleadyExists";

    /**
     * Label keys grouped by option family; this group and the three that follow map one-to-one
     * from field name to identical value.
     */
    public static final String String_VISIBILITY = "String_VISIBILITY";
    public static final String String_OPTICALTHICKNESS = "String_OPTICALTHICKNESS";

    public static final String String_TROPICAL = "String_TROPICAL";
    public static final String String_MIDLATITUDESUMMER = "String_MIDLATITUDESUMMER";
    public static final String String_MIDLATITUDEWINTER = "String_MIDLATITUDEWINTER";
    public static final String String_SUBARCTICSUMMER = "String_SUBARCTICSUMMER";
    public static final String String_SUBARCTICWINTER = "String_SUBARCTICWINTER";
    public static final String String_USSTANDARD62 = "String_USSTANDARD62";

    public static final String String_CONTINENTAL = "String_CONTINENTAL";
    public static final String String_MARITIME = "String_MARITIME";
    public static final String String_URBAN = "String_URBAN";

    public static final String String_BACKGROUNDDESERT = "String_BACKGROUNDDESERT";
    public static final String String_BIOMASSBURNING = "String_BIOMASSBURNING";
    public static final String String_STRATOSPHERIC = "String_STRATOSPHERIC";

    /**
     * Single label key; its value equals the field name.
     */
    public static final String String_DN = "String_DN";

    /**
     * The number in this key is part of the key text only; loadString checks nothing and just
     * fetches the stored message.
     */
    public static final String RPCParameterCountMustBe20 = "RPCParameterCountMustBe20";

    /**
     * Sensor category keys. For the GF fields the value drops the underscore after GF; for example
     * SensorCategoryNameGF_1_PMS maps to SensorCategoryNameGF1_PMS, so bundle entries must follow
     * the value.
     */
    public static final String SensorCategoryNameUSERDEFINE = "SensorCategoryNameUSERDEFINE";
    public static final String SensorCategoryNameRPCIMAGE = "SensorCategoryNameRPCIMAGE";
    public static final String SensorCategoryNameGF_1_PMS = "SensorCategoryNameGF1_PMS";
    public static final String SensorCategoryNameGF_1_WFV = "SensorCategoryNameGF1_WFV";
    public static final String SensorCategoryNameGF_2 = "SensorCategoryNameGF2";
    public static final String SensorCategoryNameGF_6_PMS = "SensorCategoryNameGF6_PMS";
    public static final String SensorCategoryNameGF_6_WFV = "SensorCategoryNameGF6_WFV";
    public static final String SensorCategoryNameGF_7 = "SensorCategoryNameGF7";
    /**
     * Unlike the GF fields above it, this value keeps the underscore, so the bundle key is
     * SensorCategoryNameGF_DM.
     */
    public static final String SensorCategoryNameGF_DM = "SensorCategoryNameGF_DM";
    public static final String SensorCategoryNameZY302 = "SensorCategoryNameZY302";
    public static final String SensorCategoryNameSUPERVIEW1 = "SensorCategoryNameSUPERVIEW1";
    public static final String SensorCategoryNameSUPERVIEWNEO1 = "SensorCategoryNameSUPERVIEWNEO1";
    public static final String SensorCategoryNameXSD = "SensorCategoryNameXSD";
    public static final String SensorCategoryNameCBERS04A = "SensorCategoryNameCBERS04A";
    public static final String SensorCategoryNamePERU1 = "SensorCategoryNamePERU1";
    public static final String SensorCategoryNameSENTINEL2 = "SensorCategoryNameSENTINEL2";
    public static final String SensorCategoryNameHJ1 = "SensorCategoryNameHJ1";
    public static final String SensorCategoryNameZY301 = "SensorCategoryNameZY301";
    public static final String SensorCategoryNameZY3 = "SensorCategoryNameZY3";
    public static final String SensorCategoryNameBJ2 = "SensorCategoryNameBJ2";
    public static final String SensorCategoryNameIKONOS2 = "SensorCategoryNameIKONOS2";
    public static final String SensorCategoryNameCBERS04 = "SensorCategoryNameCBERS04";
    public static final String SensorCategoryNameBJ3 = "SensorCategoryNameBJ3";
    public static final String SensorCategoryNameBJ3A = "SensorCategoryNameBJ3A";
    public static final String SensorCategoryNameBJ3N = "SensorCategoryNameBJ3N";
    public static final String SensorCategoryNameJL1GF = "SensorCategoryNameJL1GF";
    public static final String SensorCategoryNameJL1KF = "SensorCategoryNameJL1KF";
    public static final String SensorCategoryNameJL1DP = "SensorCategoryNameJL1DP";
    public static final String SensorCategoryNameJL1GP = "SensorCategoryNameJL1GP";
    public static final String SensorCategoryNameJL101A = "SensorCategoryNameJL101A";
    public static final String SensorCategoryNameKOMPSAT2 = "SensorCategoryNameKOMPSAT2";
    public static final String SensorCategoryNameKOMPSAT3 = "SensorCategoryNameKOMPSAT3";
    public static final String SensorCategoryNameTH01 = "SensorCategoryNameTH01";
    public static final String SensorCategoryNameJB1 = "SensorCategoryNameJB1";
    public static final String SensorCategoryNameHJ2 = "SensorCategoryNameHJ2";
    public static final String SensorCategoryNameSPOT5 = "SensorCategoryNameSPOT5";
    /**
     * These values keep the underscore before the digit, for example
     * SensorCategoryNameWorldView_1.
     */
    public static final String SensorCategoryNameWorldView_1 = "SensorCategoryNameWorldView_1";
    public static final String SensorCategoryNameWorldView_2 = "SensorCategoryNameWorldView_2";
    public static final String SensorCategoryNameWorldView_3 = "SensorCategoryNameWorldView_3";
    public static final String SensorCategoryNameWorldView_4 = "SensorCategoryNameWorldView_4";
    public static final String SensorCategoryNameGeoEye_1 = "SensorCategoryNameGeoEye_1";
    public static final String SensorCategoryNamePleiades_1 = "SensorCategoryNamePleiades_1";
    public static final String SensorCategoryNameZY102C = "SensorCategoryNameZY102C";
    public static final String SensorCategoryNameZY102D = "SensorCategoryNameZY102D";
    public static final String SensorCategoryNameZY303 = "SensorCategoryNameZY303";

    /**
     * Error key placed between the sensor groups; its value equals its name.
     */
    public final static String MustLargerThan0 = "MustLargerThan0";

    //Landsat
    public static final String SensorCategoryNameLandsat1_5_MSS = "SensorCategoryNameLandsat1_5_MSS";
    /**
     * The rest of the Landsat sensor keys, together with the one declared just above; each value
     * equals its field name.
     */
    public static final String SensorCategoryNameLandsat4_5_TM = "SensorCategoryNameLandsat4_5_TM";
    public static final String SensorCategoryNameLandsat7_ETM = "SensorCategoryNameLandsat7_ETM";
    public static final String SensorCategoryNameLandsat8_9_OLI_TIRS = "SensorCategoryNameLandsat8_9_OLI_TIRS";

    /**
     * The UNKNOWN field maps to a value ending in mixed-case Unknown, while its siblings end in
     * upper case; lookups are case-sensitive, so the entry must read LandsatDatasetTypeUnknown.
     */
    public static final String LandsatDatasetTypeUNKNOWN = "LandsatDatasetTypeUnknown";
    public static final String LandsatDatasetTypeMULTISPECTRAL = "LandsatDatasetTypeMULTISPECTRAL";
    public static final String LandsatDatasetTypeTHERMAL = "LandsatDatasetTypeTHERMAL";
    public static final String LandsatDatasetTypePANCHROMATIC = "LandsatDatasetTypePANCHROMATIC";
    public static final String LandsatDatasetTypeCIRRUS = "LandsatDatasetTypeCIRRUS";

    //Sentinel2
    public static final String Sentinel2DatasetTypeUNKNOWN = "Sentinel2DatasetTypeUnknown";
    /**
     * As with Landsat, the Sentinel2 UNKNOWN field declared just above has the value
     * Sentinel2DatasetTypeUnknown; the keys from here on use the upper-case suffix.
     */
    public static final String Sentinel2DatasetTypeMULTISPECTRAL = "Sentinel2DatasetTypeMULTISPECTRAL";
    public static final String Sentinel2DatasetTypeREDEDGE = "Sentinel2DatasetTypeREDEDGE";
    public static final String Sentinel2DatasetTypeSWIR = "Sentinel2DatasetTypeSWIR";
    public static final String Sentinel2DatasetTypeCIRRUS = "Sentinel2DatasetTypeCIRRUS";

    //IKONOS2
    public static final String IKONOS2DatasetTypeUNKNOWN = "IKONOS2DatasetTypeUnknown";
    /**
     * The IKONOS2 UNKNOWN field above likewise maps to the mixed-case value
     * IKONOS2DatasetTypeUnknown.
     */
    public static final String IKONOS2DatasetTypeMULTISPECTRAL = "IKONOS2DatasetTypeMULTISPECTRAL";
    public static final String IKONOS2DatasetTypePANCHROMATIC = "IKONOS2DatasetTypePANCHROMATIC";

    //KOMPSAT3
    public static final String KOMPSAT3DatasetTypeMULTISPECTRAL = "KOMPSAT3DatasetTypeMULTISPECTRAL";
    /**
     * This group has only two keys and no UNKNOWN entry; the other one is declared just above.
     */
    public static final String KOMPSAT3DatasetTypePANCHROMATIC = "KOMPSAT3DatasetTypePANCHROMATIC";
    //JL1GP
    public static final String JL1GPDatasetTypeMULTISPECTRAL5M = "JL1GPDatasetTypeMULTISPECTRAL5M";
    /**
     * The JL1GP keys differ only by the type and resolution suffix written into the key text.
     */
    public static final String JL1GPDatasetTypePANCHROMATIC5M = "JL1GPDatasetTypePANCHROMATIC5M";
    public static final String JL1GPDatasetTypeMULTISPECTRAL10M = "JL1GPDatasetTypeMULTISPECTRAL10M";
    public static final String JL1GPDatasetTypeMULTISPECTRAL20M = "JL1GPDatasetTypeMULTISPECTRAL20M";

    /**
     * Output-format label keys.
     */
    public static final String String_ImageOutputFormat_TIFF = "String_ImageOutputFormat_TIFF";
    public static final String String_ImageOutputFormat_JP2 = "String_ImageOutputFormat_JP2";
    public static final String String_ImageOutputFormat_BMP = "String_ImageOutputFormat_BMP";
    public static final String String_ImageOutputFormat_IMG = "String_ImageOutputFormat_IMG";

    /**
     * Clip-mode label keys.
     */
    public static final String String_DefaultClip = "String_DefaultClip";
    public static final String String_SpecifiedClip = "String_SpecifiedClip";
    public static final String String_ClipAsDatasetRaster = "String_ClipAsDatasetRaster";

    /**
     * File-type and product label keys, including one for unsupported types.
     */
    public static final String String_TIF = "String_TIF";
    public static final String String_IMG = "String_IMG";
    public static final String String_PIX = "String_PIX";
    public static final String String_UNSUPPORTED = "String_UNSUPPORTED";
    public static final String String_PAN = "String_PAN";
    public static final String String_NAD = "String_NAD";
    public static final String String_MUX = "String_MUX";

    /**
     * A pair of label keys whose values equal their names.
     */
    public static final String String_FWD = "String_FWD";
    public static final String String_BWD = "String_BWD";

    /**
     * Label key for the case where no file type applies.
     */
    public static final String String_FILETYPE_NONE = "String_FILETYPE_NONE";

    /**
     * Constraint and adjustment option label keys.
     */
    public static final String String_NOTCONSTRAIN = "String_NOTCONSTRAIN";
    public static final String String_CONSTRAINHEIGHT = "String_CONSTRAINHEIGHT";
    public static final String String_CONSTRAINPLANEHEIGHT = "String_CONSTRAINPLANEHEIGHT";
    public static final String String_NOTADJUSTMENT = "String_NOTADJUSTMENT";

    //TIES
    public static final String String_ImageMatcher_NameIndicesDataset_IsNull = "String_ImageMatcher_NameIndicesDataset_IsNull";
    /**
     * Error keys for the matching feature group named above; values equal field names.
     */
    public static final String String_QueryRecordsetFailed = "String_QueryRecordsetFailed";
    public static final String String_DatasourceReadOnly = "String_DatasourceReadOnly";
    public static final String String_UserDEM_HaveNoElevationData = "String_UserDEM_HaveNoElevationData";
    public static final String String_FailedCreateImageMatchParameterHandle = "String_FailedCreateImageMatchParameterHandle";
    public static final String String_ArrayLengthMustBeGreaterThan0 = "String_ArrayLengthMustBeGreaterThan0";

    /**
     * Elevation source label keys.
     */
    public static final String String_Elevation_FixedElevation = "String_Elevation_FixedElevation";
    public static final String String_Elevation_SRTM90M = "String_Elevation_SRTM90M";
    public static final String String_Elevation_UserDEM = "String_Elevation_UserDEM";

    /**
     * Point density level label keys, from high to low.
     */
    public static final String String_PointDensityLevel_HIGH = "String_PointDensityLevel_HIGH";
    public static final String String_PointDensityLevel_MEDIUM = "String_PointDensityLevel_MEDIUM";
    public static final String String_PointDensityLevel_LOW = "String_PointDensityLevel_LOW";

    /**
     * Label keys for stretch options.
     */
    public static final String String_LINEAR = "String_LINEAR";
    public static final String String_EQUALIZE = "String_EQUALIZE";
    public static final String String_LOGARITHMIC = "String_LOGARITHMIC";
    public static final String String_GAUSSIAN = "String_GAUSSIAN";
    public static final String String_GAMMA = "String_GAMMA";
    public static final String String_OPTIMIZEDLINEAR = "String_OPTIMIZEDLINEAR";

    /**
     * Each match method has one label key.
     */
    public static final String String_ImageMatchMethod_SIFT = "String_ImageMatchMethod_SIFT";

    public static final String String_ImageMatchMethod_RIFT = "String_ImageMatchMethod_RIFT";

    public static final String String_ImageMatchMethod_AFHORP = "String_ImageMatchMethod_AFHORP";

    public static final String String_ImageMatchMethod_MOTIF = "String_ImageMatchMethod_MOTIF";

    /**
     * Label keys for the next option family, followed by noise type labels.
     */
    public static final String String_VORONORI = "String_VORONORI";
    public static final String String_REFINEDVORONOI = "String_REFINEDVORONOI";
    public static final String String_GRAPCUT = "String_GRAPCUT";
    public static final String String_BORDER = "String_BORDER";

    public static final String String_USERDEFINED = "String_USERDEFINED";
    public static final String String_AdditiveNoise = "String_AdditiveNoise";
    public static final String String_MultiplicativeNoise = "String_MultiplicativeNoise";
    public static final String String_BothNoise = "String_BothNoise";

    //像素密度标准类型
    public static final String String_SCALE_2000 = "String_SCALE_2000";
    /**
     * Scale label keys, one per scale denominator written into the key, followed by two keys named
     * after standards.
     */
    public static final String String_SCALE_5000 = "String_SCALE_5000";
    public static final String String_SCALE_10000 = "String_SCALE_10000";
    public static final String String_SCALE_25000 = "String_SCALE_25000";
    public static final String String_SCALE_50000 = "String_SCALE_50000";
    public static final String String_SCALE_100000 = "String_SCALE_100000";
    public static final String String_SCALE_250000 = "String_SCALE_250000";
    public static final String String_SCALE_500000 = "String_SCALE_500000";
    public static final String String_SCALE_1000000 = "String_SCALE_1000000";
    public static final String String_GBT_13989_2012 = "String_GBT_13989_2012";
    public static final String String_GJB_873_91 = "String_GJB_873_91";

    /**
     * Error keys for opening image files as datasources and for checking elevation datasets.
     */
    public static final String String_OpenImageFileAsDatasourceFailed = "String_OpenImageFileAsDatasourceFailed";
    public static final String String_InvalidImagePluginDatasource = "String_InvalidImagePluginDatasource";

    public static final String String_ElevationDatasetMustOneBand = "String_ElevationDatasetMustOneBand";

    /**
     * Model-type label keys.
     */
    public static final String String_LINEARMODEL = "String_LINEARMODEL";
    public static final String String_NONLINEARMODEL = "String_NONLINEARMODEL";
    public static final String String_QUADRATICPOLYNOMIALMODEL = "String_QUADRATICPOLYNOMIALMODEL";

    /**
     * The field names are upper case but the values are mixed case, like
     * String_ImageAccuracy_HIGH, so bundle entries must use the value form; the same holds for the
     * output-type keys below.
     */
    public static final String STRING_IMAGE_ACCURACY_HIGH = "String_ImageAccuracy_HIGH";
    public static final String STRING_IMAGE_ACCURACY_MEDIUM = "String_ImageAccuracy_MEDIUM";
    public static final String STRING_IMAGE_ACCURACY_LOW = "String_ImageAccuracy_LOW";

    public static final String STRING_FUSEREGISTRATEOUTPUTTYPE_INPUTTYPE = "String_FuseRegistrateOutputType_INPUTTYPE";
    public static final String STRING_FUSEREGISTRATEOUTPUTTYPE_APPLYRPC = "String_FuseRegistrateOutputType_APPLYRPC";
    public static final String STRING_FUSEREGISTRATEOUTPUTTYPE_RPCFILE = "String_FuseRegistrateOutputType_RPCFILE";

    /**
     * Export failure error key.
     */
    public static final String String_ImageExportFailed = "String_ImageExportFailed";

    //影像压缩方式
    public static final String String_CompressMethod_NONE = "String_CompressMethod_NONE";
    /**
     * Compression method label keys; the NONE option is declared just above.
     */
    public static final String String_CompressMethod_LZW = "String_CompressMethod_LZW";
    public static final String String_CompressMethod_JPEG = "String_CompressMethod_JPEG";
    public static final String String_CompressMethod_DEFLATE = "String_CompressMethod_DEFLATE";

    //融合算法
    public static final String String_PANSHARP = "String_PANSHARP";
    /**
     * Fusion algorithm label keys; the first one is declared just above.
     */
    public static final String String_GRAMSCHMIDT = "String_GRAMSCHMIDT";
    public static final String String_CNBROVEY = "String_CNBROVEY";
    public static final String String_HSV = "String_HSV";
    public static final String String_PCA = "String_PCA";
    public static final String String_NND = "String_NND";

    //精度检查报表
    public static final String STRING_OVERALL_REPORT = "STRING_OVERALL_REPORT";
    /**
     * Accuracy report heading keys; the overall report key is declared just above, and every value
     * equals its field name.
     */
    public static final String STRING_X_ERROR = "STRING_X_ERROR";
    public static final String STRING_Y_ERROR = "STRING_Y_ERROR";
    public static final String STRING_XY_ERROR = "STRING_XY_ERROR";
    public static final String STRING_CHECKPOINTS_NUMBER = "STRING_CHECKPOINTS_NUMBER";
    public static final String STRING_SINGLE_IMAGE_REPORT = "STRING_SINGLE_IMAGE_REPORT";
    public static final String STRING_CHECK_IMAGE = "STRING_CHECK_IMAGE";

    //优先级设置
    public static final String String_PRIORITYDATE = "String_PRIORITYDATE";
    /**
     * The resolution priority key; the date priority key is declared just above.
     */
    public static final String String_PRIORITYRESOLUTION = "String_PRIORITYRESOLUTION";

    /**
     * Error key for file extension checks.
     */
    public static final String INVALID_FILE_EXTENSION = "INVALID_FILE_EXTENSION";

    /**
     * Here the value differs from the field name: ImageFootprintIsNullOrEmpty looks up
     * Image_FootprintIsNull, and the two sub-dataset keys use an underscore after SubDataset.
     */
    public static final String ImageFootprintIsNullOrEmpty = "Image_FootprintIsNull";
    public static final String SubDatasetIsNotValid = "SubDataset_IsNotValid";
    public static final String SubDatasetIsNull = "SubDataset_IsNull";

    /**
     * Hdf2TiffIsFailed looks up HdfFile_Covert_TiffFile_IsFailed, so the bundle entry must use
     * that exact text.
     */
    public static final String InputPathIsNotDir = "InputPath_IsNotDir";
    public static final String Hdf2TiffIsFailed = "HdfFile_Covert_TiffFile_IsFailed";
    public static final String QueryResultIsNull = "Query_Result_IsNull";
    public static final String BAND_COUNT_CANNOT_LESS_THAN = "BAND_COUNT_CANNOT_LESS_THAN";
    public static final String MUST_4_BANDS = "MUST_4_BANDS";

    /**
     * The value is String_SameName, not the field name's spelling, and it is mixed case, while the
     * next key is all upper case.
     */
    public final static String STRING_SAMENMAE = "String_SameName";
    public final static String STRING_BANDINDEX_INVALID = "STRING_BANDINDEX_INVALID";

    /**
     * Comparison error keys. loadString does no formatting, so any placeholder in the bundle text
     * is returned unchanged.
     */
    public static final String String_ValueCannotLessThan = "String_ValueCannotLessThan";
    public static final String String_ValueCannotLessOrEqThan = "String_ValueCannotLessOrEqThan";
    public static final String String_ValueCannotGreaterThan = "String_ValueCannotGreaterThan";
    public static final String String_ValueCannotGreaterOrEqThan = "String_ValueCannotGreaterOrEqThan";

    /**
     * Colour balance method label keys, including a NONE option.
     */
    public static final String String_WALLIS = "String_WALLIS";
    public static final String String_HISTOGRAM = "String_HISTOGRAM";
    public static final String String_COLORBALANCEMETHOD_NONE = "String_COLORBALANCEMETHOD_NONE";

    /**
     * Label keys for the next option family.
     */
    public static final String String_REGULAR = "String_REGULAR";
    public static final String String_UNIFORM = "String_UNIFORM";
    public static final String String_GRID = "String_GRID";
    public static final String String_CORNERPOINT = "String_CORNERPOINT";

    /**
     * Error keys for reference and percent parameter checks.
     */
    public final static String String_ReferenceIsEmpty = "String_ReferenceIsEmpty";
    public final static String String_PercentInvalidAdaptivePercentMustBeTrue = "String_PercentInvalidAdaptivePercentMustBeTrue";


    /**
     * Parallel strategy label keys.
     */
    public static final String String_ParallelStrategy_BLOCK = "String_ParallelStrategy_BLOCK";
    public static final String String_ParallelStrategy_FILE = "String_ParallelStrategy_FILE";

    /**
     * Height-system conversion label keys, one for each direction.
     */
    public static final String String_Ellipsoid2OrthometricType = "String_Ellipsoid2OrthometricType";
    public static final String String_Orthometric2EllipsoidType = "String_Orthometric2EllipsoidType";

    /**
     * Error keys for failed parameter handles, unsupported pixel formats and too few bands.
     */
    public static final String String_FailedComposeTrueColorParameterHandle = "String_FailedComposeTrueColorParameterHandle";
    public static final String String_UnsportedPixelFormatType = "String_UnsportedPixelFormatType";

    /**
     * These cloud-removal colour balance keys are separate from the String_WALLIS and
     * String_HISTOGRAM keys above and need their own entries.
     */
    public static final String String_CloudRemovalColorBalanceMethod_NONE = "String_CloudRemovalColorBalanceMethod_NONE";
    public static final String String_CloudRemovalColorBalanceMethod_HISTOGRAM = "String_CloudRemovalColorBalanceMethod_HISTOGRAM";
    public static final String String_CloudRemovalColorBalanceMethod_WALLIS = "String_CloudRemovalColorBalanceMethod_WALLIS";
    public static final String String_BandCountLess3 = "String_BandCountLess3";

    /**
     * Accuracy-check target label keys.
     */
    public static final String String_ACCURACYCHECK_ORTHOPHOTO = "String_ACCURACYCHECK_ORTHOPHOTO";
    public static final String String_ACCURACYCHECK_PROJECTSOURCEIMAGE = "String_ACCURACYCHECK_PROJECTSOURCEIMAGE";

    /**
     * Keys for template labels and project setup errors.
     */
    public static final String String_DOMTemplate_FUSE = "String_DOMTemplate_FUSE";
    public static final String String_DOMTemplate_PAN = "String_DOMTemplate_PAN";
    public static final String String_DOMTemplate_MUX = "String_DOMTemplate_MUX";
    public static final String String_DOMProjectNoApplyParameters = "String_DOMProjectNoApplyParameters";
    public static final String String_HaveNoSetGeoProject = "String_HaveNoSetGeoProject";

    /**
     * General level label keys; these are distinct from the point density and image accuracy level
     * keys above.
     */
    public static final String String_HIGH = "String_HIGH";
    public static final String String_MEDIUM = "String_MEDIUM";
    public static final String String_LOW = "String_LOW";

    /**
     * Private so the class cannot be instantiated; everything is used statically.
     */
    private InternalResource() {}

    /**
     * Builds display text from an optional message and one bundle entry. baseBundleName selects
     * the bundle, and key is one of the constant values above. The result is the message alone,
     * the entry alone, or both joined by a newline; it is never null.
     */
    static String loadString(String message, String key, String baseBundleName) {
        String result = "";
        // Whitespace-only messages count as absent, so "   " adds no prefix and no newline.
        if (message != null && !message.trim().equals("")) {
            // Trimming and adding a newline puts the looked-up text on its own line; for example,
            // "  Open failed " with an entry "File not found" gives "Open failed\nFile not found".
            result = message.trim() + "\n";
        }

        try {
            // Uses the default locale, so the entry's language follows the JVM setting and not the
            // caller.
            ResourceBundle resource = ResourceBundle.getBundle(baseBundleName);
            // The lookup appends to the prefix, so a successful lookup never drops the caller's
            // message.
            result += resource.getString(key);
        } catch (Exception e) {
            // Any failure, such as a missing bundle, a missing key, or a null key or base name,
            // returns the prefix as built so far. With a message this is text ending in a newline;
            // without one it is an empty string.
            return result;
        }

        // Reached only when the lookup succeeded; the result is the prefix followed by the entry
        // text.
        return result;
    }
}
