package com.alnozo.heartratemonitor;

/**
 * Reads the red level of a camera preview frame in NV21 (YUV420SP) form: the Y plane of
 * width x height bytes, then one V,U pair for each 2x2 block of pixels.
 */
public class YuvBrightnessCalculator {

    /**
     * Returns the frame's average red level, 0 to 255. Each pixel's red comes from its Y and its
     * block's V by the BT.601 conversion, clamped to 0..255, so a dark frame gives 0 and a
     * saturated one 255.
     */
    public static int averageBrightness(byte[] frame, int height, int width) {
        final int frameSize = width * height;
        long redSum = 0;

        for (int row = 0; row < height; row++) {
            int vIndex = frameSize + (row >> 1) * width;
            for (int col = 0; col < width; col++) {
                int y = Math.max((0xff & frame[row * width + col]) - 16, 0);
                int v = (0xff & frame[vIndex + (col & ~1)]) - 128;
                // Fixed point with 10 fractional bits: 1.164 * 1024 = 1192, 1.596 * 1024 = 1634.
                int red = (1192 * y + 1634 * v) >> 10;
                redSum += Math.min(Math.max(red, 0), 255);
            }
        }

        return (int) (redSum / frameSize);
    }
}
