package zj.health.patient.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * How often a module of the app was opened.
 */
@DatabaseTable(tableName = "modular_click")
public class ModularClick {

	@DatabaseField(generatedId = true)
	public int id;
	@DatabaseField
	public String modular;
	@DatabaseField
	public int clicks;
}
