package vellavex.commonresources.execunit.tags;

public enum MethodError{
   /**
    * some unknown error
    */
	UNKNOWN_ERROR,
   /**
    * not enabled.
    */
	NOT_ENABLED,
   /**
    * Cannot execute.
    */
	CAN_NOT_EXECUTE,
   /**
    * did not complete.
    */
	NOT_COMPLETED;
	
	public String getMessageText(){
		// Keys are used exactly as written. A key missing from the bundle comes back as the key
		// text.
		switch(this){
		case UNKNOWN_ERROR: return Messages.getString("MethodError.unkownError.error"); //$NON-NLS-1$
		case NOT_ENABLED: return Messages.getString("MethodError.notEnabled.error"); //$NON-NLS-1$
		case CAN_NOT_EXECUTE: return Messages.getString("MethodError.canNotExecute.error"); //$NON-NLS-1$
		case NOT_COMPLETED: return Messages.getString("MethodError.canCompleted.error"); //$NON-NLS-1$
		// Reached only if a constant is added without its own case.
		default: 
			// this case should not occur
			return Messages.getString("MethodError.unkownError.error"); //$NON-NLS-1$
		}
	}
}
