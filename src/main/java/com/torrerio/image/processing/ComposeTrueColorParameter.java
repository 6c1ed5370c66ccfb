package com.torrerio.image.processing;

/**
 * <p>
 * 真彩色影像合成处理参数。
 *
 * <p>
 * 此类用于将多光谱卫星遥感影像进行融合处理，合成高清真彩色影像。其合成过程是将彩色影像和单通道高清的全色影像波段融合，得到同时具有彩色和高清特征的影像。
 * 由于卫星遥感多光谱影像的全色波段具有较高的分辨率而对地物的光谱分辨率较低，而彩色波段的分辨率较低而光谱分辨率较高，因此使
 * 用数据融合技术将彩色波段转到合适的色彩空间，并用高清全色波段影像替换亮度波段以进行融合，融合后的影像同时具备高清特征和彩色特征，
 * 有利于信息提取和目视识别。
 *
 * <p><strong>真彩色影像合成处理中彩色伪彩色和高清真彩色的区别：</strong>
 *
 * <p>彩色影像的显示质量由空间分辨率和光谱分辨率共同决定，通常影像的空间分辨率越高，光谱分辨率越低，彩色合成后的影像色泽饱和度越低；
 * 反之，影像的空间分辨率越低，光谱分辨率越高，彩色合成后的影像饱和度越高，影像颜色越鲜艳，以绿色植被为例，
 * 高分辨率影像，可以清晰地分辨出树干和枝叶，但影像中植被的色泽较黯淡；中、低分辨率影像，一般颜色较鲜艳，但只能模糊地分辨出植被所在的范围。 <br>
 * 影像色度值的计算公式为：
 * </p>
 *
 * <pre class="grammar">px=W×pL+(1-W)×pR</pre>
 *
 * <p>
 * 其中，pL 是影像中某点在低分辨率彩色波段上的值，pR 是影像中某点在高分辨率全色波段上的值，W 是权重系数。 <br>
 * 上式中后一项所占比重越大，影像越“清晰”。权重系数小于 0.4 时，上式所代表的影像色泽饱和度偏低，影像“失真”不明显，因此，此情况下的真彩色合成可视为“伪彩色合成”；
 * 反之，权重系数大于等于 0.4 时，上式所代表的影像色泽饱和度偏高，影像“失真”明显，因此，此情况下的真彩色合成可视为“高清真彩色合成”。
 *
 * <p>下图为原始单通道灰度影像以及采用不同彩色参数合成的彩色影像对比：</p>
 * <p>(A) 原始单通道灰度影像</p>
 * <table align = "center">
 * <tr>
 * <td style="padding:5px" valign = "center">
 * <img src="{@docRoot}/../static/image/ComposeTrueColor002.png" style="max-width:99%; max-height:99%;"></td>
 * </tr>
 * </table>
 * <p>(B) 彩色影像（权重：红/绿/蓝 = 0.15/0.35/0.50，影像彩色饱和度较低，红色区域不明显）</p>
 * <table align = "center">
 * <tr>
 * <td style="padding:5px" valign = "center">
 * <img src="{@docRoot}/../static/image/ComposeTrueColor003.png" style="max-width:99%; max-height:99%;"></td>
 * </tr>
 * </table>
 * <p>(C) 彩色影像（权重：红/绿/蓝 = 0.30/0.50/0.20，影像彩色饱和度较低，红色区域不明显）</p>
 * <table align = "center">
 * <tr>
 * <td style="padding:5px" valign = "center">
 * <img src="{@docRoot}/../static/image/ComposeTrueColor004.png" style="max-width:99%; max-height:99%;"></td>
 * </tr>
 * </table>
 * <p>(D) 彩色影像（权重：红/绿/蓝 = 0.50/0.35/0.15，影像彩色饱和度较高，红色区域显示效果明显）</p>
 * <table align = "center">
 * <tr>
 * <td style="padding:5px" valign = "center">
 * <img src="{@docRoot}/../static/image/ComposeTrueColor005.png" style="max-width:99%; max-height:99%;"></td>
 * </tr>
 * </table>
 * <p>(E) 彩色影像（权重：红/绿/蓝 = 0.20/0.50/0.30，影像彩色饱和度较高，红色区域显示效果明显）</p>
 * <table align = "center">
 * <tr>
 * <td style="padding:5px" valign = "center">
 * <img src="{@docRoot}/../static/image/ComposeTrueColor006.png" style="max-width:99%; max-height:99%;"></td>
 * </tr>
 * </table>
 * <p>(F) 彩色影像（权重：红/绿/蓝 = 0.15/0.35/0.50，影像彩色饱和度较高，红色区域显示效果明显）</p>
 * <table align = "center">
 * <tr>
 * <td style="padding:5px" valign = "center">
 * <img src="{@docRoot}/../static/image/ComposeTrueColor007.png" style="max-width:99%; max-height:99%;"></td>
 * </tr>
 * </table>
 */
