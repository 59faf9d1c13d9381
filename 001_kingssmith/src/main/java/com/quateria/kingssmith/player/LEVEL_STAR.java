/*
 * Star ranks whose values 0 to 2 order them BRONZE < SILVER < GOLD.
 */
package com.quateria.kingssmith.player;

public enum LEVEL_STAR {
	BRONZE( 0 ),
	SILVER( 1 ),
	GOLD( 2 );

	private int value;
	
	private LEVEL_STAR(int starAmount){
		value = starAmount;
	}
	
	public final int getValue(){
		return value;
	}
}
