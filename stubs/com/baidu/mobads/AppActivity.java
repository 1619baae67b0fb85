/*
 * Stand-in for the Baidu ad service's landing page: it only keeps the chosen action bar theme.
 */
package com.baidu.mobads;

public class AppActivity {
	public enum ActionBarColorTheme {
		ACTION_BAR_WHITE_THEME
	}

	static ActionBarColorTheme theme;

	public static void setActionBarColorTheme(ActionBarColorTheme colorTheme) {
		theme = colorTheme;
	}
}
