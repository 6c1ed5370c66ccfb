/*
 * Forwards enum conversions to the data package. getUGCValue returns the integer value of an Enum
 * constant, and parseUGCValue passes a class and an integer to internalParseUGCValue and returns
 * the Enum it gives.
 */
package com.torrerio.image.processing;

class InternalEnum extends com.torrerio.data.Enum {
    private InternalEnum(int id, int value) {
        super(id, value);
    }
    
    public static int getUGCValue(com.torrerio.data.Enum value) {
       return com.torrerio.data.Enum.internalGetUGCValue(value);
    }
    
    public static com.torrerio.data.Enum parseUGCValue(Class theClass, int value) {
        return com.torrerio.data.Enum.internalParseUGCValue(theClass, value);
    }
}
