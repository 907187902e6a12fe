package com.ellator.game.animpicpuzz.game.puzzle;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.lib.ClbUtil;
import com.ellator.game.animpicpuzz.lib.stVector2;

/**
 * Pooled animated effect. Kind and the five values are stored packed through ClbUtil with
 * Applet.cipherKey, so they must be read and written only through the getters and setters.
 */
public class MoveApplyEffect {
	private byte kind;// 타입 (암호화 저장)
	private short[] value = new short[5];// 암호화 저장
	public byte state;// 0 대기, 1 이동, 2 적용
	public int state_tick;
	public int force;
	public stVector2 curvec = new stVector2();
	public stVector2 targetpos= new stVector2();
	public stVector2 moveVec= new stVector2();
	public stVector2 beforeVec= new stVector2();
	public stVector2 calcVec= new stVector2();
	
	/**
	 * Clears all five values to 0 and returns to waiting state STATE_READY. Kind keeps its last
	 * packed value.
	 */
	public void init() {
		ClbUtil.PackCipherShortArrayMemset(Applet.cipherKey, this.value, 0,0,this.value.length);
		ChangeState(MoveApplyEffectManager.STATE_READY);
	}
	
	/**
	 * Every state change restarts state_tick at 0, and the manager's per-state timings count from
	 * there.
	 */
	public void ChangeState(int Tstate) {
		state = (byte) Tstate;
		state_tick = 0;
	}
	
	/**
	 * Copies kind and values in packed form without unpacking, so both objects depend on the same
	 * Applet.cipherKey.
	 */
	public void Copy(MoveApplyEffect copyMae) {
		kind=copyMae.kind;
		System.arraycopy(copyMae.value, 0, this.value, 0, this.value.length);
		state=copyMae.state;
		state_tick=copyMae.state_tick;
		force=copyMae.force;
		curvec.copy(copyMae.curvec);
		targetpos.copy(copyMae.targetpos);
		moveVec.copy(copyMae.moveVec);
		beforeVec.copy(copyMae.beforeVec);
		calcVec.copy(copyMae.calcVec);
	}
	
	public byte GetKind() {
		return ClbUtil.GetUnpackValueCipher(Applet.cipherKey, this.kind);
	}
	
	public void SetKind(byte k) {//새로넣어주는것만 암호화
		kind = ClbUtil.PackValueCipher(Applet.cipherKey, k );
	}
	
	//-32,768 ~ +32,767 범위라서 5개 정보 줄이기위해 shortarray로 최적화
	public short GetValue(int index) {
		return ClbUtil.GetUnpackCipherByShortArrayIndex(Applet.cipherKey, this.value, index);
	}
	
	public void SetValue(int index,short setValue) { 
		ClbUtil.SetPackCipherByShortArrayIndex( Applet.cipherKey, this.value, index, setValue);
	}
	
	/**
	 * The sum is cast to short and wraps: 32767 plus 1 stores -32768.
	 */
	public void AddValue(int index,short addNum) {
		this.SetValue(index, (short) (this.GetValue(index)+addNum));
	}
}
