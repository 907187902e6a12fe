package com.ellator.game.animpicpuzz.lib;

public class AniPackLink extends AniLinkBase {

	public AniListPack aniListPack;

	public AniPackLink() {
		super();
		// link_kind 0 lets AniUnLink match this link by aniListPack.id.
		link_kind = 0;
	}
}
