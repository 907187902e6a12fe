package com.ellator.game.animpicpuzz.game.puzzle;

import com.ellator.game.animpicpuzz.cdata.Sound;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.KeyAniManager;

/**
 * The monster above the board that holds the animals. The attacks that matches send up
 * (moveApplyEffect kind 6) take its hit points; at 0 it lets one animal go and a new monster of
 * the same kind comes with full hit points.
 */
public class GameEnemy {

	/** monster row (GameSceneManager.ENEMY_WHO_CNT) and its animation in the row */
	public int row, who;
	public int hp, hpMax;
	/** ticks left of the shake after a hit, and of the growing in of a new monster */
	public int hitTick, appearTick;
	GameSceneManager scene;

	public GameEnemy(GameSceneManager scene) {
		this.scene = scene;
	}

	public void Init(int row, int who, int hp) {
		this.row = row;
		this.who = who;
		this.hp = hpMax = hp;
		hitTick = 0;
		appearTick = 10;
	}

	public void ApplyAttackEnemy(int damage, int index) {
		hp -= damage;
		hitTick = 8;
		// a bigger hit, a louder sound
		Sound.SetEf(32 + Math.min(Math.max(damage - 3, 0), 2), 1);
		if (hp <= 0) {
			scene.StrikeAnimal();
			hp = hpMax;
			appearTick = 10;
			Sound.SetEf(35, 1);
		}
	}

	public void Update() {
		if (hitTick > 0)
			hitTick--;
		if (appearTick > 0)
			appearTick--;
	}

	/** The monster at x, y (its centre) with its hit points below it. */
	public void Paint(int x, int y) {
		int scale = 100 - appearTick * 10;
		x += hitTick % 2 == 1 ? hitTick : -hitTick;
		if (row == 0 && who > 0)
			Graph.DrawImage(GameMain.imgMonCristDeco, x, y + 60, 0, 0, 0, 1, 1, 0, null);
		KeyAniManager.Paint_OP_Container_Ani(GameMain.aniMon[row][who], scene.tick, x, y, 0, scale, scale, 0, 0, 0, 0, -16777216L);
		Graph.DrawImage(GameMain.imgMonIconPumpkin, x - 20, y + 95, 0, 0, 0, 1, 1, 0, null);
		Graph.DrawNum(GameMain.imgNumMonCnt, x + 10, y + 95, 0, hp, 0, 1, -2, false);
	}
}
