/*
 * Enumerates two constants, RNG and SNG, with no fields or behavior.
 */
package com.talrolin.ng.core;

public enum NGType {

  RNG,
  SNG,

}
