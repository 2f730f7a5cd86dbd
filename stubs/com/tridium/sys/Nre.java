// Stand-in for the host framework: its settings.
package com.tridium.sys;

public final class Nre
{
  /** The default unit conversion: 0 none, 1 metric, 2 english. */
  public static int unitConversion = 0;
}