public class ComposeTrueColorParameter {
	/**
	 * Band numbers are indexes into the input image's bands. The setters accept 0, so 0 means the
	 * first band. The defaults red 2, green 1 and blue 0 expect the bands stored in blue, green,
	 * red order.
	 */
	private int redBand = 2;

	private int greenBand = 1;

	private int blueBand = 0;

	/**
	 * The default of 3 places the near-infrared band right after the three default colour bands.
	 * The docs say it is read only when vegetation enhancement is on.
	 */
	private int nirBand = 3;

	/**
	 * Default 0.5 is set in the constructor. The docs give 0 to 1 as the valid range and say it is
	 * used only when adaptivePercent is true.
	 */
	private double percent;

	private boolean adaptivePercent;

	private boolean enhanceVegetation;

	private double ndviThreshold;

	/**
	 * Default 0.7 is set in the constructor. The docs say it applies only when the input has no
	 * green band.
	 */
	private double greenWeight;

	/**
	 * Default 0.3 is set in the constructor. The docs say it applies only during the near-infrared
	 * transform.
	 */
	private double nirWeight;

	private boolean enhanceContrast;

	/**
	 * This default is set here rather than in the constructor. Field initialisers run before the
	 * constructor body, so a new instance still starts with 2.0.
	 */
	private double clipLimit = 2.0;

	/**
	 * Default 20000.0 is set in the constructor. The setter rejects zero and negative values, so
	 * the default is the only way to get a value that was never checked.
	 */
	private double highLightAreaThreshold;

	/**
	 * <p>
	 * 创建 ComposeTrueColorParameter 类的新实例。
	 */
	public ComposeTrueColorParameter() {
		// The band numbers and clipLimit already hold their defaults at this point. These
		// assignments supply the remaining defaults, so together they give every field a defined
		// starting value.
		this.percent = 0.5;
		this.adaptivePercent = false;
		this.enhanceContrast = false;
		this.enhanceVegetation = false;
		this.ndviThreshold = 0.0;
		this.greenWeight = 0.7;
		this.nirWeight = 0.3;
		this.highLightAreaThreshold = 20000.0;
	}

	/**
	 * <p>
	 * 获取要合成的真彩色影像的红波段号。该波段号对应的波段作为影像合成后的红波段。默认数值为2。
	 *
	 * @return 红波段号
	 */
	public int getRedBand() {
		return redBand;
	}

	/**
	 * <p>
	 * 设置要合成的真彩色影像的红波段号。该波段号对应的波段作为影像合成后的红波段。如果输入为负数，则抛出 IllegalArgumentException 异常。
	 *
	 * @param redBand 红波段号
	 */
	public ComposeTrueColorParameter setRedBand(int redBand) {
		// A negative band number is rejected before the assignment, so a failed call keeps the
		// previous band. The message ends in " 0" to give the lower bound next to the resource
		// text.
		if (redBand < 0) {
			String message = InternalResource.loadString("redBand",
					"String_ValueCannotLessThan",
					"image_processing_resources");
			throw new IllegalArgumentException(message + " " + "0");
		}
		this.redBand = redBand;
		// Returning this allows chained calls, for example new
		// ComposeTrueColorParameter().setRedBand(3).setGreenBand(2).setBlueBand(1).
		return this;
	}

