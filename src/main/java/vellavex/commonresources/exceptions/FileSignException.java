package vellavex.commonresources.exceptions;

/**
 * A checked exception, so callers must catch or declare it. Every constructor passes straight to
 * Exception.
 */
public class FileSignException extends Exception {

	/**
	 * Keep this fixed so serialized instances stay readable.
	 */
	private static final long serialVersionUID = 2318898581078083157L;

	/**
	 * constructor with a message. 
	 */
	public FileSignException(final String message) {
		super(message);
	}
	
	/**
	 * constructor with a cause. 
	 */
	public FileSignException(final Throwable e) {
		super(e);
	}	

	/**
	 * constructor with a message and a cause. 
	 */
	public FileSignException(final String message, final Throwable cause) {
		super(message, cause);
	}		


}
