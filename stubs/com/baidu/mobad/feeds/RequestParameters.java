/*
 * Stand-in for the Baidu ad service's native request: the size of the ad asked for.
 */
package com.baidu.mobad.feeds;

public class RequestParameters {
	int width, height, downloadAppConfirmPolicy;

	public static class Builder {
		private RequestParameters parameters = new RequestParameters();

		public Builder setWidth(int width) {
			parameters.width = width;
			return this;
		}

		public Builder setHeight(int height) {
			parameters.height = height;
			return this;
		}

		public Builder downloadAppConfirmPolicy(int policy) {
			parameters.downloadAppConfirmPolicy = policy;
			return this;
		}

		public RequestParameters build() {
			return parameters;
		}
	}
}