	/**
	 * <p>
	 * 获取要合成的真彩色影像的绿波段号。该波段号对应的波段作为影像合成后的绿波段。默认值为1。
	 *
	 * @return 绿波段号。
	 */
	public int getGreenBand() {
		return greenBand;
	}

	/**
	 * <p>
	 * 设置要合成的真彩色影像的绿波段号。该波段号对应的波段作为影像合成后的绿波段。如果输入为负数，则抛出 IllegalArgumentException 异常。
	 *
	 * @param greenBand 绿波段号
	 */
	public ComposeTrueColorParameter setGreenBand(int greenBand) {
		// Same rule as the red band: negatives throw and leave the old value in place. Zero is
		// accepted.
		if (greenBand < 0) {
			String message = InternalResource.loadString("greenBand",
					"String_ValueCannotLessThan",
					"image_processing_resources");
			throw new IllegalArgumentException(message + " " + "0");
		}
		this.greenBand = greenBand;
		return this;
	}

	/**
	 * <p>
	 * 获取要合成的真彩色影像的蓝波段号。该波段号对应的波段作为影像合成后的蓝波段。
	 *
	 * @return 蓝波段号
	 */
	public int getBlueBand() {
		return blueBand;
	}

	/**
	 * <p>
	 * 设置要合成的真彩色影像的蓝波段号。该波段号对应的波段作为影像合成后的蓝波段。如果输入为负数，则抛出 IllegalArgumentException 异常。
	 *
	 * @param blueBand 蓝波段号
	 */
	public ComposeTrueColorParameter setBlueBand(int blueBand) {
		// Same rule as the red band: negatives throw and leave the old value in place. Zero is
		// accepted.
		if (blueBand < 0) {
			String message = InternalResource.loadString("blueBand",
					"String_ValueCannotLessThan",
					"image_processing_resources");
			throw new IllegalArgumentException(message + " " + "0");
		}
		this.blueBand = blueBand;
		return this;
	}

	/**
	 * <p>
	 * 获取要合成的真彩色影像的近红外波段号。该波段号对应的通道只在进行增强植被显示的处理中使用。
	 *
	 * @return 近红外波段号
	 */
	public int getNirBand() {
		return nirBand;
	}

	/**
	 * <p>
	 * 设置要合成的真彩色影像的近红外波段号。该波段号对应的通道只在进行增强植被显示的处理中使用。
	 *
	 * @param nirBand 近红外波段号
	 */
	public ComposeTrueColorParameter setNirBand(int nirBand) {
		// Unlike the three colour bands, any int is stored here as given.
		this.nirBand = nirBand;
		return this;
	}

	/**
	 * <p>
	 * 获取是否进行百分比自适应。若采用百分比自适应，则在真彩色合成时按照从大到小（或从小到大）的顺序，寻找到百分比为 {@link #getPercent()
	 * percent} 的位置的像素值，并以该像素值为基准对影像进行亮度调整，从而找到合适的合成参数，使用该参数对影像进行合成。
	 *
	 * @return 是百分比自适应
	 */
	public boolean isAdaptivePercent() {
		return adaptivePercent;
	}

	/**
	 * <p>
	 * 设置是否进行百分比自适应。若采用百分比自适应，则在真彩色合成时按照从大到小（或从小到大）的顺序，寻找到百分比为 {@link #getPercent()
	 * percent} 的位置的像素值，并以该像素值为基准对影像进行亮度调整。
	 *
	 * @param value 百分比自适应
	 */
	public ComposeTrueColorParameter setAdaptivePercent(boolean value) {
		this.adaptivePercent = value;
		return this;
	}

	/**
	 * <p>
	 * 获取百分比，该数值用于百分比自适应的自动选择处理参数中。
	 *
	 * @return 百分比
	 */
	public double getPercent() {
		return percent;
	}

