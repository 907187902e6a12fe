/*
 * Drives one puzzle character's reaction effects and idle bobbing, then draws it with the combined
 * offsets. Each effect is a bit in state, with its own countdown in state_tick and an argument in
 * state_param, and several can run at once. ChangeState or ChangeStateByParam sets a bit and its
 * tick. Update counts every tick down once per frame and clears finished bits. Draw or Draw2 read
 * the remaining ticks to work out position, scale, rotation and tint. While no effect is active
 * and GameMain.gameState is below GAME_STATE_OVER, Update may start a small vertical bob in
 * idleMoveY, and fastMoveY decays toward 0 on every Update.
 */
package com.ellator.game.animpicpuzz.game.puzzle;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.cons;
import com.ellator.game.animpicpuzz.lib.ClbUtil;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.PixelOp;
import com.ellator.game.animpicpuzz.lib.myImage;

public class SceneCharacter {

	//state
	//  非常態変化の状態をこのステートで管理  非常態変化は同時発生する場合がある
	//  所定の処理が終わったステートは順次くずして行くこと
	public static final int STATE_NORMAL = 0;	//通常
	/**
	 * Each STATE_ value is a bit position in state, so values must stay below 32 to fit the int
	 * mask; STATE_NORMAL is never stored as a bit and instead means clear everything.
	 */
	public static final int STATE_SHINE = 1;
	public static final int STATE_EXPAND = 2;
	public static final int STATE_SHRINK = 3;
	public static final int STATE_ROT_SHAKE = 4;
	public static final int STATE_DOWN_MOVE = 5;
	public static final int STATE_SHAKE_X = 6;
	public static final int STATE_SHAKE_Y = 7;
	/**
	 * Sizes state_tick and state_param and bounds the loops in Update and Draw, which start at 1
	 * and so skip STATE_NORMAL.
	 */
	public static final int STATE_MAXNUM = 8;	//ステートの数の最大値 管理用 ステートの数を増やした時はここも変更する
	
	public int state;				//状態(複数のステートを同時に持つことができるようにビットで管理する)　ビットでの管理のためこのクラスのステートの数には制限がある
	public int[] state_tick = new int[STATE_MAXNUM];					//各状態の残り時間の管理
	public long[] state_param = new long[STATE_MAXNUM];					//各状態の追加パラメータ ステートの追加動作で任意の値がほしい時などに使う
	public int fastMoveY = 0;	//キャラクタ出現の際に発生する任意の値(画面移動時にも上記の移動値を0に減衰させる)
	public int idleState;		//待機時の状態
	public int idleSub;			//待機時の状態のサブ
	public int idleMoveY;		//待機時の移動値
	
	/**
	 * Raised once per ChangeStateByParam call; within this class only Initialize sets it back to
	 * 0.
	 */
	public int actionStackCnt;			//クリアしていないカウントがある場合、そのカウントの数
	
	
	/**
	 * Clears every effect bit, tick and param, zeroes the action count and idle motion, and leaves
	 * fastMoveY as it is.
	 */
	public void Initialize()
	{
		ChangeState(STATE_NORMAL,0);
		actionStackCnt = 0;
		IdleZero();
	}

	//ステートの変更処理
	// ステートは上書きや重複などが起きるため(STATE_NORMALの場合それまでのステートをすべて破棄)
	// ステートを直接いじる インクリメントやデクリメント(+=など)はしない
	// ステートは取捨選択はするが追加する時以外は開始時間のbitをたてない
	public void ChangeState(int data_state,long arg)
	{
		// A state of 0 or below wipes every bit and array slot, so passing STATE_NORMAL cancels
		// all running effects at once.
		if(data_state <= 0) {
			state = 0;		//すべて初期状態にする
			ClbUtil.memset(state_tick, 0, 0, STATE_MAXNUM);
			ClbUtil.memset(state_param, 0L, 0, STATE_MAXNUM);
			return;
		}
		// Values of STATE_MAXNUM or more are ignored because they would index past the arrays.
		if(data_state >= STATE_MAXNUM) {
			//例外
			return;
		}
		// Setting a bit that is already active restarts its countdown and replaces its param
		// rather than stacking.
		state |= 0x1 << data_state;
		state_tick[data_state] = GetStateLimitTick(data_state);
		state_param[data_state] = arg;
	}
	
