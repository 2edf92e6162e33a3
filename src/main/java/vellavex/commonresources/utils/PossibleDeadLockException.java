package vellavex.commonresources.utils;

/**
 * This exception is thrown to show that an interlocking,
 * that waits for its resource reaching this top level usually
 * is caused by a deadlock. The reason for the excpetion then
 * is, that this situation has to be debugged.<br>
 * 
 * In projects, which were started under debug, this exception should be thrown.
 * It might be converted to a warning in the stable code.
 */
public class PossibleDeadLockException extends RuntimeException {

	/**
	 * Serialized form identifier; change it only when the serialized form changes incompatibly.
	 */
	private static final long serialVersionUID = 5449313296802212917L;
	private final static boolean DEBUG= true;
	
	
    /**
     * Constructs a <code>PossibleDeadLockException</code> with no
     * detail message.
     */
    public PossibleDeadLockException() {
    	// Unchecked, as it extends RuntimeException, so callers need not declare or catch it.
    	super();
    }
    
    /**
     * Constructs an <code>PossibleDeadLockException</code> with the
     * specified detail message.
     * @param s message for the exception
     */
    public PossibleDeadLockException(String s) {
    	super(s);
    }
    
    /**
     * Constructs an <code>PossibleDeadLockException</code> with the
     * specified chained exception.
     * @param t the exception to be chained
     */
    public PossibleDeadLockException(Throwable t) {
    	// With only a cause, the detail message becomes the cause's toString, as Throwable
    	// defines.
    	super(t);
    }
    
    /**
     * Constructs an <code>PossibleDeadLockException</code> with the
     * specified detail message and a chained exception.
     * @param s message for the exception
     * @param t the exception to be chained
     */
    public PossibleDeadLockException(String s, Throwable t) {
    	super(s, t);	
    }
    
}
