/*
 * Displays device storage and memory figures for internal storage, external storage and RAM. For
 * each, it reads available and total byte counts from Device and turns them into a used
 * percentage. That percentage goes on a 0–100 progress bar with a percent label, and a summary
 * line shows the available and total sizes. All work happens once in onCreate, so the figures are
 * not refreshed while the screen stays open. The back image finishes the activity through onClick.
 */
package com.belteria.dev;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belteria.R;
import com.belteria.utils.Device;

public class DevActivity extends Activity implements android.view.View.OnClickListener{
	ImageView ivDevBack;
	ProgressBar pbInternal;
	ProgressBar pbExternal;
	ProgressBar pbMemory;
	TextView tvDeviceName;
	TextView tvInternalProgress;
	TextView tvExternalProgress;
	TextView tvMemoryProgress;
	TextView tvInternalSummary;
	TextView tvExternalSummary;
	TextView tvMemorySummary;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_info);
		ivDevBack = (ImageView)findViewById(R.id.ivDevBack);
		ivDevBack.setOnClickListener(this);
		tvDeviceName = (TextView)findViewById(R.id.tvDeviceName);
		pbInternal = (ProgressBar)findViewById(R.id.pbInternal);
		tvInternalProgress = (TextView)findViewById(R.id.tvInternalProgress);
		tvInternalSummary = (TextView)findViewById(R.id.tvInternalSummary);
		pbMemory = (ProgressBar)findViewById(R.id.pbMemory);
		tvMemoryProgress = (TextView)findViewById(R.id.tvMemoryProgress);
		tvMemorySummary = (TextView)findViewById(R.id.tvMemorySummary);
		pbExternal = (ProgressBar)findViewById(R.id.pbExternal);
		tvExternalProgress = (TextView)findViewById(R.id.tvExternalProgress);
		tvExternalSummary = (TextView)findViewById(R.id.tvExternalSummary);
		String still = getResources().getString(R.string.still);
	    String can_usage = getResources().getString(R.string.can_usage);
	    String total = getResources().getString(R.string.total);
	    String model=Device.getVersion();
	    tvDeviceName.setText(model);
	    long availRom = Device.getAvailRom();
	    long totalRom =Device.getTotalRomSize();
	    // Used share in whole percent: the subtraction and multiplication run in long so large
	    // byte counts do not overflow int, and multiplying before dividing keeps precision; e.g.
	    // total 1000, avail 250 gives 750*100/1000 = 75, with any fraction truncated.
	    int romProgress = (int)((totalRom - availRom)*100/totalRom);
	    pbInternal.setMax(100);
	    pbInternal.setProgress(romProgress);
	    tvInternalProgress.setText(Integer.toString(romProgress)+"%");
	    // The summary reads as the still string, the available size followed directly by
	    // can_usage, two spaces, then the total string and the total size.
	    tvInternalSummary.setText(still+
	    		" "+formatByte(availRom)+can_usage+"  "+total+" "+formatByte(totalRom));
	    long availSD =Device.getSdcardAvailableSize();
	    long totalSD =Device.getSdcardTotalSize();
	    int sdProgress = (int)((totalSD - availSD)*100/totalSD);
	    pbExternal.setMax(100);
	    pbExternal.setProgress(sdProgress);
	    tvExternalProgress.setText(Integer.toString(sdProgress)+"%");
	    tvExternalSummary.setText(still+
	    		" "+formatByte(availSD)+can_usage+"  "+total+" "+formatByte(totalSD));
	    long availRAM =Device.getAvailMemory(this);
	    long totalRAM =Device.getTotalMemory();
	    int ramProgress = (int)((totalRAM - availRAM)*100/totalRAM);
	    pbMemory.setMax(100);
	    pbMemory.setProgress(ramProgress);
	    tvMemoryProgress.setText(Integer.toString(ramProgress)+"%");
	    tvMemorySummary.setText(still+
	    		" "+formatByte(availRAM)+can_usage+"  "+total+" "+formatByte(totalRAM));
	}
	
	/**
	 * Turns a byte count into a short readable size string with a unit suffix, using Android's
	 * Formatter.
	 */
	public String formatByte(long size){
		return Formatter.formatFileSize(getApplicationContext(), size);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ivDevBack:
			finish();
			break;
		default:
			break;
		}
	}
}
