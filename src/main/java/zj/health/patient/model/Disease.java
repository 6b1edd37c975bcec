package zj.health.patient.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A disease of the health encyclopedia, with the symptoms that the symptom check searches.
 */
@DatabaseTable(tableName = "disease")
public class Disease {

	@DatabaseField(generatedId = true)
	public int id;
	@DatabaseField
	public String name;
	@DatabaseField
	public String department;
	@DatabaseField
	public String symptoms;
	@DatabaseField
	public String introduction;
}
