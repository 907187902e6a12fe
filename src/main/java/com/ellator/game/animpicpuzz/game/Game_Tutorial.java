package com.ellator.game.animpicpuzz.game;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.cdata.GameEvtAction;
import com.ellator.game.animpicpuzz.data.CharacterManager;
import com.ellator.game.animpicpuzz.game.puzzle.GameMain;
import com.ellator.game.animpicpuzz.game.puzzle.Game_Puzzle;

/**
 * The tutorial stages of thema 0: stage 0 teaches the basics, and the first stage with a clay,
 * trap, box or stone mission teaches that obstacle, until the stage has been cleared once.
 * tutorial is 0 when none runs, else LanguageGlobal.fName_tut index + 1; txt_tut holds the lines
 * of its text, which a GameEvtAction shows one a page. Turns are used only once bScoreApply is
 * set (when the text has been read); the tutorial ends with the stage.
 */
public class Game_Tutorial {

	/** the text (fName_tut index) of the obstacle mission types MISSION_CLAY, MISSION_TRAP, MISSION_BOX, MISSION_STONE */
	static final int[] TUT_OF_TYPE = { 1, 3, 2, 4 };
	/** where the text balloon stands: over the scene */
	static final int TEXT_Y = 330;

	public int tutorial;
	public boolean bScoreApply;
	public String[] txt_tut;

	public Game_Tutorial() {
	}

	/** The first stage with a mission of this type, -1 for none. */
	static int FirstStageOfType(int type) {
		byte[] m = CharacterManager.missionArray;
		for (int s = 0; s * 11 < m.length; s++) {
			for (int i = 0; i < m[s * 11 + 2]; i++) {
				if (m[s * 11 + 3 + i * 2] == type)
					return s;
			}
		}
		return -1;
	}

	/** The tutorial the stage opens with (fName_tut index + 1), 0 for none. */
	public int CheckTutorialStage(int stage) {
		if (Applet.themaManager.GetStageStar(stage) > 0)
			return 0;
		if (stage == 0)
			return 1;
		byte[] m = CharacterManager.missionArray;
		for (int i = 0; i < m[stage * 11 + 2]; i++) {
			int type = m[stage * 11 + 3 + i * 2];
			if (type >= Game_Puzzle.MISSION_CLAY && type <= Game_Puzzle.MISSION_STONE && FirstStageOfType(type) == stage)
				return TUT_OF_TYPE[type - Game_Puzzle.MISSION_CLAY] + 1;
		}
		return 0;
	}

	/** Starts the stage's tutorial: its text, every line a page that a touch turns. */
	public void Init(int stage) {
		tutorial = CheckTutorialStage(stage);
		bScoreApply = false;
		LanguageGlobal.TutorialSetting(tutorial - 1);
		GameMain.SetEvent(GameEvtAction.TYPE_TEXT, GameEvtAction.USE_TUTORIAL, 0, txt_tut.length, 10, 1, TEXT_Y, 0);
	}
}
