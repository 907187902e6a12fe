package com.ellator.game.animpicpuzz.lib;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ellator.game.animpicpuzz.ResourceManager;

/** Loads images, animations and texts from the assets. */
public class ClbLoader {

	public static Context context;

	// id -> {parts, frames} from img/sheets.txt, read on first use
	static HashMap<Integer, int[]> sheets;

	public static myImage CreateImage(int id) {
		return CreateImage(id, 0, 0);
	}

	// Loads img/<id>.png; bit f of frameMask keeps frame f, 0 keeps all.
	public static myImage CreateImage(int id, int frameMask, int p3) {
		if(sheets == null)
			sheets = readSheets();
		Bitmap bmp;
		try(InputStream in = context.getAssets().open("img/" + id + ".png")) {
			bmp = BitmapFactory.decodeStream(in);
		} catch(IOException e) {
			throw new RuntimeException("missing image " + id, e);
		}
		int[] pf = sheets.get(id);
		myImage img = pf == null ? new myImage(id, bmp, 1, 1, frameMask) : new myImage(id, bmp, pf[0], pf[1], frameMask);
		ResourceManager.imgResHashTable.put(id, img);
		return img;
	}

	static HashMap<Integer, int[]> readSheets() {
		HashMap<Integer, int[]> map = new HashMap<Integer, int[]>();
		String[] lines;
		try {
			lines = readLines("img/sheets.txt");
		} catch(IOException e) {
			return map;		// no sheet has more than one cell
		}
		for(String line : lines) {
			String[] f = line.trim().split("\\s+");
			if(f.length == 3)
				map.put(Integer.parseInt(f[0]), new int[] { Integer.parseInt(f[1]), Integer.parseInt(f[2]) });
		}
		return map;
	}

	// A container whose one resource is the image of the same id.
	public static AniContainer CreateAniContainer(int id) {
		AniContainer ani = new AniContainer();
		ani.aniObj = new AniKeyObj_Container_Base();
		ani.resList = new myViewRes[] { CreateImage(id) };
		ani.res_id_List = new short[] { (short)id };
		ani.resCount = 1;
		ani.run_state = 0;
		ani.tick = -1;
		return ani;
	}

	// UTF-8 asset text, one element per line.
	public static String[] getFileStringsByLine(String path) {
		try {
			return readLines(path);
		} catch(IOException e) {
			throw new RuntimeException("missing file " + path, e);
		}
	}

	static String[] readLines(String path) throws IOException {
		ArrayList<String> list = new ArrayList<String>();
		try(BufferedReader r = new BufferedReader(new InputStreamReader(context.getAssets().open(path), StandardCharsets.UTF_8))) {
			String s;
			while((s = r.readLine()) != null)
				list.add(s);
		}
		return list.toArray(new String[0]);
	}

	// Frees an image (its bitmap is dropped) or every resource of a container.
	public static void DeleteMyViewResource(myViewRes res, Hashtable<Integer, myViewRes> table) {
		if(res instanceof myImage) {
			myImage img = (myImage)res;
			if(table.get(img.id) == img)
				table.remove(img.id);
			img.bitmap = null;
		} else if(res instanceof AniContainer) {
			AniContainer ani = (AniContainer)res;
			for(int i = 0; i < ani.resCount; i++) {
				if(ani.resList[i] != null) {
					DeleteMyViewResource(ani.resList[i], table);
					ani.resList[i] = null;
				}
			}
		}
	}
}
