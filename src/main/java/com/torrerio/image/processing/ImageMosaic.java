/*
 * Runs mosaic operations on a mosaic dataset through native calls: building seam lines, stitching,
 * clipping, splitting, color balancing and sorting. Most public operations follow one order:
 * verify the shared license, validate arguments (throwing with localized text), store a new event
 * handle for this instance in m_selfEventHandle, make the native call, delete the handle, then
 * throw a RuntimeException if the native call filled in an error message. Progress reaches
 * registered listeners through steppedCallBack and fireStepped, and a listener can write back a
 * cancel flag. Operations that produce an image get back two handles, which are wrapped as a
 * datasource and a dataset image registered in that datasource.
 */
package com.torrerio.image.processing;

import com.torrerio.License;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetMosaic;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasets;
import com.torrerio.data.Datasource;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.VirtualFile;

import java.util.Vector;

/**
 * Each instance keeps its own listener list and one event-handle field, so each operation on an
 * instance overwrites the handle that the previous operation left.
 */
public class ImageMosaic
{

    /**
     * Holds the event handle only for the length of one native call; each operation resets it to 0
     * after deleting it, so 0 means no handle is live.
     */
    protected long m_selfEventHandle;
    /**
     * Created lazily on the first add and never serialized because it is transient; add and remove
     * change it while holding the instance lock.
     */
    private transient Vector listeners;
    /**
     * Shared by every instance, assigned once in the static initializer at the end of the class,
     * and also used as the lock for verification.
     */
    private static License license;

    /**
     * Runs first in every operation that does work itself; the convenience overloads reach it
     * through the method they call. A nonzero code from verify becomes an IllegalStateException
     * whose text comes from License.getErrorMessage, so no native work starts without a passing
     * check.
     */
    private static void checkLicense()
        {
        int errorCode;
        // Locks the shared License object so that threads on different instances do not run verify
        // on it at the same time.
        synchronized ( license )
        {
            errorCode = license.verify();
        }

        if ( errorCode != 0 )
        {
            String errorMsg = License.getErrorMessage( errorCode );
            throw new IllegalStateException( errorMsg );
        }
    }

    public ImageMosaic()
    {

    }

    /**
     * Ignores null, and ignores a listener already in the list (Vector.contains uses equals), so
     * each listener is notified at most once per event.
     */
    public synchronized void addSteppedListener( SteppedListener listener )
    {
        if ( listener == null )
        {
            return;
        }
        if ( listeners == null )
        {
            // The list exists only after the first non-null listener is added; fireStepped and
            // removeSteppedListener return early while it is still null.
            listeners = new Vector();
        }

        if ( !listeners.contains( listener ) )
        {

            listeners.add( listener );
        }
        return;
    }

    /**
     * Does nothing if no listener was ever added or this one is not in the list, so removing twice
     * is harmless.
     */
    public synchronized void removeSteppedListener( SteppedListener listener )
    {
        if ( listeners == null )
        {
            return;
        }
        if ( listeners.contains( listener ) )
        {

            listeners.remove( listener );
        }
        return;
    }

    /**
     * Notifies listeners one at a time in the order they were added, on the caller's thread. An
     * exception thrown by a listener propagates out and the remaining listeners are not notified.
     */
    protected void fireStepped( SteppedEvent e )
    {
        if ( listeners == null )
        {
            return;
        }
        java.util.Vector targets;
        // Iterating over a copy means a listener that adds or removes listeners during stepped()
        // changes only later events, not the loop that is running.
        targets = (Vector) listeners.clone();
        int size = targets.size();
        for ( int i = 0; i < size; i++ )
        {
            SteppedListener target = (SteppedListener)targets.elementAt( i );
            target.stepped( e );
        }
    }

    /**
     * Turns one progress report into a SteppedEvent sent from the given instance. The isCancel
     * handle carries the cancel flag in both directions: its current value is read into the event,
     * and after all listeners have run, the event's cancel state is written back. A null sender
     * skips everything, including the write-back.
     */
    static void steppedCallBack( ImageMosaic sender, int percent,
            long remainingTime, String message, String parameters,
            long isCancel )
    {
        if ( sender != null )
        {
            String type = "ImageMosaic";
            // Converts the value stored behind the cancel handle into the boolean the event starts
            // with, so a cancel set by an earlier report is still visible to listeners.
            boolean processCancel = InternalToolkitImageProcessing.getHandleBooleanValue( isCancel );
            SteppedEvent e = new SteppedEvent( sender, percent, remainingTime,
                    message, parameters, type, processCancel );
            sender.fireStepped( e );
            // Reads the flag after fireStepped returns, so any listener that set cancel on the
            // shared event is reflected in the value written back.
            boolean cancel = e.getCancel();
            InternalToolkitImageProcessing.setHandleBooleanValue( isCancel,
                    cancel );
        }
    }

