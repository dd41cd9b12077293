/*
 * Stand-in for speedviewlib's com.github.anastr.speedviewlib.components.Section (anastr SpeedView, served by no
 * registry here): one coloured band of the stand-in gauge com.github.anastr.speedviewlib.SpeedView, from startOffset
 * to endOffset (fractions of the dial).
 */
package com.github.anastr.speedviewlib.components;

public class Section {

    /** How a band's ends are drawn. */
    public enum Style { BUTT }

    public final float startOffset;
    public final float endOffset;
    public final Style style;
    private int color;

    public Section(float startOffset, float endOffset, int color, Style style) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.color = color;
        this.style = style;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