	/**
	 * <p>
	 * 设置百分比，该数值用于百分比自适应的自动选择处理参数中。该参数表示真彩色合成时，待调整影像的最大值（或最小值）按照从大到小（或从小到大）
	 * 的顺序，寻找到百分比为该数值的位置的像素值，并以该像素值为基准对影像进行亮度调整。该数值的有效范围为从0到1。
	 * 该数值在真彩色影像合成时三个通道是独立起作用的，也就是说该数值为0.3时，选择的参考的最大值为影像三个通道的最大值中百分比为0.3的位置的数值，
	 * 该参考最大值将影像三个通道的亮度拉伸至相同范围。以下为参数值分别为 {@link #setPercent(double) setPercent} (0.01) 和 {@link #setPercent(double) setPercent} (0.5) 时影像彩色合成效果对比：
	 *
	 * <p>
	 * <strong>合成影像（0.01）</strong>
	 * <table align = "center">
	 * <tr>
	 * <td style="padding:5px" valign = "center">
	 * <img src="{@docRoot}/../static/image/ComposeTrueColor008.png" style="max-width:99%; max-height:99%;"></td>
	 * </tr>
	 * </table>
	 * <strong>合成影像（0.5）</strong>
	 * <table align = "center">
	 * <tr>
	 * <td style="padding:5px" valign = "center">
	 * <img src="{@docRoot}/../static/image/ComposeTrueColor009.png" style="max-width:99%; max-height:99%;"></td>
	 * </tr>
	 * </table>
	 *
	 * @param value 百分比
	 */
	public ComposeTrueColorParameter setPercent(double value) {
		// The value is stored as given and passed to the native object unchanged.
		this.percent = value;
		return this;
	}

	/**
	 * <p>
	 * 获取是否进行增强植被显示的处理。
	 * <p>
	 * 进行了增强植被显示的处理时，将植被指数大于一定阈值的像素值参与红色通道和绿色通道的计算，增强影像植被的显示效果。<br>
	 * 植被指数的计算公式为：
	 *
	 * <pre class="grammar">NDVI = (Nir - Red) / (Nir + Red)</pre>
	 * Red是红色通道图像， Nir是近红波段图像.<br>
	 * 此处阈值由用户指定。
	 *
	 * @return 是否进行增强植被显示的处理
	 */
	public boolean isEnhanceVegetation() {
		return enhanceVegetation;
	}

	/**
	 * <p>
	 * 设置是否进行增强植被显示的处理。
	 * <p>
	 * 进行了增强植被显示的处理时，将植被指数大于一定阈值的像素值参与红色通道和绿色通道的计算，增强影像植被的显示效果。<br>
	 * 植被指数的计算公式为：
	 *
	 * <pre class="grammar">NDVI = (Nir - Red) / (Nir + Red)</pre>
	 * Red是红色通道图像， Nir是近红波段图像.<br>
	 * 此处阈值由用户指定。
	 *
	 * @param value 是否进行增强植被显示的处理
	 */
	public ComposeTrueColorParameter setEnhanceVegetation(boolean value) {
		this.enhanceVegetation = value;
		return this;
	}

	/**
	 * <p>
	 * 获取增强植被显示的阈值，仅在 {@link #isEnhanceVegetation()} 为 true 时有用。
	 * <p>
	 * 当像素的植被指数大于该数值时，该位置的像素值参与红色通道和绿色通道的计算，增强影像植被的显示效果。<br>
	 * 植被指数的计算公式为：
	 *
	 * <pre class="grammar">NDVI = (Nir - Red) / (Nir + Red)</pre>
	 * Red是红色通道图像， Nir是近红波段图像。
	 *
	 * @return 增强植被显示的阈值
	 */
	public double getNDVIThreshold() {
		return ndviThreshold;
	}

	/**
	 * <p>
	 * 设置增强植被显示的阈值，仅在 {@link #setEnhanceVegetation(boolean) EnhanceVegetation} 参数为 true 时有用。
	 * <p>
	 * 当像素的植被指数大于该数值时，该位置的像素值参与红色通道和绿色通道的计算，增强影像植被的显示效果。<br>
	 * 植被指数的计算公式为：
	 *
	 * <pre class="grammar">NDVI = (Nir - Red) / (Nir + Red)</pre>
	 * Red是红色通道图像， Nir是近红波段图像。
	 *
	 * @param value 增强植被显示的阈值
	 */
	public ComposeTrueColorParameter setNDVIThreshold(double value) {
		this.ndviThreshold = value;
		return this;
	}

