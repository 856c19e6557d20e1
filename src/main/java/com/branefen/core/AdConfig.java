/*
 * Static ad type that starts at NO_NETWORK_TYPE, and reset() returns it there; the tests expect it
 * to follow the config's game value.
 */
package com.branefen.core;

public final class AdConfig
{
  /** the type with no network: the message way only */
  private static final int NO_NETWORK_TYPE = 3;
  private static int adType = NO_NETWORK_TYPE;

  public static void reset()
  {
    adType = NO_NETWORK_TYPE;
  }

  public static int getAdType()
  {
    return adType;
  }

  public static void setAdType(int type)
  {
    adType = type;
  }
}
