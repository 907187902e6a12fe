package com.ellator.game.animpicpuzz.game;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.data.CharacterManager;
import com.ellator.game.animpicpuzz.lib.ClbRms;
import com.ellator.game.animpicpuzz.lib.ClbUtil;

/**
 * Free tickets: below 5 tickets one more comes every SkillBox.FREE_CHARGY_TIME. state 1 while
 * counting down, 0 when the tickets are full; timeCnt is when the next ticket is due
 * (ClbUtil.CurrentTimeMs).
 */
public class Game_FreeCharge {

	public int state;
	public long timeCnt;

	public Game_FreeCharge() {
	}

	public int GetState() {
		return state;
	}

	public long GetTimeCnt() {
		return timeCnt;
	}

	/**
	 * Once a tick: starts the count when tickets drop below the cap and pays the due tickets. Both
	 * save the hero, which keeps the deadline (see CharacterData.SaveData).
	 */
	public void Update() {
		if (CharacterManager.defaultHeroData.GetTicketCnt() >= Game_Compensation.TICKET_MAX) {
			state = 0;
			return;
		}
		long now = ClbUtil.CurrentTimeMs();
		if (state == 0) {
			state = 1;
			timeCnt = Applet.skillBox.FreeChargingTime();
		} else if (now >= timeCnt) {
			// one ticket, plus one per whole period past the deadline (time spent closed); the
			// next deadline keeps the remainder of the period under way
			long periods = (now - timeCnt) / SkillBox.FREE_CHARGY_TIME + 1;
			Applet.skillBox.FreeChargingApply();
			timeCnt += periods * SkillBox.FREE_CHARGY_TIME;
		} else {
			return;
		}
		Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
	}

	/** Writes into the open record; LoadData reads it back. */
	public int SaveData() {
		ClbRms.writeByte((byte)state);
		ClbRms.writeLong(timeCnt);
		return 1;
	}

	public int LoadData() {
		state = ClbRms.readByte();
		timeCnt = ClbRms.readLong();
		return 1;
	}
}
