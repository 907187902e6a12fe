package com.ellator.game.animpicpuzz.game.puzzle;

import com.ellator.game.animpicpuzz.cdata.Sound;
import com.ellator.game.animpicpuzz.cons;
import com.ellator.game.animpicpuzz.lib.AniContainer;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.KeyAniManager;

/**
 * The scene above the board: the monster (enemy) and the animals it lets go. sceneY is the border
 * between the scene and the board. A rescued animal jumps out of the monster and waits beside the
 * monster; at the end of the stage (MakeEventTrigger) the animals run into the house one after
 * another, each paying stage coins. animalCnt counts the animals not yet in the house.
 */
public class GameSceneManager {

	/**
	 * Animations per monster row: 0 egg (11400) and crystal objects (11404-11407), 1 pumpkin
	 * (11401), 2 honeycomb (11402) and crystal bell (11403).
	 */
	public static final int[] ENEMY_WHO_CNT = { 5, 1, 2 };

	static final int ANIMAL_MAX = 12;
	/** animal states: jumping out of the monster, waiting beside it, running into the house */
	static final int AM_JUMP = 0, AM_WAIT = 1, AM_HOME = 2;
	static final int JUMP_TICKS = 20, HOUSE_DX = 250;

	public GameEnemy enemy = new GameEnemy(this);
	public int sceneX;
	public int sceneY;
	public int animalCnt;
	public int strikeAnimalTotal;
	public int month;
	public int tick;

	/**
	 * The animals in the scene: kind (block order pig, cat, monkey, koala, rabbit, dog, hamster),
	 * state, ticks in it, ticks to wait before it, x and the place where it waits.
	 */
	int[] amKind = new int[ANIMAL_MAX], amState = new int[ANIMAL_MAX], amTick = new int[ANIMAL_MAX], amDelay = new int[ANIMAL_MAX];
	int[] amX = new int[ANIMAL_MAX], amWaitX = new int[ANIMAL_MAX], amWaitY = new int[ANIMAL_MAX];
	AniContainer aniHouse;
	AniContainer[] aniAnimal = new AniContainer[7];

	public GameSceneManager() {
	}

	/** x, y: the scene's centre and bottom; the monster of kind monKind is row, who with hp hit points. */
	public void Init(int x, int y, int monKind, int row, int who, int hp, int month, int day) {
		sceneX = x;
		sceneY = y;
		this.month = month;
		animalCnt = 0;
		strikeAnimalTotal = 0;
		tick = 0;
		enemy.Init(row, who, hp);
	}

	int MonsterY() {
		return sceneY - 110;
	}

	int HouseX() {
		return sceneX + HOUSE_DX;
	}

	/** Where the n-th animal waits: in rows of 5 left of the monster. */
	int WaitX(int n) {
		return sceneX - 310 + n % 5 * 45;
	}

	/** The monster lets an animal go: it jumps out (paying its jump coins) and waits beside it. */
	public void StrikeAnimal() {
		int kind = (month + strikeAnimalTotal) % 7;
		strikeAnimalTotal++;
		Sound.SetEf(43 + kind, 1);
		PayCoins(sceneX, MonsterY(), GameData.GetBigAnimalCoinJump());
		if (animalCnt >= ANIMAL_MAX) {
			// no room in the scene: it goes home at once
			PayCoins(HouseX(), MonsterY(), GameData.GetBigAnimalCoinHouse());
			return;
		}
		amKind[animalCnt] = kind;
		amState[animalCnt] = AM_JUMP;
		amTick[animalCnt] = 0;
		amDelay[animalCnt] = 0;
		amX[animalCnt] = sceneX;
		amWaitX[animalCnt] = WaitX(animalCnt);
		amWaitY[animalCnt] = sceneY - 40 - animalCnt / 5 * 40;
		animalCnt++;
	}

