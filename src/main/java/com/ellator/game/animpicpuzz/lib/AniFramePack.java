/*
 * Animation link that maps pack frames to lists through list_frame_offset_arr; link_kind 2 lets
 * AniUnLink match it by listPack.id.
 */
package com.ellator.game.animpicpuzz.lib;

	public class AniFramePack extends AniLinkBase {

		public short[] list_frame_offset_arr;			// パックリストのどのフレーム時にどのリストを割り当てるかのテーブル
		public AniListPack listPack;

		public AniFramePack() {
			super();
			link_kind = 2;
		}
	}
