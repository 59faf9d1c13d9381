/*
 * Unchecked exception whose constructors take nothing, a message, or a message with its cause,
 * passing each straight to RuntimeException.
 */
package com.quateria.kingssmith.exception;

public class AgricolaException
	extends RuntimeException
{
	private static final long serialVersionUID = 6876544464L;


	public AgricolaException( )
	{
		super( );
	}


	public AgricolaException( String s )
	{
		super( s );
	}


	public AgricolaException( String s, Throwable e )
	{
		super( s, e );
	}
}
