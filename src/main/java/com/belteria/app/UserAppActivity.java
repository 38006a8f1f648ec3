/*
 * Shows the user-installed apps in a list, with an uninstall icon on each row. Each resume starts
 * a background load through App.getUserAppInfos. When it finishes, the first load creates a
 * MyAdapter in user mode, later loads pass the new list to refreshUi, and then the loading panel
 * is hidden. The back icon closes the screen.
 */
package com.belteria.app;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belteria.R;
import com.belteria.utils.App;

import java.util.List;
import java.util.Map;

public class UserAppActivity extends Activity {
	private static final String TAG = "UserAppActivity";
	LinearLayout llLoading;
	TextView tvLoading;
	ImageView ivTopBack;
	ListView lvUserApp;
	MyAdapter mMyAdapter ;
	private List<Map<String, Object>> mAppData;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_use);
		llLoading = (LinearLayout) findViewById(R.id.llLoading);
		ivTopBack = (ImageView) findViewById(R.id.ivTopBack);
		ivTopBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.ivTopBack) {
					finish();
				}
			}
		});
		lvUserApp = (ListView) findViewById(R.id.lvUserApp);
		lvUserApp.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		UserAppAsyncTask appTask = new UserAppAsyncTask();
		// Reloading on resume rebuilds the list after the user returns from the uninstall screen
		// that the adapter opens.
		appTask.execute("start");

	}

	class UserAppAsyncTask extends AsyncTask<String, Integer, String> {

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(String... params) {
			mAppData = App.getUserAppInfos(getApplicationContext());
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// After the first load the existing adapter is reused, so the ListView keeps the same
			// adapter and only redraws with the new data.
			if (mMyAdapter!= null) {
				mMyAdapter.refreshUi(mAppData);
			}else {
				mMyAdapter = new MyAdapter(UserAppActivity.this,
						mAppData, true);
				lvUserApp.setAdapter(mMyAdapter);
			}
			if (llLoading != null) {
				llLoading.setVisibility(View.INVISIBLE);
			}
		}
	}

}
