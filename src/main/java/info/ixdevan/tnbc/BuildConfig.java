package info.ixdevan.tnbc;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "info.ixdevan.tnbc";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1802311;
  public static final String VERSION_NAME = "2023-05-06";
}
