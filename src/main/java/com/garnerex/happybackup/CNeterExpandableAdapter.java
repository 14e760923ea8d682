/*
 * Shows a list of contacts as an expandable list. Each contact is a group row with its display
 * name and a checkbox tied to the contact's checked flag. Its children are its phone numbers
 * followed by its e-mail addresses. getChildrenCount, getChild and getChildView share one index
 * rule: positions below the phone count map to phones, and the rest map to e-mails offset by that
 * count. Rows are reused through holder objects kept in each view's tag, and the contact list is
 * held by reference rather than copied.
 */
package com.garnerex.happybackup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

public class CNeterExpandableAdapter extends BaseExpandableListAdapter {

	List<CNeterContact> listContact = null;
	Context context = null;

	public CNeterExpandableAdapter(Context context, List<CNeterContact> objects) {
		this.context = context;
		this.listContact = objects;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		Object ret = null;
		List<CNeterContactPhoneNumber> listPhone = this.listContact
				.get(groupPosition).getListPhone();
		List<CNeterContactEmail> listEmail = this.listContact.get(groupPosition)
				.getListEmail();

		int sizePhone = 0;
		// A null phone list counts as zero phones, so every child position then maps to the e-mail
		// list.
		if (listPhone != null) {
			sizePhone = listPhone.size();
		}

		// children are the phone numbers first, then the e-mails
		if (childPosition <= sizePhone - 1) {
			ret = listPhone.get(childPosition);
		} else {

			// Example: with 2 phones, child positions 0 and 1 are phones and position 3 becomes
			// e-mail index 1.
			int nPosition = childPosition - sizePhone;
			ret = listEmail.get(nPosition);
		}

		return ret;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every child and group id is 0, and hasStableIds returns false, so the list cannot track
		// rows by id.
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		String strData = "";
		List<CNeterContactPhoneNumber> listPhone = this.listContact
				.get(groupPosition).getListPhone();
		List<CNeterContactEmail> listEmail = this.listContact.get(groupPosition)
				.getListEmail();

		int sizePhone = 0;
		if (listPhone != null) {
			sizePhone = listPhone.size();
		}

		// This must use the same split as getChild and getChildrenCount, or a row would show a
		// different entry than getChild returns.
		if (childPosition <= sizePhone - 1) {
			strData = listPhone.get(childPosition).NUMBER;
		} else {

			int nPosition = childPosition - sizePhone;
			strData = listEmail.get(nPosition).ADDRESS;
		}

		// A null number or address shows as empty text instead of "null".
		if (strData == null) {
			strData = "";
		}

		View v = convertView;
		ViewHolderChild holder = null;

		// A row is inflated only when none is recycled, and the holder saves repeated findViewById
		// lookups.
		if (convertView == null) {
			holder = new ViewHolderChild();
			LayoutInflater vi = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.child, null);
			holder.item_textview = (TextView) v.findViewById(R.id.item_textview);

			holder.item_textview.setText(strData);
		
			v.setTag(holder);
		} else {
			// A recycled row already carries the holder that was set on it when it was inflated.
			holder = (ViewHolderChild) v.getTag();
			holder.item_textview.setText(strData);

		}

		return v;
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		List<CNeterContactPhoneNumber> listPhone = this.listContact
				.get(groupPosition).getListPhone();
		int sizePhone = 0;
		if (listPhone != null) {
			sizePhone = listPhone.size();
		}

		List<CNeterContactEmail> listEmail = this.listContact.get(groupPosition)
				.getListEmail();

		int sizeEmail = 0;
		if (listEmail != null) {
			sizeEmail = listEmail.size();
		}

		// Null lists count as zero; for example, 2 phones and 3 e-mails give 5 children.
		return sizePhone + sizeEmail;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.listContact.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.listContact.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}
	
	

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		final CNeterContact contactInfo = this.listContact.get(groupPosition);
		// The check state is read from the contact on every bind because a recycled row may still
		// show the previous contact's state.
		final boolean bChecked = contactInfo.isbChecked();
		String strData = "";
		CNeterContactStructuredName structuredName = contactInfo.getStructuredName();
		// A contact without a structured name shows an empty group label.
		if (structuredName != null) {
			strData = structuredName.DISPLAY_NAME;
		}

		View v = convertView;
		ViewHolderGroup holder = null;

		if (convertView == null) {
			holder = new ViewHolderGroup();
			LayoutInflater vi = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.group, null);
			holder.item_textview = (TextView) v.findViewById(R.id.item_textview);
			holder.item_checkbox = (CheckBox) v
					.findViewById(R.id.item_checkbox);
			v.setTag(holder);
		} else {
			holder = (ViewHolderGroup) v.getTag();

		}

		holder.item_textview.setText(strData);
		holder.item_checkbox.setChecked(bChecked);
		// A new listener replaces the old one on every bind, so a recycled row toggles the contact
		// it now shows. The click flips the contact's flag, while the CheckBox updates its own
		// display.
		holder.item_checkbox.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				boolean b = contactInfo.isbChecked();
				if(b==false)
				{
					b=true;
				}
				else
				{
					b=false;
				}
				
				contactInfo.setbChecked(b);
				
			}
		});
		return v;
	}
	

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning false means child rows cannot be selected.
		return false;
	}
	
	
	static class ViewHolderGroup {
		TextView item_textview;
		CheckBox item_checkbox;
	}

	static class ViewHolderChild {
		TextView item_textview;
	}

}
