/*
 * Shared OrmLite helper for the local cache. getHelper makes one instance under a lock, onCreate
 * creates the Medicine, Disease and ModularClick tables, and each Dao getter builds its Dao on
 * first use and caches it. Both database accessors open the file at AppContext.databasePath rather
 * than the helper's own database name.
 */
package zj.health.patient.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.lanrelor.resource.AppContext;

import java.sql.SQLException;

import zj.health.patient.model.Disease;
import zj.health.patient.model.Medicine;
import zj.health.patient.model.ModularClick;

/**
 * 创建支持本地缓存的sqlite helper
 */
public class HealthSqliteHealper extends OrmLiteSqliteOpenHelper {

	private static final int DATA_BASE_VERSION = 1;

	private static HealthSqliteHealper helper = null;

	private static final Object mLock = new Object();

	private Dao medicineDao = null;
	private Dao diseaseDao = null;
	private Dao modularClickDao = null;

	public HealthSqliteHealper(Context context) {
		super(context, "health_pro.db", null, DATA_BASE_VERSION);
	}

	/**
	 * Only creation is locked; the first caller's Context is kept and later contexts are ignored.
	 */
	public static HealthSqliteHealper getHelper(Context context) {
		synchronized (mLock) {
			if (helper == null) {
				helper = new HealthSqliteHealper(context);
			}
		}
		return helper;
	}

	/**
	 * 打开AppContext中指定路径的数据库
	 */
	@Override
	public SQLiteDatabase getWritableDatabase() {

		// Each call opens a new read-write connection to that path, while getReadableDatabase
		// opens it read-only.
		return SQLiteDatabase.openDatabase(AppContext.databasePath, null, SQLiteDatabase.OPEN_READWRITE);
	}

	@Override
	public SQLiteDatabase getReadableDatabase() {
		return SQLiteDatabase.openDatabase(AppContext.databasePath, null, SQLiteDatabase.OPEN_READONLY);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			// A SQLException in any step skips the remaining tables and is only printed.
			TableUtils.createTable(connectionSource, Medicine.class);
			TableUtils.createTable(connectionSource, Disease.class);
			TableUtils.createTable(connectionSource, ModularClick.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
	}

	public Dao getMedicineDao() throws SQLException {
		// Built on the first call and reused afterwards; the other two getters follow the same
		// pattern.
		if (medicineDao == null) {
			medicineDao = getDao(Medicine.class);
		}
		return medicineDao;
	}

	public Dao getDiseaseDao() throws SQLException {
		if (diseaseDao == null) {
			diseaseDao = getDao(Disease.class);
		}
		return diseaseDao;
	}

	public Dao getModularClickDao() throws SQLException {
		if (modularClickDao == null) {
			modularClickDao = getDao(ModularClick.class);
		}
		return modularClickDao;
	}
}
