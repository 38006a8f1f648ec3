/*
 * Shows the bug_back screen and closes it when the ivTopBack image is tapped; the click handler
 * checks the view id, so only that view calls finish().
 */
package com.belteria.bug;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.belteria.R;

public class BugActivity extends Activity {
	ImageView ivTopBack;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bug_back);
		ivTopBack = (ImageView)findViewById(R.id.ivTopBack);
		ivTopBack.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.ivTopBack: 
					finish();
				}
			}
			
		});
	}
}
