package org.cyvolor;

/**
 * One step of the bitsliced round network over a shared CyvolorState.
 */
interface CyvolorStep {
    void process(byte[] input, byte[] output);
}
