package com.ellator.game.animpicpuzz.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AniTest {

	@Test
	public void unLinkRemovesTheLinkOfTheGivenKind() {
		AniKeyObj_Base obj = new AniKeyObj_Container_Base();
		AniListPack pack = new AniListPack();
		pack.id = 3;
		AniKeyObj_Base.AniLink_ListPack(obj, pack, 0, 10, 0);
		AniKeyObj_Base.AniLink_AniList(obj, new AniList_Scalar(), 3, 0, 10, 0);
		AniLinkBase packLink = obj.aniLinkList[0];

		// kind 1 with attr 3 takes the free link, not the pack whose id is also 3
		AniKeyObj_Base.AniUnLink(obj, 1, 3);
		assertEquals(1, obj.aniLinkCount);
		assertSame(packLink, obj.aniLinkList[0]);
		AniKeyObj_Base.AniUnLink(obj, 0, 3);
		assertEquals(0, obj.aniLinkCount);
	}

	@Test
	public void updateDropsExpiredLinks() {
		AniContainer ani = new AniContainer();
		ani.aniObj = new AniKeyObj_Container_Base();
		AniKeyObj_Base.AniLink_AniList(ani.aniObj, new AniList_Pos(), 0, 0, 2, 0);
		AniKeyObj_Base.AniLink_AniList(ani.aniObj, new AniList_Pos(), 1, 0, 9, 0);
		// Update checks the links before it advances tick, so the link ending at 2 goes in the 5th update (tick 3)
		for(int i = 0; i < 5; i++) AniContainer.Update(ani);
		assertEquals(4, ani.tick);
		assertEquals(1, ani.aniObj.aniLinkCount);
		assertEquals(1, ((AniLinkFreedom)ani.aniObj.aniLinkList[0]).attr);
	}

	@Test
	public void paintDrawsTheTickFrameScaledAndCentred() {
		// one 2x2 cell, 3 frames: red, green, blue
		int[] colour = { 0xffff0000, 0xff00ff00, 0xff0000ff };
		Bitmap b = Bitmap.createBitmap(2, 6, Bitmap.Config.ARGB_8888);
		for(int y = 0; y < 6; y++)
			for(int x = 0; x < 2; x++) b.setPixel(x, y, colour[y / 2]);
		AniContainer ani = new AniContainer();
		ani.resList = new myViewRes[] { new myImage(1, b, 1, 3, 0) };
		ani.resCount = 1;
		Bitmap screen = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		Graph.g = new Canvas(screen);

		// tick 13: frame (13/3)%3 = 1; 200% makes it 4x4 centred on (10,10): x and y 8..11
		// (the edge pixels are filtered with the next cell, so the inner ones are checked)
		KeyAniManager.Paint_OP_Container_Ani(ani, 13, 10, 10, 0, 200, 200, 0, 0, 0, 0, -16777216L);
		assertEquals(colour[1], screen.getPixel(9, 9));
		assertEquals(colour[1], screen.getPixel(10, 10));
		assertEquals(0, screen.getPixel(7, 10));
		assertEquals(0, screen.getPixel(12, 10));
		// tick -1 (not updated yet) draws frame 0
		KeyAniManager.Paint_OP_Container_Ani(ani, -1, 10, 10, 0, 100, 100, 0, 0, 0, 0, 0L);
		assertEquals(colour[0], screen.getPixel(9, 9));
		KeyAniManager.Paint_OP_Container_Ani(null, 0, 10, 10, 0, 100, 100, 0, 0, 0, 0, 0L);
	}
}
