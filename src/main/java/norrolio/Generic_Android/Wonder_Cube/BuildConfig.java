package norrolio.Generic_Android.Wonder_Cube;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
