/*
 * Stand-in for the Fabric SDK's AsyncTask, which no package registry serves. The work itself
 * runs: each task hands on to an android.os.AsyncTask, which calls doInBackground on the given
 * executor and onPostExecute on the main thread.
 */
package io.fabric.sdk.android.services.concurrency;

import java.util.concurrent.Executor;

/**
 * Same contract as android.os.AsyncTask for the members used here. Like it, a task runs once.
 */
public abstract class AsyncTask<Params, Progress, Result> {
  /**
   * The platform's shared thread pool.
   */
  public static final Executor THREAD_POOL_EXECUTOR = android.os.AsyncTask.THREAD_POOL_EXECUTOR;

  private final android.os.AsyncTask<Params, Progress, Result> task =
      new android.os.AsyncTask<Params, Progress, Result>() {
        @SafeVarargs
        @Override
        protected final Result doInBackground(Params... params) {
          return AsyncTask.this.doInBackground(params);
        }

        @Override
        protected void onPostExecute(Result result) {
          AsyncTask.this.onPostExecute(result);
        }
      };

  /**
   * Runs on a thread of the executor passed to executeOnExecutor.
   */
  protected abstract Result doInBackground(Params... params);

  /**
   * Runs on the main thread with the result of doInBackground.
   */
  protected void onPostExecute(Result result) {
  }

  /**
   * Starts the task on exec. Throws IllegalStateException if the task was already started.
   */
  @SafeVarargs
  public final AsyncTask<Params, Progress, Result> executeOnExecutor(Executor exec,
      Params... params) {
    task.executeOnExecutor(exec, params);
    return this;
  }
}
