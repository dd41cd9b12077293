/*
 * Holds three public static int arrays of attribute ids grouped under dimension, color and style
 * names.
 */
package app.resources;

// Styleable attribute id arrays
public final class ResourceIds {

    /**
     * Fifteen dimension attribute ids.
     */
    public static final int[] dimenAttrs = new int[]{
            2130968902, 2130969163, 2130969164, 2130969330, 2130969331, 2130969332, 2130969334,
            2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342
    };

    /**
     * Sixteen color attribute ids.
     */
    public static final int[] colorAttrs = new int[]{
            2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858,
            2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867
    };

    /**
     * Eight style attribute ids.
     */
    public static final int[] styleAttrs = new int[]{
            2130968753, 2130968754, 2130968755, 2130969047, 2130969276, 2130969568, 2130969580,
            2130969582
    };
}
