/*
 * Hosts the user-app and system-app list screens as two tabs in one TabHost, each tab running its
 * own embedded activity through the group's local activity manager. Two radio buttons switch tabs:
 * checking one selects tab 0 or tab 1, so the order in which tabs are added here must match those
 * indices.
 */
package com.belteria.app;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.belteria.R;

public class AppGroupActivity extends ActivityGroup {
	RadioButton rbSystemApp;
	RadioButton rbUserApp;
	TabHost thApp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_tabhost);
		thApp = (TabHost) findViewById(R.id.thApp);
		// setup with the local activity manager is required before adding tabs whose content is an
		// Intent; without it addTab cannot start the embedded activities.
		thApp.setup(this.getLocalActivityManager());
		rbUserApp = (RadioButton) findViewById(R.id.rbUserApp);
		rbSystemApp = (RadioButton) findViewById(R.id.rbSystemApp);
		//用户应用
		TabHost.TabSpec tsUser = thApp.newTabSpec("User_AppList");
		tsUser.setIndicator("User_AppList");
		tsUser.setContent(new Intent(this, UserAppActivity.class));
		thApp.addTab(tsUser);
		//系统应用
		TabHost.TabSpec tsSystem = thApp.newTabSpec("System_AppList");
		tsSystem.setIndicator("System_AppList");
		tsSystem.setContent(new Intent(this, SystemAppActivity.class));
		thApp.addTab(tsSystem);
		// 显示第一个
		thApp.setCurrentTab(0);

		rbUserApp
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							thApp.setCurrentTab(0);
						}
					}
				});

		rbSystemApp
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							thApp.setCurrentTab(1);
						}
					}
				});

	}

}
