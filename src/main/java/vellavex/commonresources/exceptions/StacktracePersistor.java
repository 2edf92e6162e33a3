package vellavex.commonresources.exceptions;

/**
 *
 * if some generic exception should be thrown
 * and the stacktrace should be transfered to the log file
 * this exception can be used.
 * The default message is read from the properties file.
 * 
 */
public class StacktracePersistor extends Exception {

	private static final long serialVersionUID = 5805214705439171365L;
	
	/**
	 * Resolved once at class load. If the key is missing, the message is the key string.
	 */
	private static final String DEFAULT_MESSAGE = Messages.getString("StacktracePersistor.defaultmessage");
	
	public StacktracePersistor(){
		super(DEFAULT_MESSAGE);
	}
	
	public StacktracePersistor(String string) {
		super(string);
	}

	public StacktracePersistor(Throwable throwable) {
		// Uses the default message rather than the cause's text.
		super(DEFAULT_MESSAGE,throwable);
	}

	public StacktracePersistor(String string, Throwable throwable) {
		super(string,throwable);
	}

}
