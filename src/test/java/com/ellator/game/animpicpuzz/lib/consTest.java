/*
 * Checks the cons fixed-point helpers FIX, FIXMULT and UNFIX on products that exceed int range and
 * on negative values.
 */
package com.ellator.game.animpicpuzz.lib;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.ellator.game.animpicpuzz.cons;

public class consTest {

	@Test
	public void fixmultKeepsProductsThatOverflowInt() {
		// 3.0 * 20.0: the raw product 2^32*60 does not fit an int
		assertEquals(cons.FIX(60), cons.FIXMULT(cons.FIX(3), cons.FIX(20)));
		assertEquals(-cons.FIX(40), cons.FIXMULT(-cons.FIX(2), cons.FIX(20)));
		// A quarter times two gives one half, so fractional bits survive the multiply.
		assertEquals(cons.FIX(1) / 2, cons.FIXMULT(cons.FIX(1) / 4, cons.FIX(2)));
	}

	@Test
	public void unfixOfNegatives() {
		assertEquals(-7, cons.UNFIX(cons.FIX(-7)));
		// UNFIX rounds toward negative infinity: the smallest negative fraction gives -1, and -640
		// plus a small positive fraction stays -640.
		assertEquals(-1, cons.UNFIX(-1));
		assertEquals(-640, cons.UNFIX(cons.FIX(-640) + 100));
	}
}
