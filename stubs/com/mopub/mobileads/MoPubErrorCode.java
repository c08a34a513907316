package com.mopub.mobileads;

/**
 * Stand-in for MoPub's ad error codes: the only answer the stand-in ad network gives is no fill.
 */
public enum MoPubErrorCode {
    NO_FILL
}
