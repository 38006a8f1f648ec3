/*
 * Collects installed-package details for app lists and builds a loading dialog. Both list methods
 * query every installed package and keep those whose FLAG_SYSTEM bit is clear (user apps) or set
 * (system apps), so each package lands in exactly one of the two lists. Each kept package becomes
 * a map with appName, appIcon and the formatted size of its APK file under appSize. User-app maps
 * also carry the uninstall drawable and packageName, which system-app maps lack.
 */
package com.belteria.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.Formatter;

import com.belteria.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class App {
	private static final String TAG = "App";
	public static ArrayList<Map<String,Object>> 
		getUserAppInfos(Context context){
		ArrayList<Map<String,Object>> appList = new ArrayList<Map<String,Object>>();
		PackageManager pManager = context.getPackageManager();
		List<PackageInfo> pInfos = 
				pManager.getInstalledPackages(0);
		for (PackageInfo pInfo: pInfos){
			// Bitwise test of the system flag: a zero result means the package is not a system
			// app.
			if ((pInfo.applicationInfo.flags &ApplicationInfo.FLAG_SYSTEM)
					== 0){
				String apk_path = 
						pInfo.applicationInfo.publicSourceDir;
				// File.length() returns 0 when the APK path does not exist or cannot be read, so
				// such an app shows a zero size instead of failing.
				long apk_size = new File(apk_path).length();
				String apk_size_convert = 
						Formatter.formatFileSize(context, apk_size);
				HashMap<String,Object> hMap = new HashMap<String,Object>();
				hMap.put("appName", pInfo.applicationInfo.loadLabel(pManager));
				hMap.put("appIcon", pInfo.applicationInfo.loadIcon(pManager));
				hMap.put("appSize", apk_size_convert);
				// Only user-app maps get appUninstall and packageName; reading these keys from a
				// system-app map returns null.
				hMap.put("appUninstall", context.getResources().
						getDrawable(R.drawable.app_uninstall));
				hMap.put("packageName", pInfo.packageName);
				appList.add(hMap);
			}
		}
		return appList;
	}
	
	public static ArrayList<Map<String,Object>> 
		getSystemAppInfos(Context context){
		ArrayList<Map<String,Object>> appList = new ArrayList<Map<String,Object>>();
		PackageManager pManager = context.getPackageManager();
		List<PackageInfo> pInfos = 
				pManager.getInstalledPackages(0);
		for (PackageInfo pInfo: pInfos){
			if ((pInfo.applicationInfo.flags &ApplicationInfo.FLAG_SYSTEM) 
					!= 0){
				String apk_path = 
						pInfo.applicationInfo.publicSourceDir;
				long apk_size = new File(apk_path).length();
				String apk_size_convert = 
						Formatter.formatFileSize(context, apk_size);
				HashMap<String,Object> hMap = new HashMap<String,Object>();
				hMap.put("appName", pInfo.applicationInfo.loadLabel(pManager));
				hMap.put("appIcon", pInfo.applicationInfo.loadIcon(pManager));
				hMap.put("appSize", apk_size_convert);
				appList.add(hMap);
			}
		}
		return appList;
	}
	
	/**
	 * Returns a spinner dialog showing the loading string that the Back key can cancel; the caller
	 * must show and dismiss it.
	 */
	public static ProgressDialog getProgressDialog(Context context){
		ProgressDialog pb = new ProgressDialog(context);
		pb.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pb.setMessage(context.getResources().getString(R.string.loading));//设置内容 
		pb.setIndeterminate(false); //If true the progress dialog is set to indeterminate mode, this causes the dialog to display a spinning wheel or similar indeterminate progress graphic.
		pb.setCancelable(true);//设置是否可以通过点击Back键取消 
		return pb;

	}
	
}
