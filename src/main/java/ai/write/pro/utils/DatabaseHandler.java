package ai.write.pro.utils;

import ai.write.pro.model.HistoryModel;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The saved questions and answers, one row each.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    public DatabaseHandler(Context context) {
        super(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, que TEXT, ans TEXT, date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addHistory(HistoryModel model) {
        getWritableDatabase().execSQL("INSERT INTO history (que, ans, date) VALUES (?, ?, ?)",
                new Object[]{model.getQue(), model.getAns(), model.getDate()});
    }

    public ArrayList<HistoryModel> getHistory() {
        ArrayList<HistoryModel> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, que, ans, date FROM history", null);
        while (cursor.moveToNext()) {
            list.add(new HistoryModel(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        return list;
    }
}
