/*
 * Stand-in for ADAL's com.microsoft.aad.adal.StringExtensions (obfuscated b.h.a.a.j0; Microsoft's ADAL for Android is
 * served by no registry here): the two string helpers the app's sign-in code calls.
 */
package b.h.a.a;

import java.util.HashSet;
import java.util.Set;

public final class j0 {

    private j0() {
    }

    /** createSet(first, second): the non-blank entries of both arrays (either may be null), trimmed, as a HashSet. */
    public static Set<String> c(String[] first, String[] second) {
        Set<String> set = new HashSet<>();
        for (String[] items : new String[][] {first, second}) {
            if (items == null) {
                continue;
            }
            for (String item : items) {
                if (!a(item)) {
                    set.add(item.trim());
                }
            }
        }
        return set;
    }

    /** isNullOrBlank(value) */
    public static boolean a(String value) {
        return value == null || value.trim().isEmpty();
    }
}