	/**
	 * <p>
	 * 获取全色影像中融合到绿色波段的比重，仅在输入影像中没有绿色波段时有用。
	 * <p>
	 * 该数值有效范围为从0到1。
	 *
	 * @return 全色影像中融合到绿色波段的比重
	 */
	public double getGreenWeight() {
		return greenWeight;
	}

	/**
	 * <p>
	 * 设置全色影像中融合到绿色波段的比重，仅在输入影像中没有绿色波段时有用。
	 * <p>
	 * 该数值有效范围为从0到1。
	 *
	 * @param greenWeight 全色影像中融合到绿色波段的比重
	 */
	public ComposeTrueColorParameter setGreenWeight(double greenWeight) {
		this.greenWeight = greenWeight;
		return this;
	}

	/**
	 * <p>
	 * 获取当对影像进行近红外变换处理时，全色影像中融合到近红外波段的比重。
	 * <p>
	 * 该数值有效范围为从0到1，绿色波段和近红外波段的比重加和必须少于1.0。
	 *
	 * @return 全色影像中融合到近红外波段的比重
	 */
	public double getNirWeight() {
		return nirWeight;
	}

	/**
	 * <p>
	 * 设置当对影像进行近红外变换处理时，额外需要全色影像中融合到近红外波段的比重。
	 * <p>
	 * 该数值有效范围为从0到1，绿色波段和近红外波段的比重加和必须少于1.0。
	 *
	 * @param nirWeight 全色影像中融合到近红外波段的比重。
	 */
	public ComposeTrueColorParameter setNirWeight(double nirWeight) {
		this.nirWeight = nirWeight;
		return this;
	}

	/**
	 * <p>
	 * 获取是否进行对比度增强处理。
	 * <p>
	 * 使用Retinex算法增强影像的质量，Retinex算法是常用的影像增强算法，其基本思想是：将影像看作是目标物的入射光与
	 * 目标物的物体固有属性的反射光两部分组成，通过对其进行分离处理降低入射光影响、突出物体本质，从而改善目前的
	 * 增强效果。<br>
	 * 基于Retinex的图像增强需要计算输入数据的对数数据和求解Retinex方程，这里求解Retinex方程的方法主要有以
	 * 下几种：<h3>随机游走法：</h3>
	 * 假设从输入图像上的每个像素点出发，随机选择周围邻域的点形成一条随机游走序列直到碰到图像的边界为止。通过求解
	 * 当随机序列次数trial为无穷时的全部游走序列的平均值求得像素点的反射分量。<br>
	 * <h4>优点：</h4>
	 * 该方法易于理解，实现简单，运算速度快。<br>
	 * <h4>缺点：</h4>
	 * 该方法实际效果一般。<br>
	 * <h3>拉普拉斯算法：</h3>
	 * 求解Retinex方程其本质是求解拉普拉斯方程，由于拉普拉斯方程的离散化方程和离散泊松方程相同，影像只是边界条
	 * 件不同，因此可以使用同一种方法求解。
	 * 对二维空间的拉普拉斯方程，通过差分最终离散化：<br>
	 * 将用户指定的图像边界点作为拉普拉斯方程的边界条件，内部点作为离散形式的拉普拉斯方程的自变量点，组成大型线性
	 * 方程组，求解该大型稀疏线性方程组的解即是Retinex方程的解。<br>
	 * <h4>优点：</h4>
	 * 该方法较为稳定，迭代次数最多为100次，实际效果较前面好。<br>
	 * <h4>缺点：</h4>
	 * 最终的实际效果差别不太明显。<br>
	 * <h3>泊松方程解法：</h3>
	 * 求解Retinex方程其本质是求解泊松方程，由于泊松方程的离散化方程和离散拉普拉斯方程相同，边界点和内部点区别对
	 * 待，因此可以使用同一种方法求解。
	 * 这里将用户指定的图像边界点作为泊松方程的边界条件，内部点作为离散形式的拉普拉斯方程的自变量点，组成大型
	 * 线性方程组，求解该大型稀疏线性方程组的解即是Retinex方程的解。<br>
	 * <h4>优点：</h4>
	 * 该方法较为稳定，迭代次数最多为500次，实际效果较前面好。<br>
	 * <h4>缺点：</h4>
	 * 最终的实际效果差别不太明显。<br>
	 * 不论采用哪种方法，处理后的图像都有明显改善。<br>
	 *
	 * @return 是否进行对比度增强处理
	 */
	public boolean isEnhanceContrast() {
		return enhanceContrast;
	}

