/*
 * Maps one row of the medicine table through ORMLite, filled by HealthDatabase from the bundled
 * JSON.
 */
package zj.health.patient.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A medicine of the health encyclopedia.
 */
@DatabaseTable(tableName = "medicine")
public class Medicine {

	/**
	 * Assigned by the database on create.
	 */
	@DatabaseField(generatedId = true)
	public int id;
	@DatabaseField
	public String name;
	@DatabaseField
	public String usage;
	@DatabaseField
	public String introduction;
}
