/*
 * Holds one medicine reminder record and also carries the SQLite operations on tbl_medicine that
 * store, query and delete such records. Each database method takes an open SQLiteDatabase from the
 * caller. createMedicineList inserts a record. Four part-of-day queries return cursors of amount,
 * id, name, type and a normalized time for one window of the clock. Two selection methods fetch
 * the rows for an exact date and time, as a cursor or as new ModelMedicine objects. The delete
 * methods remove one row by id, or every row that shares the date and time of a given id.
 */
package com.garviren.medicinealert.Model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class ModelMedicine {

    private int medicineId;
    private String medicineName;
    private String medicineDescription;
    private String medicineAmount;
    private int medicineType;
    private String medicineReminderDate;
    private String medicineReminderTime;

    public int getMedicineId() {
        return medicineId;
    }

    public void setMedicineId(int medicineId) {
        this.medicineId = medicineId;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public String getMedicineDescription() {
        return medicineDescription;
    }

    public void setMedicineDescription(String medicineDescription) {
        this.medicineDescription = medicineDescription;
    }

    public String getMedicineAmount() {
        return medicineAmount;
    }

    public void setMedicineAmount(String medicineAmount) {
        this.medicineAmount = medicineAmount;
    }

    public int getMedicineType() {
        return medicineType;
    }

    public void setMedicineType(int medicineType) {
        this.medicineType = medicineType;
    }

    public String getMedicineReminderDate() {
        return medicineReminderDate;
    }

    public void setMedicineReminderDate(String medicineReminderDate) {
        this.medicineReminderDate = medicineReminderDate;
    }

    public String getMedicineReminderTime() {
        return medicineReminderTime;
    }

    public void setMedicineReminderTime(String medicineReminderTime) {
        this.medicineReminderTime = medicineReminderTime;
    }

    /**
     * All fields keep their defaults of 0 or null until the setters fill them.
     */
    public ModelMedicine() {

    }

    /**
     * For a record not yet stored: the id stays 0, and createMedicineList does not write it
     * anyway.
     */
    public ModelMedicine(String mName, String mDescription, String mAmount, int mType, String mReminderDate, String mReminderTime) {
        this.medicineName = mName;
        this.medicineDescription = mDescription;
        this.medicineAmount = mAmount;
        this.medicineType = mType;
        this.medicineReminderDate = mReminderDate;
        this.medicineReminderTime = mReminderTime;
    }

    public ModelMedicine(int mid, String mName, String mDescription, String mAmount, int mType, String mReminderDate, String mReminderTime) {
        this.medicineId = mid;
        this.medicineName = mName;
        this.medicineDescription = mDescription;
        this.medicineAmount = mAmount;
        this.medicineType = mType;
        this.medicineReminderDate = mReminderDate;
        this.medicineReminderTime = mReminderTime;
    }

    /**
     * Matches the columns returned by the part-of-day queries, so description and date stay null.
     */
    public ModelMedicine(int mid, String mName, String mAmount, int mType, String mReminderTime) {
        this.medicineId = mid;
        this.medicineName = mName;
        this.medicineAmount = mAmount;
        this.medicineType = mType;
        this.medicineReminderTime = mReminderTime;
    }

    /**
     * Argument order here is amount before description, unlike the other constructors, and
     * getSelectedMedicine passes its values in this order.
     */
    public ModelMedicine(int mid, String mName, String mAmount, String Description, int mType) {
        this.medicineId = mid;
        this.medicineName = mName;
        this.medicineAmount = mAmount;
        this.medicineDescription = Description;
        this.medicineType = mType;
    }

    /**
     * The values come from objMedicine, not from this instance, and medicine_id is not written.
     */
    public long createMedicineList(ModelMedicine objMedicine, SQLiteDatabase db) {

        ContentValues v = new ContentValues();

        // Takes data
        v.put("medicine_name", objMedicine.getMedicineName());
        v.put("medicine_description", objMedicine.getMedicineDescription());
        v.put("medicine_amount", objMedicine.getMedicineAmount());
        v.put("medicine_type", objMedicine.getMedicineType());
        v.put("medicine_ReminderDate", objMedicine.getMedicineReminderDate());
        v.put("medicine_ReminderTime", objMedicine.getMedicineReminderTime());

        // Performs Insert
        long id = db.insert("tbl_medicine", null, v);
        // The passed handle is closed here, so the caller must not use db after this call.
        db.close();

        // Return row ID (-1 on failure)
        return id;
    }


    public Cursor getMorningAlarm(SQLiteDatabase db) {
        // Morning is 06:00 through 11:59 inclusive. Wrapping both sides in time() compares
        // normalized HH:MM:SS text, so a stored '11:59' becomes '11:59:00' and matches the upper
        // bound, and the alias keeps the column name that readers look up.
        String selectQuery = "select medicine_amount, medicine_id, medicine_name, medicine_type, " +
                "time(medicine_ReminderTime) as medicine_ReminderTime" +
                "   from tbl_medicine" +
                " where time('06:00') <= time(medicine_ReminderTime) " +
                " and time(medicine_ReminderTime)<=time('11:59')";
        return db.rawQuery(selectQuery, null);
    }

    public Cursor getNoonAlarm(SQLiteDatabase db) {
        // The strict lower bound keeps 11:59 in the morning list only, so noon covers times after
        // 11:59 up to and including 16:59.
        String selectQuery = "select medicine_amount, medicine_id, medicine_name, medicine_type, " +
                "time(medicine_ReminderTime) as medicine_ReminderTime" +
                "  from tbl_medicine" +
                "  where time('11:59') < time(medicine_ReminderTime) " +
                " and time(medicine_ReminderTime)<=time('16:59')";

        return db.rawQuery(selectQuery, null);
    }


    public Cursor getEveningAlarm(SQLiteDatabase db) {
        // Evening is 17:00 through 20:00 inclusive. A reminder at exactly 20:00 also satisfies the
        // night condition, so it appears in both lists.
        String selectQuery = "select medicine_amount, medicine_id, medicine_name, medicine_type, " +
                "time(medicine_ReminderTime) as medicine_ReminderTime" +
                "  from tbl_medicine" +
                "  where time('17:00') <= time(medicine_ReminderTime) " +
                " and time(medicine_ReminderTime)<=time('20:00')";
        return db.rawQuery(selectQuery, null);
    }

    public Cursor getNightAlarm(SQLiteDatabase db) {
        // The night range wraps past midnight, so either bound matches
        String selectQuery = "select medicine_amount, medicine_id, medicine_name, medicine_type, " +
                "time(medicine_ReminderTime) as medicine_ReminderTime" +
                "  from tbl_medicine" +
                "  where time('20:00') <= time(medicine_ReminderTime) " +
                " or time(medicine_ReminderTime)<=time('05:59')";
        return db.rawQuery(selectQuery, null);
    }


    /**
     * The comparison is plain text equality without time(), so date and time must be passed in the
     * same form they were stored in. The caller owns the returned cursor and must close it.
     */
    public Cursor getSelectedMedicineList(String passdate, String passtime, SQLiteDatabase db) {
        // Create Array containing column names to be fetch
        String columns[] = {
                "medicine_id",
                "medicine_name",
                "medicine_description",
                "medicine_amount",
                "medicine_type",
        };

        return db.query("tbl_medicine", columns,
                "medicine_ReminderDate=? AND medicine_ReminderTime=?",
                new String[]{passdate, passtime},
                null, null, null, null);
    }
    public ArrayList<ModelMedicine> getSelectedMedicine(String passdate, String passtime, SQLiteDatabase db) {
        // Create Array containing column names to be fetch
        String columns[] = {

                "medicine_id",
                "medicine_name",
                "medicine_description",
                "medicine_amount",
                "medicine_type",
        };

        Cursor cursor = db.query("tbl_medicine", columns,
                "medicine_ReminderDate=? AND medicine_ReminderTime=?",
                new String[]{passdate, passtime},
                null, null, null, null);

        // Create List
        ArrayList<ModelMedicine> medicineModelList = new ArrayList<>();


        // moveToNext starts before the first row, so each row is visited once, and an empty result
        // gives an empty list.
        while (cursor.moveToNext()) {
            int medicineId = cursor.getInt(cursor.getColumnIndex(
                    "medicine_id"));

            String medicineName = cursor.getString(cursor.getColumnIndex(
                    "medicine_name"));
            String medicineDescription = cursor.getString(cursor.getColumnIndex(
                    "medicine_description"));
            String medicineDosage = cursor.getString(cursor.getColumnIndex(
                    "medicine_amount"));
            int imageType = cursor.getInt(cursor.getColumnIndex(
                    "medicine_type"));

            // Dosage is passed before description to match the five-argument constructor's order.
            ModelMedicine mmTemp = new ModelMedicine(medicineId, medicineName, medicineDosage, medicineDescription, imageType);
            medicineModelList.add(mmTemp);
        }
        if (cursor != null) {
            cursor.close();
        }

        return medicineModelList;

    }

    /**
     * Removes the row with this id, and does nothing if no row has it.
     */
    public void deleteReminder(int medicineId, SQLiteDatabase db) {
        db.delete("tbl_medicine",
                "medicine_id=?",
                new String[]{String.valueOf(medicineId)});

    }

    /**
     * idArgs must hold exactly one value, the id, to fill the single placeholder.
     */
    public void deletTaken(String[] idArgs, SQLiteDatabase db) {

        Cursor c = db.query("tbl_medicine",
                new String[]{"medicine_ReminderDate", "medicine_ReminderTime"},
                "medicine_id=?",
                idArgs,
                null, null, null);
        // Only the first matching row's date and time are used, and if the id is absent nothing is
        // deleted.
        if (c.moveToNext()) {

            // Deletes every reminder scheduled at that date and time, the given id's row among
            // them, not only that one row.
            db.delete("tbl_medicine", "medicine_ReminderDate=? and " +
                    "medicine_ReminderTime" +
                    " =?", new String[]{c.getString(0), c.getString(1)});

        }
        // The cursor is closed whether or not a row was found.
        c.close();

    }
}
