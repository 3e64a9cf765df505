/*
 * Sets the bundle id, cycle count and activation flag on an AddBundle that same-package code
 * passes in, without checking any value. build returns that object.
 */
package net.bradator.cube.partnersdk.sdk.modules.service;

public class AddBundleBuilder {

  private AddBundle addBundle;

  AddBundleBuilder(AddBundle addBundle) {
    this.addBundle = addBundle;
  }

  public AddBundleBuilder bundleId(String bundleId) {
    this.addBundle.setBundleId(bundleId);
    return this;
  }

  /**
   * Any int is stored, including zero or negatives.
   */
  public AddBundleBuilder cycles(int cycles) {
    this.addBundle.setCycles(cycles);
    return this;
  }

  public AddBundleBuilder activate(boolean activate) {
    this.addBundle.setActivate(activate);
    return this;
  }

  public AddBundle build() {
    return this.addBundle;
  }
}
