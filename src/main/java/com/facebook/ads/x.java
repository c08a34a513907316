package com.facebook.ads;

/**
 * Test ad type that z stores under TEST_AD_TYPE_KEY; DEFAULT when none was chosen.
 */
public enum x {
    DEFAULT
}