	/**
	 * <p>
	 * 设置是否进行对比度增强处理。
	 * <p>
	 * 使用Retinex算法增强影像的质量，Retinex算法是常用的影像增强算法，其基本思想是：将影像看作是目标物的入射光与
	 * 目标物的物体固有属性的反射光两部分组成，通过对其进行分离处理降低入射光影响、突出物体本质，从而改善目前的
	 * 增强效果。<br>
	 * 基于Retinex的图像增强需要计算输入数据的对数数据和求解Retinex方程，这里求解Retinex方程的方法主要有以
	 * 下几种：<h3>随机游走法：</h3>
	 * 假设从输入图像上的每个像素点出发，随机选择周围邻域的点形成一条随机游走序列直到碰到图像的边界为止。通过求解
	 * 当随机序列次数trial为无穷时的全部游走序列的平均值求得像素点的反射分量。<br>
	 * <h4>优点：</h4>
	 * 该方法易于理解，实现简单，运算速度快。<br>
	 * <h4>缺点：</h4>
	 * 该方法实际效果一般。<br>
	 * <h3>拉普拉斯算法：</h3>
	 * 求解Retinex方程其本质是求解拉普拉斯方程，由于拉普拉斯方程的离散化方程和离散泊松方程相同，影像只是边界条
	 * 件不同，因此可以使用同一种方法求解。
	 * 对二维空间的拉普拉斯方程，通过差分最终离散化：<br>
	 * 将用户指定的图像边界点作为拉普拉斯方程的边界条件，内部点作为离散形式的拉普拉斯方程的自变量点，组成大型线性
	 * 方程组，求解该大型稀疏线性方程组的解即是Retinex方程的解。<br>
	 * <h4>优点：</h4>
	 * 该方法较为稳定，迭代次数最多为100次，实际效果较前面好。<br>
	 * <h4>缺点：</h4>
	 * 最终的实际效果差别不太明显。<br>
	 * <h3>泊松方程解法：</h3>
	 * 求解Retinex方程其本质是求解泊松方程，由于泊松方程的离散化方程和离散拉普拉斯方程相同，边界点和内部点区别对
	 * 待，因此可以使用同一种方法求解。
	 * 这里将用户指定的图像边界点作为泊松方程的边界条件，内部点作为离散形式的拉普拉斯方程的自变量点，组成大型
	 * 线性方程组，求解该大型稀疏线性方程组的解即是Retinex方程的解。<br>
	 * <h4>优点：</h4>
	 * 该方法较为稳定，迭代次数最多为500次，实际效果较前面好。<br>
	 * <h4>缺点：</h4>
	 * 最终的实际效果差别不太明显。<br>
	 * 不论采用哪种方法，处理后的图像都有明显改善。<br>
	 *
	 * @param value 是否进行对比度增强处理。
	 */
	public ComposeTrueColorParameter setEnhanceContrast(boolean value) {
		this.enhanceContrast = value;
		return this;
	}

	/**
	 * <p>
	 * 获取高光区域对比度增强时的阈值，仅在 {@link #isEnhanceContrast()} 为 true 时有用。
	 * <p>
	 * 在局部对比受限的自适应直方图均衡算法中，此参数值主要用来限制对比度的增加，保持图像的均衡性。
	 * <p>
	 * 阈值越大，则图像对比度越大，噪声也会随之增加。值越小，则图像亮度越暗。
	 *
	 * @return 高光区域对比度增强时的阈值
	 */
	public double getClipLimit() {
		return clipLimit;
	}

