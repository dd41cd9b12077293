package app.util2;

/**
 * Text helpers of the edit screen: q tells a blank text, h gives the label of an email type
 * (1 Home, 2 Work, 3 Other).
 */
public final class a {

    public static boolean q(String text) {
        return CleanupUtils.isBlank(text);
    }

    public static String h(int type) {
        return CleanupUtils.getAddressTypeLabel(type);
    }
}
