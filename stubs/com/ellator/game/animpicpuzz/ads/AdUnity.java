// Plain stand-in for the Unity ad network, which these machines lack: it shows nothing, always
// reports an ad ready, and a shown ad completes at once, reported back through AdControl.
package com.ellator.game.animpicpuzz.ads;

public class AdUnity extends AdStandIn {

	public AdUnity() {
	}
}
