/*
 * Reads, writes and caches user rows of one database table, with the table, column and message
 * texts held in an XOR-decoded string table built once in the static initializer. Single-row
 * readers pick a column from the first row of a query, or from the last row for the count check
 * and getUser, and fall back to 0, an empty string or null when there is no row. Writers run
 * through DbOps either as Tasks (saveUser, updateUserValues, updateUsers) or synchronously
 * (saveOrUpdateUser, also used row by row inside saveUsersInTransaction). After a successful
 * write, syncUserConversation pushes the written values to the single-chat conversation, the
 * unread counter and ContactSync. Each public operation first asks FeatureSwitch under its own key
 * and returns 0, null or false without touching the database when the switch is off.
 */
package cn.zensaro.biz.userdb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.zensaro.common.log.Logger;
import cn.zensaro.common.task.Task;
import cn.zensaro.common.task.TaskContinuation;
import cn.zensaro.core.account.AccountHelper;
import cn.zensaro.biz.UnreadCounter;
import cn.zensaro.biz.chatroom.UserInfo;
import cn.zensaro.biz.conversation.ContactManager;
import cn.zensaro.biz.conversation.ConversationManager;
import cn.zensaro.biz.util.ContactSync;
import cn.zensaro.biz.util.FeatureSwitch;
import cn.zensaro.biz.util.SqlUtils;
import cn.zensaro.db.SqlDatabase;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.exceptions.JMessageException;
import cn.jpush.im.android.api.model.UserInfo.Gender;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads and writes user records in the local database and keeps the conversations of those users in step.
 */
public final class UserStore
{
    // table name, column names, SQL fragments and log texts, stored encoded
    static final String[] strings;
    
    // log texts of the batch transaction, stored encoded with their own key
    private static final String[] transactionStrings;
    
    /**
     * Both tables are filled before any static method can run, so every strings[n] lookup below
     * reads decoded text; changing the order of entries shifts every index used in this class.
     */
    static
    {
        strings = decodeAll(new String[]{
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", ""
        }, 84, 1, 91, 38, 102);
        transactionStrings = decodeAll(new String[]{"", "", ""}, 63, 94, 45, 23, 75);
    }
    
