/*
 * Stand-in for the Baidu ad service's banner listener: the calls that the AdView stand-in makes.
 */
package com.baidu.mobads;

import org.json.JSONObject;

public interface AdViewListener {
	void onAdReady(AdView adView);

	void onAdShow(JSONObject info);
}
