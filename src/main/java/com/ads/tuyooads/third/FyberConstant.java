/*
 * Holds the Fyber SDK and adapter version strings as package constants.
 */
package com.ads.tuyooads.third;

class FyberConstant {
  static final String SDK_VERSION = "7.5.4";

  static final String ADAPTER_VERSION = "1.8.1.4";

  private FyberConstant() {
  }
}
