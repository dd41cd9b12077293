/*
 * Stand-in for CleverTap's com.clevertap.android.sdk.CleverTapAPI (obfuscated b.d.a.a.p_2) with the part of its core
 * state the app reaches (coreState.analyticsManager.pushProfile); the CleverTap Android SDK is served by no registry
 * here. Analytics stand-in: accepts the calls and records nothing.
 */
package b.d.a.a;

import android.content.Context;

import java.util.Map;

public class p_2 {

    /** CleverTapAPI's core state: only its analytics manager is reached. */
    public static final class CoreState {
        /** analyticsManager */
        public final AnalyticsManager d = new AnalyticsManager();
    }

    public static final class AnalyticsManager {
        /** pushProfile(profile): nothing is recorded. */
        public void n(Map<String, Object> profile) {
        }
    }

    /** coreState */
    public final CoreState e = new CoreState();

    private p_2() {
    }

    /** pushEvent(eventName): nothing is recorded. */
    public void pushEvent(String eventName) {
    }

    /** pushEvent(eventName, eventActions): nothing is recorded. */
    public void pushEvent(String eventName, Map<String, Object> eventActions) {
    }

    /** CleverTapAPI.instanceWithConfig(context, config, cleverTapId). */
    public static p_2 n(Context context, r_2 config, String cleverTapId) {
        return new p_2();
    }
}
