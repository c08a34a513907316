package org.cyvolor;

/**
 * One step of the bitsliced round network over a shared CipherState.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
