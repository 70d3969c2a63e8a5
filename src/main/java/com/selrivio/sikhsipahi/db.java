/*
 * SQLite helper for a local question bank: database "db1" at version 2, with one qbank table.
 * Questions are inserted one at a time, drawn at random as up to five unasked questions per level
 * 1 to 3, marked asked with a score, and wiped by clear(). fetch_item wraps the draw and resets
 * every asked flag when fewer than 15 unasked questions come back.
 */
package com.selrivio.sikhsipahi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class db extends SQLiteOpenHelper {
 
    //Database Version
    private static final int DATABASE_VERSION = 2;
 
    //Database Name
    private static final String DATABASE_NAME = "db1";
 
    //Table Names

    private String table_qbank="qbank";
    /**
     * Column order here matches the CREATE TABLE order, which set_cursor reads by index.
     */
    private String col_qid="qid",col_question = "question", col_opt1="opt1",col_opt2="opt2",col_opt3="opt3",col_opt4="opt4",col_answer="answer",col_asked="asked",col_score="score",col_level="level";


    public db(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
 
    @Override
    public void onCreate(SQLiteDatabase db) {

        // insert_item always supplies qid itself; level is declared TEXT here, unlike the INTEGER
        // column added on upgrade.
        db.execSQL("CREATE TABLE " + table_qbank + " ("+col_qid+" INTEGER PRIMARY KEY , "+ col_question +" TEXT , "+col_opt1+" TEXT , "+col_opt2+" TEXT , "+col_opt3+" TEXT , "+col_opt4+" TEXT , "+col_answer+" INTEGER , "+col_asked+" INTEGER , "+col_score+" INTEGER  ,"+col_level+" TEXT )");


    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Only an upgrade to version 2 is handled; it adds level as the last column and deletes
        // all rows.
        if(newVersion>oldVersion)
            switch (newVersion){
                case 2:
                sqLiteDatabase.execSQL("ALTER TABLE "+table_qbank+" ADD "+col_level+" INTEGER ");
                    // getWritableDatabase() may not be called while upgrading
                    sqLiteDatabase.execSQL("delete from "+table_qbank);
                break;
            }
    }

    public int get_last(){
        // On an empty table max() yields NULL, which the cursor reads as 0, so callers get 0
        // rather than an error.
        String connstr="select max("+col_qid+") from "+table_qbank;
        Cursor cursor=getReadableDatabase().rawQuery(connstr,null);
        if(cursor==null)
            return 0;
        cursor.moveToFirst();
        int last = cursor.getInt(0);
        cursor.close();
    return last;
    }


    public void update_db_asked(int qid,int score) {

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(col_asked, 1);
        contentValues.put(col_score,score);
        // A qid with no matching row updates nothing.
        sqLiteDatabase.update(table_qbank, contentValues, col_qid + "=" + qid, null);

    }

    public void clear(){

        getWritableDatabase().execSQL("delete from "+table_qbank);
    }

    public void insert_item(struct_quest quest){
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put(col_qid,quest.getQuest_id());
        contentValues.put(col_question,quest.getQuestion());
        contentValues.put(col_opt1,quest.getOpt1());
        contentValues.put(col_opt2,quest.getOpt2());
        contentValues.put(col_opt3,quest.getOpt3());
        contentValues.put(col_opt4,quest.getOpt4());
        contentValues.put(col_answer,quest.getAnswer());
        contentValues.put(col_asked,quest.getAsked());
        contentValues.put(col_score,quest.getScore());
        contentValues.put(col_level,quest.getLevel());
        // insert returns -1 without throwing when the qid already exists, so a duplicate is
        // dropped silently; the database is closed after each insert.
        sqLiteDatabase.insert(table_qbank,null,contentValues);
        sqLiteDatabase.close();
    }


    public struct_quest set_cursor(Cursor cursor){
        struct_quest q=new struct_quest();
        // Indices follow the table layout: 0 for qid through 6 for answer, then 9 for level. asked
        // (7) and score (8) are not copied.
        q.setQuest_id(cursor.getInt(0));
        q.setQuestion(cursor.getString(1));
        q.setOpt1(cursor.getString(2));
        q.setOpt2(cursor.getString(3));
        q.setOpt3(cursor.getString(4));
        q.setOpt4(cursor.getString(5));
        q.setAnswer(cursor.getInt(6));
        q.setLevel(cursor.getInt(9));
        return q;
    }


    public ArrayList<struct_quest> get_qbank_cursor(ArrayList<struct_quest> ret) {

        // ret is copied first, so the new draw is appended after its entries and ret itself is
        // left unchanged.
        ArrayList<struct_quest> retq=new ArrayList<>();
        retq.addAll(ret);
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();


        // Each level adds at most five rows, so one draw adds 0 to 15 questions, in level order 1,
        // 2, 3.
        Cursor cursor=sqLiteDatabase.rawQuery("select * from "+table_qbank+" where "+col_asked+"=0 and level=1  order by random() limit 5",null);
        while(cursor.moveToNext()){
            struct_quest q=set_cursor(cursor);
            retq.add(q);
        }
        cursor.close();
        cursor=sqLiteDatabase.rawQuery("select * from "+table_qbank+" where "+col_asked+"=0 and level=2 order by random() limit 5",null);
        while(cursor.moveToNext()){
            struct_quest q=set_cursor(cursor);
            retq.add(q);
        }
        cursor.close();
        cursor=sqLiteDatabase.rawQuery("select * from "+table_qbank+" where "+col_asked+"=0 and level=3 order by random() limit 5",null);
        while(cursor.moveToNext()){
            struct_quest q=set_cursor(cursor);
            retq.add(q);
        }
        cursor.close();
        sqLiteDatabase.close();
        return retq;
    }

    public ArrayList<struct_quest> fetch_item(){
        ArrayList<struct_quest> retq=new ArrayList<struct_quest>();
        retq=get_qbank_cursor(retq);
        // Fewer than 15 unasked questions clears every asked flag and appends a second draw to the
        // first, so this game and later ones can repeat questions.
        if(retq.size()<15){
            // With 9 unasked questions the first draw returns 9. After the reset the second draw
            // appends up to 15 more, giving up to 24, which may include those same 9.
            getWritableDatabase().execSQL("update "+table_qbank+" set "+col_asked+"=0");
            retq=get_qbank_cursor(retq);
        }
        return retq;
    }

    }
