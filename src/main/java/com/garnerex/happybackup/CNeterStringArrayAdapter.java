/*
 * Binds a list of items to rows of the given layout and shows each item in that layout's
 * item_textview. Tapping the text opens ImportContactActivityChooseContact with the item's string
 * as the "xmlfilename" extra. The one listener created per inflated row finds its item through a
 * position stored in the text view's tag, which is rewritten on each bind. Items are cast to
 * CharSequence for display, so T must be a CharSequence type or binding throws.
 */
package com.garnerex.happybackup;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class CNeterStringArrayAdapter<T> extends ArrayAdapter<T> {

	private LayoutInflater m_inflater = null;
	private List<T> m_strList = null;
	private int m_textViewResourceId = 0;
	private Context m_context = null;

	public CNeterStringArrayAdapter(Context context, int resource,
			List<T> objects) {

		super(context, resource, objects);
		m_strList = objects;
		m_context = context;
		m_inflater = LayoutInflater.from(context);
		m_textViewResourceId = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolderItemImportFiles holder;

		if (convertView == null) {
			holder = new ViewHolderItemImportFiles();
			convertView = m_inflater.inflate(m_textViewResourceId, null);
			holder.tv = (TextView) convertView.findViewById(R.id.item_textview);
			// The listener is attached only once per inflated row, so it must not capture position
			// and instead reads the tag when clicked.
			holder.tv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// the row's current position is kept in the text view's tag
					T strXMLFilename = m_strList.get((Integer) v.getTag());

					Intent i = new Intent();
					i.setClass(
							m_context,
							ImportContactActivityChooseContact.class);
					i.putExtra("xmlfilename", strXMLFilename.toString());
					m_context.startActivity(i);
				}
			});

			convertView.setTag(holder);
		} else {
			holder = (ViewHolderItemImportFiles) convertView.getTag();
		}

		T item = m_strList.get(position);
		holder.tv.setText((CharSequence) item);
		// The tag is refreshed on every bind, so a recycled row's listener opens the file the row
		// currently shows.
		holder.tv.setTag(position);

		return convertView;
	}

	static class ViewHolderItemImportFiles {
		TextView tv;
	}

}
