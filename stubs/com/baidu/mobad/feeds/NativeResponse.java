/*
 * Stand-in for one Baidu native ad: HTML material whose WebView shows a plain placeholder.
 */
package com.baidu.mobad.feeds;

import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class NativeResponse {
	public enum MaterialType {
		HTML
	}

	private Context context;
	private RequestParameters parameters;

	NativeResponse(Context context, RequestParameters parameters) {
		this.context = context;
		this.parameters = parameters;
	}

	/**
	 * Always HTML in this stub, whereas the real service reports the type of the ad served.
	 */
	public MaterialType getMaterialType() {
		return MaterialType.HTML;
	}

	public WebView getWebView() {
		WebView webView = new WebView(context);
		webView.setLayoutParams(new LinearLayout.LayoutParams(parameters.width, parameters.height));
		webView.loadData("<body style='background:#ddd'>广告</body>", "text/html; charset=utf-8", null);
		return webView;
	}
}
