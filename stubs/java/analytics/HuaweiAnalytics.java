// Stand-in for the app's analytics SDK set-up (Google Analytics for Firebase or Huawei HMS
// Analytics, chosen at start-up; the HMS SDK is not served by the Maven registry). Keeps the mode
// it was initialised with; sends nothing.
package analytics;

public class HuaweiAnalytics {
    public static final HuaweiAnalytics instance = new HuaweiAnalytics();

    private Boolean huawei;

    /** huawei: true for the Huawei (HMS) build, false for the Google Play build. */
    public synchronized void init(boolean huawei) {
        this.huawei = huawei;
    }

    /** null until init has run. */
    public synchronized Boolean isHuawei() {
        return huawei;
    }
}
