/*
 * Restricts a number to an inclusive range: clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives
 * 0.
 */
package org.cyvolor;

public class MathUtils  {
    /**
     * Expects min to be no greater than max.
     */
    static float clamp(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }
}
