/*
 * Builds the database file once. If the file is missing, install creates the medicine, disease and
 * click tables through ORMLite and fills the first two from the diseases and medicines arrays of a
 * bundled JSON resource. A failure removes the file and throws, so the next call starts over.
 */
package zj.health.patient.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.lanrelor.resource.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;

import zj.health.patient.model.Disease;
import zj.health.patient.model.Medicine;
import zj.health.patient.model.ModularClick;

/**
 * Makes the health database that HealthSqliteHealper opens: at the first start, the file at the
 * given path gets its tables and the rows shipped in res/raw/health_data.json.
 */
public final class HealthDatabase {

	private HealthDatabase() {
	}

	public static void install(Context context, String path) {
		// An existing file is kept as it is, so the bundled rows are loaded only into a new file.
		if (new File(path).exists()) {
			return;
		}
		new File(path).getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
		ConnectionSource source = new AndroidConnectionSource(db);
		try {
			TableUtils.createTable(source, Medicine.class);
			TableUtils.createTable(source, Disease.class);
			// Created empty; the JSON fills only diseases and medicines.
			TableUtils.createTable(source, ModularClick.class);
			JSONObject data = new JSONObject(read(context));
			Dao<Disease, Integer> diseases = DaoManager.createDao(source, Disease.class);
			JSONArray list = data.getJSONArray("diseases");
			for (int i = 0; i < list.length(); i++) {
				JSONObject row = list.getJSONObject(i);
				Disease disease = new Disease();
				// getString throws when a field is missing, which fails the whole install.
				disease.name = row.getString("name");
				disease.department = row.getString("department");
				disease.symptoms = row.getString("symptoms");
				disease.introduction = row.getString("introduction");
				diseases.create(disease);
			}
			Dao<Medicine, Integer> medicines = DaoManager.createDao(source, Medicine.class);
			list = data.getJSONArray("medicines");
			for (int i = 0; i < list.length(); i++) {
				JSONObject row = list.getJSONObject(i);
				Medicine medicine = new Medicine();
				medicine.name = row.getString("name");
				medicine.usage = row.getString("usage");
				medicine.introduction = row.getString("introduction");
				medicines.create(medicine);
			}
		} catch (SQLException | JSONException | IOException e) {
			db.close();
			// Deleting the half-filled file keeps the exists check above from skipping the next
			// attempt.
			new File(path).delete();
			throw new IllegalStateException(e);
		}
		// Empties DaoManager's cache of DAOs, including the two made here on a source that is
		// closed next.
		DaoManager.clearCache();
		db.close();
	}

	private static String read(Context context) throws IOException {
		InputStream in = context.getResources().openRawResource(R.raw.health_data);
		try {
			// The whole resource is read into one UTF-8 string for the JSONObject.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}
}
