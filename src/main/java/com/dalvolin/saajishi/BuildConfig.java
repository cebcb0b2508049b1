package com.dalvolin.saajishi;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dalvolin.saajishi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "saaRelease";
  public static final int VERSION_CODE = 26;
  public static final String VERSION_NAME = "1.5.0";
  public static final boolean SERVER_DEBUG = false;
}
