// Stand-in for the chart library's component base (what the axes and the legend share: being enabled).
package com.github.mikephil.charting.components;

/**
 * What the axes and the legend share: whether they are enabled.
 */
public abstract class ComponentBase {

  private boolean enabled = true;

  /** Enables or disables this component. */
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled;
  }
}
