/*
 * Base of every keyframe object: tick, kind code, position, key range, anchor and a list of
 * animation links. The static helpers build a new aniLinkList array on each add or delete, keeping
 * aniLinkCount equal to its length, so links should change only through them. AniUnLink treats
 * link kind 0 as AniPackLink, kind 1 as AniLinkFreedom and kind 2 as AniFramePack.
 */
package com.ellator.game.animpicpuzz.lib;

public class AniKeyObj_Base {
	
	public int obj_tick;				//アニメカウント
	/**
	 * Kind code set by each subclass constructor, for example 8 for AniKeyObj_Camera_Base;
	 * AniContainer switches on it to cast wrap objects.
	 */
	public byte obj_kind;

	public int pos_x;
	public int pos_y;
	
	
	public short key_start;
	public short key_end;

	public short				anchor_x;					//パーツのアンカー位置
	public short				anchor_y;

	public byte				aniLinkCount;		//自身のアニメーションリストリンク数
	public AniLinkBase[]	aniLinkList;		//自身のアニメーションリストリンク配列

	/**
	 * Times and offset are narrowed to short, so values outside -32768 to 32767 wrap; the new link
	 * is appended at the end.
	 */
	public static void AniLink_ListPack(AniKeyObj_Base obj, AniListPack listPack, int _start, int _len, int ani_offset) {
		AniPackLink link = new AniPackLink();
		link.time_start = (short)_start;
		link.time_len   = (short)_len;
		link.ani_offset = (short)ani_offset;
		link.aniListPack = listPack;
		AddAniLink(obj, link, obj.aniLinkCount);
	}
	
	public static void AniLink_AniList(AniKeyObj_Base obj, AniList listSrc, int attr, int _start, int _len, int ani_offset) {
		AniLinkFreedom link = new AniLinkFreedom();
		link.time_start = (short)_start;
		link.time_len   = (short)_len;
		link.ani_offset = (short)ani_offset;
		link.aniSrc = listSrc;
		link.attr = (byte)attr;
		AddAniLink(obj, link, obj.aniLinkCount);
	}

	/**
	 * index may range from 0 to aniLinkCount, and larger values are ignored. For example, links
	 * [A, B] with index 1 become [A, link, B].
	 */
	public static void AddAniLink(AniKeyObj_Base obj, AniLinkBase link, int index) {
		int i;
		// index == aniLinkCount で末尾に追加する
		if(index > obj.aniLinkCount) return;
		
		AniLinkBase[] newLinkList = new AniLinkBase[obj.aniLinkCount + 1];
		for(i = 0; i < index; i++)
			newLinkList[i] = obj.aniLinkList[i];
		newLinkList[index] = link;
		i = index;
		// index doubles as the write cursor here, moving each remaining link one slot to the
		// right.
		for(; i < obj.aniLinkCount; i++) {
			newLinkList[index+1] = obj.aniLinkList[i];
			index++;
		}
		obj.aniLinkList = null;
		obj.aniLinkList = newLinkList;
		obj.aniLinkCount++;
	}
	
	public static void AniUnLink(AniKeyObj_Base obj, int link_kind, int dat) {
		int i = 0;
		// Only the first link matching both kind and key is removed; if none matches, i ends at
		// aniLinkCount and DeleteAniLink changes nothing.
		for(i = 0; i < obj.aniLinkCount; i++) {
			if(obj.aniLinkList[i].link_kind != link_kind) continue;
			
			if(link_kind == 0) {
				if(((AniPackLink)obj.aniLinkList[i]).aniListPack.id == dat) {
					break;
				}
			} else if(link_kind == 1) {
				if(((AniLinkFreedom)obj.aniLinkList[i]).attr == dat) {
					break;
				}
			} else if(link_kind == 2) {
				if(((AniFramePack)obj.aniLinkList[i]).listPack.id == dat) {
					break;
				}
			}
		}

		DeleteAniLink(obj, i);
	}
	
	public static void DeleteAniLink(AniKeyObj_Base obj, int index) {
		int i;
		int j = 0;

		if(index >= obj.aniLinkCount) return;
		
		AniLinkBase[] newLinkList = new AniLinkBase[obj.aniLinkCount - 1];
		// Nulling the slot first makes the copy loop skip it and keep the other links in order.
		obj.aniLinkList[index] = null;
		for(i = 0; i < obj.aniLinkCount; i++) {
			if(obj.aniLinkList[i] != null) newLinkList[j++] = obj.aniLinkList[i];
		}
		obj.aniLinkList = null;
		obj.aniLinkList = newLinkList;
		obj.aniLinkCount--;
	}
	
	public static void DeleteLinkAll(AniKeyObj_Base obj) {
		// Removes links from the end one at a time, allocating a smaller array on each call, until
		// the count is 0.
		while(obj.aniLinkCount > 0) {
			DeleteAniLink(obj, obj.aniLinkCount - 1);
		}
	}
	
}
