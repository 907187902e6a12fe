/*
 * Runs a pool of up to 100 animated effects that fly from a start point toward a target and then
 * apply a score, reward, mission gain or enemy hit. AddMoveApplyEffect fills the next free slot,
 * UpdateMoveApplyEffect moves each live effect through ready, move and apply states once per call,
 * and DrawMoveApplyEffect renders the same slots. Slots 0 to listCnt-1 are live, and a removed
 * slot is overwritten by the last live one, so order is not kept. Kind and values are always read
 * through the getters because they are stored packed.
 */
package com.ellator.game.animpicpuzz.game.puzzle;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.cdata.Sound;
import com.ellator.game.animpicpuzz.cons;
import com.ellator.game.animpicpuzz.data.CharacterManager;
import com.ellator.game.animpicpuzz.lib.ClbMath;
import com.ellator.game.animpicpuzz.lib.ClbUtil;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.PixelOp;
import com.ellator.game.animpicpuzz.lib.stVector2;

public class MoveApplyEffectManager {
	
	public static final byte EFFECT_LIST_MAX = 100;
	public static final byte EFFECT_SCORE_ADD = 1;
	public static final byte EFFECT_FLOWER_ADD = 2;
	public static final byte EFFECT_MISSION_ADD = 3;
	public static final byte EFFECT_ADD_USER_GOLD = 4;
	public static final byte EFFECT_ADD_USER_COIN = 5;
	public static final byte EFFECT_ENEMY_ATK = 6;
	public static final byte EFFECT_ADD_COMPENSATION = 7;
	public static final byte EFFECT_MAXNUM = 8;
	public static final byte STATE_READY = 0; 
	public static final byte STATE_MOVE = 1; 
	public static final byte STATE_APPLY = 2; 
	
	/**
	 * Every slot is allocated once in the constructor and reused; only the first listCnt entries
	 * mean anything.
	 */
	public MoveApplyEffect moveEffect[] = new MoveApplyEffect[EFFECT_LIST_MAX];
	public int listCnt=0;
	/**
	 * Scratch vector shared by every effect during update and overwritten at each use.
	 */
	stVector2 calcVec = new stVector2();
	
	public MoveApplyEffectManager() {
		for(int i=0;i<EFFECT_LIST_MAX;i++) {
			moveEffect[i] = new MoveApplyEffect();
		}
		init();
	}
	
	public void init() {
		listCnt = 0;
	}
	
