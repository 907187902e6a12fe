package com.ellator.game.animpicpuzz.cdata;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.cons;
import com.ellator.game.animpicpuzz.game.puzzle.GameMain;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.ClbTextData;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.myImage;

/**
 * Scripted in-game event started by GameMain.SetEvent. While eventCnt is above 0 it takes the
 * keys and is run and drawn every tick. Type TYPE_TEXT shows lines of the tutorial text
 * (Applet.gameTutorial.txt_tut) in a balloon over the scene, one a page, while the stage is in
 * play; a touch turns the page (the back key skips the rest). Every event ends when the stage is
 * judged.
 */
public class GameEvtAction {

	public static final int TYPE_TEXT = 1;
	/** useType: the event belongs to the tutorial (turns count once its text is read; it ends with the stage) */
	public static final int USE_TUTORIAL = 1;
	/** steps: waiting for play, showing the text, text read (waiting for the stage's end) */
	public static final int STEP_WAIT = 0, STEP_TEXT = 1, STEP_DONE = 2;

	public int eventCnt;
	public int useType, step, tick;
	/** the line shown and the line after the last one */
	public int line, lineEnd;
	int pageTick, touch, textY;
	boolean touchDown;
	myImage imgBalloon, imgNext;

	public GameEvtAction() {
	}

	public void init() {
		End();
	}

	/**
	 * type TYPE_TEXT: lines firstLine .. firstLine+lineCount-1 of the tutorial text, the balloon at
	 * y textY; a page stays pageTicks ticks at least, then a new touch turns it (touch not 0) or it
	 * turns by itself.
	 */
	public void Set(int slot, int type, int useType, int firstLine, int lineCount, int pageTicks, int touch, int textY, int param5) {
		this.useType = useType;
		line = firstLine;
		lineEnd = firstLine + lineCount;
		pageTick = pageTicks;
		this.touch = touch;
		this.textY = textY;
		step = STEP_WAIT;
		tick = 0;
		eventCnt = 1;
		if (imgBalloon == null) {
			imgBalloon = ClbLoader.CreateImage(1615, 0, 0);
			imgNext = ClbLoader.CreateImage(1607, 0, 0);
		}
	}

	/** The back key skips the rest of the text. */
	public boolean InputKey(int key) {
		if (Showing() && key == 17) {
			EndText();
			return true;
		}
		return false;
	}

	public void ForceExit() {
		End();
	}

	void EndText() {
		if (useType == USE_TUTORIAL)
			Applet.gameTutorial.bScoreApply = true;
		step = STEP_DONE;
		FreeImages();
		if (useType != USE_TUTORIAL)
			End();
	}

	void End() {
		eventCnt = 0;
		FreeImages();
	}

	void FreeImages() {
		cons.SAFE_DELETE_IMAGE(imgBalloon);
		imgBalloon = null;
		cons.SAFE_DELETE_IMAGE(imgNext);
		imgNext = null;
	}

	public void Run() {
		tick++;
		boolean newTouch = TouchScreen.bTouch && !touchDown;
		touchDown = TouchScreen.bTouch;
		if (GameMain.gameState >= GameMain.GAME_STATE_CHECK_RESULT) {
			// the stage is being judged: a tutorial is over
			if (useType == USE_TUTORIAL)
				Applet.gameTutorial.tutorial = 0;
			End();
			return;
		}
		if (!Showing()) {
			if (step == STEP_WAIT && GameMain.gameState == GameMain.GAME_STATE_RUN && GameMain.runState == 0) {
				step = STEP_TEXT;
				tick = 0;
			}
			return;
		}
		if (tick > pageTick && (touch == 0 || newTouch)) {
			tick = 0;
			if (++line >= lineEnd)
				EndText();
		}
	}

	/** The text shows while the stage is in play (not under the pause, offer or end popups). */
	boolean Showing() {
		return step == STEP_TEXT && GameMain.gameState == GameMain.GAME_STATE_RUN;
	}

	public void Draw() {
		if (!Showing())
			return;
		int x = Graph.lcd_cw;
		Graph.DrawImage(imgBalloon, x, textY, 0, 0, 0, 1, 1, 0, null);
		ClbTextData.SetTextIndex(2);
		ClbTextData.WordWrappingPage(Applet.gameTutorial.txt_tut[line], 440, 0, cons.TEXT_GAP_NORMAL, 1);
		int lines = ClbTextData.GetParsingTextTotalLine();
		Graph.SetColor(0xff202020);
		ClbTextData.DrawCurPageText(x, textY - (lines - 1) * cons.TEXT_GAP_NORMAL / 2, 1, 1, cons.TEXT_GAP_NORMAL, -1);
		ClbTextData.SetTextIndex(0);
		if (tick > pageTick && tick / 8 % 2 == 0)
			Graph.DrawImage(imgNext, x + 220, textY + 75, 0, 0, 0, 1, 1, 0, null);
	}
}
