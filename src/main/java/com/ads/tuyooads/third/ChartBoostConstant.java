/*
 * Holds the Chartboost SDK and adapter version strings recorded at init.
 */
package com.ads.tuyooads.third;

class ChartBoostConstant {
  static final String SDK_VERSION = "8.0.2";
  static final String ADAPTER_VERSION = "1.8.1.1";

  private ChartBoostConstant() {
  }
}
