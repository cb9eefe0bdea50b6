/*
 * Extends SQLiteOpenHelper, and Instance() hands out one shared helper, rebuilt when AppContext's
 * context changes. Each data method gets the database, runs a query or insert, and closes any
 * cursor in finally. Logged-in users are stored whole as Gson JSON keyed by uid, while chat users
 * get one column per field. The data methods are synchronized, so calls on one instance run one at
 * a time.
 */
package com.app.model.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.model.AppContext;
import com.app.model.bean.PushEntryB;
import com.app.model.dao.bean.ChatUser;
import com.app.model.dao.bean.GreetB;
import com.app.model.protocol.UserDetailP;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The app's local database: users who logged in on this device (login history), today's greets,
 * chat users and received chat messages.
 */
public class DaoManager extends SQLiteOpenHelper {

    private static final String DB_NAME = "app.db";
    /**
     * onCreate runs only for a new database file and onUpgrade is empty. A table change here
     * therefore reaches an existing install only if this version and onUpgrade change with it.
     */
    private static final int DB_VERSION = 1;

    private static DaoManager instance = null;

    private final Gson gson = new Gson();
    private final Context context;

    private DaoManager(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    /**
     * The database of the context AppContext was started with.
     */
    public static synchronized DaoManager Instance() {
        Context context = AppContext.getInstance().getContext();
        // A new helper is made when none exists yet or when AppContext now holds a different
        // context object; otherwise the existing helper is returned.
        if (instance == null || instance.context != context) {
            instance = new DaoManager(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE users (uid TEXT PRIMARY KEY, data TEXT, updated_at INTEGER)");
        // greets has no key, so the same owner and uid pair can be stored more than once.
        db.execSQL("CREATE TABLE greets (owner_uid TEXT, uid TEXT, created_at INTEGER)");
        db.execSQL("CREATE TABLE chat_users (uid TEXT PRIMARY KEY, nickname TEXT, avatar TEXT, age INTEGER,"
                + " height INTEGER, education TEXT, marriage TEXT, province TEXT)");
        // chats has no key either; unread holds 1 or 0.
        db.execSQL("CREATE TABLE chats (sender_uid TEXT, receiver_uid TEXT, content TEXT, content_type TEXT,"
                + " created_at INTEGER, unread INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The users saved on this device, last used first.
     */
    public synchronized List<UserDetailP> getUsers() {
        List<UserDetailP> users = new ArrayList<UserDetailP>();
        // updated_at is epoch milliseconds from createOrUpdateUser, so descending order puts the
        // latest save first.
        Cursor c = getReadableDatabase().rawQuery("SELECT data FROM users ORDER BY updated_at DESC", null);
        try {
            while (c.moveToNext()) {
                users.add(gson.fromJson(c.getString(0), UserDetailP.class));
            }
        } finally {
            c.close();
        }
        return users;
    }

    public synchronized void createOrUpdateUser(UserDetailP user) {
        // A null user or one without a uid is skipped without error, because uid is the primary
        // key.
        if (user == null || user.getUid() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("uid", user.getUid());
        values.put("data", gson.toJson(user));
        values.put("updated_at", System.currentTimeMillis());
        // CONFLICT_REPLACE swaps the whole row for an existing uid, which refreshes the data and
        // moves that user to the top of getUsers.
        getWritableDatabase().insertWithOnConflict("users", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void deleteUser(UserDetailP user) {
        getWritableDatabase().delete("users", "uid = ?", new String[]{user.getUid()});
    }

    /**
     * The greets the owner sent since local midnight.
     */
    public synchronized List<GreetB> getGreetsToday(String ownerUid) {
        // Moves the current time back to 00:00:00.000 in the device's time zone. For example, at
        // 15:20 the cutoff is that day's midnight, and earlier greets are excluded.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        List<GreetB> greets = new ArrayList<GreetB>();
        Cursor c = getReadableDatabase().rawQuery("SELECT uid FROM greets WHERE owner_uid = ? AND created_at >= ?",
                new String[]{ownerUid, Long.toString(day.getTimeInMillis())});
        try {
            while (c.moveToNext()) {
                greets.add(new GreetB(ownerUid, c.getString(0)));
            }
        } finally {
            c.close();
        }
        return greets;
    }

    public synchronized void addGreet(GreetB greet) {
        ContentValues values = new ContentValues();
        values.put("owner_uid", greet.getOwnerUid());
        values.put("uid", greet.getUid());
        values.put("created_at", System.currentTimeMillis());
        getWritableDatabase().insert("greets", null, values);
    }

    /**
     * Saves the chat user; replace false keeps a user already saved.
     */
    public synchronized void addChatUser(ChatUser user, boolean replace) {
        // With replace false, CONFLICT_IGNORE leaves an existing row for that uid untouched, and
        // the insert does nothing.
        getWritableDatabase().insertWithOnConflict("chat_users", null, toValues(user),
                replace ? SQLiteDatabase.CONFLICT_REPLACE : SQLiteDatabase.CONFLICT_IGNORE);
    }

    public synchronized void updateChatUser(ChatUser user) {
        addChatUser(user, true);
    }

    /**
     * Saves a received chat message (unread when asked). Returns 1 when its sender is not yet a saved
     * chat user and must be fetched first, else 0.
     */
    public synchronized int addChatAndUpdateUsers(PushEntryB.Message message, boolean unread) {
        ContentValues values = new ContentValues();
        values.put("sender_uid", message.sender_uid);
        values.put("receiver_uid", message.receiver_uid);
        values.put("content", message.content);
        values.put("content_type", message.content_type);
        // Stored as received; PushEntryB gives it in epoch seconds, unlike the millisecond stamps
        // in users and greets.
        values.put("created_at", message.created_at);
        values.put("unread", unread ? 1 : 0);
        SQLiteDatabase db = getWritableDatabase();
        // The message row is inserted before the lookup, so it is saved even when the sender is
        // unknown.
        db.insert("chats", null, values);
        Cursor c = db.rawQuery("SELECT 1 FROM chat_users WHERE uid = ?", new String[]{message.sender_uid});
        try {
            // moveToFirst is true when a chat_users row for the sender exists, which gives 0;
            // otherwise the result is 1.
            return c.moveToFirst() ? 0 : 1;
        } finally {
            c.close();
        }
    }

    /**
     * Maps every ChatUser field to the chat_users column of the same name. A field added to
     * ChatUser also needs a put here and a column in onCreate.
     */
    private ContentValues toValues(ChatUser user) {
        ContentValues values = new ContentValues();
        values.put("uid", user.getUid());
        values.put("nickname", user.getNickname());
        values.put("avatar", user.getAvatar());
        values.put("age", user.getAge());
        values.put("height", user.getHeight());
        values.put("education", user.getEducation());
        values.put("marriage", user.getMarriage());
        values.put("province", user.getProvince());
        return values;
    }
}
