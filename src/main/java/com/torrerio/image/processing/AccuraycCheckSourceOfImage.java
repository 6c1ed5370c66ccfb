/*
 * Lists the two reference image sources for an accuracy check. Each constant carries the integer
 * code that the parameter setter sends to native code.
 */
package com.torrerio.image.processing;

/**
 * <p><b>绝对精度检查参考影像来源。</b></p>
 * <p>用于绝对精度检查的参考影像类型。</p>
 */
public enum AccuraycCheckSourceOfImage {
    ORTHOPHOTO(0),
    PROJECTSOURCEIMAGE(1);

    private int value;

    AccuraycCheckSourceOfImage(int ugcValue) {
        value = ugcValue;
    }

    int getValue() {
        return value;
    }

    /**
     * Linear search over the constants. An unknown code such as 2 returns null.
     */
    static AccuraycCheckSourceOfImage fromValue(int value) {
        AccuraycCheckSourceOfImage[] values = values();
        for (AccuraycCheckSourceOfImage sourceName:values) {
            if (sourceName.getValue() == value) {
                return sourceName;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        String sourceName = "";
        if(this == ORTHOPHOTO){
            sourceName = InternalResource.loadString("","String_ACCURACYCHECK_ORTHOPHOTO","image_processing_resources");
        }else if (this == PROJECTSOURCEIMAGE){
            sourceName = InternalResource.loadString("","String_ACCURACYCHECK_PROJECTSOURCEIMAGE","image_processing_resources");
        }
        return sourceName;
    }

    public String getTitle(){
        return toString();
    }
}
