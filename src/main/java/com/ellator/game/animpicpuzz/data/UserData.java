/*
 * Holds one user's profile: four strings set directly, and six numeric fields kept packed with
 * Applet.cipherKey behind getter and setter pairs. initialize resets everything to zero or empty,
 * while SaveData and LoadData write and read all fields as one fixed sequence through ClbRms.
 * Neither method opens or closes a store, so the caller must have one ready, and LoadData must see
 * exactly the sequence SaveData produced.
 */
package com.ellator.game.animpicpuzz.data;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.lib.ClbRms;
import com.ellator.game.animpicpuzz.lib.ClbUtil;

public class UserData {

	/** user id */
	public String id;

	/** nickname */
	public String nickName;

	/** push id */
	public String pushId;

	/** language */
	public String lang;

	/* client data */
	/** device type */
	private byte deviceType;

	/** version */
	private short version;

	/** date of first registration */
	private long regInitDate;

	/** date of last login */
	private long loginLast;

	/** date of last logout */
	private long logoutLast;

	/** unique id for local data */
	private long uniqueNum;

	/* method */
	/**
	 * アプリ立ち上げ時のユーザデータ初期化.
	 */
	public void initialize() {

		/* local data */
		SetDeviceType((byte)0);						//デバイスタイプ登録
		// Zeros go through the setters, so each field holds the packed form of 0, which is what
		// the getters expect to unpack.
		SetVersion((short)0);								//バージョン設定
		SetRegInitDate(0);									//登録日
		SetLoginLast(0);									//最終ログイン
		SetLogoutLast(0);									//最終ログアウト

		/* server data */
		SetUniqueNum(0);									//固有番号

		/* ユーザ管理データ */
		id							= "";
		// Empty strings, not null, keep SaveData's getBytes calls from failing; each is saved as a
		// zero length with no bytes after it.
		nickName					= "";
		pushId						= "";
		lang						= "";
	}

	/**
	 * ＲＭＳへユーザデータを書き込む.
	 *
	 * @return 1
	 */
	public int SaveData() {
		// Numeric fields are written in their stored packed form rather than through the getters,
		// so LoadData can assign them back unchanged.
		int num;

		//端末タイプ
		ClbRms.writeByte(deviceType);

		//バージョン
		ClbRms.writeShort(version);			//short
		//最初に登録したときの日にち
		ClbRms.writeLong(regInitDate);		//long
		//最後にログインをした日にち
		ClbRms.writeLong(loginLast);		//long
		//最後にログアウトした日にち
		ClbRms.writeLong(logoutLast);		//long
		//サーバサイド = 一意UID用番号
		ClbRms.writeLong(uniqueNum);		//long

		//ユーザID（文字列）
		byte[] b_id						= id.getBytes();
		// Each string is saved as a short byte count followed by its bytes; a three-byte id writes
		// 3, then those three bytes. getBytes and new String both use the platform default
		// charset. A byte length above 32767 wraps to a negative short on the cast.
		num								= b_id.length;
		ClbRms.writeShort((short)num);				//short
		ClbRms.writeByteArray( b_id, 0, num );

		//ニックネーム（文字列）
		byte[] b_nickName				= nickName.getBytes();
		num								= b_nickName.length;
		ClbRms.writeShort((short)num);
		ClbRms.writeByteArray( b_nickName, 0, num );

		//PushID（文字列）
		byte[] b_pushId					= pushId.getBytes();
		num								= b_pushId.length;
		ClbRms.writeShort((short)num);				//short
		ClbRms.writeByteArray( b_pushId, 0, num );

		//Lang（文字列）
		byte[] b_lang					= lang.getBytes();
		num								= b_lang.length;
		ClbRms.writeShort((short)num);
		ClbRms.writeByteArray( b_lang, 0, num );

		// Always returns 1; no ClbRms outcome is checked.
		return 1;			//TRUE
	}

