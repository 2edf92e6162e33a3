package vellavex.commonresources.uidispatch;

/**
 * Runs work queued for a modal context and tells which thread showed that context and which thread
 * asked for the work.
 */
public interface IModalContextSynchronizer {

    /**
     * executes a queued synchRunnable
     * 
     * @return <code>true</code> if it was called or <code>false</code> if there
     *         was no synchRunnable queued.
     */
    public boolean executeSyncQueue();

    /**
     * Returns if the specified thread is the SynchExecModalContext thread that
     * was used to show the modal context.
     * 
     * @param thread
     * @return
     */
    public boolean isSyncExecModalContextThread(Thread thread);

    /**
     * returns the callingThread that called syncExecInModalContext.
     * 
     * @param thread
     * @return
     */
    public Thread getModalContextCallingThread(Thread thread);

}
