/*
 * Checks that each index constant in the R$styleable arrays selects the matching R$attr id, for
 * two GifView and two GifTextureView attributes, so that reading a styled attribute by its index
 * finds the intended attribute.
 */
package pl.droidsonroids.gif;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GifIdsTest {
	@Test
	public void eachIndexSelectsItsOwnAttribute() {
		assertEquals(R$attr.freezesAnimation, R$styleable.GifView[R$styleable.GifView_freezesAnimation]);
		assertEquals(R$attr.loopCount, R$styleable.GifView[R$styleable.GifView_loopCount]);
		assertEquals(R$attr.gifSource, R$styleable.GifTextureView[R$styleable.GifTextureView_gifSource]);
		assertEquals(R$attr.isOpaque, R$styleable.GifTextureView[R$styleable.GifTextureView_isOpaque]);
	}
}
