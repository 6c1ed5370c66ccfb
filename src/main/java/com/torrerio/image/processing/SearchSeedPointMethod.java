/*
 * Lists two seed-point search methods, GRID and CORNERPOINT, with stored codes 0 and 1. It maps in
 * both directions between a constant and its code and gives each constant a localized name.
 */
package com.torrerio.image.processing;

/**
 * 搜索种子点的方法
 */
public enum SearchSeedPointMethod {
    /**
     * 网格法
     */
    GRID(0),
    /**
     * 角点法
     */
    CORNERPOINT(1);

    /**
     * 对应ugc数据库值
     */
    private int ugcValue;

    SearchSeedPointMethod(int ugcValue) {
        this.ugcValue = ugcValue;
    }

    int getUgcValue() {
        return this.ugcValue;
    }

    /**
     * 获取当前Enum的资源化字符串
     *
     * @return
     */
    @Override
    public String toString() {
        // The name comes from image_processing_resources, and getTitle returns the same string.
        String name = "";
        if (this == GRID) {
            name = InternalResource.loadString("",
                    "String_GRID",
                    "image_processing_resources");
        } else if (this == CORNERPOINT) {
            name = InternalResource.loadString("",
                    "String_CORNERPOINT",
                    "image_processing_resources");
        }
        return name;
    }

    /**
     * 获取当前Enum的资源化字符串，与 toString() 相同
     *
     * @return
     */
    public String getTitle() {
        return this.toString();
    }


    /**
     * Scans values() for a matching code and returns null for any code other than 0 or 1, so
     * callers must check the result.
     */
    static SearchSeedPointMethod fromUgcValue(int value) {
        for (SearchSeedPointMethod item : SearchSeedPointMethod.values()) {
            if (item.getUgcValue() == value) {
                return item;
            }
        }
        return null;
    }
}
