/*
 * Exercises the apps manager screens under Robolectric: tab switching in AppGroupActivity, the
 * user and system app lists, uninstall intents, back arrows and App's progress dialog. install
 * puts fake packages on the shadow PackageManager, each backed by a temporary APK file whose byte
 * length is the size the row should show. rowNamed then finds rows by drawing each adapter item.
 * Background tasks run inline and the main looper is idled, so loading has finished before the
 * lists are read.
 */
package com.belteria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.belteria.R;
import com.belteria.utils.App;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTabHost;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
	/**
	 * Holds the fake APK files; JUnit deletes it after each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void runTasksInline() {
		// AsyncTask work runs at once on the calling thread instead of an executor, so after
		// idling the main looper each list has been loaded.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@Test
	public void radioButtonsSwitchTabs() {
		AppGroupActivity group = Robolectric.buildActivity(AppGroupActivity.class).setup().get();
		TabHost tabHost = group.findViewById(R.id.thApp);
		group.findViewById(R.id.rbSystemApp).performClick();
		// The system button selects tab 1 and the user button tab 0; tabIntent confirms which
		// activity each tab hosts.
		assertEquals(1, tabHost.getCurrentTab());
		assertEquals(SystemAppActivity.class.getName(), tabIntent(tabHost).getComponent().getClassName());
		group.findViewById(R.id.rbUserApp).performClick();
		assertEquals(0, tabHost.getCurrentTab());
		assertEquals(UserAppActivity.class.getName(), tabIntent(tabHost).getComponent().getClassName());
	}

	@Test
	public void userAppsListReloadsAndUninstalls() throws Exception {
		// The 3000-byte file gives a known size to check in the user row; the FLAG_SYSTEM package
		// must be left out of this list.
		install("com.example.user", "User", 0, 3000);
		install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM, 10);
		ActivityController<UserAppActivity> controller =
				Robolectric.buildActivity(UserAppActivity.class).setup();
		UserAppActivity activity = controller.get();
		ShadowLooper.idleMainLooper();
		ListView list = activity.findViewById(R.id.lvUserApp);
		ListAdapter adapter = list.getAdapter();
		// The loading view ends INVISIBLE once the list has been filled.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.llLoading).getVisibility());
		View row = rowNamed(list, "User");
		assertEquals(Formatter.formatFileSize(activity, 3000),
				((TextView) row.findViewById(R.id.tvAppSize)).getText().toString());
		assertNull(rowNamed(list, "System"));

		// Uninstalling a user app starts ACTION_DELETE with a package: URI naming that package.
		row.findViewById(R.id.ivAppUninstall).performClick();
		Intent uninstall = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals("package:com.example.user", uninstall.getDataString());

		// A package added after the first load must show up after pause and resume, while the list
		// keeps the same adapter object, so the reload updates that adapter rather than setting a
		// new one.
		install("com.example.later", "Later", 0, 10);
		controller.pause().resume();
		ShadowLooper.idleMainLooper();
		assertSame(adapter, list.getAdapter());
		assertTrue(rowNamed(list, "Later") != null);

		activity.findViewById(R.id.ivTopBack).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void systemAppsListOnlySystemPackagesAndStartNothing() throws Exception {
		install("com.example.user", "User", 0, 10);
		install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM, 10);
		SystemAppActivity activity = Robolectric.buildActivity(SystemAppActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		ListView list = activity.findViewById(R.id.lvSystemApp);
		// Only the FLAG_SYSTEM package is listed here.
		assertEquals(1, list.getAdapter().getCount());
		rowNamed(list, "System").findViewById(R.id.ivAppUninstall).performClick();
		// Null means the uninstall icon on a system row started no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());

		activity.findViewById(R.id.ivTopBack).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void progressDialogIsAnUnshownCancelableSpinner() {
		// getProgressDialog must hand back the dialog unshown; its message and style are read only
		// after show().
		ProgressDialog dialog = App.getProgressDialog(Robolectric.setupActivity(Activity.class));
		assertFalse(dialog.isShowing());
		assertTrue(((ShadowDialog) Shadow.extract(dialog)).isCancelable());
		dialog.show();
		// The expected text ends in the single ellipsis character, not three dots, and must match
		// exactly.
		assertEquals("Loading…", shadowOf(dialog).getMessage().toString());
		assertEquals(ProgressDialog.STYLE_SPINNER, shadowOf(dialog).getProgressStyle());
	}

	private Intent tabIntent(TabHost tabHost) {
		// The current tab's intent is read through its Robolectric shadow tab spec.
		return ((ShadowTabHost.ShadowTabSpec) Shadow.extract(shadowOf(tabHost).getCurrentTabSpec()))
				.getContentAsIntent();
	}

	/**
	 * newFile fails if the file already exists, so each package name can be installed only once
	 * per test.
	 */
	private void install(String packageName, String label, int flags, int size) throws Exception {
		File apk = folder.newFile(packageName + ".apk");
		Files.write(apk.toPath(), new byte[size]);
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.flags = flags;
		// publicSourceDir points at the temporary file, so its byte length is the size the list
		// shows.
		info.applicationInfo.publicSourceDir = apk.getPath();
		// nonLocalizedLabel is the name rowNamed matches against tvAppName.
		info.applicationInfo.nonLocalizedLabel = label;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/** The row that the adapter draws for the app with this name, or null. */
	private View rowNamed(ListView list, String name) {
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// With null as convertView the adapter inflates a fresh row, so rows can be checked
			// without the ListView laying them out.
			View row = adapter.getView(i, null, list);
			if (name.equals(((TextView) row.findViewById(R.id.tvAppName)).getText().toString())) {
				return row;
			}
		}
		return null;
	}
}