    /**
     * Returns the native success flag. If the native side reports an error message, a
     * RuntimeException is thrown instead. The parameter object supplies refinement level, RGB band
     * map, method and parallel count, and each is passed to the native call as a plain value.
     */
    public boolean buildSeamLines( DatasetMosaic datasetMosaic,
            BuildSeamLinesParameter buildSeamLinesParameter )
    {
        checkLicense();
        boolean isSuccessful = false;

        // A wrapper whose native handle is 0 is rejected the same way as a null reference, because
        // the native call needs a live dataset.
        if ( datasetMosaic == null
                || InternalHandle.getHandle( datasetMosaic ) == 0 )
        {
            String tip = InternalResource.loadString( "datasetMosaic",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }
        if ( buildSeamLinesParameter == null )
        {
            String tip = InternalResource.loadString( "parameter",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }
        // A one-element array acts as an out parameter; the native call may place an error message
        // in slot 0.
        String[] errorMsg = new String[1];
        long inputHandle = InternalHandle.getHandle( datasetMosaic );

        // Created just before the call and stored in the field, so the handle ties this instance
        // to the progress reports of this one operation.
        m_selfEventHandle = ImageMosaicNative.jni_NewSelfEventHandle( this );
        isSuccessful = ImageMosaicNative.jni_BuildSeamLines( inputHandle,
                buildSeamLinesParameter.getSeamlineRefinementLevel().value(),
                buildSeamLinesParameter.getRgbBandsMap(),
                buildSeamLinesParameter.getBuildSeamLinesMethod().value(),
                buildSeamLinesParameter.getParallelNumber(), m_selfEventHandle,
                errorMsg );

        // Deleted before the error check so the handle is released and the field reset even when
        // the method goes on to throw.
        if ( m_selfEventHandle != 0 )
        {
            ImageMosaicNative.jni_DeleteSelfEventHandle( m_selfEventHandle );
            m_selfEventHandle = 0;
        }
        // An empty string counts as no error. A non-empty message makes the method throw even if
        // the native call returned true.
        if ( errorMsg[0] != null && !errorMsg[0].isEmpty() )
        {
            throw new RuntimeException( errorMsg[0] );
        }
        return isSuccessful;
    }

    /**
     * Shorthand for the four-argument overload that supplies an output option of TIF with no
     * compression. Only the compression setting of that option reaches the native stitch.
     */
    public DatasetImage stitchImages( DatasetMosaic datasetMosaic,
            StitchImagesParameter parameter, String outputFileName )
    {
        ImageOutputOption outOption = new ImageOutputOption();
        outOption.setFileType( FileType.TIF );
        outOption.setCompressMethod( CompressMethod.NONE );

        // ImageMosaic.this is the same object as this here; the call simply goes to the overload
        // with the explicit output option.
        return ImageMosaic.this.stitchImages( datasetMosaic, parameter,
                outputFileName, outOption );
    }

    /**
     * Returns the stitched image as a dataset inside a new datasource wrapper, or null when the
     * native result lacks either handle. An empty output name passes the null check and is handed
     * on as is.
     */
    public DatasetImage stitchImages( DatasetMosaic datasetMosaic,
            StitchImagesParameter parameter, String outputFileName,
            ImageOutputOption outOption )
    {

        checkLicense();

        DatasetImage outDatasetImage = null;
        if ( datasetMosaic == null
                || InternalHandle.getHandle( datasetMosaic ) == 0 )
        {
            String tip = InternalResource.loadString( "datasetMosaic",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }
        if ( null == outputFileName )
        {
            String tip = InternalResource.loadString( "outputFilePath",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new IllegalArgumentException( tip );
        }
        if ( parameter == null )
        {
            String tip = InternalResource.loadString( "parameter",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }
        if ( null == outOption )
        {
            String tip = InternalResource.loadString( "outOption",
                    "MustLargerThan0",
                    "image_processing_resources" );
            throw new NullPointerException( tip );

        }
        String[] errorMsg = new String[1];
        long inputHandle = InternalHandle.getHandle( datasetMosaic );
        m_selfEventHandle = ImageMosaicNative.jni_NewSelfEventHandle( this );

        // From outOption, only the compression method is passed; its file type is not used by this
        // call.
        long[] resultHandles = ImageMosaicNative.jni_StitchImages( inputHandle,
                outputFileName, parameter.getResolution(),
                parameter.getBandIndexs(), parameter.getFeatherCount(),
                parameter.getResampleMethod().value(),
                parameter.getNoDataValue(), outOption.getCompressMethod().getUgcValue(),
                1, m_selfEventHandle, errorMsg );

        if ( m_selfEventHandle != 0 )
        {
            ImageMosaicNative.jni_DeleteSelfEventHandle( m_selfEventHandle );
            m_selfEventHandle = 0;
        }

        Datasource tempDatasource = null;

        // Reads index 0 as the datasource handle and index 1 as the image handle. For example, {h,
        // 0} creates a datasource wrapper but returns null, and an array shorter than two returns
        // null with no wrapper.
        if ( resultHandles != null && resultHandles.length >= 2 )
        {
            if ( resultHandles[0] != 0 )
            {
                // The datasource is wrapped first because the image wrapper is created with it as
                // owner. The image is then added to that datasource's dataset collection.
                tempDatasource = InternalDatasource.createInstance( resultHandles[0],
                        null );
                if ( resultHandles[1] != 0 )
                {
                    outDatasetImage = InternalDatasetImage.createInstance(
                            resultHandles[1], tempDatasource );
                    Datasets datasets = tempDatasource.getDatasets();
                    InternalDatasets.add( datasets, outDatasetImage );
                }
            }

        }
        // Checked only after the handles are wrapped, so on error the wrappers may already exist
        // before the exception is thrown.
        if ( errorMsg[0] != null && !errorMsg[0].isEmpty() )
        {
            throw new RuntimeException( errorMsg[0] );
        }
        return outDatasetImage;

    }

    /**
     * Stitches a single-band surface mosaic. Unlike stitchImages, it refuses an output path that
     * already exists and creates the parent directory before the native call.
     */
    public DatasetImage stitchDSMImages( DatasetMosaic datasetMosaic,
            int featherCount, String outputFileName, ImageOutputOption outOption )
    {
        checkLicense();

        DatasetImage outDatasetImage = null;
        if ( datasetMosaic == null
                || InternalHandle.getHandle( datasetMosaic ) == 0 )
        {
            String tip = InternalResource.loadString( "datasetMosaic",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }
        if ( null == outputFileName )
        {
            String tip = InternalResource.loadString( "outputFilePath",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new IllegalArgumentException( tip );
        }

        // Zero is accepted; only negative feather counts are rejected.
        if ( featherCount < 0 )
        {
            String tip = InternalResource.loadString( "featheringCount",
                    "MustLargerThan0",
                    "image_processing_resources" );
            throw new IllegalArgumentException( tip );
        }

        if ( null == outOption )
        {
            String tip = InternalResource.loadString( "outputOption",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }

        // Runs after every argument check, so an existing file is reported only once the other
        // arguments are valid. The parent directory is created only after this check passes.
        if ( VirtualFile.exists( outputFileName ) )
        {
            String tip = InternalResource.loadString( "outputFile",
                    "FileAleadyExists",
                    "image_processing_resources" );
            throw new IllegalArgumentException( tip );
        }
        ImageOutputOption.createParentDirectory( outputFileName );
        ImageOutputOption.nativeHandleOf( outOption );
        String[] errorMsg = new String[1];
        long inputHandle = InternalHandle.getHandle( datasetMosaic );

        m_selfEventHandle = ImageMosaicNative.jni_NewSelfEventHandle( this );

        // Fixed values stand in for a parameter object: resolution -1, band index 0 only, and the
        // first entry of the mosaic's own no-data values. With no-data values {-9999, 0}, for
        // example, -9999 is passed.
        long[] resultHandles = ImageMosaicNative.jni_StitchImages( inputHandle,
                outputFileName, -1, new int[] { 0 }, featherCount, 1,
                datasetMosaic.getNoDataValues()[0],
                outOption.getCompressMethod().getUgcValue(), 1, m_selfEventHandle,
                errorMsg );

        if ( m_selfEventHandle != 0 )
        {
            ImageMosaicNative.jni_DeleteSelfEventHandle( m_selfEventHandle );
            m_selfEventHandle = 0;
        }

        Datasource tempDatasource = null;

        if ( resultHandles != null && resultHandles.length >= 2 )
        {
            if ( resultHandles[0] != 0 )
            {
                tempDatasource = InternalDatasource.createInstance( resultHandles[0],
                        null );

                if ( resultHandles[1] != 0 )
                {
                    outDatasetImage = InternalDatasetImage.createInstance(
                            resultHandles[1], tempDatasource );
                    Datasets datasets = tempDatasource.getDatasets();
                    InternalDatasets.add( datasets, outDatasetImage );
                }
            }

        }

        if ( errorMsg[0] != null && !errorMsg[0].isEmpty() )
        {
            throw new RuntimeException( errorMsg[0] );
        }
        return outDatasetImage;
    }

    /**
     * Same result handling as stitchImages, limited to clipRegion. The compression method comes
     * from the StitchImagesParameter, because this method takes no output option.
     */
    public DatasetImage clipImages( DatasetMosaic datasetMosaic,
            GeoRegion clipRegion, StitchImagesParameter parameter,
            String outputFileName )
    {
        checkLicense();

        DatasetImage outDatasetImage = null;
        if ( datasetMosaic == null
                || InternalHandle.getHandle( datasetMosaic ) == 0 )
        {
            String tip = InternalResource.loadString( "datasetMosaic",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }
        if ( null == outputFileName )
        {
            String tip = InternalResource.loadString( "outputFilePath",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new IllegalArgumentException( tip );
        }
        // The region also needs a live native handle, since only its handle is passed to the
        // native call.
        if ( clipRegion == null
                || InternalHandle.getHandle( clipRegion ) == 0 )
        {
            String tip = InternalResource.loadString( "clipRegion",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }
        if ( parameter == null )
        {
            String tip = InternalResource.loadString( "parameter",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }

        String[] errorMsg = new String[1];

        long inputHandle = InternalHandle.getHandle( datasetMosaic );
        long regionHandle = InternalHandle.getHandle( clipRegion );

        m_selfEventHandle = ImageMosaicNative.jni_NewSelfEventHandle( this );
        long[] resultHandles = ImageMosaicNative.jni_ClipImages( inputHandle,
                regionHandle, outputFileName, parameter.getResolution(),
                parameter.getBandIndexs(), parameter.getFeatherCount(),
                parameter.getResampleMethod().value(),
                parameter.getNoDataValue(), parameter.getCompressMethod().getUgcValue(),
                m_selfEventHandle, errorMsg );

        if ( m_selfEventHandle != 0 )
        {
            ImageMosaicNative.jni_DeleteSelfEventHandle( m_selfEventHandle );
            m_selfEventHandle = 0;
        }

        Datasource tempDatasource = null;

        if ( resultHandles != null && resultHandles.length >= 2 )
        {

            if ( resultHandles[0] != 0 )
            {
                tempDatasource = InternalDatasource.createInstance( resultHandles[0],
                        null );

                if ( resultHandles[1] != 0 )
                {
                    outDatasetImage = InternalDatasetImage.createInstance(
                            resultHandles[1], tempDatasource );
                    Datasets datasets = tempDatasource.getDatasets();
                    InternalDatasets.add( datasets, outDatasetImage );
                }
            }

        }
        if ( errorMsg[0] != null && !errorMsg[0].isEmpty() )
        {
            throw new RuntimeException( errorMsg[0] );
        }
        return outDatasetImage;
    }

    /**
     * Builds an output option with the caller's file type and no compression, and takes the
     * parallel count from the parameters. Because parameters is dereferenced here, a null
     * parameters object fails with a plain NullPointerException before the localized check in the
     * other overload.
     */
    public boolean splitImages( DatasetMosaic datasetMosaic,
            DatasetVector splitDataset, String outputNameField,
            int expandPixelCount, StitchImagesParameter parameters,
            String outputDirectory, FileType imageFormat )
    {
        ImageOutputOption outputOption = new ImageOutputOption();
        outputOption.setFileType( imageFormat );
        outputOption.setCompressMethod( CompressMethod.NONE );

        return ImageMosaic.this.splitImages( datasetMosaic, splitDataset,
                outputNameField, expandPixelCount, parameters, outputDirectory,
                parameters.getParallelNumber(), outputOption );
    }

    /**
     * Writes one output per feature of splitDataset into outputDirectory, passing the name field
     * to the native call. Returns the native success flag unless an error message is reported, in
     * which case it throws.
     */
    public boolean splitImages( DatasetMosaic datasetMosaic,
            DatasetVector splitDataset, String outputNameField,
            int expandPixelCount, StitchImagesParameter parameters,
            String outputDirectory, int parallelNumber,
            ImageOutputOption outOption )
    {
        checkLicense();

        boolean isSuccessful = false;
        if ( datasetMosaic == null
                || InternalHandle.getHandle( datasetMosaic ) == 0 )
        {
            String tip = InternalResource.loadString( "datasetMosaic",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }
        if ( parameters == null )
        {
            String tip = InternalResource.loadString( "parameter",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }
        if ( splitDataset == null
                || InternalHandle.getHandle( splitDataset ) == 0 )
        {
            String tip = InternalResource.loadString( "splitDataset",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }
        if ( outputNameField == null )
        {
            String tip = InternalResource.loadString( "outputNameField",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }
        if ( outputDirectory == null )
        {
            String tip = InternalResource.loadString( "outputDictionary",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }
        // Zero is allowed, so tiles may be written with no extra border; only negative counts are
        // rejected.
        if ( expandPixelCount < 0 )
        {
            String tip = InternalResource.loadString( "overlapPixelCount",
                    "Global_ShouldGreaterThanZero",
                    "image_processing_resources" );
            throw new IllegalArgumentException( tip );
        }

        if ( null == outOption )
        {
            String tip = InternalResource.loadString( "outOption",
                    "MustLargerThan0",
                    "image_processing_resources" );
            throw new NullPointerException( tip );

        }

        String[] errorMsg = new String[1];
        long inputHandle = InternalHandle.getHandle( datasetMosaic );
        long splitHandle = InternalHandle.getHandle( splitDataset );

        m_selfEventHandle = ImageMosaicNative.jni_NewSelfEventHandle( this );
        // File type and compression come from outOption; resolution, bands, feathering, resampling
        // and no-data come from the parameters.
        isSuccessful = ImageMosaicNative.jni_SplitImages( inputHandle,
                splitHandle, outputNameField, outputDirectory,
                outOption.getFileType().getUgcValue(), parameters.getResolution(),
                parameters.getBandIndexs(), parameters.getFeatherCount(),
                parameters.getResampleMethod().value(), expandPixelCount,
                parameters.getNoDataValue(), outOption.getCompressMethod().getUgcValue(),
                parallelNumber, m_selfEventHandle, errorMsg );

        if ( m_selfEventHandle != 0 )
        {
            ImageMosaicNative.jni_DeleteSelfEventHandle( m_selfEventHandle );
            m_selfEventHandle = 0;
        }
        if ( errorMsg[0] != null && !errorMsg[0].isEmpty() )
        {
            throw new RuntimeException( errorMsg[0] );
        }
        return isSuccessful;
    }

    /**
     * Only the parameter's native handle is passed, so every setting on it is read on the native
     * side. A reference image is checked only when the geography-template option is set.
     */
    public boolean colorBalance( DatasetMosaic datasetMosaic,
            ColorBalanceParameter colorBalanceParameter )
    {
        checkLicense();

        boolean isSuccessful = false;

        if ( datasetMosaic == null
                || InternalHandle.getHandle( datasetMosaic ) == 0 )
        {
            String tip = InternalResource.loadString( "datasetMosaic",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }
        if ( colorBalanceParameter == null )
        {
            String tip = InternalResource.loadString( "parameter",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }
        // Without the template option the reference is not checked, so a null reference passes
        // here.
        if ( colorBalanceParameter.isGeographyTemplate() )
        {
            DatasetImage reference = colorBalanceParameter.getReferenceDataset();
            if ( reference == null
                    || InternalHandle.getHandle( reference ) == 0 )
            {
                String tip = InternalResource
                        .loadString( "parameter.getReferenceDataset()",
                                "Global_ArgumentNull",
                                "image_processing_resources" );
                throw new NullPointerException( tip );
            }

        }
        long inputHandle = InternalHandle.getHandle( datasetMosaic );
        long parameterHandle = InternalHandle.getHandle( colorBalanceParameter );

        m_selfEventHandle = ImageMosaicNative.jni_NewSelfEventHandle( this );

        String[] errorMsg = new String[1];

        isSuccessful = ImageMosaicNative.jni_ColorBalance( inputHandle,
                parameterHandle, m_selfEventHandle, errorMsg );

        if ( m_selfEventHandle != 0 )
        {
            ImageMosaicNative.jni_DeleteSelfEventHandle( m_selfEventHandle );
            m_selfEventHandle = 0;
        }
        if ( errorMsg[0] != null && !errorMsg[0].isEmpty() )
        {
            throw new RuntimeException( errorMsg[0] );
        }
        return isSuccessful;
    }

    /**
     * Like colorBalance but also writes results to outputDirectoryPath at the given resolution and
     * resampling. The output option is turned into a temporary native handle for the call.
     */
    public boolean colorBalanceAndExport( DatasetMosaic datasetMosaic,
            ColorBalanceParameter colorBalanceParameter,
            String outputDirectoryPath, double resolution,
            ResampleMethod resampleMethod, ImageOutputOption outOption )
    {

        checkLicense();

        boolean isSuccessful = false;
        if ( datasetMosaic == null
                || InternalHandle.getHandle( datasetMosaic ) == 0 )
        {
            String tip = InternalResource.loadString( "datasetMosaic",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }
        if ( colorBalanceParameter == null )
        {
            String tip = InternalResource.loadString( "parameter",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }

        // The tiled mode also needs a reference image, not just the geography template.
        boolean isTiled = colorBalanceParameter.isTiled();
        if ( colorBalanceParameter.isGeographyTemplate() || isTiled )
        {
            DatasetImage reference = colorBalanceParameter.getReferenceDataset();
            if ( reference == null
                    || InternalHandle.getHandle( reference ) == 0 )
            {
                String tip = InternalResource
                        .loadString( "parameter.getReferenceDataset()",
                                "Global_ArgumentNull",
                                "image_processing_resources" );
                throw new NullPointerException( tip );
            }

        }
        // Tiled mode with the histogram method is rejected before any native resource is created.
        if ( isTiled
                && colorBalanceParameter.getColorBalanceMethod() == ColorBalanceMethod.HISTOGRAM )
        {
            String tip = InternalResource.loadString(
                    "parameter.getColorBalanceMethod()",
                    "Global_ArgumentTypeInvalid",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }

        if ( null == outputDirectoryPath )
        {
            String tip = InternalResource.loadString( "outputFilePath",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new IllegalArgumentException( tip );
        }
        if ( null == outOption )
        {
            String tip = InternalResource.loadString( "outOption",
                    "MustLargerThan0",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }

        long outOptionHandle = 0;
        if ( null != outOption )
        {
            // Creates the parent directory of the given directory path before the native handle is
            // built.
            ImageOutputOption.createParentDirectory( outputDirectoryPath );
            // The handle belongs to this method and is disposed right after the native call
            // returns.
            outOptionHandle = outOption.createNativeHandle();
        }
        String[] errorMsg = new String[1];

        long inputHandle = InternalHandle.getHandle( datasetMosaic );
        long parameterHandle = InternalHandle.getHandle( colorBalanceParameter );

        m_selfEventHandle = ImageMosaicNative.jni_NewSelfEventHandle( this );

        isSuccessful = ImageMosaicNative.jni_ColorBalanceAndExport(
                inputHandle, parameterHandle, outputDirectoryPath, resolution,
                resampleMethod.value(), outOptionHandle, m_selfEventHandle,
                errorMsg );

        // Disposed before the event handle is deleted and before any error is thrown, so both
        // native resources are released on the normal return path.
        ImageOutputOption.disposeNative( outOptionHandle );

        if ( m_selfEventHandle != 0 )
        {
            ImageMosaicNative.jni_DeleteSelfEventHandle( m_selfEventHandle );
            m_selfEventHandle = 0;
        }

        // Unlike the other operations, an error message is thrown only when the call also failed.
        // A message returned alongside success is dropped and true is returned.
        if ( !isSuccessful && errorMsg[0] != null && !errorMsg[0].isEmpty() )
        {
            throw new RuntimeException( errorMsg[0] );
        }
        return isSuccessful;

    }

    /**
     * Color-balances and then stitches into one image. Arguments are checked as in
     * colorBalanceAndExport, plus a stitch parameter whose native handle is passed directly.
     */
    public DatasetImage colorBalanceAndStitch( DatasetMosaic datasetMosaic,
            ColorBalanceParameter colorBalanceParameter,
            StitchImagesParameter stitchImagesParameter, String outputFileName,
            ImageOutputOption outOption )
    {
        checkLicense();

        DatasetImage outDatasetImage = null;
        if ( datasetMosaic == null
                || InternalHandle.getHandle( datasetMosaic ) == 0 )
        {
            String tip = InternalResource.loadString( "datasetMosaic",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }

        if ( colorBalanceParameter == null )
        {
            String tip = InternalResource.loadString( "colorBalanceParameter",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }
        if ( stitchImagesParameter == null )
        {
            String tip = InternalResource.loadString( "stitchImagesParameter",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }
        boolean isTiled = colorBalanceParameter.isTiled();
        if ( colorBalanceParameter.isGeographyTemplate() || isTiled )
        {
            DatasetImage reference = colorBalanceParameter.getReferenceDataset();
            if ( reference == null
                    || InternalHandle.getHandle( reference ) == 0 )
            {
                String tip = InternalResource
                        .loadString( "parameter.getReferenceDataset()",
                                "Global_ArgumentNull",
                                "image_processing_resources" );
                throw new NullPointerException( tip );
            }
        }

        if ( isTiled
                && colorBalanceParameter.getColorBalanceMethod() == ColorBalanceMethod.HISTOGRAM )
        {
            String tip = InternalResource.loadString(
                    "parameter.getColorBalanceMethod()",
                    "Global_ArgumentTypeInvalid",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }

        if ( null == outputFileName )
        {
            String tip = InternalResource.loadString( "outputFilePath",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new IllegalArgumentException( tip );
        }

        if ( null == outOption )
        {
            String tip = InternalResource.loadString( "outOption",
                    "MustLargerThan0",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }

        long outOptionHandle = 0;
        if ( null != outOption )
        {
            outOptionHandle = outOption.createNativeHandle();
        }

        String[] errorMsg = new String[1];

        long inputHandle = InternalHandle.getHandle( datasetMosaic );
        long colorBalanceParameterHandle = InternalHandle.getHandle( colorBalanceParameter );

        long stitchImagesParameterHandle = InternalHandle.getHandle( stitchImagesParameter );

        m_selfEventHandle = ImageMosaicNative.jni_NewSelfEventHandle( this );

        long[] resultHandles = ImageMosaicNative.jni_ColorBalanceAndStitch( inputHandle,
                colorBalanceParameterHandle, stitchImagesParameterHandle,
                outputFileName, outOptionHandle, m_selfEventHandle, errorMsg );

        ImageOutputOption.disposeNative( outOptionHandle );

        if ( m_selfEventHandle != 0 )
        {
            ImageMosaicNative.jni_DeleteSelfEventHandle( m_selfEventHandle );
            m_selfEventHandle = 0;
        }

        // Here the error is checked before any result is wrapped, so an error means no datasource
        // or image wrapper is created.
        if ( errorMsg[0] != null && !errorMsg[0].isEmpty() )
        {
            throw new RuntimeException( errorMsg[0] );
        }

        // Every path inside this branch returns outDatasetImage, which is non-null only when both
        // handles are nonzero. For example, {h, 0} creates a datasource wrapper and returns null.
        if ( resultHandles != null && resultHandles.length >= 2 )
        {

            Datasource tempDatasource = null;
            if ( resultHandles[0] != 0 )
            {
                tempDatasource = InternalDatasource.createInstance( resultHandles[0],
                        null );

                if ( resultHandles[1] != 0 )
                {
                    outDatasetImage = InternalDatasetImage.createInstance(
                            resultHandles[1], tempDatasource );
                    Datasets datasets = tempDatasource.getDatasets();
                    InternalDatasets.add( datasets, outDatasetImage );
                    return outDatasetImage;
                }
                return outDatasetImage;
            }
            return outDatasetImage;
        }
        else
        {

            return null;
        }
    }

    /**
     * Color-balances and splits by the features of splitDataset. Unlike splitImages, an empty
     * outputNameField is rejected as well as null.
     */
    public boolean colorBalanceAndSplit( DatasetMosaic datasetMosaic,
            ColorBalanceParameter colorBalanceParameter,
            StitchImagesParameter stitchImagesParameter,
            DatasetVector splitDataset, String outputNameField,
            int expandPixelCount, String outputDirectory,
            ImageOutputOption outOption )
    {
        checkLicense();

        boolean isSuccessful = false;

        if ( datasetMosaic == null
                || InternalHandle.getHandle( datasetMosaic ) == 0 )
        {
            String tip = InternalResource.loadString( "datasetMosaic",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }

        if ( colorBalanceParameter == null )
        {
            String tip = InternalResource.loadString( "colorBalanceParameter",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }
        if ( stitchImagesParameter == null )
        {
            String tip = InternalResource.loadString( "stitchImagesParameter",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }
        boolean isTiled = colorBalanceParameter.isTiled();

        if ( colorBalanceParameter.isGeographyTemplate() || isTiled )
        {
            DatasetImage reference = colorBalanceParameter.getReferenceDataset();
            if ( reference == null
                    || InternalHandle.getHandle( reference ) == 0 )
            {
                String tip = InternalResource
                        .loadString( "parameter.getReferenceDataset()",
                                "Global_ArgumentNull",
                                "image_processing_resources" );
                throw new NullPointerException( tip );
            }
        }

        if ( isTiled
                && colorBalanceParameter.getColorBalanceMethod() == ColorBalanceMethod.HISTOGRAM )
        {
            String tip = InternalResource.loadString(
                    "parameter.getColorBalanceMethod()",
                    "Global_ArgumentTypeInvalid",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }

        if ( splitDataset == null
                || InternalHandle.getHandle( splitDataset ) == 0 )
        {
            String tip = InternalResource.loadString( "splitDataset",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }
        if ( outputNameField == null || outputNameField.isEmpty() )
        {
            String tip = InternalResource.loadString( "outputNameField",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }
        if ( outputDirectory == null )
        {
            String tip = InternalResource.loadString( "outputDictionary",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }
        if ( expandPixelCount < 0 )
        {
            String tip = InternalResource.loadString( "overlapPixelCount",
                    "Global_ShouldGreaterThanZero",
                    "image_processing_resources" );
            throw new IllegalArgumentException( tip );
        }

        if ( null == outOption )
        {
            String tip = InternalResource.loadString( "outOption",
                    "MustLargerThan0",
                    "image_processing_resources" );
            throw new NullPointerException( tip );

        }
        // Creates the native output option, which is disposed right after the native call returns,
        // whatever that call's result.
        long outputHandle = 0;
        if ( outOption != null )
        {
            outputHandle = outOption.createNativeHandle();
        }

        String[] errorMsg = new String[1];
        long inputHandle = InternalHandle.getHandle( datasetMosaic );
        long colorBalanceParameterHandle = InternalHandle.getHandle( colorBalanceParameter );
        long stitchImagesParameterHandle = InternalHandle.getHandle( stitchImagesParameter );
        long splitHandle = InternalHandle.getHandle( splitDataset );

        m_selfEventHandle = ImageMosaicNative.jni_NewSelfEventHandle( this );

        isSuccessful = ImageMosaicNative.jni_ColorBalanceAndSplit( inputHandle,
                colorBalanceParameterHandle, stitchImagesParameterHandle,
                splitHandle, outputNameField, expandPixelCount,
                outputDirectory, outputHandle, m_selfEventHandle, errorMsg );

        ImageOutputOption.disposeNative( outputHandle );

        if ( m_selfEventHandle != 0 )
        {
            ImageMosaicNative.jni_DeleteSelfEventHandle( m_selfEventHandle );
            m_selfEventHandle = 0;
        }
        if ( errorMsg[0] != null && !errorMsg[0].isEmpty() )
        {
            throw new RuntimeException( errorMsg[0] );
        }
        return isSuccessful;
    }

    /**
     * Builds a parameter object for the Wallis method from the reference image, brightness and
     * constant, and hands it to colorBalance, which does the license check and validation.
     */
    public boolean wallisColorBalancing( DatasetMosaic datasetMosaic,
            DatasetImage referenceImage, double brightness, double constant )
    {
        ColorBalanceParameter parameter = new ColorBalanceParameter();
        parameter.setColorBalanceMethod( ColorBalanceMethod.WALLIS );
        parameter.setReferenceDataset( referenceImage );
        parameter.setBrightness( brightness );
        parameter.setConstant( constant );
        return this.colorBalance( datasetMosaic, parameter );
    }

    /**
     * Uses the histogram method with the given reference image. Because the parameter is not
     * template-based, colorBalance does not check the reference.
     */
    public boolean histogramColorBalancing( DatasetMosaic datasetMosaic,
            DatasetImage referenceImage )
    {
        ColorBalanceParameter parameter = new ColorBalanceParameter();
        parameter.setColorBalanceMethod( ColorBalanceMethod.HISTOGRAM );
        parameter.setReferenceDataset( referenceImage );
        return this.colorBalance( datasetMosaic, parameter );
    }

    /**
     * Reorders the images in the mosaic by the chosen method and returns the native success flag.
     * Only the mosaic is checked; sortMethod is dereferenced directly.
     */
    public boolean sortImages( DatasetMosaic datasetMosaic,
            ImageSortMethod sortMethod )
    {

        checkLicense();

        boolean result = false;
        if ( datasetMosaic == null
                || InternalHandle.getHandle( datasetMosaic ) == 0 )
        {
            String tip = InternalResource.loadString( "datasetMosaic",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }
        long inputHandle = InternalHandle.getHandle( datasetMosaic );
        m_selfEventHandle = ImageMosaicNative.jni_NewSelfEventHandle( this );
        String[] errorMsg = new String[1];
        result = ImageMosaicNative.jni_SortImages( inputHandle,
                sortMethod.value(), m_selfEventHandle, errorMsg );

        if ( m_selfEventHandle != 0 )
        {
            ImageMosaicNative.jni_DeleteSelfEventHandle( m_selfEventHandle );
            m_selfEventHandle = 0;
        }

        if ( errorMsg[0] != null && !errorMsg[0].isEmpty() )
        {
            throw new RuntimeException( errorMsg[0] );
        }
        return result;
    }

    /**
     * Reuses the native seam-line call with values fixed for a single-band surface mosaic instead
     * of a BuildSeamLinesParameter.
     */
    public boolean buildDSMSeamLines( DatasetMosaic datasetMosaic,
            SeamlineRefinementLevel eRefinementLevel, int parallelNumber )
    {
        checkLicense();

        boolean result = false;
        if ( datasetMosaic == null
                || InternalHandle.getHandle( datasetMosaic ) == 0 )
        {
            String tip = InternalResource.loadString( "datasetMosaic",
                    "Global_ArgumentNull",
                    "image_processing_resources" );
            throw new NullPointerException( tip );
        }

        // Requires at least one parallel worker; 0 or a negative count is rejected before any
        // native handle is created.
        if ( parallelNumber <= 0 )
        {
            String tip = InternalResource.loadString( "parallelNumber",
                    "MustLargerThan0",
                    "image_processing_resources" );
            throw new IllegalArgumentException( tip );
        }

        long inputHandle = InternalHandle.getHandle( datasetMosaic );
        m_selfEventHandle = ImageMosaicNative.jni_NewSelfEventHandle( this );
        String[] errorMsg = new String[1];
        // The band map is fixed to band 0 only and the method value to 1; only refinement level
        // and parallel count come from the caller.
        result = ImageMosaicNative.jni_BuildSeamLines( inputHandle,
                eRefinementLevel.value(), new int[] { 0 }, 1, parallelNumber,
                m_selfEventHandle, errorMsg );
        if ( m_selfEventHandle != 0 )
        {
            ImageMosaicNative.jni_DeleteSelfEventHandle( m_selfEventHandle );
            m_selfEventHandle = 0;
        }
        if ( errorMsg[0] != null && !errorMsg[0].isEmpty() )
        {
            throw new RuntimeException( errorMsg[0] );

        }
        return result;
    }

    /**
     * Runs once when the class is loaded, before any instance can call checkLicense, and fills the
     * shared license from the image-processing product list.
     */
    static
    {
        license = InternalToolkitImageProcessing.verifyLicense(
                InternalToolkitImageProcessing.managerProducts(
                        InternalToolkitImageProcessing.getImageProcessingProducts() ) );
    }

}
