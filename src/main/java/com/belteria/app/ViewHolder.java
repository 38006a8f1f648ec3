/*
 * Holds one list row's four child views so recycled rows skip lookups.
 */
package com.belteria.app;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	public ImageView ivAppIcon ;
	public TextView tvAppName ;
	public TextView tvAppSize ;
	public ImageView ivAppUninstall ;
}
