/*
 * Keeps a SQLite log of foods, one row per entry, with every column but the id stored as TEXT.
 * Each method opens the database itself and closes it before returning, so callers never hold a
 * connection, and queries hand back their results in plain lists and arrays.
 */
package com.bariapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The local food log: one row per logged food, dated yyyy-MM-dd.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "bariapp.db";
	/**
	 * Raising this makes onUpgrade drop and recreate the table, which discards every logged food.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_FOOD = "food_log";
	private static final String KEY_ID = "id";
	private static final String KEY_FOOD_ID = "food_id";
	private static final String KEY_FOOD_NAME = "food_name";
	private static final String KEY_CALORIES = "calories";
	private static final String KEY_DATE = "date";

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Calories are TEXT, so a caller that sums them must parse each value; the autoincrement
		// id is what gives entries their logging order.
		db.execSQL("CREATE TABLE " + TABLE_FOOD + " (" + KEY_ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_FOOD_ID + " TEXT, "
				+ KEY_FOOD_NAME + " TEXT, " + KEY_CALORIES + " TEXT, " + KEY_DATE
				+ " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_FOOD);
		onCreate(db);
	}

	public void addFood(String foodId, String foodName, String calories, String date) {
		ContentValues values = new ContentValues();
		values.put(KEY_FOOD_ID, foodId);
		values.put(KEY_FOOD_NAME, foodName);
		values.put(KEY_CALORIES, calories);
		values.put(KEY_DATE, date);
		SQLiteDatabase db = getWritableDatabase();
		db.insert(TABLE_FOOD, null, values);
		db.close();
	}

	/** The foods logged on date (yyyy-MM-dd) as {food_name, calories}, in logging order. */
	public ArrayList<String[]> getFoodsOfDate(String date) {
		ArrayList<String[]> foods = new ArrayList<String[]>();
		SQLiteDatabase db = getReadableDatabase();
		// The date match is exact text, so callers must pass the same yyyy-MM-dd form that addFood
		// stored.
		Cursor cursor = db.query(TABLE_FOOD, new String[] { KEY_FOOD_NAME,
				KEY_CALORIES }, KEY_DATE + " = ?", new String[] { date }, null,
				null, KEY_ID);
		while (cursor.moveToNext()) {
			foods.add(new String[] { cursor.getString(0), cursor.getString(1) });
		}
		cursor.close();
		db.close();
		return foods;
	}

	/** The distinct dates on which food was logged, newest first. */
	public String[] getLastDateUserEnteredFood() {
		SQLiteDatabase db = getReadableDatabase();
		// distinct=true collapses repeated dates, and DESC on zero-padded yyyy-MM-dd text sorts
		// chronologically, since year, then month, then day compare left to right, so month 10
		// sorts after month 09.
		Cursor cursor = db.query(true, TABLE_FOOD, new String[] { KEY_DATE },
				null, null, null, null, KEY_DATE + " DESC", null);
		// The array is sized from getCount before iterating; an empty log gives an empty array,
		// not null.
		String[] dates = new String[cursor.getCount()];
		for (int i = 0; cursor.moveToNext(); i++) {
			dates[i] = cursor.getString(0);
		}
		cursor.close();
		db.close();
		return dates;
	}
}
