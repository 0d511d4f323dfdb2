package com.garteza.filter;

/**
 * Supported filter types.
 */
public enum FilterType {

    /**
     * special value, not among the standard filter types
     */
    ADAPTIVE(-1),

    NONE(0),

    SUB(1),

    UP(2),

    AVERAGE(3),

    PAETH(4);

    private byte value;

    private FilterType(int n) {
        value = (byte) n;
    }

    /**
     * @return the filter type with the given byte value, or NONE if there is none
     */
    public static FilterType fromValue(byte val) {
        // The byte -1 (0xFF) matches ADAPTIVE.
        for (FilterType ft : FilterType.values())
            if (ft.getValue() == val)
                return ft;

        // Unknown bytes fall back to NONE instead of failing.
        return NONE;
    }

    /**
     * @return an array containing all of the "standard" filter types
     * (i.e.: all except ADAPTIVE)
     */
    public static FilterType[] standardValues() {
        // A new array is returned on each call, so callers may change it.
        return new FilterType[] { NONE, SUB, UP, AVERAGE, PAETH };
    }

    /**
     * @return the byte value associated with this filter type
     */
    public byte getValue() {
        return value;
    }

}
