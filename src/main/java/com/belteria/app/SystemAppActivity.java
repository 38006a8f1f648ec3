/*
 * Shows the system apps in a list. Each time the screen resumes it loads the app data off the main
 * thread with App.getSystemAppInfos, then builds a MyAdapter in non-user mode and hides the
 * loading panel. The back icon closes the screen, and row clicks do nothing.
 */
package com.belteria.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belteria.R;
import com.belteria.utils.App;

import java.util.List;
import java.util.Map;

public class SystemAppActivity extends Activity{
	
	LinearLayout llLoading;
	ProgressDialog pdLoading;
	ImageView ivTopBack;
	ListView lvSystemApp;
	MyAdapter mMyAdapter ;
	private List<Map<String, Object>> mAppData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_system);
		ivTopBack = (ImageView) findViewById(R.id.ivTopBack);
		ivTopBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.ivTopBack) {
					finish();
				}
			}
		});
		llLoading = (LinearLayout) findViewById(R.id.llLoading);
		lvSystemApp = (ListView) findViewById(R.id.lvSystemApp);
		lvSystemApp.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();
		SystemAppAsyncTask sTask = new SystemAppAsyncTask();
		// Runs on every resume, so coming back to the tab reloads the list; doInBackground never
		// reads the string argument.
		sTask.execute("start");
	}
	class SystemAppAsyncTask extends AsyncTask<String, Integer, String> {

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected String doInBackground(String... params) {
		//后台执行，获取系统应用信息
		mAppData = App.getSystemAppInfos(getApplicationContext());
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		//刷新UI线程
		mMyAdapter = new MyAdapter(SystemAppActivity.this, mAppData, false);
		lvSystemApp.setAdapter(mMyAdapter);
		if (llLoading != null) {
			llLoading.setVisibility(View.INVISIBLE);
		}
	}
}

}
