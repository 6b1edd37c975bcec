package zj.health.patient.model;

/**
 * An item that says which of a list's row layouts shows it.
 */
public interface MultiTypeViewTypeListener {

	int getViewType();
}
