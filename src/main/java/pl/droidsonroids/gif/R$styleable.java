/*
 * Attribute index constants and attribute-ID arrays for the two GIF view styleables.
 */
package pl.droidsonroids.gif;

public final class R$styleable {
    public static final int GifTextureView_gifSource = 0x00000000;
    public static final int GifTextureView_isOpaque = 0x00000001;
    public static final int GifView_freezesAnimation = 0x00000000;
    public static final int GifView_loopCount = 0x00000001;
    /**
     * Each index constant is the position of its attribute in the matching array. For example,
     * GifTextureView_isOpaque is 1.
     */
    public static final int[] GifTextureView = {0x7f03019b, 0x7f0301c9};
    public static final int[] GifView = {0x7f030198, 0x7f0302a4};

    private R$styleable() {
    }
}
