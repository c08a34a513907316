package org.cyvolor;

public class MathUtils  {
    /**
     * Bounds are min, then max: clamp(12, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0.
     */
    static float clamp(float f, float f2, float f3) {
        return f < f2 ? f2 : f > f3 ? f3 : f;
    }

    public static int clamp(int i, int i2, int i3) {
        if (i < i2) {
            return i2;
        }
        return i > i3 ? i3 : i;
    }
}
