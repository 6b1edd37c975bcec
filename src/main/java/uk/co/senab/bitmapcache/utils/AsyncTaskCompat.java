package uk.co.senab.bitmapcache.utils;

import android.os.AsyncTask;

/**
 * Runs the image views' tasks side by side.
 */
public final class AsyncTaskCompat {

	private AsyncTaskCompat() {
	}

	/** Executes the task on the thread pool with the given parameters. */
	@SafeVarargs
	public static <P> void executeParallel(AsyncTask<P, ?, ?> task, P... params) {
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
	}
}
