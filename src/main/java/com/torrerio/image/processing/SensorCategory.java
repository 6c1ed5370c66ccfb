/*
 * Lists sensor and satellite camera categories, each tied to a fixed integer code. getUgcValue
 * turns a constant into its code, fromUgcValue turns a code back into a constant or null, and
 * getTitle loads a display name from image_processing_resources. The codes are not contiguous and
 * do not follow declaration order, so ordinal() cannot stand in for them. For example, GF_6_PMS is
 * the sixth constant but carries 105.
 */
package com.torrerio.image.processing;

/**
 * 传感器类别
 *
 */
public enum SensorCategory {
	/**
     * RPCs格式影像
     */
    RPCIMAGE(0),
    /**
     * 用户自定义传感器模型
     */
    USERDEFINE(1),
    /**
     * 高分一号卫星PMS相机
     */
    GF_1_PMS(101),
    /**
     * 高分一号卫星WFV相机
     */
    GF_1_WFV(102),
	/**
	 * 高分二号卫星
	 */
	GF_2(103),
	/**
	 * 高分6号卫星PMS相机对象
	 */
	GF_6_PMS(105),
	/**
	 * 高分6号卫星WFV相机对象
	 */
	GF_6_WFV(106),
	/**
     * 高分七号卫星
     */
    GF_7(107),
	/**
     * 高分DM卫星
     */
    GF_DM(108),
	/**
     * SuperView Neo-1卫星
     */
    SUPERVIEW_NEO_1(109),
	/**
     * SuperView-1卫星
     */
    SUPERVIEW_1(110),
	/**
     * ZY1_02C高分相机
     */
    ZY1_02C_HRC(111),
	/**
     * ZY1_02D卫星
     */
    ZY1_02D(113),
    /**
     * 资源三号01星
     */
    ZY3_01(115),
	/**
     * 资源三号02星
     */
    ZY3_02(116),
	/**
     * 资源三号03星
     */
    ZY3_03(117),
	/**
     * 资源三号卫星
     */
    ZY3(118),
	/**
     * CBERS-04卫星
     */
    CBERS_04(120),
	/**
     * CBERS-04A 相机
     */
    CBERS_04A(121),
	/**
     * 环境与减灾卫星HJ_1
     */
    HJ_1(122),
	/**
     * 环境与减灾卫星HJ_2
     */
    HJ_2(123),
	/**
     * 北京二号卫星
     */
    BJ_2(124),
	/**
     * 北京三号卫星
     */
    @Deprecated BJ_3(125),
	/**
     * TH_01卫星
     */
    TH_01(127),
	/**
     * JB_1卫星
     */
    JB_1(128),
	/**
     * 吉林一号卫星GF相机
     */
    JL_1_GF(129),
	/**
     * 吉林一号卫星KF相机
     */
    JL_1_KF(130),
	/**
     * 吉林一号卫星DP相机
     */
    JL_1_DP(131),
	/**
     * 吉林一号卫星GP相机
     */
    JL_1_GP(132),
	/**
     * 吉林一号01A卫星
     */
    JL_1_01A(133),
	/**
     * 北京三号3A卫星
     */
    BJ_3A(135),
	/**
     * 北京三号3N卫星
     */
    BJ_3N(136),
	/**
     * XSD卫星
     */
    XSD(140),
	/**
     * Landsat1-5 MSS
     */
    LANDSAT1_5_MSS(501),
	/**
     * Landsat4-5 TM
     */
    LANDSAT4_5_TM(502),
	/**
     * Landsat7 ETM
     */
    LANDSAT7_ETM(503),
	/**
     * Landsat8/9 OLI TIRS
     */
    LANDSAT8_9_OLI_TIRS(504),
	/**
     * PERUSAT-1卫星
     */
    PERUSAT_1(506),
	/**
     * Sentinel-2卫星
     */
    SENTINEL_2(507),
	/**
     * IKONOS卫星相机
     */
    IKONOS(510),
	/**
     * SPOT5
     */
    SPOT_5(511),
	/**
     * WorldView_1
     */
    WORLDVIEW_1(512),
	/**
     * WorldView_2
     */
    WORLDVIEW_2(513),
	/**
     * WorldView_3
     */
    WORLDVIEW_3(514),
	/**
     * WorldView_4
     */
    WORLDVIEW_4(515),
	/**
     * GEOEYE_1
     */
    GEOEYE_1(516),
	/**
     * PLEIADES_1
     */
    PLEIADES_1(520),
	/**
     * KOMPSAT_2
     */
    KOMPSAT_2(521),
	/**
     * KOMPSAT_3
     */
    KOMPSAT_3(522);
	
   /**
     * 对应ugc数据库值
     */
    private int ugcValue;

