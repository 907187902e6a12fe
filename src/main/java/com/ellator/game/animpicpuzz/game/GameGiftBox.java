package com.ellator.game.animpicpuzz.game;

import com.ellator.game.animpicpuzz.GameServer;
import com.ellator.game.animpicpuzz.lib.ClbRms;
import com.ellator.game.animpicpuzz.lib.ClbUtil;

/**
 * The gifts waiting in the message box. A gift is a reward (kind and count as in
 * Game_Compensation), where it came from (a line of View_MessageBox.giftFromString), a message
 * and the time it arrived.
 */
public class GameGiftBox {

	public static String[] GIFT_CAT_KIND_STR;

	public static final int GIFT_MAXNUM = 100;

	public short[] kind = new short[GIFT_MAXNUM];
	public short[] count = new short[GIFT_MAXNUM];
	public short[] from = new short[GIFT_MAXNUM];
	public String[] message = new String[GIFT_MAXNUM];
	public long[] time = new long[GIFT_MAXNUM];
	public int listCnt;
	/** gifts waiting on the game server, as it last said */
	public int listServerCnt;

	public GameGiftBox() {
	}

	public int GetListCnt() {
		return listCnt;
	}

	public int GetListServerCnt() {
		return listServerCnt;
	}

	/** Puts a gift at index (the list end when index is GetListCnt()); a full box takes no more. */
	public void AddGift(int index, short kind, short count, int from, String message) {
		if (listCnt >= GIFT_MAXNUM)
			return;
		for (int i = listCnt; i > index; i--)
			Copy(i, i - 1);
		this.kind[index] = kind;
		this.count[index] = count;
		this.from[index] = (short)from;
		this.message[index] = message;
		time[index] = ClbUtil.CurrentTimeMs();
		listCnt++;
	}

	/** Takes gift index out of the box. */
	public void RemoveGift(int index) {
		for (int i = index + 1; i < listCnt; i++)
			Copy(i - 1, i);
		listCnt--;
	}

	/** Asks the game server how many gifts wait there. */
	public void CheckServerGift() {
		listServerCnt = GameServer.GetGiftCnt();
	}

	/** Moves the gifts waiting on the game server into the box; true when there were some. */
	public boolean ReceiveServerGift() {
		String[] g = GameServer.TakeGifts();
		for (String line : g) {
			String[] f = line.split(" ", 4);
			AddGift(listCnt, Short.parseShort(f[0]), Short.parseShort(f[1]), Integer.parseInt(f[2]), f.length > 3 ? f[3] : "");
		}
		listServerCnt = 0;
		RefreshOrder();
		return g.length > 0;
	}

	/** Newest gifts first. */
	public void RefreshOrder() {
		for (int i = 1; i < listCnt; i++) {
			for (int j = i; j > 0 && time[j] > time[j - 1]; j--)
				Swap(j, j - 1);
		}
	}

	void Copy(int to, int src) {
		kind[to] = kind[src];
		count[to] = count[src];
		from[to] = from[src];
		message[to] = message[src];
		time[to] = time[src];
	}

	void Swap(int a, int b) {
		short k = kind[a], c = count[a], f = from[a];
		String m = message[a];
		long t = time[a];
		Copy(a, b);
		kind[b] = k;
		count[b] = c;
		from[b] = f;
		message[b] = m;
		time[b] = t;
	}

	/** Writes the list into the open record; LoadData reads it back in the same order. */
	public int SaveData() {
		ClbRms.writeShort((short)listCnt);
		for (int i = 0; i < listCnt; i++) {
			ClbRms.writeShort(kind[i]);
			ClbRms.writeShort(count[i]);
			ClbRms.writeShort(from[i]);
			ClbRms.writeLong(time[i]);
			byte[] b = message[i].getBytes();
			ClbRms.writeShort((short)b.length);
			ClbRms.writeByteArray(b, 0, b.length);
		}
		return 1;
	}

	public int LoadData() {
		listCnt = ClbRms.readShort();
		for (int i = 0; i < listCnt; i++) {
			kind[i] = ClbRms.readShort();
			count[i] = ClbRms.readShort();
			from[i] = ClbRms.readShort();
			time[i] = ClbRms.readLong();
			byte[] b = new byte[ClbRms.readShort()];
			ClbRms.readByteArray(b, 0, b.length);
			message[i] = new String(b);
		}
		return 1;
	}
}
