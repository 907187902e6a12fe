package com.ellator.game.animpicpuzz.cdata;

/**
 * A game that GameMain drives through GameMain.curGame (the puzzle is the only one).
 */
public interface GameInterface {

	void SetTouch(int unitX);

	int CheckButton(int id, int checkType);

	boolean SaveFile(int kind, int index, int work);

	boolean LoadFile(int kind, int index, int work);

	boolean DeleteFile(int kind, int index, int work);

	void InitSetting(int mode);

	boolean LoadResource(int id);

	boolean FreeResource(int id);

	int GetProcState();

	boolean InputProcess(int key);

	boolean TouchDrag(int x, int y);

	boolean TouchClick(int x, int y);

	boolean TouchRelease(int x, int y);

	int Update();

	void Paint();

	void DrawEffect();
}
