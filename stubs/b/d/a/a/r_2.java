/*
 * Stand-in for CleverTap's com.clevertap.android.sdk.CleverTapInstanceConfig (obfuscated b.d.a.a.r_2); the CleverTap
 * Android SDK is served by no registry here. The analytics stand-in (b.d.a.a.p_2) uses none of the account settings.
 */
package b.d.a.a;

import android.content.Context;

public class r_2 {

    /** debugLevel */
    public int D;

    /** CleverTapInstanceConfig(context, accountId, accountToken, accountRegion, isDefaultInstance). */
    public r_2(Context context, String accountId, String accountToken, String accountRegion, boolean isDefaultInstance) {
    }
}
