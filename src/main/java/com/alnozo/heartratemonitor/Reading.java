package com.alnozo.heartratemonitor;

/**
 * Class that models a reading.
 * Each reading will consist of an index and a value.
 */
public class Reading {
  /**
   * Plain data holder with public fields and no checks on either value.
   */
  public int index;
  public float value;
}
