/*
 * Checks the device info screen against stubbed figures: ShadowStatFs sizes for internal and
 * external storage, an ActivityManager memory reading, and total RAM from /proc/meminfo. For each
 * store it expects a bar and a percent label giving the used share, and a summary of free and
 * total sizes through Formatter; the back arrow must then finish the activity.
 */
package com.belteria.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.format.Formatter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belteria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class DevActivityTest {
	/**
	 * Set in the test before assertRow and text read views from it.
	 */
	private DevActivity activity;

	@Test
	public void showsModelAndUsageOfEachStore() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// 4096-byte blocks: 250 of 1000 free is 75% used, 1000 of 2000 is 50%.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2000, 1000, 1000);
		long totalRam = 0;
		// Reads MemTotal as Device.getTotalMemory does; stripping every non-digit turns "MemTotal:
		// 2000 kB" into 2000, times 1024 gives 2048000 bytes.
		for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
			if (line.startsWith("MemTotal:")) {
				totalRam = Long.parseLong(line.replaceAll("\\D", "")) * 1024;
			}
		}
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		// One tenth free: with totalRam 2048000, availMem is 204800 and the used percent is
		// (2048000 - 204800) * 100 / 2048000 = 90.
		memoryInfo.availMem = totalRam / 10;
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
				.setMemoryInfo(memoryInfo);

		activity = Robolectric.buildActivity(DevActivity.class).setup().get();
		assertEquals(Build.MODEL, text(R.id.tvDeviceName));
		assertRow(R.id.pbInternal, R.id.tvInternalProgress, R.id.tvInternalSummary, 75,
				250 * 4096L, 1000 * 4096L);
		assertRow(R.id.pbExternal, R.id.tvExternalProgress, R.id.tvExternalSummary, 50,
				1000 * 4096L, 2000 * 4096L);
		// The expected memory percent is truncated by integer division, matching a bar that holds
		// whole numbers.
		assertRow(R.id.pbMemory, R.id.tvMemoryProgress, R.id.tvMemorySummary,
				(int) ((totalRam - totalRam / 10) * 100 / totalRam), totalRam / 10, totalRam);

		activity.findViewById(R.id.ivDevBack).performClick();
		assertTrue(activity.isFinishing());
	}

	/**
	 * percent is the used share; free and total are bytes, shown through Formatter.formatFileSize.
	 */
	private void assertRow(int bar, int progress, int summary, int percent, long free, long total) {
		assertEquals(percent, ((ProgressBar) activity.findViewById(bar)).getProgress());
		assertEquals(percent + "%", text(progress));
		// The expected summary has two spaces before "Total" and must match exactly.
		assertEquals("Still " + Formatter.formatFileSize(activity, free) + " free  Total "
				+ Formatter.formatFileSize(activity, total), text(summary));
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
