package zj.health.patient.adapter;

/**
 * Holds the views of one row of a MultiTypeFactoryAdapter and fills them from its item.
 */
public interface MultiTypeFactoryAdapter$MultiTypeViewHolderFactory {

	void bindItem(Object item, int position, MultiTypeFactoryAdapter adapter);
}
