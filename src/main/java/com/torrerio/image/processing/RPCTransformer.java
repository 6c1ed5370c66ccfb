/*
 * Wraps a native satellite-image RPC geometric correction model, read and written through a long
 * handle. Each instance holds two values: the handle from setHandle/getHandle, and
 * m_ugcRawPointerHandle, which is looked up from that handle. Every getter and setter first checks
 * that the handle is non-zero, then forwards to RPCTransformerNative with an index for the
 * component. Offsets and scales use indices 0 to 4 for line, sample, latitude, longitude and
 * height. Coefficient arrays use 0 to 3 for line numerator, line denominator, sample numerator and
 * sample denominator. Instances come from the constructors or from fromFile, can be saved with
 * toFile, and are released by dispose.
 */
package com.torrerio.image.processing;

import com.torrerio.data.VirtualFile;

import java.io.File;

/**
 <p> 卫星影像几何校正模型参数类。</p>
 */
public class RPCTransformer
    extends InternalHandleDisposable
{
    /**
     * Raw pointer reported by the native side for the current handle. It is 0 until a constructor
     * sets it, and dispose sets it back to 0. equals and hashCode use it as the only identity.
     */
    protected long m_ugcRawPointerHandle = 0;
    /** 
    <p> 判断两个参数是否相等。</p>
    @param obj 待比较的 <td>Object</td> 引用。
    @return 如果相等则返回 <td>true</td>，否则返回 <td>false</td>。
    */
    @Override
    public boolean equals(Object obj)
    {
        // A null argument or one whose runtime class name differs is unequal, so a subclass
        // instance never equals a plain RPCTransformer.
        if(obj==null) 
        {
            return false;
        }
        else if(!this.getClass().toString().equals(obj.getClass().toString())) 
        {
            return false;
        }
        else
        {
            RPCTransformer temp = (RPCTransformer)obj;
            // Only the raw pointer is compared, not the offsets, scales or coefficients. Two
            // wrappers with identical parameters but different raw pointers are unequal.
            return (this.m_ugcRawPointerHandle==temp.m_ugcRawPointerHandle);
        }
    }

    /** 
    <p> 返回哈希值。</p>
    @return 哈希值。
    */
    @Override
    public int hashCode()
    {
        // Folds the 64-bit pointer into an int by XOR-ing the high half into the low half. For
        // example, 0x0000000100000002 ^ 0x0000000000000001 = 0x0000000100000003, which casts to 3.
        // Equal pointers therefore always give equal hashes.
        return (int)(this.m_ugcRawPointerHandle ^ (this.m_ugcRawPointerHandle>>>32));
    }


    /** 
    <p> 初始化 RPCTransformer 类的新实例。</p>
    */
    public RPCTransformer()
    {
        // Creates a fresh native model and stores its handle. The raw pointer can only be looked
        // up after this, because the lookup needs getHandle().
        setHandle(RPCTransformerNative.jni_New(), true);
        this.m_ugcRawPointerHandle = RPCTransformerNative.jni_GetRawPointerHandle(this.getHandle());
    }

    /** 
    <p> 通过指定 RPCTransformer 实例复制出一个新的 RPCTransformer 实例。</p>
    @param value 一个 <td>RPCTransformer</td> 类实例。
    */
    public RPCTransformer(RPCTransformer value)
    {
        // A null source, or one whose handle is already 0, allocates nothing and leaves the raw
        // pointer at 0.
        if (value != null && value.getHandle() != 0) {
            // Gives the new instance its own native copy rather than sharing the source handle.
            setHandle(RPCTransformerNative.jni_Clone(value.getHandle()), true);
            this.m_ugcRawPointerHandle = RPCTransformerNative.jni_GetRawPointerHandle(this.getHandle());
            // Called only after the clone and the raw pointer lookup have both used
            // value.getHandle(), so value is still referenced at that point.
            InternalHandleDisposable.makeSureNativeObjectLive(value);
        }
    }

    protected RPCTransformer(long instance)
    {
        // Used by fromFile to adopt a handle the native side has already created. A 0 instance
        // sets no handle and leaves the raw pointer at 0.
        if(instance != 0)
        {
            this.setHandle(instance, true);
            this.m_ugcRawPointerHandle = RPCTransformerNative.jni_GetRawPointerHandle(instance);
        }
    }


    /** 
    <p> 释放非托管资源。</p>
    */
    public void dispose()
    {
        // The native object is deleted only when a handle exists and getIsDisposable() is true.
        // Calling dispose a second time finds the handle already 0 and deletes nothing.
        if(this.getHandle() != 0 && this.getIsDisposable()) {
            RPCTransformerNative.jni_Delete(this.getHandle());
            // Only cleared when the native object was actually deleted. For a non-disposable
            // wrapper the old pointer stays and still drives equals and hashCode.
            this.m_ugcRawPointerHandle =0;
        }
        // Runs in every case, so afterwards each getter, setter and toFile throws
        // IllegalStateException.
        this.setHandle(0);
    }

    /** 
    <p> 获取成像行偏移值。</p>
    @return 成像行偏移值。 
    */
    public double getLineOffset()
    {
        // The native calls take the raw handle, so every accessor rejects a disposed instance
        // before reaching them.
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        // Index 0 selects the line component. The scale accessors use the same 0 to 4 ordering.
        return RPCTransformerNative.jni_GetOffset(this.getHandle(), 0);
    }


    /**
    <p> 设置成像行偏移值。</p>
    @param value 成像行偏移值。
    @return 此 <td>RPCTransformer</td>。
    */
    public RPCTransformer setLineOffset(double value)
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        // Returns this so setters can be chained, for example setLineOffset(a).setSampleOffset(b).
        RPCTransformerNative.jni_SetOffset(this.getHandle(), 0, value);

        return this;
    }

    /** 
    <p> 获取成像列偏移值。</p>
    @return 成像列偏移值。 
    */
    public double getSampleOffset()
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        // Index 1 selects the sample (column) component.
        return RPCTransformerNative.jni_GetOffset(this.getHandle(), 1);
    }

    /**
    <p> 设置成像列偏移值。</p>
    @param value 成像列偏移值。
    @return 此 <td>RPCTransformer</td>。
    */
    public RPCTransformer setSampleOffset(double value)
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        RPCTransformerNative.jni_SetOffset(this.getHandle(), 1, value);

        return this;
    }

    /** 
    <p> 获取成像点纬度偏移值。</p>
    @return 成像点纬度偏移值。 
    */
    public double getLatOffset()
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        // Index 2 selects latitude.
        return RPCTransformerNative.jni_GetOffset(this.getHandle(), 2);
    }

    /**
    <p> 设置成像点纬度偏移值。</p>
    @param value 成像点纬度偏移值。
    @return 此 <td>RPCTransformer</td>。
    */
    public RPCTransformer setLatOffset(double value)
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        RPCTransformerNative.jni_SetOffset(this.getHandle(), 2, value);

        return this;
    }

    /** 
    <p> 获取成像点经度偏移值。</p>
    @return 成像点经度偏移值。 
    */
    public double getLongOffset()
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        // Index 3 selects longitude.
        return RPCTransformerNative.jni_GetOffset(this.getHandle(), 3);
    }

    /**
    <p> 设置成像点经度偏移值。</p>
    @param value 成像点经度偏移值。
    @return 此 <td>RPCTransformer</td>。
    */
    public RPCTransformer setLongOffset(double value)
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        RPCTransformerNative.jni_SetOffset(this.getHandle(), 3, value);

        return this;
    }

    /** 
    <p> 获取成像点高度偏移值。</p>
    @return 成像点高度偏移值。 
    */
    public double getHeightOffset()
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        // Index 4 selects height, the last of the five offset components.
        return RPCTransformerNative.jni_GetOffset(this.getHandle(), 4);
    }

    /**
    <p> 设置成像点高度偏移值。</p>
    @param value 成像点高度偏移值。
    @return 此 <td>RPCTransformer</td>。
    */
    public RPCTransformer setHeightOffset(double value)
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        RPCTransformerNative.jni_SetOffset(this.getHandle(), 4, value);

        return this;
    }

    /** 
    <p> 获取成像行比例系数。</p>
    @return 成像行比例系数。 
    */
    public double getLineScale()
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        // Same index 0 as getLineOffset, but read through the scale accessor.
        return RPCTransformerNative.jni_GetScale(this.getHandle(), 0);
    }

    /**
    <p> 设置成像行比例系数。</p>
    @param value 成像行比例系数。
    @return 此 <td>RPCTransformer</td>。
    */
    public RPCTransformer setLineScale(double value)
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        RPCTransformerNative.jni_SetScale(this.getHandle(), 0, value);

        return this;
    }

    /** 
    <p> 获取成像列比例系数。</p>
    @return 成像列比例系数。 
    */
    public double getSampleScale()
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        return RPCTransformerNative.jni_GetScale(this.getHandle(), 1);
    }

    /**
    <p> 设置成像列比例系数。</p>
    @param value 成像列比例系数。
    @return 此 <td>RPCTransformer</td>。
    */
    public RPCTransformer setSampleScale(double value)
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        RPCTransformerNative.jni_SetScale(this.getHandle(), 1, value);

        return this;
    }

    /** 
    <p> 获取成像点纬度比例系数。</p>
    @return 成像点纬度比例系数。 
    */
    public double getLatScale()
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        return RPCTransformerNative.jni_GetScale(this.getHandle(), 2);
    }

    /**
    <p> 设置成像点纬度比例系数。</p>
    @param value 成像点纬度比例系数。
    @return 此 <td>RPCTransformer</td>。
    */
    public RPCTransformer setLatScale(double value)
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        RPCTransformerNative.jni_SetScale(this.getHandle(), 2, value);

        return this;
    }

    /** 
    <p> 获取成像点经度比例系数。</p>
    @return 成像点经度比例系数。 
    */
    public double getLongScale()
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        return RPCTransformerNative.jni_GetScale(this.getHandle(), 3);
    }

    /**
    <p> 设置成像点经度比例系数。</p>
    @param value 成像点经度比例系数。
    @return 此 <td>RPCTransformer</td>。
    */
    public RPCTransformer setLongScale(double value)
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        RPCTransformerNative.jni_SetScale(this.getHandle(), 3, value);

        return this;
    }

    /** 
    <p> 获取成像点高度比例系数。</p>
    @return 成像点高度比例系数。 
    */
    public double getHeightScale()
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        return RPCTransformerNative.jni_GetScale(this.getHandle(), 4);
    }

    /**
    <p> 设置成像点高度比例系数。</p>
    @param value 成像点高度比例系数。
    @return 此 <td>RPCTransformer</td>。
    */
    public RPCTransformer setHeightScale(double value)
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        // Index 4 writes the height scale, matching getHeightScale.
        RPCTransformerNative.jni_SetScale(this.getHandle(), 4, value);

        return this;
    }

    /** 
    <p> 获取用于成像行转换过程的分子多项式系数。</p>
    @return 成像行转换分子多项系数的 double 一维数组，数组元素按 RPC10 格式排列的 20 个系数组成。 
    */
    public double[] getLineNumeratorCoefficient()
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        // A new array of coefficientCount (20) elements is allocated on every call, so each caller
        // gets its own distinct array to be filled.
        double[] temp = new double[coefficientCount];
        // Index 0 selects the line numerator. Indices 1, 2 and 3 are used by the line denominator,
        // sample numerator and sample denominator accessors.
        RPCTransformerNative.jni_GetNumDens(this.getHandle(), 0, temp);
        return temp;
    }

    /**
    <p> 设置用于成像行转换过程的分子多项系数。</p>
    @param value 成像行转换分子多项系数的 double 一维数组，数组元素按 RPC10 格式排列的 20 个系数组成。
    @return 此 <td>RPCTransformer</td>。
    */
    public RPCTransformer setLineNumeratorCoefficient(double[] value)
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        // The checks run in a fixed order: disposed handle, then null array, then length. Each
        // failure throws IllegalStateException with a message loaded under the argument name.
        if (value == null)
        {
        	String message = InternalResource.loadString("lineNumerator", "Global_ArgumentNull", "image_processing_resources");
        	throw new IllegalStateException(message);
        }

        // The array must have exactly 20 elements. A 19- or 21-element array throws here, before
        // anything reaches the native model.
        if (value.length != coefficientCount)
        {
        	String message = InternalResource.loadString("lineNumerator.length", "RPCParameterCountMustBe20", "image_processing_resources");
        	throw new IllegalStateException(message);
        }

        // Writes all 20 values under index 0, the same slot getLineNumeratorCoefficient reads.
        RPCTransformerNative.jni_SetNumDens(this.getHandle(), 0, value);
        return this;
    }

    /** 
    <p> 获取用于成像行转换过程的分母多项式系数。</p>
    @return 成像行转换分母多项系数的 double 一维数组，数组元素按 RPC10 格式排列的 20 个系数组成。 
    */
    public double[] getLineDenominatorCoefficient()
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        double[] temp = new double[coefficientCount];
        // Index 1 reads the line denominator into the new array.
        RPCTransformerNative.jni_GetNumDens(this.getHandle(), 1, temp);
        return temp;
    }

    /**
    <p> 设置用于成像行转换过程的分母多项系数。</p>
    @param value 成像行转换分母多项系数的 double 一维数组，数组元素按 RPC10 格式排列的 20 个系数组成。
    @return 此 <td>RPCTransformer</td>。
    */
    public RPCTransformer setLineDenominatorCoefficient(double[] value)
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        if (value == null)
        {
        	String message = InternalResource.loadString("lineDenominator", "Global_ArgumentNull", "image_processing_resources");
        	throw new IllegalStateException(message);
        }

        if (value.length != coefficientCount)
        {
        	String message = InternalResource.loadString("lineDenominator.length", "RPCParameterCountMustBe20", "image_processing_resources");
        	throw new IllegalStateException(message);
        }

        // Writes under index 1, the slot getLineDenominatorCoefficient reads.
        RPCTransformerNative.jni_SetNumDens(this.getHandle(), 1, value);
        return this;
    }

    /** 
    <p> 获取用于成像列转换过程的分子多项式系数。</p>
    @return 成像列转换分子多项系数的 double 一维数组，数组元素按 RPC10 格式排列的 20 个系数组成。 
    */
    public double[] getSampleNumeratorCoefficient()
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        double[] temp = new double[coefficientCount];
        // Index 2 reads the sample numerator.
        RPCTransformerNative.jni_GetNumDens(this.getHandle(), 2, temp);
        return temp;
    }

    /**
    <p> 设置用于成像列转换过程的分子多项系数。</p>
    @param value 成像列转换分子多项系数的 double 一维数组，数组元素按 RPC10 格式排列的 20 个系数组成。
    @return 此 <td>RPCTransformer</td>。
    */
    public RPCTransformer setSampleNumeratorCoefficient(double[] value)
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        if (value == null)
        {
        	String message = InternalResource.loadString("sampleNumerator", "Global_ArgumentNull", "image_processing_resources");
        	throw new IllegalStateException(message);
        }

        if (value.length != coefficientCount)
        {
        	String message = InternalResource.loadString("sampleNumerator.length", "RPCParameterCountMustBe20", "image_processing_resources");
        	throw new IllegalStateException(message);
        }

        // Writes under index 2, matching getSampleNumeratorCoefficient.
        RPCTransformerNative.jni_SetNumDens(this.getHandle(), 2, value);
        return this;
    }

    /** 
    <p> 获取用于成像列转换过程的分母多项式系数。</p>
    @return 成像列转换分母多项系数的 double 一维数组，数组元素按 RPC10 格式排列的 20 个系数组成。 
    */
    public double[] getSampleDenominatorCoefficient()
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        double[] temp = new double[coefficientCount];
        // Index 3 reads the sample denominator.
        RPCTransformerNative.jni_GetNumDens(this.getHandle(), 3, temp);
        return temp;
    }

    /**
    <p> 设置用于成像列转换过程的分母多项系数。</p>
    @param value 成像列转换分母多项系数的 double 一维数组，数组元素按 RPC10 格式排列的 20 个系数组成。
    @return 此 <td>RPCTransformer</td>。
    */
    public RPCTransformer setSampleDenominatorCoefficient(double[] value)
    {
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        if (value == null)
        {
        	String message = InternalResource.loadString("sampleDenominator", "Global_ArgumentNull", "image_processing_resources");
        	throw new IllegalStateException(message);
        }

        if (value.length != coefficientCount)
        {
        	String message = InternalResource.loadString("sampleDenominator.length", "RPCParameterCountMustBe20", "image_processing_resources");
        	throw new IllegalStateException(message);
        }

        // Writes under index 3, matching getSampleDenominatorCoefficient.
        RPCTransformerNative.jni_SetNumDens(this.getHandle(), 3, value);
        return this;
    }


    /**
     * Shared by all four coefficient getters, which size their arrays with it, and all four
     * setters, which require this exact length.
     */
    private static int coefficientCount = 20;

    /**
    <p> 创建 RPCTransformer 类实例，从指定的 RPC 参数实体文件中获取实例参数值。</p>
    @param rpcFilePath RPC 实体文件存放路径。
    @return 一个 <td>RPCTransformer</td> 类实例。
    */
    public static RPCTransformer fromFile(String rpcFilePath)
    {
        // A null path throws. Any other failure in this method returns null instead.
        if (rpcFilePath == null)
        {
        	String message = InternalResource.loadString("rpcFilePath", "Global_ArgumentNull", "image_processing_resources");
        	throw new IllegalStateException(message);
        }

        // Existence is checked with the original string, while the native loader receives the
        // File's normalized path string.
        File tempFile = new File(rpcFilePath);
        if (VirtualFile.exists(rpcFilePath))
        {
            long handle = RPCTransformerNative.jni_FromFile(tempFile.getPath());

            // A 0 handle means the native side could not build a model from the file.
            if (handle != 0)
            {
                // The protected constructor adopts the handle and reads its raw pointer.
                return new RPCTransformer(handle);
            }
        }

        // Reached when the file does not exist or native loading failed, so callers must check for
        // null.
        return null;
    }

    /**
    <p> 将当前 RPCTransformer 类实例包含的卫星影像几何校正参数保存为 RPC 参数文件。</p>
    @param rpcFilePath RPC 实体文件存放路径。
    @return 如果成功保存则返回 <td>true</td>，否则返回 <td>false</td>。
    */
    public boolean toFile(String rpcFilePath)
    {
        // A disposed instance cannot be saved.
        if (this.getHandle() == 0)
        {
        	String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        	throw new IllegalStateException(message);
        }
        File tempFile = new File(rpcFilePath);
        // Refuses to overwrite an existing file; a target that already exists makes this call
        // throw rather than replace it.
        if (VirtualFile.exists(rpcFilePath))
        {
        	String message = InternalResource.loadString("rpcFilePath", "FileAleadyExists", "image_processing_resources");
        	throw new IllegalStateException(message);
        }

        // Returns the native result directly. A false value means the save failed without an
        // exception.
        return RPCTransformerNative.jni_ToFile(this.getHandle(), tempFile.getPath());
    }

}