	/**
	 * With isIgnoreApply true, effects already in STATE_APPLY are skipped, so only those still
	 * waiting or moving are counted.
	 */
	public int GetEffectCnt_byKind(int kind,boolean isIgnoreApply) {
		int cnt=0;
		if(isIgnoreApply) {
			for(int i=0;i<listCnt;i++) {
				if(moveEffect[i].GetKind()== kind && moveEffect[i].state  != STATE_APPLY) {
					cnt++;
				}
			}
		}
		else {
			for(int i=0;i<listCnt;i++) {
				if(moveEffect[i].GetKind()== kind) {
					cnt++;
				}
			}
		}
		return cnt;
	}
	
	
	/**
	 * Same count, but value 0 must also equal value0.
	 */
	public int GetEffectCnt_byKind(int Tkind,int value0 ,boolean isIgnoreApply) {
		int cnt=0;
		if(isIgnoreApply) {
			for(int i=0;i<listCnt;i++) {
				if(moveEffect[i].GetKind()== Tkind && moveEffect[i].GetValue(0) == value0 && moveEffect[i].state  != STATE_APPLY) {
					cnt++;
				}
			}
		}
		else {
			for(int i=0;i<listCnt;i++) {
				if(moveEffect[i].GetKind()== Tkind && moveEffect[i].GetValue(0) == value0) {
					cnt++;
				}
			}
		}
		return cnt;
	}
	
	
	/**
	 * Coordinates are plain units converted with cons.FIX, and each value is cut to a short. When
	 * all 100 slots are live the request is dropped. Mission effects start in STATE_READY with
	 * force 10 and get their launch later; every other kind starts moving at once with a speed set
	 * by kind.
	 */
	public void AddMoveApplyEffect(int fromx,int fromy,int tox,int toy,int Tkind,int value_0,int value_1,int value_2,int value_3,int value_4) {
		if(listCnt >= EFFECT_LIST_MAX) return;
		if(listCnt >= 49) {
			listCnt=listCnt;
		}
		MoveApplyEffect m=moveEffect[listCnt];
		m.SetKind((byte)Tkind);
		m.SetValue(0, (short) value_0);
		m.SetValue(1, (short) value_1);
		m.SetValue(2, (short) value_2);
		m.SetValue(3, (short) value_3);
		m.SetValue(4, (short) value_4);
		m.curvec.x = cons.FIX(fromx);m.curvec.y = cons.FIX(fromy);
		m.targetpos.x = cons.FIX(tox);m.targetpos.y = cons.FIX(toy);
		m.beforeVec.copy(m.curvec);
		m.ChangeState(STATE_MOVE);
		if(Tkind == EFFECT_MISSION_ADD)  {
			m.force = 10;
			m.ChangeState(STATE_READY);
		}
		else if(Tkind == EFFECT_FLOWER_ADD)  {
			m.force =  ClbUtil.Rand_2(25,35);
		}
		else if(Tkind == EFFECT_ADD_USER_GOLD 
				 || Tkind == EFFECT_ADD_USER_COIN)
		{
			m.force =  ClbUtil.Rand_2(25,35);
		}
		else if(Tkind == EFFECT_ENEMY_ATK)
		{
			m.force =  5;
		}
		else if(Tkind == EFFECT_ADD_COMPENSATION)
		{
			m.force =  30;
		}
		else
			m.force =  40;
		
		listCnt++;
	}
	
	
	public void UpdateMoveApplyEffect() {
		for(int i=0;i<listCnt;i++) {
			MoveApplyEffect m = moveEffect[i];
			m.state_tick++;
			
			//STATE READY
			if(m.state == STATE_READY) {
				//시간 지나고 STATE MOVE로 
				if(m.state_tick > 5) {
					// After 6 ready ticks the mission effect is launched near 90 degrees with a
					// random offset; negating the sine points it toward smaller y.
					int degree = 90 - ClbUtil.Rand_2(-10,  20);
					m.moveVec.x =  ClbMath.Cos[degree];
					m.moveVec.y = -ClbMath.Sin[degree];
					// From here force is a fixed-point speed and is combined with FIXMULT, unlike
					// the plain-integer force of the other kinds.
					m.force += ClbUtil.Rand_2(200000,400000);
					m.ChangeState(STATE_MOVE);
				}
			}
			//STATE MOVE
			else if(m.state == STATE_MOVE) {
				
				if(m.GetKind() == EFFECT_MISSION_ADD) {//calc dist
					int dist = ClbMath.Distance2D(cons.UNFIX(m.curvec.x),cons.UNFIX(m.curvec.y), cons.UNFIX(m.targetpos.x),cons.UNFIX(m.targetpos.y));
					// The 100-tick limit ends the flight even if the effect never gets within 30
					// units of the target.
					if(dist < 30 || m.state_tick > 100) {
						m.ChangeState(STATE_APPLY);
					}
					else {
						// Speed grows by one fortieth per tick, so 400000 becomes 410000, until it
						// reaches the cons.FIX(20) cap.
						m.force += m.force/40;
						if(m.force > cons.FIX(20)) m.force = cons.FIX(20);
						
						// For the first 20 ticks the launch heading is kept; after that the effect
						// steers at the target, and while farther than 100 units the y part is
						// lowered by 20000 before renormalising, bending the path into an arc.
						if(m.state_tick>=20) {
							calcVec.x = m.targetpos.x - m.curvec.x ;
							calcVec.y = m.targetpos.y - m.curvec.y ;
							ClbMath.NormalVector2D_fast(calcVec);
							if(dist>100) {
								calcVec.y -= 20000;
							}
							ClbMath.NormalVector2D_fast(calcVec);
							m.moveVec.copy(calcVec);
						}
						m.beforeVec.copy( m.curvec);
						m.curvec.x += cons.FIXMULT(m.moveVec.x, m.force);
						m.curvec.y += cons.FIXMULT(m.moveVec.y, m.force);
					}
					
				}
				else {
					// Within 30 units an enemy attack applies at once. Other kinds snap exactly
					// onto the target on the first tick in range and apply on the next, so they
					// are drawn once at the target.
					if(ClbMath.Distance2D(cons.UNFIX(m.curvec.x),cons.UNFIX(m.curvec.y), cons.UNFIX(m.targetpos.x),cons.UNFIX(m.targetpos.y)) < 30) {
						if(m.GetKind() == EFFECT_ENEMY_ATK) {
							m.ChangeState(STATE_APPLY);
						}else {
							if(m.curvec.x == m.targetpos.x && m.curvec.y == m.targetpos.y) {
								m.curvec.copy(m.targetpos);
								m.ChangeState(STATE_APPLY);
							}else {
								m.curvec.x = m.targetpos.x; m.curvec.y = m.targetpos.y;
							}
						}
						
					}else {
						// Enemy attacks speed up by 1 per tick, from 5 up to 45.
						if(m.GetKind()==EFFECT_ENEMY_ATK&& m.force <45) {
							m.force++;
						}
						m.beforeVec.copy( m.curvec);
						calcVec.x = m.targetpos.x - m.curvec.x ;
						calcVec.y = m.targetpos.y - m.curvec.y ;
						ClbMath.NormalVector2D_fast(calcVec);
						m.moveVec.copy(calcVec);
						// The normalised fixed-point direction times a plain-integer force gives a
						// step of force units per tick.
						m.curvec.x += calcVec.x * m.force;
						m.curvec.y += calcVec.y * m.force;
					}
				}
			}else if(m.state == STATE_APPLY) {
				boolean isDelete = false;
				switch(m.GetKind()) {
				
				case EFFECT_SCORE_ADD :{
					short score =  m.GetValue(0);
					GameMain.gameMission.AddScore(score);
					Sound.SetEf(8,2);
					isDelete=true;
					break;
				}
				case EFFECT_FLOWER_ADD :{
					// Halving force gives a short slowing drift along the last heading, e.g. 30
					// becomes 15, 7, 3, 1, 0. Force is a plain integer here, as in the move state.
					m.force /= 2;
					m.curvec.x += m.moveVec.x * m.force;
					m.curvec.y += m.moveVec.y * m.force;
					// The reward is granted only on apply tick 2; the effect stays for ticks 3 to
					// 5 so the draw code can play its closing frames.
					if(m.state_tick == 2) {
						GameMain.AddCoinAdd(m.GetValue(0));
					}
					if(m.state_tick> 5) isDelete=true;
					break;
				}
				case EFFECT_MISSION_ADD :{
					// Force is fixed point for mission effects, so the drift uses FIXMULT.
					m.force /= 2;
					m.curvec.x += cons.FIXMULT(m.moveVec.x, m.force);
					m.curvec.y += cons.FIXMULT(m.moveVec.y, m.force);
					if(m.state_tick == 2) {
						short kind  = m.GetValue(0);
						short gameTurn = m.GetValue(1);
						short gain = m.GetValue(2);
						short gainKind = m.GetValue(3);
						// Only the first and third values feed the mission gain.
						GameMain.gameMission.AddMissionGain(kind,  gain);
					}
					if(m.state_tick> 5) isDelete=true;
					break;
				}	
				
				case EFFECT_ADD_USER_GOLD :
				{
					m.force /= 2;
					m.curvec.x += m.moveVec.x * m.force;
					m.curvec.y += m.moveVec.y * m.force;
					if(m.state_tick == 2) {
						short goldValue    = m.GetValue(0);
						CharacterManager.defaultHeroData.AddDiaCnt(goldValue);
					}
					if(m.state_tick> 5) isDelete=true;
					break;
				}	
				
				case EFFECT_ADD_USER_COIN :
				{
					m.force /= 2;
					m.curvec.x += m.moveVec.x * m.force;
					m.curvec.y += m.moveVec.y * m.force;
					if(m.state_tick == 2) {
						short coinValue  = m.GetValue(0);
						// A nonzero second value is passed as the boolean flag.
						CharacterManager.defaultHeroData.AddCoinCnt(coinValue,m.GetValue(1)!=0);
					}
					if(m.state_tick> 5) isDelete=true;
					break;
				}	
				case EFFECT_ENEMY_ATK :
				{
					// The hit is applied and the effect removed on the first apply tick.
					short damage = m.GetValue(0);
					
					short index = m.GetValue(1);
					GameMain.sceneControl.enemy.ApplyAttackEnemy(damage,index);
					
					isDelete=true;
					break;
				}	
				
				case EFFECT_ADD_COMPENSATION : {
					// The sound plays on tick 1 and the compensation is set and applied once, on
					// tick 2.
					if(m.state_tick == 1) {
						Sound.SetEf(30);
					}
					if(m.state_tick == 2) {
						short compkind  = m.GetValue(0);
						short itemkind = m.GetValue(1);
						short cnt = m.GetValue(2);
						Applet.tempCompensation.Set(compkind,itemkind,cnt);
						Applet.tempCompensation.Apply();
					}
					if(m.state_tick> 5) isDelete=true;
					break;
				}
				
				
				
				}
				if(isDelete) {
					//delete: 마지막 항목을 현재 자리로 옮긴다
					listCnt--;
					// The last live effect is copied into slot i and i is stepped back, so that
					// effect, not yet updated this pass, is updated in this same pass. When i is
					// the last slot it copies onto itself and the loop ends.
					moveEffect[i].Copy(moveEffect[listCnt]);
					i--;
				}
			}
		}
	}
	
