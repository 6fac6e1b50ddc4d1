package tsou.activity.zsshejishi;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
