/*
 * Direction of a frame's brightness against the rolling mean: GREEN above, RED below.
 */
package com.alnozo.heartratemonitor.screens;

public enum Trend {
    GREEN, RED
}
