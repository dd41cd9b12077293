/*
 * Stand-in for an obfuscated string-concatenation outline of the original build (R8 merges such helpers under one
 * name); called by a generated-style binding.
 */
package b.b.b.a;

public final class a {
    private a() {
    }

    /** The concatenation of the two strings (a null one reads "null"). */
    public static String o(String first, String second) {
        return first + second;
    }
}
