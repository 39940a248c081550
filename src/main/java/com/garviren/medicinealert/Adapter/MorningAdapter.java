/*
 * Builds one list row per ModelMedicine, showing a pill image, name, reminder time and dosage, for
 * the morning list on the Android ArrayAdapter. The adapter holds the Activity context, the row
 * layout id and the data list. When getView gets no recycled view, it inflates the layout, finds
 * the four child views once and tags the row with them. Every call then writes the fields of the
 * item at that position into the cached views.
 */
package com.garviren.medicinealert.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garviren.medicinealert.Model.ModelMedicine;
import com.garviren.medicinealert.R;

import java.util.ArrayList;

public class MorningAdapter extends ArrayAdapter<ModelMedicine> {

    Context context;
    int layoutResourceId;
    ArrayList<ModelMedicine> data = null;

    /**
     * One instance per inflated row, kept in the row's tag to avoid repeated view lookups.
     */
    static class ViewHolder {
        ImageView ivTablet;
        TextView tvMedicineName;
        TextView tvMedicineTime;
        TextView tvMedicineDosage;

    }

    public MorningAdapter(Context context, int layoutResourceId,
                          ArrayList<ModelMedicine> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            // The cast requires the adapter to be constructed with an Activity, otherwise
            // inflating the first row fails.
            LayoutInflater inflater = ((Activity) context)
                    .getLayoutInflater();

            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new ViewHolder();

            // The layout must define ivtablet, tvMedicineName, tvTime and tvDosage, or the lookups
            // return null and binding later fails.
            holder.ivTablet = (ImageView) row.findViewById(R.id.ivtablet);
            holder.tvMedicineName = (TextView) row.findViewById(R.id.tvMedicineName);
            holder.tvMedicineTime = (TextView) row.findViewById(R.id.tvTime);
            holder.tvMedicineDosage = (TextView) row.findViewById(R.id.tvDosage);
            row.setTag(holder);

        } else {
            // A recycled row always has its holder, because every new row is tagged before it is
            // returned.
            holder = (ViewHolder) row.getTag();
        }

        ModelMedicine posdata = data.get(position);
        // Storing the id on the image's tag lets code holding the view find its medicine record.
        holder.ivTablet.setTag(posdata.getMedicineId());
        holder.tvMedicineName.setText(posdata.getMedicineName());
        holder.tvMedicineTime.setText(posdata.getMedicineReminderTime());
        holder.tvMedicineDosage.setText(posdata.getMedicineAmount());
        // The medicine type is treated as a drawable resource id.
        holder.ivTablet.setImageResource(posdata.getMedicineType());
        return row;

    }
}
