/*
 * Callback receiving recorded byte ranges and a recorded file's path with its parent.
 */
package com.cn.rendavan.activitys.orallanguage.audiorecorder;

public interface RecordStreamListener {
	void recordOfByte(byte[] data, int begin, int end);
	void recordFilePath(String filePath, String parent);
}
