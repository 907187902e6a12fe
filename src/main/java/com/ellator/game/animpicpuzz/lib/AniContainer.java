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
	public int tick = -1;

	public AniKeyObj_Base aniObj = null;					//キーフレームオブジェクト(コンテナ自身の情報)
	public AniKeyObj_Base[] cameraList = null;
	public myViewRes[] resList_mid = null;			// 現在保持しているリソースのリスト
	public AniKeyObj_Base[] wrapList_mid2 = null;

	//---------------------------------------------------------
	// アニメーション更新
	//---------------------------------------------------------
	public static int Update(AniContainer aniObj)
	{
		// Returns 1 for a null container or when run_state is 2, otherwise 0.
		if(aniObj == null)
			 return 1;
		
		if(aniObj.aniObj != null)
			 if(aniObj.aniObj.aniLinkCount > 0) {
				for(int i = 0; i < aniObj.aniObj.aniLinkCount; i++) {
					// A link expires once tick passes time_start + time_len. The i-- rechecks the
					// slot that the deletion shifted down.
					if(aniObj.aniObj.aniLinkList[i].time_start + aniObj.aniObj.aniLinkList[i].time_len < aniObj.tick) {
						//消す
						AniKeyObj_Base.DeleteAniLink(aniObj.aniObj, i);
						i--;
					}
				}
			}
		switch(aniObj.run_state) {
			// Only state 0 advances tick. It starts at -1, so the first update makes it 0.
			case 0:	//プレイ中
				aniObj.tick++;
				// Resources are timed by the key object's obj_tick, not by the container tick. An
				// end_frame of 0 or less keeps a resource for good.
				int cnt = aniObj.aniObj.obj_tick;
				for(int i = 0; i < aniObj.resCount; i++) {
					if(aniObj.resList_mid[i] != null) {
						if(aniObj.resList_mid[i].end_frame > 0) {
							if(cnt > aniObj.resList_mid[i].end_frame) {
								//ﾘｿｰｽを捨てる
								ClbLoader.DeleteMyViewResource(aniObj.resList_mid[i], ResourceManager.imgResHashTable);
								// Nulled so that a later update does not delete the same resource
								// again.
								aniObj.resList_mid[i] = null;
							}
						}
					}
				}
				break;
		
			// State 1 leaves everything as it is: tick does not advance and nothing is freed.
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
	public static AniKeyObj_Base[] getPartLists_byIndex(AniContainer aniObj, int index) {
		AniKeyObj_Base[] partLists = null;
		// Picks the part list by obj_kind (0, 9, 10, 22, 23). Any other kind yields null, as does
		// an index at or above wrapCount.
		if(index >= aniObj.wrapCount) return null;
		
		switch(aniObj.wrapList_mid2[index].obj_kind) {
			case 0:
				AniKeyObj_Wrap_Base obj = (AniKeyObj_Wrap_Base)aniObj.wrapList_mid2[index];
				partLists = obj.partList;
				break;
			case 9:
				AniKeyObj_Wrap_Simp objsimp = (AniKeyObj_Wrap_Simp)aniObj.wrapList_mid2[index];
				partLists = objsimp.partList;
				break;
			case 10:
				AniKeyObj_Wrap_Simp_Ex objsimpex = (AniKeyObj_Wrap_Simp_Ex)aniObj.wrapList_mid2[index];
				partLists = objsimpex.partList;
				break;
			case 22:
				AniKeyObj_Wrap objwrap = (AniKeyObj_Wrap)aniObj.wrapList_mid2[index];
				partLists = objwrap.partList;
				break;
			case 23:
				AniKeyObj_Wrap_Ex objex = (AniKeyObj_Wrap_Ex)aniObj.wrapList_mid2[index];
				partLists = objex.partList;
				break;
		}
		
		return partLists;
	}

	//---------------------------------------------------------
	// コンテナ内の任意のラップオブジェクト内のパーツを返す(ラップの種類ごと)
	//---------------------------------------------------------
	public static AniKeyObj_Base getPartObj_byIndex(AniContainer aniObj, int index, int p_index) {
		AniKeyObj_Base[] partLists = null;
		if(index >= aniObj.wrapCount) return null;
		
		switch(aniObj.wrapList_mid2[index].obj_kind) {
			case 0:
				AniKeyObj_Wrap_Base obj = (AniKeyObj_Wrap_Base)aniObj.wrapList_mid2[index];
				partLists = obj.partList;
				break;
			case 9:
				AniKeyObj_Wrap_Simp objsimp = (AniKeyObj_Wrap_Simp)aniObj.wrapList_mid2[index];
				partLists = objsimp.partList;
				break;
			case 10:
				AniKeyObj_Wrap_Simp_Ex objsimpex = (AniKeyObj_Wrap_Simp_Ex)aniObj.wrapList_mid2[index];
				partLists = objsimpex.partList;
				break;
			case 22:
				AniKeyObj_Wrap objwrap = (AniKeyObj_Wrap)aniObj.wrapList_mid2[index];
				partLists = objwrap.partList;
				break;
			case 23:
				AniKeyObj_Wrap_Ex objex = (AniKeyObj_Wrap_Ex)aniObj.wrapList_mid2[index];
				partLists = objex.partList;
				break;
		}
		
		// Returns null when the wrap kind has no part list.
		if(partLists != null) {
			return partLists[p_index];
			
		} else {
			return null;
		}
		
	}
	
	
	public AniContainer() {
	}

}
