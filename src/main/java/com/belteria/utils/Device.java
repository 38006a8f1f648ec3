package com.belteria.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads the device model and the free and total sizes, in bytes, of internal storage, the SD card
 * and RAM.
 */
public class Device {
	/**
	 * The device model.
	 */
	public static String getVersion(){
		return Build.MODEL;
	}

	/**
	 * Bytes free to apps on the internal data partition.
	 */
	public static long getAvailRom(){
		return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
	}

	public static long getTotalRomSize(){
		return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
	}

	/**
	 * Bytes free to apps on the external storage (SD card).
	 */
	public static long getSdcardAvailableSize(){
		return new StatFs(Environment.getExternalStorageDirectory().getPath()).getAvailableBytes();
	}

	public static long getSdcardTotalSize(){
		return new StatFs(Environment.getExternalStorageDirectory().getPath()).getTotalBytes();
	}

	/**
	 * Bytes of RAM available, as the ActivityManager reports it.
	 */
	public static long getAvailMemory(Context context){
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		return mi.availMem;
	}

	/**
	 * Total RAM from the MemTotal line of /proc/meminfo (given in kB); 0 when it can't be read.
	 */
	public static long getTotalMemory(){
		try {
			BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					if (line.startsWith("MemTotal:")) {
						// e.g. "MemTotal:        3809036 kB"
						return Long.parseLong(line.split("\\s+")[1]) * 1024;
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
		}
		return 0;
	}
}
