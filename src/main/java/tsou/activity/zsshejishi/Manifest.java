/*
 * Declares the custom location permission name as a string constant inside a nested permission
 * class.
 */
package tsou.activity.zsshejishi;

public final class Manifest {
    public static final class permission {
        public static final String BAIDU_LOCATION_SERVICE="android.permission.BAIDU_LOCATION_SERVICE";
    }
}
