/*
 * Holds the Unity SDK and adapter version strings as package constants.
 */
package com.ads.tuyooads.third;

class UnityConstant {
  static final String ADAPTER_VERSION = "1.8.1.1";
  static final String SDK_VERSION = "3.4.8";

  private UnityConstant(){
  }
}