	void PayCoins(int x, int y, int coins) {
		if (coins > 0)
			GameMain.moveApplyEffect.AddMoveApplyEffect(x, y, GameMain.GetCoinPosX(), GameMain.GetCoinPosY(), MoveApplyEffectManager.EFFECT_FLOWER_ADD, coins, 0, 0, 0, 0);
	}

	/**
	 * A scene event. Event 0 is the end of the stage; with home 1 the waiting animals run into the
	 * house, one every 8 ticks.
	 */
	public void MakeEventTrigger(int event, int p2, int home, int p4, int p5) {
		if (event != 0 || home != 1)
			return;
		for (int i = 0; i < animalCnt; i++) {
			amState[i] = AM_HOME;
			amTick[i] = 0;
			amDelay[i] = i * 8;
		}
	}

	/** Animals rescued in this stage. */
	public int GetCntStrikeAnimalTotal() {
		return strikeAnimalTotal;
	}

	public void Update() {
		tick++;
		enemy.Update();
		for (int i = 0; i < animalCnt; i++) {
			if (amDelay[i] > 0) {
				amDelay[i]--;
				continue;
			}
			amTick[i]++;
			if (amState[i] == AM_JUMP) {
				amX[i] = sceneX + (amWaitX[i] - sceneX) * amTick[i] / JUMP_TICKS;
				if (amTick[i] >= JUMP_TICKS)
					amState[i] = AM_WAIT;
			} else if (amState[i] == AM_HOME && (amX[i] += 15) >= HouseX()) {
				// in the house: the others keep their places
				PayCoins(HouseX(), MonsterY(), GameData.GetBigAnimalCoinHouse());
				Sound.SetEf(40, 1);
				animalCnt--;
				for (int j = i; j < animalCnt; j++) {
					amKind[j] = amKind[j + 1];
					amState[j] = amState[j + 1];
					amTick[j] = amTick[j + 1];
					amDelay[j] = amDelay[j + 1];
					amX[j] = amX[j + 1];
					amWaitX[j] = amWaitX[j + 1];
					amWaitY[j] = amWaitY[j + 1];
				}
				i--;
			}
		}
	}

	int AnimalY(int i) {
		int y = amWaitY[i];
		if (amState[i] == AM_JUMP) {
			// an arc 120 px high
			int t = amTick[i];
			y -= 120 * 4 * t * (JUMP_TICKS - t) / (JUMP_TICKS * JUMP_TICKS);
		} else if (amDelay[i] == 0) {
			// a hop every 8 ticks
			y -= (tick + i * 3) % 8 < 4 ? 8 : 0;
		}
		return y;
	}

	/** The house, the monster and the animals, slid by dx, dy with the game's UI. */
	public void Paint(int dx, int dy) {
		KeyAniManager.Paint_OP_Container_Ani(aniHouse, tick, HouseX() + dx, sceneY - 90 + dy, 0, 70, 70, 0, 0, 0, 0, -16777216L);
		enemy.Paint(sceneX + dx, MonsterY() + dy);
		for (int i = 0; i < animalCnt; i++)
			KeyAniManager.Paint_OP_Container_Ani(aniAnimal[amKind[i]], tick, amX[i] + dx, AnimalY(i) + dy, 0, 50, 50, 0, 0, 0, 0, -16777216L);
	}

	public void LoadResource() {
		if (aniHouse == null) {
			aniHouse = ClbLoader.CreateAniContainer(10600);
			for (int i = 0; i < aniAnimal.length; i++)
				aniAnimal[i] = ClbLoader.CreateAniContainer(10800 + i);
		}
	}

	public void FreeResource() {
		cons.SAFE_DELETE_ANICONTAINER(aniHouse);
		aniHouse = null;
		for (int i = 0; i < aniAnimal.length; i++) {
			cons.SAFE_DELETE_ANICONTAINER(aniAnimal[i]);
			aniAnimal[i] = null;
		}
	}
}
