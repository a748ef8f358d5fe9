package com.valtavex.cintasuciepisode;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valtavex.cintasuciepisode";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "4.0";
  public static final String server_url = "http://video-api.example/";
}