	//ステートの変更処理 渡した引数によって任意のステートに変更する
	public void ChangeStateByParam(long argC,long argA)
	{
		// When argC is above 0, EXPAND or DOWN_MOVE is picked with even odds. Otherwise one shake
		// is chosen and SHINE is added with the fixed param 0xFFFF0000, which Draw passes on to
		// PixelOp.set.
		if(argC > 0) 
		{
			//取りあえずジャンプか落下
			if(ClbUtil.Rand(100) < 50) 
			{
				ChangeState(STATE_EXPAND,0);	//ジャンプ
			}
			else
			{
				ChangeState(STATE_DOWN_MOVE,0);	//落下
			}
		}
		else
		{
			//縦振動か横振動か
			int r = ClbUtil.Rand(100);
			// With r from Rand(100), r below 40 gives SHAKE_Y, below 80 gives SHAKE_X, and
			// anything else gives ROT_SHAKE.
			if(r < 40) {
				//縦振動
				ChangeState(STATE_SHAKE_Y,0);
			}
			else if(r < 80) {
				//横振動
				ChangeState(STATE_SHAKE_X,0);
			}
			else {
				//回転振動
				ChangeState(STATE_ROT_SHAKE,0);
			}
			ChangeState(STATE_SHINE, 0xFFFF0000);
		}
		
		actionStackCnt++;				//クリアしていないカウントの数を増やす
	}
	
	//特定のステートが状態に含まれているか調べる
	public int CheckState(int data_state) {
		// Returns the masked bit rather than 1, so compare the result with 0; for STATE_SHAKE_X it
		// is 64 when set.
		return state & (0x1 << data_state);
	}
	
	//共通処理
	public void Update()
	{
		// Counts states that were active at the start of this frame, including any that expire in
		// this pass, so idle motion stays off for that frame too.
		int stat_cnt =0;
		for(int i = 1;i < STATE_MAXNUM;i++) 
		{
			if((state & (0x1 << i)) != 0) 
			{
				stat_cnt++;
				state_tick[i]--;
				// A state added with tick 15 lasts 15 Update calls; XOR clears the bit here
				// because it is known to be set.
				if(state_tick[i] <= 0) {
					//状態解除
					state ^= (0x1 << i);			//解除
				}
			}
		}
		if(GameMain.gameState < GameMain.GAME_STATE_OVER)		//ゲーム状態の制限 ゲームの演出中などは通常動作を行わないようにする
		{
			if(stat_cnt == 0)
			{
				// Idle motion can only start on every 20th frame (tick % 20 == 19) and then with a
				// 50% chance. A bob that is already running restarts only half of those times,
				// keeping its current idleMoveY.
				if(Applet.tick % 20 == 19) {
					if(ClbUtil.Rand(100) < 50) {
						if(idleState == 0 || ClbUtil.Rand(100) < 50) {
							idleState = 1;
							if(ClbUtil.Rand(100) < 50) {
								//正逆に動かす
								idleSub = 1;
							}
							else {
								idleSub = 2;
							}
						}
					}
				}		
			}
			else	{
				// Any active effect cancels idle motion and its offset.
				IdleZero();			//待機時の動作は初期化する
			}
			//状態による処理
			if(idleState == 1) 
			{
				// idleSub cycles through 1 (idleMoveY up to 10), -1 (back to 0), 2 (down to -10)
				// and -2 (back to 0), one step per Update, so each swing takes 20 frames. On each
				// return to 0 there is a 70% chance to swing the other way; otherwise the bob
				// stops.
				if(idleSub == 1) 
				{
					if(idleMoveY < 10) 
					{
						idleMoveY++;	
					}
					else {
						//一定になったので今度は逆方向へ
						idleSub = -1;
					}
				}	
				else if(idleSub == -1) 
				{
					if(idleMoveY > 0) 
					{
						idleMoveY--;	
					}	
					if(idleMoveY <= 0) {
						if(ClbUtil.Rand(100) < 70) {
							//逆方向へ動かす
							idleSub = 2;
						}
						else {
							IdleZero();
						}
					}
				}
				else if(idleSub == 2)
				{
					//逆方向
					if(idleMoveY > -10)
					{
						idleMoveY--;
					}
					else {
						idleSub = -2;
					}
				}
				else if(idleSub == -2) 
				{
					if(idleMoveY < 0) 
					{
						idleMoveY++;	
					}
					if(idleMoveY >= 0) {
						if(ClbUtil.Rand(100) < 70) {
							idleSub = 1;
						}
						else {
							IdleZero();
						}
					}
				}
				else {
					//想定外
					IdleZero();
				}
			}
		}
		else
		{
			//演出中は待機時の動作は行わない(各状態値を初期化する)
			IdleZero();		
		}
		
		//共通して発生する値
		if(fastMoveY != 0)
		{
			// Integer decay to 8/9 per frame truncates toward zero, so it reaches exactly 0: 90,
			// 80, 71, and so on, then 1 becomes 0, and negative values behave the same.
			fastMoveY = (fastMoveY * 8) / 9;
		}
	}

