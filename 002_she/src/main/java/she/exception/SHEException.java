/*
 * Unchecked exception for settings and sound failures, so callers need not declare or catch it.
 */
package she.exception;

public class SHEException extends RuntimeException{
	
	private static final long serialVersionUID = -654879980005L;

	public SHEException(){
		super();
	}
	
	public SHEException(String message){
		super(message);
	}
	
	public SHEException(String message, Throwable caus){
		super(message, caus);
	}
	

}
