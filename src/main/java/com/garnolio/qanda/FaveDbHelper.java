/*
 * Creates and versions the local SQLite database of favourite questions, a single table holding a
 * question id and its text under an integer row key.
 */
package com.garnolio.qanda;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class FaveDbHelper extends SQLiteOpenHelper
{
	private static final int databaseVersion = 1;
	/**
	 * Package-visible so the load and delete tasks can name the table in their queries.
	 */
	static final String tableName = "fave";
	private static final String databaseName = "FaveDb.db";
	
	public FaveDbHelper(Context context)
	{
		super(context, FaveDbHelper.databaseName, null, FaveDbHelper.databaseVersion);
	}
	
	@Override
	public final void onCreate(SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE " + FaveDbHelper.tableName + " (_id INTEGER PRIMARY KEY," + "qid TEXT,"
				+ "question TEXT )");
	}
	
	@Override
	public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		onUpgrade(db, oldVersion, newVersion);
	}
	
	/**
	 * Any version change drops the table and recreates it empty, so saved favourites are lost;
	 * downgrades take the same path.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		db.execSQL("DROP TABLE IF EXISTS " + FaveDbHelper.tableName);
		db.execSQL("CREATE TABLE " + FaveDbHelper.tableName + " (_id INTEGER PRIMARY KEY," + "qid TEXT,"
				+ "question TEXT )");
	}
}
