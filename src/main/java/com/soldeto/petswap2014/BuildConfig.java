package com.soldeto.petswap2014;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
