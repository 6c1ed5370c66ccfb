/*
 * Defines three seamline refinement levels as fixed instances of the shared Enum base, with value
 * and code equal (1, 2 or 3) and display names loaded from image_processing_resources.
 */
package com.torrerio.image.processing;

/**
 * 接边线优化等级
 *
 */
public class SeamlineRefinementLevel extends com.torrerio.data.Enum{
	
    /**
     * Private, so HIGH, MEDIUM and LOW are the only instances, which lets toString compare by
     * identity.
     */
    private SeamlineRefinementLevel(int value, int ugcValue) {
        super(value, ugcValue);
    }
    /**完全优化模式*/
    public static final SeamlineRefinementLevel HIGH = new SeamlineRefinementLevel(1,1);
    /**快速优化模式*/
    public static final SeamlineRefinementLevel MEDIUM = new SeamlineRefinementLevel(2,2);
    /**模糊自动选择优化的模式*/
    public static final SeamlineRefinementLevel LOW = new SeamlineRefinementLevel(3,3);


    @Override
    public String toString() {
        // The three ifs are separate, but an instance equals at most one constant, so at most one
        // assignment runs.
        String name = "";
        if (this == HIGH){
            name = InternalResource.loadString("","String_HIGH", "image_processing_resources");
        }
        if (this == MEDIUM){
            name = InternalResource.loadString("","String_MEDIUM", "image_processing_resources");
        }
        if (this == LOW){
            name = InternalResource.loadString("","String_LOW", "image_processing_resources");
        }
        return name;
    }

    public String getTitle() {
        return this.toString();
    }
}
