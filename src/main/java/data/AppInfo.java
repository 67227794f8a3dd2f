/*
 * An immutable pair of display name and package name. The package name is what the store link is
 * built from, and neither field is checked for null.
 */
package data;

/**
 * One app of the app server's lists: its name and its package name.
 */
public class AppInfo {

    private final String appName;
    private final String packageName;

    public AppInfo(String appName, String packageName) {
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }
}
