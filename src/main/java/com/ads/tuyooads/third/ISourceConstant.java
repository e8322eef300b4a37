/*
 * Holds the ISource SDK and adapter version strings as package constants.
 */
package com.ads.tuyooads.third;

class ISourceConstant {
  static final String SDK_VERSION = "6.16.1";
  static final String ADAPTER_VERSION = "1.8.1.1";
  private ISourceConstant(){
  }
}
