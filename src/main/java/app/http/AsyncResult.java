/*
 * Holds the outcome of a background call that another thread polls. The worker stores a result or
 * an error, either of which marks it done. Polling isDone also ends it with a TimeoutException
 * once the deadline passes.
 */
package app.http;

import java.util.Calendar;
import java.util.concurrent.TimeoutException;

public class AsyncResult<T> {

	private boolean		done = false;
	private T			result;
	private Exception	error;
	private int			status;
	private float		timeoutSeconds;
	private long		startTime;
	
	public AsyncResult(float timeoutSeconds) {
		this.timeoutSeconds = timeoutSeconds;
		// Deadline is measured from construction, not from when the worker starts.
		this.startTime = Calendar.getInstance().getTimeInMillis();
	}
	
	public T getResult() { return this.result; }
	public void setStatus(int code) { this.status = code; }
	/**
	 * setError and setResult each mark done, so a later call still overwrites its own field.
	 */
	public void setError(Exception error) { 
		this.error = error; 
		this.done = true;
	}
	public void setResult(T result) { 
		this.result = result; 
		this.done = true;
	}
	public Exception getError() { return this.error; }
	public boolean isDone() { 
		if (this.done) return this.done;
		// Timeout is detected only while polling; e.g. timeoutSeconds 10 ends it on the first
		// isDone call more than 10000 ms after construction.
		if (Calendar.getInstance().getTimeInMillis() - this.startTime > this.timeoutSeconds * 1000) {
			this.done = true;
			this.error = new TimeoutException();
		}
		return this.done;
	}
}