    /**
     * Stores the code written in each constant's declaration; it is assigned only here and never
     * changed afterwards.
     */
    SensorCategory(int ugcValue) {
        this.ugcValue = ugcValue;
    }

    /**
     * Package-private, so callers outside this package see only the constants and their titles,
     * never the raw codes.
     */
    int getUgcValue() {
        return this.ugcValue;
    }

    /**
     * Returns the first constant, in declaration order, whose code equals value. All codes are
     * distinct, so at most one can match. A code that falls in a gap, such as 104 or 119, returns
     * null instead of throwing. The deprecated BJ_3 is still matched by 125.
     */
    static SensorCategory fromUgcValue(int value) {
        // values() builds a fresh array on each call, so every lookup costs one array copy plus a
        // linear scan of the constants.
        for (SensorCategory item : SensorCategory.values()) {
            if (item.getUgcValue() == value) {
                return item;
            }
        }
        return null;
    }
    /**
     * 获取当前Enum的资源化字符串
     *
     * @return
     */
    public String getTitle() {
		// Starts empty, so a constant that no branch below names would get the empty string, not
		// null.
		String name = "";
		if (this == GF_1_PMS) {
			// Branches compare by identity and follow their own order, not declaration order. The
			// chain stops at the first match, and each constant has exactly one branch.
			name = InternalResource.loadString("",
					"SensorCategoryNameGF1_PMS",
					"image_processing_resources");
		} else if (this == GF_1_WFV) {
			name = InternalResource.loadString("",
					"SensorCategoryNameGF1_WFV",
					"image_processing_resources");
		}else if (this == GF_2) {
			name = InternalResource.loadString("",
					"SensorCategoryNameGF2",
					"image_processing_resources");
		}else if (this == RPCIMAGE) {
			// RPCIMAGE and USERDEFINE carry the lowest codes, 0 and 1, and have their own title
			// keys like the named satellites.
			name = InternalResource.loadString("",
					"SensorCategoryNameRPCIMAGE",
					"image_processing_resources");
		}else if (this == GF_7) {
			name = InternalResource.loadString("",
					"SensorCategoryNameGF7",
					"image_processing_resources");
		}else if (this == GF_DM) {
			name = InternalResource.loadString("",
					"SensorCategoryNameGF_DM",
					"image_processing_resources");
		}else if (this == ZY3_02) {
			name = InternalResource.loadString("",
					"SensorCategoryNameZY302",
					"image_processing_resources");
		}else if (this == SUPERVIEW_1) {
			name = InternalResource.loadString("",
					"SensorCategoryNameSUPERVIEW1",
					"image_processing_resources");
		}else if (this == SUPERVIEW_NEO_1) {
			name = InternalResource.loadString("",
					"SensorCategoryNameSUPERVIEWNEO1",
					"image_processing_resources");
		}else if (this == CBERS_04A) {
			name = InternalResource.loadString("",
					"SensorCategoryNameCBERS04A",
					"image_processing_resources");
		}else if (this == USERDEFINE) {
			name = InternalResource.loadString("",
					"SensorCategoryNameUSERDEFINE",
					"image_processing_resources");
		}else if (this == GF_6_PMS) {
			name = InternalResource.loadString("",
					"SensorCategoryNameGF6_PMS",
					"image_processing_resources");
		}else if (this == GF_6_WFV) {
			name = InternalResource.loadString("",
					"SensorCategoryNameGF6_WFV",
					"image_processing_resources");
		}else if (this == LANDSAT1_5_MSS) {
			name = InternalResource.loadString("",
					"SensorCategoryNameLandsat1_5_MSS",
					"image_processing_resources");
		}else if (this == LANDSAT4_5_TM) {
			name = InternalResource.loadString("",
					"SensorCategoryNameLandsat4_5_TM",
					"image_processing_resources");
		}else if (this == LANDSAT7_ETM) {
			name = InternalResource.loadString("",
					"SensorCategoryNameLandsat7_ETM",
					"image_processing_resources");
		}else if (this == LANDSAT8_9_OLI_TIRS) {
			name = InternalResource.loadString("",
					"SensorCategoryNameLandsat8_9_OLI_TIRS",
					"image_processing_resources");
		}else if (this == PERUSAT_1) {
			// Resource keys do not always follow the constant name. PERUSAT_1 reads
			// SensorCategoryNamePERU1 and IKONOS reads SensorCategoryNameIKONOS2, so keys cannot
			// be built from name().
			name = InternalResource.loadString("",
					"SensorCategoryNamePERU1",
					"image_processing_resources");
		}else if (this == SENTINEL_2) {
			name = InternalResource.loadString("",
					"SensorCategoryNameSENTINEL2",
					"image_processing_resources");
		}else if (this == HJ_1) {
			name = InternalResource.loadString("",
					"SensorCategoryNameHJ1",
					"image_processing_resources");
		}else if (this == ZY3_01) {
			name = InternalResource.loadString("",
					"SensorCategoryNameZY301",
					"image_processing_resources");
		}else if (this == ZY3) {
			// ZY3 has its own key, separate from the keys for ZY3_01, ZY3_02 and ZY3_03.
			name = InternalResource.loadString("",
					"SensorCategoryNameZY3",
					"image_processing_resources");
        }else if (this == BJ_2) {
			name = InternalResource.loadString("",
					"SensorCategoryNameBJ2",
					"image_processing_resources");
		}else if (this == IKONOS) {
			name = InternalResource.loadString("",
					"SensorCategoryNameIKONOS2",
					"image_processing_resources");
		}else if (this == CBERS_04) {
			name = InternalResource.loadString("",
					"SensorCategoryNameCBERS04",
					"image_processing_resources");
		}else if (this == HJ_2) {
			name = InternalResource.loadString("",
					"SensorCategoryNameHJ2",
					"image_processing_resources");
		}else if (this == JL_1_GF) {
			name = InternalResource.loadString("",
					"SensorCategoryNameJL1GF",
					"image_processing_resources");
		}else if (this == JL_1_KF) {
			name = InternalResource.loadString("",
					"SensorCategoryNameJL1KF",
					"image_processing_resources");
		}else if (this == JL_1_DP) {
			name = InternalResource.loadString("",
					"SensorCategoryNameJL1DP",
					"image_processing_resources");
		}else if (this == JL_1_GP) {
			name = InternalResource.loadString("",
					"SensorCategoryNameJL1GP",
					"image_processing_resources");
		}else if (this == JL_1_01A) {
			name = InternalResource.loadString("",
					"SensorCategoryNameJL101A",
					"image_processing_resources");
		}else if (this == TH_01) {
			name = InternalResource.loadString("",
					"SensorCategoryNameTH01",
					"image_processing_resources");
		}else if (this == JB_1) {
			name = InternalResource.loadString("",
					"SensorCategoryNameJB1",
					"image_processing_resources");
		}else if (this == BJ_3) {
			// BJ_3 still has its own title even though the constant is deprecated; BJ_3A and BJ_3N
			// each use their own key.
			name = InternalResource.loadString("",
					"SensorCategoryNameBJ3",
					"image_processing_resources");
		}else if (this == BJ_3A) {
			name = InternalResource.loadString("",
					"SensorCategoryNameBJ3A",
					"image_processing_resources");
		}else if (this == BJ_3N) {
			name = InternalResource.loadString("",
					"SensorCategoryNameBJ3N",
					"image_processing_resources");
		}else if (this == XSD) {
			name = InternalResource.loadString("",
					"SensorCategoryNameXSD",
					"image_processing_resources");
		}else if (this == SPOT_5) {
			name = InternalResource.loadString("",
					"SensorCategoryNameSPOT5",
					"image_processing_resources");
		}else if (this == WORLDVIEW_1) {
			name = InternalResource.loadString("",
					"SensorCategoryNameWorldView_1",
					"image_processing_resources");
		}else if (this == WORLDVIEW_2) {
			name = InternalResource.loadString("",
					"SensorCategoryNameWorldView_2",
					"image_processing_resources");
		}else if (this == WORLDVIEW_3) {
			name = InternalResource.loadString("",
					"SensorCategoryNameWorldView_3",
					"image_processing_resources");
		}else if (this == WORLDVIEW_4) {
			name = InternalResource.loadString("",
					"SensorCategoryNameWorldView_4",
					"image_processing_resources");
		}else if (this == GEOEYE_1) {
			name = InternalResource.loadString("",
					"SensorCategoryNameGeoEye_1",
					"image_processing_resources");
		}else if (this == PLEIADES_1) {
			name = InternalResource.loadString("",
					"SensorCategoryNamePleiades_1",
					"image_processing_resources");
		}else if (this == ZY1_02C_HRC) {
			// ZY1_02C_HRC reads SensorCategoryNameZY102C; the camera suffix of the constant name
			// is not in the key.
			name = InternalResource.loadString("",
					"SensorCategoryNameZY102C",
					"image_processing_resources");
		}else if (this == ZY1_02D) {
			name = InternalResource.loadString("",
					"SensorCategoryNameZY102D",
					"image_processing_resources");
		}else if (this == ZY3_03) {
			name = InternalResource.loadString("",
					"SensorCategoryNameZY303",
					"image_processing_resources");
		}else if (this == KOMPSAT_2) {
			name = InternalResource.loadString("",
					"SensorCategoryNameKOMPSAT2",
					"image_processing_resources");
		}else if (this == KOMPSAT_3) {
			name = InternalResource.loadString("",
					"SensorCategoryNameKOMPSAT3",
					"image_processing_resources");
		}
		// Returns whatever loadString produced for the matched key, without checking it further.
		return name;
    }
}
