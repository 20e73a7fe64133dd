package com.brivanex.gpen;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brivanex.gpen";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "apkapi_en";
  public static final int VERSION_CODE = 25110315;
  public static final String VERSION_NAME = "1.1.9";
  public static final String BASE_SERVER_URL = "http://api-server.example";
}
