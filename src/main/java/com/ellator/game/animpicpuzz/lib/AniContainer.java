/*
 * Holds one playing animation: its own keyframe object aniObj, wrap objects, cameras and the view
 * resources it has loaded. The static Update runs once per frame. It drops aniObj links whose time
 * window has passed container.tick, then, while run_state is 0, advances tick and releases
 * resources whose end_frame aniObj.obj_tick has passed. It returns 1 for a null container or when
 * run_state is 2, and 0 otherwise. The getPart helpers find a wrap object by index and cast it by
 * obj_kind to reach its part list.
 */
package com.ellator.game.animpicpuzz.lib;

import com.ellator.game.animpicpuzz.ResourceManager;

public class AniContainer extends myViewRes {

	public short[] res_id_List;				//リソースのＩＤ
	public short[] res_use_idx;
	public byte run_state;					//ｱﾆﾒｶﾝﾃﾅの動作状態
	public byte curCameraIndex = -1;		// カメラカット指定用 (-1はカメラ指定無し)
	public byte curWrapIndex = 0;
	public byte cameraListCount;			// カメラ配列上のデータ数
	public short[] res_end_frame;

	public byte wrapCount = 0;
	public byte resCount = 0;
	/**
	 * Starts at -1 so the first Update that plays brings it to 0.
	 */
	public int tick = -1;

	public AniKeyObj_Base aniObj = null;					//キーフレームオブジェクト(コンテナ自身の情報)
	public AniKeyObj_Base[] cameraList = null;
	public myViewRes[] resList = null;			// 現在保持しているリソースのリスト
	public AniKeyObj_Base[] wrapList = null;

	//---------------------------------------------------------
	// アニメーション更新
	//---------------------------------------------------------
	public static int Update(AniContainer container)
	{
		if(container == null)
			 return 1;
		
		if(container.aniObj != null)
			 if(container.aniObj.aniLinkCount > 0) {
				for(int i = 0; i < container.aniObj.aniLinkCount; i++) {
					// A link that ends before tick is removed, and i-- revisits the slot because
					// DeleteAniLink shifts later links down. For example, a link with start 10 and
					// length 5 goes once tick reaches 16.
					if(container.aniObj.aniLinkList[i].time_start + container.aniObj.aniLinkList[i].time_len < container.tick) {
						//消す
						AniKeyObj_Base.DeleteAniLink(container.aniObj, i);
						i--;
					}
				}
			}
		// A run_state of 0 plays, 1 holds without advancing tick, and 2 ends; any other value
		// behaves like 1.
		switch(container.run_state) {
			case 0:	//プレイ中
				container.tick++;
				int objTick = container.aniObj.obj_tick;
				// Expiry is measured against aniObj.obj_tick, not container.tick. An end_frame of
				// 0 or less keeps the resource, and nulling the slot stops it from being released
				// twice.
				for(int i = 0; i < container.resCount; i++) {
					if(container.resList[i] != null) {
						if(container.resList[i].end_frame > 0) {
							if(objTick > container.resList[i].end_frame) {
								//ﾘｿｰｽを捨てる
								ClbLoader.DeleteMyViewResource(container.resList[i], ResourceManager.imgResHashTable);
								container.resList[i] = null;
							}
						}
					}
				}
				break;
		
			case 1:
				break;
				
			case 2:	//再生終了
				return 1;
			default:
				break;
		}
		return 0;
	}

	//---------------------------------------------------------
	// コンテナ内の対象ラップオブジェクトのパーツリストを返す(ラップの種類ごと)
	//---------------------------------------------------------
	public static AniKeyObj_Base[] getPartLists_byIndex(AniContainer container, int index) {
		AniKeyObj_Base[] partLists = null;
		// An index at or past wrapCount returns null, and so do kinds other than 0, 9, 10, 22 and
		// 23; each cast assumes the object's class matches its kind.
		if(index >= container.wrapCount) return null;
		
		switch(container.wrapList[index].obj_kind) {
			case 0:
				AniKeyObj_Wrap_Base obj = (AniKeyObj_Wrap_Base)container.wrapList[index];
				partLists = obj.partList;
				break;
			case 9:
				AniKeyObj_Wrap_Simp objsimp = (AniKeyObj_Wrap_Simp)container.wrapList[index];
				partLists = objsimp.partList;
				break;
			case 10:
				AniKeyObj_Wrap_Simp_Ex objsimpex = (AniKeyObj_Wrap_Simp_Ex)container.wrapList[index];
				partLists = objsimpex.partList;
				break;
			case 22:
				AniKeyObj_Wrap objwrap = (AniKeyObj_Wrap)container.wrapList[index];
				partLists = objwrap.partList;
				break;
			case 23:
				AniKeyObj_Wrap_Ex objex = (AniKeyObj_Wrap_Ex)container.wrapList[index];
				partLists = objex.partList;
				break;
		}
		
		return partLists;
	}

	//---------------------------------------------------------
	// コンテナ内の任意のラップオブジェクト内のパーツを返す(ラップの種類ごと)
	//---------------------------------------------------------
	public static AniKeyObj_Base getPartObj_byIndex(AniContainer container, int index, int p_index) {
		AniKeyObj_Base[] partLists = null;
		if(index >= container.wrapCount) return null;
		
		switch(container.wrapList[index].obj_kind) {
			case 0:
				AniKeyObj_Wrap_Base obj = (AniKeyObj_Wrap_Base)container.wrapList[index];
				partLists = obj.partList;
				break;
			case 9:
				AniKeyObj_Wrap_Simp objsimp = (AniKeyObj_Wrap_Simp)container.wrapList[index];
				partLists = objsimp.partList;
				break;
			case 10:
				AniKeyObj_Wrap_Simp_Ex objsimpex = (AniKeyObj_Wrap_Simp_Ex)container.wrapList[index];
				partLists = objsimpex.partList;
				break;
			case 22:
				AniKeyObj_Wrap objwrap = (AniKeyObj_Wrap)container.wrapList[index];
				partLists = objwrap.partList;
				break;
			case 23:
				AniKeyObj_Wrap_Ex objex = (AniKeyObj_Wrap_Ex)container.wrapList[index];
				partLists = objex.partList;
				break;
		}
		
		if(partLists != null) {
			// p_index must be within the part list's length, or the array access throws.
			return partLists[p_index];
			
		} else {
			return null;
		}
		
	}
	
	
	public AniContainer() {
	}

}