	/**
	 * Draws every live effect at its unfixed current position; it changes no positions or states.
	 */
	public void DrawMoveApplyEffect() {
		
		PixelOp.set(Applet.gPixelOp_2, 1, 120,  0xff000000L);
		for(int i=0;i<listCnt;i++) {
			MoveApplyEffect me=moveEffect[i];
			
			int cx = cons.UNFIX(me.curvec.x);
			int cy = cons.UNFIX(me.curvec.y);
			Applet.gPixelOp.kind = 0;
			int disapTick = me.state_tick;
			if(me.state == STATE_READY  ) {
				// The ramp value grows with ready ticks (tick 2 gives 100) and shrinks with apply
				// ticks (tick 1 gives 200, tick 5 gives 40).
				PixelOp.set(Applet.gPixelOp, 1, me.state_tick*50,  0xff000000L);
			}
			else if( me.state == STATE_APPLY ) {
				PixelOp.set(Applet.gPixelOp, 1, (6 - me.state_tick)*40,  0xff000000L);
			}
			switch(me.GetKind()) {
			case EFFECT_SCORE_ADD:
				Graph.DrawImageRotateZoom(Applet.imgEffSpot,cx,cy,0,2,0,100,100,1,1,0,0,0,Applet.gPixelOp);
				break;
			case EFFECT_FLOWER_ADD:
			case EFFECT_ADD_USER_GOLD:
			case EFFECT_ADD_USER_COIN:
			{
				Graph.DrawImageScale(Applet.imgSceneCoin,cx,cy,0,0,0,100,100,1,1,0,0,null);
				break;
			}
			case EFFECT_MISSION_ADD:
			{
				Graph.DrawImageRotateZoom(Applet.imgEffSpot,cx,cy,0,1,0,100,100,1,1,0,0,0,null);
				break;
			}
			case EFFECT_ENEMY_ATK:
			 	// An enemy attack is not drawn while its y is at or below sceneControl.sceneY.
			 	if(cons.UNFIX(me.curvec.y)>=GameMain.sceneControl.sceneY) break;
				me.calcVec.x = me.targetpos.x - me.curvec.x ;
				me.calcVec.y = me.targetpos.y - me.curvec.y ;
				ClbMath.NormalVector2D_fast(me.calcVec);
				// The image is turned to face the target, offset by 180 degrees and wrapped into 0
				// to 359.
				int degree = ClbMath.VectorToDegree(me.calcVec) ;
				Graph.DrawImageRotateZoom(Applet.imgAttackMon,cx,cy,0,0,0,100,100,1,1,(degree+180)%360,1,0,Applet.gPixelOp);
				
				

				break;
			case EFFECT_ADD_COMPENSATION:
			{
				// Value 0 picks the icon frame when it is 0, 1 or 2; any other value shows frame
				// 0.
				Graph.DrawImageScale(Applet.imgIconShopMiddle,cx,cy, 0,
						me.GetValue(0)>=0&&me.GetValue(0)<3?me.GetValue(0):0,
						0,100,100,1,1,0,0,Applet.gPixelOp);
			}
			break;
			}

			
		}
	}

}
