/*
 * Stand-in for the Baidu ad service's native ads: no network; makeRequest hands the listener one
 * HTML response sized by the request.
 */
package com.baidu.mobad.feeds;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BaiduNative {
	public interface BaiduNativeNetworkListener {
		void onNativeFail(NativeErrorCode errorCode);

		void onNativeLoad(List<NativeResponse> responses);
	}

	private Context context;
	private BaiduNativeNetworkListener listener;

	public BaiduNative(Context context, String adPlaceId, BaiduNativeNetworkListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void makeRequest(RequestParameters parameters) {
		listener.onNativeLoad(Collections.singletonList(new NativeResponse(context, parameters)));
	}
}