	//待機状態等の状態初期化処理
	public void IdleZero() {
		idleState = 0;
		idleSub = 0;
		idleMoveY = 0;		
	}
	
	//共通描画
	public void Draw(myImage spr_dat, int baseX, int baseY)
	{
		// kind is reset on every draw and only an active SHINE sets the shared Applet.gPixelOp, so
		// the tint ends as soon as the SHINE bit clears.
		Applet.gPixelOp.kind = 0;
		// Values start neutral (scale 100, no move, no rotation). move_x, move_y and sx add up
		// across active states, and sy follows sx whenever EXPAND or SHRINK is active.
		int move_y = 0,move_x =0,sx = 100,sy = 100,rot = 0;
		for(int i = 1;i < STATE_MAXNUM;i++) {
			if((state & (0x1 << i)) != 0)
			{
				//各状態による処理
				switch(i) {
				case STATE_SHINE:
					// Strength rises as (20 - tick) * 25 to 250 at tick 10, then falls as tick *
					// 25 down to 25 at tick 1.
					if(state_tick[i] < 10) {
						PixelOp.set(Applet.gPixelOp, 4, state_tick[i] * 25, state_param[i]);
					}
					else {
						PixelOp.set(Applet.gPixelOp, 4, (20 - state_tick[i]) * 25, state_param[i]);
					}
					break;
					
				case STATE_EXPAND:
					// Scale peaks at 110 when tick is 5: ticks 9 to 5 give 102 to 110, ticks 4 to
					// 1 give 108 to 102, and tick 10 leaves 100.
					if(state_tick[i] < 5) {
						//拡大
						sx += state_tick[i] * 2;
					}
					else if(state_tick[i] < 10) {
						//拡大
						sx += (10-state_tick[i]) * 2;
					}
					sy = sx;
					break;
					
				case STATE_SHRINK:
					// Ticks 9 to 5 shrink by 1 to 5 with a fixed lift of 40. Ticks 4 to 1 shrink
					// by tick and lift by tick * 7; for example, tick 4 gives sx 96 and move_y
					// -28.
					if(state_tick[i] < 5) {
						//縮小
						sx -= state_tick[i];
						move_y -= state_tick[i] * 7;
					}
					else if(state_tick[i] < 10) {
						//縮小
						sx -= (10-state_tick[i]);
						move_y -= 40;
					}
					sy = sx;
					break;
					
				case STATE_DOWN_MOVE:
					// Triangle path over 160 ticks: the offset is -(160 - tick) * 8 while tick is
					// 80 or more, peaking at -640 at tick 80, then -tick * 8 back toward 0.
					move_y -= ((state_tick[i] < 80)?state_tick[i]:160-state_tick[i]) * 8;
					break;
					
				case STATE_SHAKE_X:
					// Switches sides every frame as the amplitude shrinks: tick 15 gives +30 and
					// tick 14 gives -28.
					if(state_tick[i] % 2 == 1) {
						//右
						move_x += state_tick[i] * 2;
					}
					else {
						//左
						move_x -= state_tick[i] * 2;
					}
					break;	
					
				case STATE_SHAKE_Y:
					if(state_tick[i] % 2 == 1) {
						//下
						move_y += state_tick[i] * 2;
					}
					else {
						//上
						move_y -= state_tick[i] * 2;
					}		
					// Adds a fixed lift of 20 on top of the alternating vertical offset.
					move_y -= 20;
					break;
				case STATE_ROT_SHAKE:
					// Triangle wave with a period of 12 ticks: tick % 12 of 0 gives +6 and 6 gives
					// -6, so rot stays within -6 to 6.
					rot = (cons.ABS(6 - (state_tick[i] % 12)) - 3) * 2 % 360;			//要チューニング
					move_y -= 30;
					break;
				}
			}
		}
		//キャラクタの描画
		Applet.DrawPictureFull(spr_dat, baseX + move_x, baseY + move_y + fastMoveY + idleMoveY, 1,1,0,sx, sy, rot, 0, Applet.gPixelOp);
	}
	