    // Each character is XOR-ed with a key that repeats every five positions.
    private static String[] decodeAll(String[] encoded, int key0, int key1, int key2, int key3, int key4)
    {
        // Each input string is decoded into a new entry at the same index, so the output array
        // lines up one to one with the input array.
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++)
        {
            char[] chars = encoded[index].toCharArray();
            int pos = 0;
            do
            {
                int key;
                // The key cycles over the five arguments by position; for example the character at
                // pos 7 uses 7 % 5 = 2, so it is XOR-ed with key2, and pos 10 starts the cycle
                // again with key0.
                switch (pos % 5)
                {
                    case 0:
                        key = key0;
                        break;
                    case 1:
                        key = key1;
                        break;
                    case 2:
                        key = key2;
                        break;
                    case 3:
                        key = key3;
                        break;
                    default:
                        key = key4;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ key);
                pos++;
            }
            while (pos < chars.length);
            // Interning makes equal decoded texts share one String instance.
            decoded[index] = new String(chars).intern();
        }
        return decoded;
    }
    
    /**
     * Reads the column strings[33] from every row and keeps only the last value read, then closes
     * the cursor on each path; true only if that final value is above zero, so a missing cursor or
     * an empty result gives false.
     */
    private static boolean hasPositiveCount(Cursor cursor)
    {
        int count = 0;
        if (cursor != null && cursor.getCount() > 0)
            try
            {
                while (cursor.moveToNext())
                    count = cursor.getInt(cursor.getColumnIndex(strings[33]));
            }
            finally
            {
                cursor.close();
            }
        else if (cursor != null)
            cursor.close();
        return count > 0;
    }
    
    /**
     * Returns the integer in the named column of the first row, or 0 when the cursor is null or
     * empty; the cursor is always closed, including after the early return inside try.
     */
    private static int readIntColumn(Cursor cursor, String column)
    {
        if (cursor != null && cursor.getCount() > 0)
            try
            {
                if (cursor.moveToNext())
                    return cursor.getInt(cursor.getColumnIndex(column));
            }
            finally
            {
                cursor.close();
            }
        else if (cursor != null)
            cursor.close();
        return 0;
    }
    
    /**
     * The selection is the given column text with the fragment strings[30] appended, queried
     * against the table strings[21]; the result comes from readIntColumn, so no match reads as 0.
     */
    private static int queryIntByWhere(String selection, String[] args, String column)
    {
        Cursor cursor = DbOps.query(strings[21], new String[]{}, selection + strings[30], args, null, null);
        return readIntColumn(cursor, column);
    }
    
    /**
     * Same first-row pattern as readIntColumn, but fixed to the column that readUser maps to the
     * user ID, read as a long.
     */
    private static long readLongColumn(Cursor cursor)
    {
        if (cursor != null && cursor.getCount() > 0)
            try
            {
                if (cursor.moveToNext())
                    return cursor.getLong(cursor.getColumnIndex(strings[3]));
            }
            finally
            {
                cursor.close();
            }
        else if (cursor != null)
            cursor.close();
        return 0;
    }
    
    /**
     * Queries the database handed in rather than going through DbOps, projecting only the user ID
     * column and matching on the username column alone; returns 0 when the switch is off or no row
     * matches.
     */
    public static long queryUserId(SQLiteDatabase db, String username)
    {
        if (!FeatureSwitch.isEnabled(strings[32]))
            return 0;
        Cursor cursor = db.query(strings[21], new String[]{strings[3]}, SqlUtils.buildWhereClause(new String[]{strings[5]}), new String[]{username}, null, null, null);
        long result = 0;
        if (cursor != null && cursor.getCount() > 0)
            try
            {
                if (cursor.moveToNext())
                    result = cursor.getLong(cursor.getColumnIndex(strings[3]));
            }
            finally
            {
                cursor.close();
            }
        else if (cursor != null)
            cursor.close();
        return result;
    }
    
    /**
     * Matches on both username and app key, so the same username under another app key is a
     * different row; 0 means disabled or not found.
     */
    public static long findUserId(String username, String appKey)
    {
        if (!FeatureSwitch.isEnabled(strings[24]))
            return 0;
        Cursor cursor = DbOps.query(strings[21], new String[]{}, SqlUtils.buildWhereClause(new String[]{strings[5], strings[15]}), new String[]{username, appKey}, null, null);
        return readLongColumn(cursor);
    }
    
    /**
     * First-row string reader; returns an empty string rather than null when there is no row, but
     * a row whose column is SQL NULL passes through as whatever getString returns for it.
     */
    private static String readStringColumn(Cursor cursor, String column)
    {
        if (cursor != null && cursor.getCount() > 0)
            try
            {
                if (cursor.moveToNext())
                    return cursor.getString(cursor.getColumnIndex(column));
            }
            finally
            {
                cursor.close();
            }
        else if (cursor != null)
            cursor.close();
        return "";
    }
    
    /**
     * String counterpart of queryIntByWhere; callers such as getNotename therefore see an empty
     * string when the user has no row.
     */
    private static String queryStringByWhere(String selection, String[] args, String column)
    {
        Cursor cursor = DbOps.query(strings[21], new String[]{}, selection + strings[30], args, null, null);
        return readStringColumn(cursor, column);
    }
    
    /**
     * Copies the profile fields of the user into column/value pairs; the three flags decide
     * whether the blacklist, no-disturb and friend columns are included at all, so an update built
     * with a flag off leaves those columns as they are.
     */
    static ContentValues buildUserValues(UserInfo mUser, boolean blackFlag, boolean noDisturbFlag, boolean
            isFriend)
    {
        ContentValues values = new ContentValues();
        values.put(strings[3], mUser.getUserID());
        values.put(strings[5], mUser.getUserName());
        values.put(strings[14], mUser.getNickname());
        values.put(strings[7], mUser.getSignature());
        values.put(strings[8], mUser.getGenderString());
        values.put(strings[17], mUser.getBirthdayString());
        values.put(strings[1], mUser.getRegion());
        values.put(strings[19], mUser.getAvatar());
        values.put(strings[15], mUser.getAppKey());
        values.put(strings[2], mUser.getStar());
        values.put(strings[13], mUser.getAddress());
        values.put(strings[20], mUser.getmTime());
        values.put(strings[10], mUser.getExtrasJson());
        if (blackFlag)
            values.put(strings[11], mUser.getBlacklist());
        if (noDisturbFlag)
            values.put(strings[4], mUser.getNoDisturb());
        
        // The friend state is stored as 1 or 0, and readUser turns it back into true only for
        // exactly 1.
        if (isFriend)
        {
            values.put(strings[12], mUser.isFriend() ? 1 : 0);
            values.put(strings[16], mUser.getNotename());
            values.put(strings[0], mUser.getNoteText());
        }
        
        return values;
    }
    
    /**
     * Updates the row whose user ID column equals userId with only the given values; the Task
     * result is the update result from DbOps.
     */
    public static Task<Boolean> updateUserValues(final ContentValues values, final long userId)
    {
        if (!FeatureSwitch.isEnabled(strings[22]))
            return Task.forResult(false);
        return DbOps.updateAsync(strings[21], values, SqlUtils.buildWhereClause(new String[]{strings[3]}), new String[]{String.valueOf(userId)}).continueWith(new TaskContinuation<Boolean, Boolean>()
                                                                                                          {
                                                                                                              @Override
                                                                                                              public Boolean then(Task<Boolean> task)
                                                                                                                      throws Exception
                                                                                                              {
                                                                                                                  // On success the user object is fetched from
                                                                                                                  // ContactManager by ID before syncing; if that
                                                                                                                  // lookup gives null, syncUserConversation returns
                                                                                                                  // without doing anything.
                                                                                                                  boolean result = task.getResult();
                                                                                                                  if (result)
                                                                                                                      syncUserConversation(ContactManager.getInstance().getUser(userId), values);
                                                                                                                  return result;
                                                                                                              }
                                                                                                          });
    }
    
    /**
     * Returns null when the switch is off or no row matches; if several rows share the ID,
     * findLastUser keeps the last one read.
     */
    public static UserInfo getUser(long userId)
    {
        String whereClause = SqlUtils.buildWhereClause(new String[]{strings[3]});
        String[] whereArgs = new String[]{String.valueOf(userId)};
        if (!FeatureSwitch.isEnabled(strings[26]))
            return null;
        Cursor cursor = DbOps.query(strings[21], null, whereClause, whereArgs, null, null);
        return findLastUser(cursor);
    }
    
    /**
     * Saves the user asynchronously: the first Task checks whether a row with this username and
     * app key exists, the second either updates that row or inserts a new one, and the final
     * Boolean is true only when the chosen write succeeded.
     */
    public static Task<Boolean> saveUser(final UserInfo user)
    {
        if (user == null)
        {
            Logger.error(strings[6], strings[27]);
            return Task.forResult(false);
        }
        
        // The gender enum is set from the gender string before any values are built, so the stored
        // and in-memory gender agree.
        applyGender(user);
        
        final String username = user.getUserName();
        final String appKey = user.getAppKey();
        
        String whereClause = SqlUtils.buildWhereClause(new String[]{strings[5], strings[15]});
        // The existence query is the raw SQL prefix strings[25] joined with the same
        // username-and-app-key condition used for the update below.
        final String selectUserSql = strings[25] + whereClause;
        
        // a disabled check counts as "user not stored yet", so the user is inserted
        Task<Boolean> existsTask;
        if (!FeatureSwitch.isEnabled(strings[26]))
            existsTask = Task.forResult(false);
        else
            existsTask = DbOps.rawQueryAsync(selectUserSql, new String[]{username, appKey}).continueWith(new TaskContinuation<Cursor, Boolean>()
            {
                @Override
                public Boolean then(Task<Cursor> task) throws Exception
                {
                    return hasPositiveCount(task.getResult());
                }
            });
        // continueWithTask is used so that the update or insert Task chosen inside becomes the
        // Task this method returns.
        return existsTask.continueWithTask(new TaskContinuation<Boolean, Task<Boolean>>()
        {
            @Override
            public Task<Boolean> then(Task<Boolean> task) throws Exception
            {
                if (task.getResult())
                {
                    // Reaching this branch means the row exists; with the update switch off the
                    // save reports false and neither inserts nor syncs.
                    if (!FeatureSwitch.isEnabled(strings[22]))
                        return Task.forResult(false);
                    // All three flags are false here, so saving an existing user never changes its
                    // blacklist, no-disturb, friend, note name or note text columns.
                    final ContentValues values = buildUserValues(user, false, false, false);
                    return DbOps.updateAsync(strings[21], values, SqlUtils.buildWhereClause(new String[]{strings[5], strings[15]}), new String[]{username, appKey}).continueWith(new TaskContinuation<Boolean, Boolean>()
                    {
                        @Override
                        public Boolean then(Task<Boolean> task) throws Exception
                        {
                            boolean result = task.getResult();
                            if (result)
                                syncUserConversation(user, values);
                            return result;
                        }
                    });
                }
                
                // A new row gets every column, including the blacklist, no-disturb and friend
                // fields, taken from the user object.
                final ContentValues values = buildUserValues(user, true, true, true);
                return DbOps.insertAsync(strings[21], values).continueWithTask(new TaskContinuation<Long, Task<Long>>()
                {
                    @Override
                    public Task<Long> then(Task<Long> task) throws Exception
                    {
                        // The insert result is treated as a row ID: only a value above zero counts
                        // as success and triggers the sync, and the Task is passed on unchanged to
                        // the Boolean conversion.
                        long result = task.getResult();
                        if (result > 0)
                            syncUserConversation(user, values);
                        return task;
                    }
                }).continueWith(new TaskContinuation<Long, Boolean>()
                {
                    @Override
                    public Boolean then(Task<Long> task) throws Exception
                    {
                        return task.getResult() > 0;
                    }
                });
            }
        });
    }
    
    /**
     * Applies the same values to every row whose user ID is in the collection, in a single update
     * whose condition is an IN clause with no separate arguments; a null or empty collection
     * returns false without a query.
     */
    public static Task<Boolean> updateUsers(Collection<Long> userIds, final ContentValues values)
    {
        if (!FeatureSwitch.isEnabled(strings[22]) || userIds == null || userIds.isEmpty())
            return Task.forResult(false);
        
        // The final copy lets the continuation below iterate over the same IDs that were placed in
        // the IN clause.
        final Collection<Long> userIds_ = userIds;
        String whereClause = SqlUtils.buildInClause(strings[3], userIds);
        return DbOps.updateAsync(strings[21], values, whereClause, null).continueWith(new TaskContinuation<Boolean, Boolean>()
                                                                             {
                                                                                 @Override
                                                                                 public Boolean then(Task<Boolean> task) throws Exception
                                                                                 {
                                                                                     // Every ID in the collection is synced after a
                                                                                     // successful update, whether or not a row for it
                                                                                     // existed.
                                                                                     if (task.getResult())
                                                                                         for (Long userId : userIds_)
                                                                                             syncUserConversation(ContactManager.getInstance().getUser(userId), values);
                                                                                     return task.getResult();
                                                                                 }
                                                                             });
    }
    
    /**
     * Maps the gender string onto the Gender enum; a string that matches none of the three
     * comparisons leaves the gender already set on the object unchanged.
     */
    private static void applyGender(UserInfo user)
    {
        final String gender = user.getGenderString();
        if (gender.equals(""))
            user.setGender(Gender.unknown);
        else if (gender.equals(""))
            user.setGender(Gender.male);
        else if (gender.equals(""))
            user.setGender(Gender.female);
    }
    
    /**
     * Runs saveOrUpdateUser for each user inside one DbOps transaction body, passing the four
     * flags unchanged to every user, and logs once before and once after the loop.
     */
    public static Task<Void> saveUsersInTransaction(final List<UserInfo> users, final boolean syncConversation, final boolean isBlackList, final boolean
            noDisturb, final boolean isFriend)
    {
        return DbOps.runInTransaction(new DbOps.TransactionBody()
        {
            @Override
            public Object execInTransaction(SqlDatabase db) throws JMessageException
            {
                Logger.debug(transactionStrings[1], transactionStrings[0]);
                // The boolean result of each save is not checked, so a user that fails to save
                // does not stop the loop or the transaction.
                for (UserInfo user : users)
                    saveOrUpdateUser(user, syncConversation, isBlackList, noDisturb, isFriend);
                Logger.debug(transactionStrings[1], transactionStrings[2]);
                return null;
            }
        });
    }
    
    /**
     * Refreshes the map in place from the table: the keys choose which user IDs to load, and each
     * row found replaces the map value under its own ID.
     */
    public static void loadUsers(Map<Long, UserInfo> userInfos)
    {
        if (!FeatureSwitch.isEnabled(strings[36]))
            return;
        Set<Long> userIds = userInfos.keySet();
        String userIdsQueryStr = SqlUtils.buildInClause(strings[3], userIds);
        
        String whereClause;
        // An empty IN clause, as produced for an empty key set, ends the method after logging,
        // with the map untouched.
        if (TextUtils.isEmpty(userIdsQueryStr))
        {
            whereClause = null;
            Logger.debug(strings[6], strings[37]);
        }
        else
            whereClause = strings[35] + userIdsQueryStr;
        
        if (whereClause == null)
        {
            Logger.info(strings[6], strings[34]);
            return;
        }
        
        // The full raw SQL is the prefix strings[35] followed by the IN condition, run
        // synchronously.
        Cursor cursor = DbOps.rawQuery(whereClause, null);
        fillUserMap(cursor, userInfos);
    }
    
    /**
     * IDs with no row in the table keep their original map values; the cursor is closed on every
     * path.
     */
    private static void fillUserMap(Cursor cursor, Map<Long, UserInfo> userInfos)
    {
        if (cursor != null && cursor.getCount() > 0)
        {
            try
            {
                while (cursor.moveToNext())
                {
                    UserInfo user = readUser(cursor);
                    // Entries are keyed by the ID read from the row, so a row and its map key
                    // always agree.
                    userInfos.put(user.getUserID(), user);
                }
            }
            finally
            {
                cursor.close();
            }
        }
        else if (cursor != null)
            cursor.close();
        userInfos.values();
    }
    
    /**
     * Synchronous save of one user: an existing row with the same username and app key is updated
     * with columns chosen by the flags, otherwise a full row is inserted; returns whether the
     * write succeeded.
     */
    public static boolean saveOrUpdateUser(UserInfo user, boolean syncConversation, boolean isBlackList, boolean noDisturb, boolean isFriend)
    {
        if (user == null)
        {
            Logger.error(strings[6], strings[31]);
            return false;
        }
        
        applyGender(user);
        
        final String username = user.getUserName();
        final String appKey = user.getAppKey();
        String whereClause = SqlUtils.buildWhereClause(new String[]{strings[5], strings[15]});
        final String selectUserSql = strings[25] + whereClause;
        
        boolean result;
        // a disabled check counts as "user not stored yet", so the user is inserted
        if (FeatureSwitch.isEnabled(strings[26]) && hasPositiveCount(DbOps.rawQuery(selectUserSql, new String[]{username, appKey})))
        {
            // With the update switch off an existing user is reported as not saved, and no insert
            // is tried.
            if (!FeatureSwitch.isEnabled(strings[22]))
                return false;
            if (user == null)
                return false;
            // Unlike saveUser, the caller's flags decide here which of the blacklist, no-disturb
            // and friend columns the update overwrites.
            final ContentValues values = buildUserValues(user, isBlackList, noDisturb, isFriend);
            result = DbOps.update(strings[21], values, SqlUtils.buildWhereClause(new String[]{strings[5], strings[15]}), new String[]{user.getUserName(), user.getAppKey()});
            // On the update path the conversation is synced only when syncConversation is true.
            if (result && syncConversation)
                syncUserConversation(user, values);
            return result;
        }
        else
        {
            // The insert path always writes every column and always syncs on success, whatever
            // syncConversation says.
            final ContentValues values = buildUserValues(user, true, true, true);
            long result_l = DbOps.insert(strings[21], values, 4);
            if (result_l > 0)
                syncUserConversation(user, values);
            return result_l > 0 ? true : false;
        }
    }
    
    /**
     * Builds a UserInfo from the current cursor row without moving the cursor; the caller
     * positions it and closes it.
     */
    private static UserInfo readUser(Cursor cursor)
    {
        if (cursor == null)
            return null;
        UserInfo info = new UserInfo();
        info.setUserID(cursor.getLong(cursor.getColumnIndex(strings[3])));
        info.setUserName(cursor.getString(cursor.getColumnIndex(strings[5])));
        info.setNickname(cursor.getString(cursor.getColumnIndex(strings[14])));
        info.setNotename(cursor.getString(cursor.getColumnIndex(strings[16])));
        info.setNoteText(cursor.getString(cursor.getColumnIndex(strings[0])));
        info.setSignature(cursor.getString(cursor.getColumnIndex(strings[7])));
        info.setBirthdayString(cursor.getString(cursor.getColumnIndex(strings[17])));
        info.setRegion(cursor.getString(cursor.getColumnIndex(strings[1])));
        info.setAddress(cursor.getString(cursor.getColumnIndex(strings[13])));
        info.setStar(cursor.getInt(cursor.getColumnIndex(strings[2])));
        info.setBlacklist(cursor.getInt(cursor.getColumnIndex(strings[11])));
        info.setNoDisturb(cursor.getInt(cursor.getColumnIndex(strings[4])));
        String gender = cursor.getString(cursor.getColumnIndex(strings[8]));
        info.setFriend(cursor.getInt(cursor.getColumnIndex(strings[12])) == 1 ? true : false);
        info.setExtrasJson(cursor.getString(cursor.getColumnIndex(strings[10])));
        // The raw gender string is stored first and then turned into the enum by applyGender,
        // matching what saveUser does before a write.
        info.setGenderString(gender);
        applyGender(info);
        info.setAvatar(cursor.getString(cursor.getColumnIndex(strings[19])));
        info.setmTime(cursor.getInt(cursor.getColumnIndex(strings[20])));
        String appKey = cursor.getString(cursor.getColumnIndex(strings[15]));
        // TextUtils.isEmpty treats both null and an empty string as missing.
        if (TextUtils.isEmpty(appKey))
        {
            // rows without an app key get the current one, also written back to the table
            final String curAppKey = AccountHelper.getAppKey();
            info.setAppKey(curAppKey);
            final String userName = info.getUserName();
            if (FeatureSwitch.isEnabled(strings[9]))
            {
                if (userName != null)
                {
                    final ContentValues values = new ContentValues();
                    values.put(strings[15], AccountHelper.getAppKey());
                    // The write-back is asynchronous and matches on username alone, so it sets the
                    // current app key on every row with that username; the returned info already
                    // holds the new app key.
                    DbOps.updateAsync(strings[21], values, SqlUtils.buildWhereClause(new String[]{strings[5]}), new String[]{userName});
                    return info;
                }
                Logger.warn(strings[6], strings[18]);
            }
            Task.forResult(false);
        }
        else
            info.setAppKey(appKey);
        
        return info;
    }
    
    /**
     * Reads every row and returns the last one, or null when there are none; the cursor is always
     * closed.
     */
    private static UserInfo findLastUser(Cursor cursor)
    {
        UserInfo info = null;
        if (cursor != null && cursor.getCount() > 0)
            try
            {
                while (cursor.moveToNext())
                    info = readUser(cursor);
            }
            finally
            {
                cursor.close();
            }
        else if (cursor != null)
            cursor.close();
        return info;
    }
    
    /**
     * Pushes freshly written user values out to the single-chat conversation of this username and
     * app key, to the unread counter and to ContactSync; a null user makes it do nothing.
     */
    private static void syncUserConversation(UserInfo user, ContentValues values)
    {
        if (user == null)
            return;
        String username = user.getUserName();
        String appKey = user.getAppKey();
        long userId = user.getUserID();

        String nickname = values.getAsString(strings[14]);
        String notename = values.getAsString(strings[16]);
        boolean syncNameFlag = false;
        // Decides the conversation title: a non-empty note name wins; otherwise a non-empty
        // nickname is used only if the stored note name is empty, so an existing stored note name
        // is never replaced by a nickname.
        if (TextUtils.isEmpty(notename))
        {
            if (!TextUtils.isEmpty(nickname))
            {
                String noteTmpName = queryStringByWhere(strings[3], new String[]{String.valueOf(userId)}, strings[16]);
                if (TextUtils.isEmpty(noteTmpName))
                {
                    syncNameFlag = true;
                    notename = nickname;
                    Logger.debug(strings[6], strings[42]);
                }
                else
                    notename = null;
            }
            else
            {
                // An empty but non-null note name in the values falls back to the stored nickname;
                // for example values with note name "" and no nickname give the stored nickname as
                // title if one exists, and no title change if it does not.
                if (notename != null)
                {
                    String nameTmpName = queryStringByWhere(strings[3], new String[]{String.valueOf(userId)}, strings[14]);
                    if (!TextUtils.isEmpty(nameTmpName))
                    {
                        notename = nameTmpName;
                        Logger.debug(strings[6], strings[39]);
                        syncNameFlag = true;
                    }
                    else
                        notename = null;
                }
                else
                    notename = null;
            }
        }
        else
        {
            syncNameFlag = true;
            Logger.debug(strings[6], strings[38]);
        }

        // The title is changed only when one of the branches above chose a name; otherwise the
        // conversation keeps its title.
        if (syncNameFlag)
        {
            Logger.debug(strings[6], strings[41] + notename);
            ConversationManager.getInstance().updateTitle(ConversationType.single, username, appKey, notename);
        }
        
        // The avatar path comes from the user object's avatar file, not from the written values.
        if (user.getAvatarFile() != null)
        {
            Logger.debug(strings[6], strings[40] + user.getAvatarFile());
            ConversationManager.getInstance().updateAvatar(ConversationType.single, username, appKey, user.getAvatarFile().getAbsolutePath());
        }
        
        ConversationManager.getInstance().syncUserInfo(username, appKey, values);
        
        // Only writes that carry the no-disturb column refresh the unread counter.
        if (values.containsKey(strings[4]))
            UnreadCounter.refresh();
        
        // Every sync that gets past the null check ends here, after the conversation updates.
        ContactSync.onUserUpdated(username, appKey, userId);
    }
    
    /**
     * Returns the username and app key of the user in that order, or null when the switch is off.
     */
    public static String[] getUserKeys(long userId)
    {
        if (!FeatureSwitch.isEnabled(strings[23]))
            return null;
        Cursor cursor = DbOps.query(strings[21], new String[]{}, SqlUtils.buildWhereClause(new String[]{strings[3]}), new String[]{String.valueOf(userId)}, null, null);
        return readUserKeys(cursor);
    }
    
    /**
     * Always returns a two-element array; when there is no row both elements stay null.
     */
    private static String[] readUserKeys(Cursor cursor)
    {
        String[] result = new String[2];
        
        if (cursor != null && cursor.getCount() > 0)
            try
            {
                if (cursor.moveToNext())
                {
                    result[0] = cursor.getString(cursor.getColumnIndex(strings[5]));
                    result[1] = cursor.getString(cursor.getColumnIndex(strings[15]));
                }
            }
            finally
            {
                cursor.close();
            }
        else if (cursor != null)
            cursor.close();
        return result;
    }
    
    /**
     * Returns null when the switch is off, otherwise a list that is empty when no row matches the
     * fixed selection strings[29].
     */
    public static List<cn.jpush.im.android.api.model.UserInfo> getAllUsers()
    {
        if (!FeatureSwitch.isEnabled(strings[28]))
            return null;
        String selection = strings[29];
        Cursor cursor = DbOps.query(strings[21], null, selection, null, null, null);
        return readUserList(cursor);
    }
    
    /**
     * One UserInfo per row in cursor order; readUser may also start app-key write-backs for rows
     * that lack one.
     */
    private static List<cn.jpush.im.android.api.model.UserInfo> readUserList(Cursor cursor)
    {
        List<cn.jpush.im.android.api.model.UserInfo> list = new ArrayList<cn.jpush.im.android.api.model.UserInfo>();
        if (cursor != null && cursor.getCount() > 0)
            try
            {
                while (cursor.moveToNext())
                    list.add(readUser(cursor));
            }
            finally
            {
                cursor.close();
            }
        else if (cursor != null)
            cursor.close();
        return list;
    }
    
    /**
     * Each of these single-column getters matches the row by user ID and returns an empty string
     * or 0 when the user has no row.
     */
    public static String getNotename(long userId)
    {
        return queryStringByWhere(strings[3], new String[]{String.valueOf(userId)}, strings[16]);
    }
    
    public static String getNoteText(long userId)
    {
        return queryStringByWhere(strings[3], new String[]{String.valueOf(userId)}, strings[0]);
    }
    
    /**
     * Returns the stored integer as is, so callers decide what nonzero values mean.
     */
    public static int getBlacklist(long userId)
    {
        return queryIntByWhere(strings[3], new String[]{String.valueOf(userId)}, strings[11]);
    }
    
    public static int getNoDisturb(long userId)
    {
        return queryIntByWhere(strings[3], new String[]{String.valueOf(userId)}, strings[4]);
    }
    
    public static int getFriendFlag(long userId)
    {
        return queryIntByWhere(strings[3], new String[]{String.valueOf(userId)}, strings[12]);
    }
    
}
