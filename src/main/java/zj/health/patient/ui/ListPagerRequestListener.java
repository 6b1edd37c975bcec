package zj.health.patient.ui;

/**
 * The task behind a PagedItemFragment: it loads the list one page after another.
 */
public interface ListPagerRequestListener {

	void loadNextPage();

	/**
	 * Starts again from the first page.
	 */
	void resetPage();

	boolean hasMorePages();
}