	//DrawRotateZoom共通描画
	public void Draw2(myImage spr_dat ,int baseX, int baseY, int frame) 
	{
		// Same per-state offsets as Draw, so change both together. This one draws through
		// Graph.DrawImageRotateZoom and passes frame.
		Applet.gPixelOp.kind = 0;
		int move_y = 0,move_x =0,sx = 100,sy = 100,rot = 0;
		for(int i = 1;i < STATE_MAXNUM;i++) {
			if((state & (0x1 << i)) != 0)
			{
				//各状態による処理
				switch(i) {
				case STATE_SHINE:
					if(state_tick[i] < 10) {
						PixelOp.set(Applet.gPixelOp, 4, state_tick[i] * 25, state_param[i]);
					}
					else {
						PixelOp.set(Applet.gPixelOp, 4, (20 - state_tick[i]) * 25, state_param[i]);
					}
					break;
					
				case STATE_EXPAND:
					if(state_tick[i] < 5) {
						//拡大
						sx += state_tick[i] * 2;
					}
					else if(state_tick[i] < 10) {
						//拡大
						sx += (10-state_tick[i]) * 2;
					}
					sy = sx;
					break;
					
				case STATE_SHRINK:
					if(state_tick[i] < 5) {
						//縮小
						sx -= state_tick[i];
						move_y -= state_tick[i] * 7;
					}
					else if(state_tick[i] < 10) {
						//縮小
						sx -= (10-state_tick[i]);
						move_y -= 40;
					}
					sy = sx;
					break;
					
				case STATE_DOWN_MOVE:
					move_y -= ((state_tick[i] < 80)?state_tick[i]:160-state_tick[i]) * 8;
					break;
					
				case STATE_SHAKE_X:
					if(state_tick[i] % 2 == 1) {
						//右
						move_x += state_tick[i] * 2;
					}
					else {
						//左
						move_x -= state_tick[i] * 2;
					}
					break;	
					
				case STATE_SHAKE_Y:
					if(state_tick[i] % 2 == 1) {
						//下
						move_y += state_tick[i] * 2;
					}
					else {
						//上
						move_y -= state_tick[i] * 2;
					}		
					move_y -= 20;
					break;
				case STATE_ROT_SHAKE:
					rot = (cons.ABS(6 - (state_tick[i] % 12)) - 3) * 2 % 360;			//要チューニング
					move_y -= 30;
					break;
				}
			}
		}
		Graph.DrawImageRotateZoom(spr_dat, baseX + move_x, baseY + move_y + fastMoveY + idleMoveY, 0, frame, 0, sx, sy, 1, 1, rot, 0,0,Applet.gPixelOp);
	}	

	//ステートごとの状態持続カウント数を返す
	public int GetStateLimitTick(int data_state) {
		int tick = 0;
		// Durations in Update calls are SHINE 20, EXPAND and SHRINK 10, ROT_SHAKE 30, DOWN_MOVE
		// 160 and both shakes 15; any other value returns 0.
		switch(data_state) {
		case STATE_NORMAL:
			tick = 0;
			break;
		
		case STATE_SHINE:
			tick = 20;
			break;
			
		case STATE_EXPAND:
			tick = 10;
		case STATE_SHRINK:
			tick = 10;			
			break;
		
		case STATE_ROT_SHAKE:
			tick = 30;
			break;
		
		case STATE_DOWN_MOVE:
			tick = 160;
			break;
		
		case STATE_SHAKE_X:
			tick = 15;
		case STATE_SHAKE_Y:
			tick = 15;
			break;		
		}
		return tick;
	}
}
