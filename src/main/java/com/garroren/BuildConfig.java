package com.garroren;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garroren";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://www.app-service.example/";
  public static final String adjustToken = "ADJUST_APP_TOKEN";
  public static final String adjustEventProjectStart = "ADJUST_EVENT_TOKEN_PROJECT_START";
  public static final String adjustEventFinalStepDone = "ADJUST_EVENT_TOKEN_FINAL_STEP_DONE";
  public static final String webViewSubDoamin = "www.";
  public static final String webViewAddString = "";
  public static final String apiAddString = "";
  public static final Boolean apiDigestEnable = false;
  public static final int VERSION_CODE = 56;
  public static final String VERSION_NAME = "1.32.0";
}
