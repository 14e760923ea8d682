/*
 * Binds a list of contacts to rows that each show the contact's display name and a checkbox
 * mirroring its selection flag. Row views are recycled: a holder stored in the view's tag keeps
 * the text view, the checkbox and the position the row currently shows, and every bind refreshes
 * all three from the list. Checkbox clicks write the new state back into the contact, so the list
 * itself records what the user selected.
 */
package com.garnerex.happybackup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

public class CNeterCheckboxAdapter extends ArrayAdapter<CNeterContact>{
    /**
     * The same list object given to the base adapter; count, items and bindings all read it, so
     * contacts changed through it show on the next bind.
     */
    List<CNeterContact> listItem = null;
    private LayoutInflater m_inflater = null;
    private Context m_context  = null;
    public CNeterCheckboxAdapter(Context context, int textViewResourceId,List<CNeterContact> objects) {
        super(context, textViewResourceId, objects);
        this.listItem = objects;
        this.m_context = context;
        this.m_inflater  = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listItem.size();
    }

    @Override
    public CNeterContact getItem(int position) {
        return listItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an id follows the slot, not the contact.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            ViewHolder holder = new ViewHolder();
            convertView = m_inflater.inflate(R.layout.listitem,null);
            holder.tv = (TextView)convertView.findViewById(R.id.item_tv);
            holder.cb = (CheckBox)convertView.findViewById(R.id.item_cb);

            CNeterContact info = listItem.get(position);
            holder.tv.setText(info.getStructuredName().DISPLAY_NAME);
            // The tick is set from the contact on every bind; without this a recycled row would
            // keep the previous contact's tick.
            holder.cb.setChecked(info.isbChecked());
            // Stored so the listener, made once per view, finds the contact this row shows now.
            holder.position = position;
            // A click flips the flag on the contact that the row shows now.
            holder.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click has already flipped the box on screen; the lines below make the
                    // same flip on the contact.
                    CNeterContact info = listItem.get(holder.position);
                    boolean bChecked = info.isbChecked();
                    if(!bChecked)
                        bChecked = true;
                    else
                        bChecked = false;
                    info.setbChecked(bChecked);
                }
            });
            convertView.setTag(holder);
        }else {
            ViewHolder holder = (ViewHolder)convertView.getTag();
            CNeterContact info = listItem.get(position);
            holder.tv.setText(info.getStructuredName().DISPLAY_NAME);
            holder.cb.setChecked(info.isbChecked());
            // Rebinding moves the holder to the new row, e.g. a view first built for row 2 and
            // reused for row 15 then toggles contact 15.
            holder.position = position;
        }
        return convertView;
    }

    static class ViewHolder{
        TextView tv;
        CheckBox cb;
        int position;
    }
}
