/*
 * A single static Hashtable, reachable from any code, maps integer ids to myViewRes entries.
 */
package com.ellator.game.animpicpuzz;

import java.util.Hashtable;

import com.ellator.game.animpicpuzz.lib.myViewRes;

public class ResourceManager {

	// Loaded images by resource id.
	public static Hashtable<Integer, myViewRes> imgResHashTable = new Hashtable<Integer, myViewRes>();
}
