package com.alnozo.heartratemonitor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

public class YuvBrightnessCalculatorTest {

    /** A 4 x 2 NV21 frame: the Y plane, then V,U pairs. */
    private static byte[] frame(int y, int v, int u) {
        byte[] frame = new byte[12];
        Arrays.fill(frame, 0, 8, (byte) y);
        for (int i = 8; i < 12; i += 2) {
            frame[i] = (byte) v;
            frame[i + 1] = (byte) u;
        }
        return frame;
    }

    @Test
    public void averageRedLevelOfDarkSaturatedAndRedFrames() {
        assertEquals(0, YuvBrightnessCalculator.averageBrightness(frame(0, 128, 128), 2, 4));
        assertEquals(255, YuvBrightnessCalculator.averageBrightness(frame(255, 255, 255), 2, 4));
        // Red comes from Y and V alone: U does not change it.
        assertEquals(227, YuvBrightnessCalculator.averageBrightness(frame(140, 180, 0), 2, 4));
        assertEquals(227, YuvBrightnessCalculator.averageBrightness(frame(140, 180, 255), 2, 4));

        // The average runs over every pixel: half at 82, half at 227.
        byte[] half = frame(140, 180, 128);
        Arrays.fill(half, 0, 4, (byte) 0);
        assertEquals(154, YuvBrightnessCalculator.averageBrightness(half, 2, 4));
    }
}