	/**
	 * <p>
	 * 设置高光区域对比度增强时的阈值，仅在 {@link #isEnhanceContrast()} 为 true 时有用。
	 * <p>
	 * 在局部对比受限的自适应直方图均衡算法中，此参数值主要用来限制对比度的增加，保持图像的均衡性。
	 * <p>
	 * 阈值越大，则图像对比度越大，噪声也会随之增加。值越小，则图像亮度越暗。
	 *
	 * @param value 高光区域对比度增强时的阈值
	 */
	public ComposeTrueColorParameter setClipLimit(double value) {
		this.clipLimit = value;
		return this;
	}

	/**
	 * <p>
	 * 获取影像中高光区域面积的阈值。
	 * <p>
	 * 分别在影像每个波段的灰度直方图中，找到一个最高峰，统计该最高峰的面积，当该面积大于阈值时，说明该影像存在高光区域，然后进一步进行高光区域处理。
	 *
	 * @return 影像中高光区域面积的阈值
	 */
	public double getHighLightAreaThreshold() {
		return highLightAreaThreshold;
	}

	/**
	 * <p>
	 * 设置影像中高光区域面积的阈值。
	 * <p>
	 * 分别在影像每个波段的灰度直方图中，找到一个最高峰，统计该最高峰的面积，当该面积大于阈值时，说明该影像存在高光区域，然后进一步进行高光区域处理。
	 * <p>
	 * 阈值越大，则判断是否为高光区域的标准越严格，否则，被判断为高光区域的可能性越大。
	 *
	 * @param value 高光区域面积的阈值，必须大于 0
	 */
	public ComposeTrueColorParameter setHighLightAreaThreshold(double value) {
		// Zero and every negative value throw, and the old threshold stays. NaN gets past this
		// test because every comparison with NaN is false.
		if (value <= 0) {
			String message = InternalResource.loadString("value",
					"Global_ShouldGreaterThanZero", "image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		this.highLightAreaThreshold = value;
		return this;
	}

	/**
	 * <p>
	 * 创建非托管的C++对象。
	 *
	 * @hide
	 */
	long createNativeHandle() {
		// Returns 0 when the native object cannot be created, and callers must check for that. On
		// success the caller owns the handle and must free it with
		// ComposeTrueColorParameterNative.jni_Delete after use.
		long param = ComposeTrueColorParameterNative.jni_New();
		if (param == 0) {
			return 0;
		}
		// Every field is copied onto the native object at this moment. Setter calls made later do
		// not reach a handle that already exists, so a new handle is needed after changing any
		// parameter.
		ComposeTrueColorParameterNative.jni_SetBlueBand(param, getBlueBand());
		ComposeTrueColorParameterNative.jni_SetGreenBand(param, getGreenBand());
		ComposeTrueColorParameterNative.jni_SetRedBand(param, getRedBand());
		ComposeTrueColorParameterNative.jni_SetAdaptivePercent(param, isAdaptivePercent());
		ComposeTrueColorParameterNative.jni_SetPercent(param, getPercent());
		ComposeTrueColorParameterNative.jni_SetNirBand(param, getNirBand());
		ComposeTrueColorParameterNative.jni_SetEnhanceVegetation(param, isEnhanceVegetation());
		ComposeTrueColorParameterNative.jni_SetNDVIThreshold(param, getNDVIThreshold());
		ComposeTrueColorParameterNative.jni_SetGreenWeight(param, getGreenWeight());
		ComposeTrueColorParameterNative.jni_SetNirWeight(param, getNirWeight());
		ComposeTrueColorParameterNative.jni_SetEnhanceContrast(param, isEnhanceContrast());
		ComposeTrueColorParameterNative.jni_SetClipLimit(param, getClipLimit());
		ComposeTrueColorParameterNative.jni_SetHighLightAreaThreshold(param, getHighLightAreaThreshold());

		return param;
	}

}