	/**
	 * ＲＭＳからユーザデータを読み込む.
	 *
	 * @return 1
	 */
	public int LoadData() {
		// Reads must mirror SaveData field for field: byte, short, four longs, then four
		// length-prefixed strings in the order id, nickName, pushId, lang. Any change to one order
		// must be made in the other.
		int num;
		//端末タイプ
		deviceType					= ClbRms.readByte();
		//バージョン
		version						= ClbRms.readShort();
		//最初に登録したときの日にち
		regInitDate					= ClbRms.readLong();
		//最後にログインをした日にち
		loginLast					= ClbRms.readLong();
		//最後にログアウトした日にち
		logoutLast					= ClbRms.readLong();
		//サーバサイド = 一意UID用番号
		uniqueNum					= ClbRms.readLong();
		//ユーザID（文字列）
		num							= ClbRms.readShort();
		// The array is sized from the stored short, so a negative count makes new byte[num] throw
		// NegativeArraySizeException.
		byte[] b_id						= new byte[num];
		ClbRms.readByteArray( b_id, 0, num );
		id							= new String(b_id);

		//ニックネーム（文字列）
		num							= ClbRms.readShort();
		byte[] b_nickName				= new byte[num];
		ClbRms.readByteArray( b_nickName, 0, num );
		nickName					= new String(b_nickName);

		//PushID（文字列）
		num							= ClbRms.readShort();
		byte[] b_pushId					= new byte[num];
		ClbRms.readByteArray( b_pushId, 0, num );
		pushId						= new String(b_pushId);

		//Lang（文字列）
		num							= ClbRms.readShort();
		byte[] b_lang					= new byte[num];
		ClbRms.readByteArray( b_lang, 0, num );
		lang						= new String(b_lang);

		return 1;			//TRUE
	}


	/*************************************************************************************************/
	/** 端末タイプ取得 */
	public byte GetDeviceType() {
		// Callers get the unpacked value; reading the raw field gives the packed form instead.
		return ClbUtil.GetUnpackValueCipher(Applet.cipherKey, deviceType);
	}

	/** 端末タイプ設定 */
	public void SetDeviceType(byte deviceType) {
		this.deviceType = ClbUtil.PackValueCipher(Applet.cipherKey, deviceType);
	}

	/** バージョン取得 */
	public short GetVersion() {
		return ClbUtil.GetUnpackValueCipher(Applet.cipherKey, version);
	}

	/** バージョン設定 */
	public void SetVersion(short version) {
		this.version = ClbUtil.PackValueCipher(Applet.cipherKey, version);
	}

	/** 最初に登録したときの日にち取得 */
	public long GetRegInitDate() {
		return ClbUtil.GetUnpackValueCipher(Applet.cipherKey, regInitDate);
	}

	/** 最初に登録したときの日にち設定 */
	public void SetRegInitDate(long regInitDate) {
		this.regInitDate = ClbUtil.PackValueCipher(Applet.cipherKey, regInitDate);
	}

	/** 最後にログインをした日にち取得 */
	public long GetLoginLast() {
		return ClbUtil.GetUnpackValueCipher(Applet.cipherKey, loginLast);
	}

	/** 最後にログインをした日にち設定 */
	public void SetLoginLast(long loginLast) {
		this.loginLast = ClbUtil.PackValueCipher(Applet.cipherKey, loginLast);
	}

	/** 最後にログアウトした日にち取得 */
	public long GetLogoutLast() {
		return ClbUtil.GetUnpackValueCipher(Applet.cipherKey, logoutLast);
	}

	/** 最後にログアウトした日にち設定 */
	public void SetLogoutLast(long logoutLast) {
		this.logoutLast = ClbUtil.PackValueCipher(Applet.cipherKey, logoutLast);
	}

	/** サーバーサイド = 固有番号取得 */
	public long GetUniqueNum() {
		return ClbUtil.GetUnpackValueCipher(Applet.cipherKey, uniqueNum);
	}

	/** サーバーサイド = 固有番号設定 */
	public void SetUniqueNum(long uniqueNum) {
		this.uniqueNum = ClbUtil.PackValueCipher(Applet.cipherKey, uniqueNum);
	}

}
