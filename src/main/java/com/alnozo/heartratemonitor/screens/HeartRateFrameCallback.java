/*
 * Estimates the pulse from camera preview frames. Each frame's average brightness is compared with
 * the mean of the last four brightness values, and a beat is counted on each change from a rise to
 * a fall that comes at least 0.3 s after the previous change. Every five seconds or more the count
 * becomes beats per minute; readings inside 30 to 180 join a three-slot window whose mean is
 * shown. All state lives in static fields of MeasureFragment, and measureFlag lets only one frame
 * through at a time, so frames that arrive while one is being handled are dropped.
 */
package com.alnozo.heartratemonitor.screens;

import android.hardware.Camera;
import android.util.Log;

import com.alnozo.heartratemonitor.R;
import com.alnozo.heartratemonitor.YuvBrightnessCalculator;

final class HeartRateFrameCallback implements Camera.PreviewCallback {
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // A missing buffer resets the progress bar before the exception is thrown.
        if (data == null) {
            MeasureFragment.progress = 0;
            MeasureFragment.instance.progressBar.setProgress(MeasureFragment.progress);
            throw new NullPointerException();
        }

        Camera.Size size = camera.getParameters().getPreviewSize();

        if (size == null) {
            throw new NullPointerException();
        }

        if (MeasureFragment.measureFlag.compareAndSet(false, true)) {
            int width = size.width;
            int height = size.height;

            //determine the average brightness of the frame
            int brightness = YuvBrightnessCalculator.averageBrightness(data.clone(), height, width);

            //A fully dark or saturated frame resets the values before the measurement starts.
            if (brightness == 0 || brightness == 255) {
                MeasureFragment.progress = 0;
                MeasureFragment.instance.showBpm(0);
                MeasureFragment.instance.progressBar.setProgress(MeasureFragment.progress);
                MeasureFragment.measureFlag.set(false);
                return;
            }

            //Let us check for a land mark/brightness value to
            //initiate the beat sequence
            if (brightness > 190) {

                MeasureFragment.instance.noticeView.setText(R.string.measure_notice_during_measurement);
                //Average of the recent brightness values
                int valueAverage = 0;
                int valueSum = 0;
                int valuesAdded = 0;

                // Zero slots count as empty. On the first bright frame the average stays 0, so the
                // frame is above it and the trend is GREEN.
                for (int i = 0; i < MeasureFragment.valueWindow.length; i++) {
                    if (MeasureFragment.valueWindow[i] > 0) {
                        valueSum += MeasureFragment.valueWindow[i];
                        valuesAdded++;
                    }
                }

                if (valuesAdded > 0) {
                    valueAverage = valueSum / valuesAdded;
                }

                Trend trend = MeasureFragment.channelMode;

                //Increase progres till we get 100%
                MeasureFragment.progress += 0.28;

                Log.d(MeasureFragment.tag, "Before adding entry.");

                if (brightness < valueAverage) {
                    trend = Trend.RED;
                    Log.d(MeasureFragment.tag, "imgAvg - " + brightness + " rollingAverage - "
                            + valueAverage + " Adding entry at 50.");

                    // A beat is counted only on the switch into RED. Changes less than 0.3 s
                    // apart, which means faster than 200 per minute, are not counted, but
                    // lastFrameTime moves on either way.
                    if (trend != MeasureFragment.channelMode) {
                        MeasureFragment.instance.previewFrame.setBackgroundDrawable(
                                MeasureFragment.instance.getResources().getDrawable(R.drawable.img1));
                        long endTime = System.currentTimeMillis();
                        double totalTimeInSecs = (endTime - MeasureFragment.lastFrameTime)
                                / 1000.0f;

                        if (totalTimeInSecs > 0.3)
                            MeasureFragment.pulseSum++;
                        MeasureFragment.lastFrameTime = endTime;
                    }
                } else if (brightness > valueAverage) {
                    trend = Trend.GREEN;
                    MeasureFragment.instance.previewFrame.setBackgroundDrawable(
                            MeasureFragment.instance.getResources().getDrawable(R.drawable.img3));

                    Log.d(MeasureFragment.tag, "imgAvg - " + brightness + " rollingAverage - "
                            + valueAverage + " Adding entry at 0.");
                }

                //Store the value in the rolling window
                if (MeasureFragment.sampleIndex == 4) {
                    MeasureFragment.sampleIndex = 0;
                }

                MeasureFragment.valueWindow[MeasureFragment.sampleIndex] = brightness;
                MeasureFragment.sampleIndex++;

                //After a cycle, recheck the state
                MeasureFragment.channelMode = trend;

                if (MeasureFragment.progress >= 100f) {
                    MeasureFragment.progress = 100f;
                    MeasureFragment.instance.onMeasurementDone();
                }

                //Update the progress bar
                MeasureFragment.instance.progressBar.setProgress(MeasureFragment.progress);

                long endTime = System.currentTimeMillis();

                float totalTimeInSecs = (endTime - MeasureFragment.startTime)
                        / 1000.0f;
                Log.d(MeasureFragment.tag, "totalTimeInSecs" + totalTimeInSecs);

                // Example: 6 beats counted over 5.0 s gives 1.2 per second and 72 per minute.
                if (totalTimeInSecs >= 5) {
                    Log.d(MeasureFragment.tag, "totalTimeInSecs >= 5");

                    double bps = (MeasureFragment.pulseSum / totalTimeInSecs);
                    Log.d(MeasureFragment.tag, "bps - " + bps);
                    int dpm = (int) (bps * 60.0);
                    Log.d("dpm - ", "" + dpm);

                    //Reset mechanism
                    if (dpm < 30 || dpm > 180) {
                        MeasureFragment.startTime = System.currentTimeMillis();
                        MeasureFragment.pulseSum = 0;
                        MeasureFragment.progress = 0;

                        MeasureFragment.instance.progressBar.setProgress(MeasureFragment.progress);
                        MeasureFragment.instance.showBpm(0);
                        MeasureFragment.measureFlag.set(false);

                        return;
                    }

                    //Keep the last 3 measurements recorded
                    if (MeasureFragment.averageIndex == 3) {
                        MeasureFragment.averageIndex = 0;
                    }

                    MeasureFragment.averageWindow[MeasureFragment.averageIndex] = dpm;
                    MeasureFragment.averageIndex++;

                    //find the mean of the stored measurements
                    int beatsSum = 0;
                    int beatsAdded = 0;

                    for (int i = 0; i < MeasureFragment.averageWindow.length; i++) {
                        if (MeasureFragment.averageWindow[i] > 0) {
                            beatsSum += MeasureFragment.averageWindow[i];
                            beatsAdded++;
                        }
                    }

                    // beatsAdded is at least 1 here because a dpm of 30 or more was just stored.
                    // Example: slots 70, 76, 0 give 146 / 2 = 73.
                    int beatsAvg = beatsSum / beatsAdded;
                    Log.d(MeasureFragment.tag, "beatsAvg - " + beatsAvg);
                    MeasureFragment.instance.showBpm(beatsAvg);
                    MeasureFragment.instance.lastBpm = beatsAvg;

                    // Starts the next counting window of five seconds or more.
                    MeasureFragment.startTime = System.currentTimeMillis();
                    MeasureFragment.pulseSum = 0;
                }
            } else {
                MeasureFragment.instance.noticeView.setText(R.string.measure_notice_before_measurement);
                MeasureFragment.instance.previewFrame.setBackgroundDrawable(
                        MeasureFragment.instance.getResources().getDrawable(R.drawable.img3));
                MeasureFragment.pulseSum = 0;
                MeasureFragment.instance.showBpm(0);
                MeasureFragment.progress = 0;
                MeasureFragment.instance.progressBar.setProgress(MeasureFragment.progress);
                // Restarting the clock means the first window begins when brightness next rises
                // above 190.
                MeasureFragment.startTime = System.currentTimeMillis();
            }

            // Each return inside this block clears measureFlag first, so the next frame can be
            // handled.
            MeasureFragment.measureFlag.set(false);
        }
    }
}
