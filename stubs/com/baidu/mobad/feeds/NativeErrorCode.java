/*
 * Stand-in for the Baidu ad service's native error codes: the stand-in never fails.
 */
package com.baidu.mobad.feeds;

public enum NativeErrorCode {
}
