package com.ellator.game.animpicpuzz.lib;

/** A loaded resource (image or animation container). */
public class myViewRes {

	// Frame after which an animation frees this resource; 0 or less keeps it.
	public int end_frame;

	public myViewRes() {
	}
}
