/*
 * Fixed set of operating system kinds; the declaration order sets each constant's ordinal().
 */
package she.utils.os;

public enum OS {


    //-------------------------------------------------------------------------

	MAC,
	
	WINDOWS,
	
	LINUX,
	
	UNKNOWN
	
	//-------------------------------------------------------------------------

}
