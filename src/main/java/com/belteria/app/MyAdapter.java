/*
 * Binds a list of per-app maps to list rows, reading the keys appIcon, appName and appSize for
 * every row. In user-app mode it also shows an uninstall icon from appUninstall, and clicking it
 * opens the system uninstall screen for the row's packageName. Rows are recycled through
 * ViewHolder tags, and refreshUi swaps in a whole new list and asks the ListView to redraw.
 */
package com.belteria.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belteria.R;

import java.util.List;
import java.util.Map;

public class MyAdapter extends BaseAdapter {
	protected static final String TAG = "MyAdapter";

	Context context;
	private LayoutInflater mInflater;
	private List<Map<String, Object>> mAppData;
	/**
	 * Picks the branch in getView: true adds the uninstall icon and its click handling, false
	 * shows only icon, name and size.
	 */
	private boolean isUserApp = true;

	public MyAdapter(Context context, List<Map<String, Object>> appInfos,
			boolean isUserApp) {
		this.mInflater = LayoutInflater.from(context);
		this.context = context;
		this.isUserApp = isUserApp;
		this.mAppData = appInfos;
	}

	@Override
	public int getCount() {
		return mAppData.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the index itself, not the row's map.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * 更新界面
	 * @param appInfos
	 */
	public void refreshUi(List<Map<String, Object>> appInfos){
		this.mAppData = appInfos;
		this.notifyDataSetChanged();
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no recycled row is available, so one is inflated and its child
		// views are cached in its tag; otherwise the cached holder is reused.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.app_listview_item, null);
			holder.ivAppIcon = (ImageView) convertView
					.findViewById(R.id.ivAppIcon);
			holder.tvAppName = (TextView) convertView.findViewById(R.id.tvAppName);
			holder.tvAppSize = (TextView) convertView.findViewById(R.id.tvAppSize);
			holder.ivAppUninstall = (ImageView) convertView
					.findViewById(R.id.ivAppUninstall);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (isUserApp) {
			holder.ivAppIcon.setImageDrawable((Drawable) mAppData.get(position)
					.get("appIcon"));
			holder.tvAppName.setText(mAppData.get(position).get("appName")
					.toString());
			holder.tvAppSize.setText(mAppData.get(position).get("appSize")
					.toString());
			holder.ivAppUninstall
					.setImageDrawable((Drawable) mAppData.get(position).get("appUninstall"));

			// The listener is set again on every bind and replaces the earlier one, so a recycled
			// row acts on its current position.
			holder.ivAppUninstall.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (v.getId() == R.id.ivAppUninstall) {
						// For packageName com.example.app this yields package:com.example.app, the
						// URI form ACTION_DELETE uses to name the app.
						String packageName = "package:"
								+ mAppData.get(position).get("packageName")
										.toString();
						Uri packageURI = Uri.parse(packageName);
						Intent intent = new Intent(
								Intent.ACTION_DELETE, packageURI);
						context.startActivity(intent);
					}
				}
			});

		} else {
			holder.ivAppIcon.setImageDrawable((Drawable) mAppData.get(position)
					.get("appIcon"));
			holder.tvAppName.setText(mAppData.get(position).get("appName")
					.toString());
			holder.tvAppSize.setText(mAppData.get(position).get("appSize")
					.toString());
		}
		return convertView;
	}

}
