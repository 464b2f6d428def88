/*
 * Resource ID constants for the GIF library's custom view attributes, one per attribute.
 */
package pl.droidsonroids.gif;

public final class R$attr {
    public static final int freezesAnimation = 0x7f030198;
    public static final int gifSource = 0x7f03019b;
    public static final int isOpaque = 0x7f0301c9;
    public static final int loopCount = 0x7f0302a4;

    private R$attr() {
    }
}
