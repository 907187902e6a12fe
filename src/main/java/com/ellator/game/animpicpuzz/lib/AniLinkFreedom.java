package com.ellator.game.animpicpuzz.lib;

public class AniLinkFreedom extends AniLinkBase {

	public AniList aniSrc;
	public byte attr;				// AniUnLink matches kind 1 links by attr

	public AniLinkFreedom() {
		super();
		link_kind = 1;
	}
}
