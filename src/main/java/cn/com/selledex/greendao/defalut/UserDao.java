/*
 * Maps User onto the four-column USER table for greenDAO. bindValues writes the id, account number
 * and role into their own columns and the whole entity as Gson JSON. The readEntity methods
 * rebuild a User from that JSON and take the id from the _id column. The column order (_id,
 * ACCOUNT_NO, ROLE_TYPE, JSON) is what the cursor offsets +1 to +3 and the statement indexes 1 to
 * 4 rely on.
 */
package cn.com.selledex.greendao.defalut;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.selledex.shoufubao.bean.User;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of the table "USER": the signed-in users, keyed by the user's id, with the account number
 * and role in their own columns and the whole user as JSON.
 */
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Ordinals 0 to 3 equal the column positions that readKey and readEntity add to their offset.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccountNo = new Property(1, String.class, "accountNo", false, "ACCOUNT_NO");
        public final static Property RoleType = new Property(2, String.class, "roleType", false, "ROLE_TYPE");
        public final static Property Json = new Property(3, String.class, "json", false, "JSON");
    }

    private static final Gson GSON = new Gson();

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the statement fails if USER already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"ACCOUNT_NO\" TEXT," +
                "\"ROLE_TYPE\" TEXT," +
                "\"JSON\" TEXT);");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, User entity) {
        // Bindings are cleared first, so a null id, account or role stays NULL instead of keeping
        // the previous entity's value. A NULL id lets SQLite assign one.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        if (entity.getAccountNo() != null) {
            stmt.bindString(2, entity.getAccountNo());
        }
        if (entity.getRoleType() != null) {
            stmt.bindString(3, entity.getRoleType());
        }
        // The JSON column is always bound, so every stored row carries it. It is serialized before
        // an insert assigns the id, so a row inserted with a null id has no id in its JSON.
        stmt.bindString(4, GSON.toJson(entity));
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        if (entity.getAccountNo() != null) {
            stmt.bindString(2, entity.getAccountNo());
        }
        if (entity.getRoleType() != null) {
            stmt.bindString(3, entity.getRoleType());
        }
        stmt.bindString(4, GSON.toJson(entity));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Relies on the JSON column, which bindValues always fills. Account and role come from the
        // JSON here. The id is then taken from _id because the JSON may lack it.
        User entity = GSON.fromJson(cursor.getString(offset + 3), User.class);
        entity.setId(readKey(cursor, offset));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        User loaded = GSON.fromJson(cursor.getString(offset + 3), User.class);
        // Gson returns null for a NULL column. In that case the entity keeps its own fields except
        // the three column values set below.
        if (loaded != null) {
            copyFields(loaded, entity);
        }
        entity.setId(readKey(cursor, offset));
        // Unlike the other readEntity, this one lets the account and role columns override what
        // the JSON held.
        entity.setAccountNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoleType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    private static void copyFields(User from, User to) {
        // Walks User and each superclass up to Object, copying every non-static, non-transient
        // field. Gson serializes the same set of fields by default, so the target ends up matching
        // the copy Gson built.
        for (Class<?> c = User.class; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                    continue;
                }
                // Needed to reach private fields. An access failure is rethrown unchecked.
                field.setAccessible(true);
                try {
                    field.set(to, field.get(from));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so SQLite's row id is the id. For example, inserting a User
        // with a null id that lands in row 7 sets its id to 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(User entity) {
        // A User without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
