/*
 * Shows the main menu layout and makes each of its three text entries start its own screen.
 * onCreate registers this activity as the click listener on every entry, and onClick picks the
 * screen to start from the tapped view's id.
 */
package com.belteria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belteria.app.AppGroupActivity;
import com.belteria.bug.BugActivity;
import com.belteria.dev.DevActivity;

/**
 * The main menu: opens the device info, apps manager and bug feedback screens.
 */
public class MainActivity extends Activity implements android.view.View.OnClickListener{
	TextView tvDevice;
	TextView tvApp;
	TextView tvBugSuggestion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		tvDevice = (TextView)findViewById(R.id.tvDevice);
		tvDevice.setOnClickListener(this);
		tvApp = (TextView)findViewById(R.id.tvApp);
		tvApp.setOnClickListener(this);
		tvBugSuggestion = (TextView)findViewById(R.id.tvBugSuggestion);
		tvBugSuggestion.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Routing goes by view id alone, so a view that shares this listener but has some other id
		// falls to default and starts nothing.
		switch(v.getId()){
		case R.id.tvDevice:
			startActivity(new Intent(this, DevActivity.class));
			break;
		case R.id.tvApp:
			startActivity(new Intent(this, AppGroupActivity.class));
			break;
		case R.id.tvBugSuggestion:
			startActivity(new Intent(this, BugActivity.class));
			break;
		default:
			break;
		}
	}
}
