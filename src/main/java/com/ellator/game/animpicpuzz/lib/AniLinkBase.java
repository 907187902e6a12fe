package com.ellator.game.animpicpuzz.lib;

/**
 * A link of a key object to animation data, active from time_start for time_len ticks.
 * link_kind: 0 AniPackLink, 1 AniLinkFreedom, 2 AniFramePack.
 */
public class AniLinkBase {

	public short time_start;
	public short time_len;
	public short ani_offset;
	public byte link_kind;

	public AniLinkBase() {}

}
