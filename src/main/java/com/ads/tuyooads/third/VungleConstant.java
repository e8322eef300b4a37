/*
 * Holds the Vungle SDK and adapter version strings as package constants.
 */
package com.ads.tuyooads.third;

class VungleConstant {
  static final String SDK_VERSION = "6.7.0";

  static final String ADAPTER_VERSION = "1.8.1.5";

  private VungleConstant() {
  }
}
