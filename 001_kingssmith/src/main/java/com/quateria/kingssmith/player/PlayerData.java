/*
 * Holds one player's progress: points, the current level, the blueprint count, building and
 * upgrade flags, a star per finished level and five bonus stars. Points changes are pushed to
 * registered PointsListeners. Star setters only ever raise a rank, using isBetterStar.
 * PlayerSaveFile copies every field through the getters and setters to an .ini file and back, so a
 * new persisted field needs matching lines in both saveGame and loadGame.
 */
package com.quateria.kingssmith.player;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

//=======================================================================================
//CLASS DECLARATION
//=======================================================================================
/**
 * The Class PlayerData.
 */
public final class PlayerData {

    // ======================================================================================
    // PRIVATE FIELDS
    // ======================================================================================
    /** The name. */
    private String name;

    /** The points. */
    private int points;

    /** The last level. */
    private int lastLevel;
    
    /**
     * Ownership flags for the foundry, jewelery and enchanter buildings, persisted under the keys
     * foundry, jewelery and enchanter.
     */
    private boolean foundry;
    private boolean jewelery;
    private boolean enchanter;
    
    /**
     * Each tier flag of a building sets the matching get...Discount method to -2 when true.
     */
    private boolean smithyUpgrade1;
    private boolean smithyUpgrade2;
    private boolean foundryUpgrade1;
    private boolean foundryUpgrade2;
    private boolean jeweleryUpgrade1;
    private boolean jeweleryUpgrade2;
    private boolean enchanterUpgrade1;
    private boolean enchanterUpgrade2;
    private boolean incomeBoost1;
    private boolean incomeBoost2;

    /**
     * Caravan and sale upgrade flags, bought at the prices in UpgradeCosts; this class only stores
     * them.
     */
    private boolean caravanUpgrade1;
    private boolean caravanUpgrade2;
    private boolean saleUpgrade1;
    private boolean saleUpgrade2;
    
    /**
     * A new player starts with 1, and addBlueprint raises it by one.
     */
    private int blueprints;

    /**
     * Keys are level numbers, autoboxed to Integer, and values are LEVEL_STAR. A level with no
     * entry reads back as null.
     */
    private Map stars;
    
    /**
     * Each bonus star stays null until it is first set, and afterwards it can only move up in
     * rank.
     */
    private LEVEL_STAR bonusStar1;
    private LEVEL_STAR bonusStar2;
    private LEVEL_STAR bonusStar3;
    private LEVEL_STAR bonusStar4;
    private LEVEL_STAR bonusStar5;
    
    /** Points listener list. */
    private List pointsListeners;

    // ======================================================================================
    // CONSTRUCTOR/S
    // ======================================================================================
    /**
     * Instantiates a new player data.
     * 
     * @param name
     *            the name
     */
    public PlayerData(final String name) {
        this.name = name;
        // A fresh player starts at level 1 with 0 points, so saveGame writes no per-level stars
        // for it.
        lastLevel = 1;
        points = 0;
        blueprints = 1;
        
        // Filled only through addPointsListener, so a newly built PlayerData notifies no one.
        pointsListeners = new she.utils.NamedList( "Player-listeners", 5 );
        stars = new HashMap();
        
        smithyUpgrade1 = false;
        smithyUpgrade2 = false;
        jewelery = false;
        foundryUpgrade1 = false;
        foundryUpgrade2 = false;
        jeweleryUpgrade1 = false;
        enchanter = false;
        foundry = false;
        enchanterUpgrade1 = false;
        bonusStar1 = null;
        bonusStar2 = null;
        bonusStar3 = null;
        bonusStar4 = null;
        bonusStar5 = null;
        
        incomeBoost1 = false;
        incomeBoost2 = false;
        caravanUpgrade1 = false;
        caravanUpgrade2 = false;
        saleUpgrade1 = false;
        saleUpgrade2 = false;
    }

    // ======================================================================================
    // PUBLIC METHODS
    // ======================================================================================

    public final void addPointsListener(final PointsListener pl) {
        pointsListeners.add(pl);
    }

    public final void removePointsListener(final PointsListener pl) {
        pointsListeners.remove(pl);
    }

    /**
     * Each registered listener gets only the new total; added is not passed on.
     */
    private void notifyPointsListeners(final int added, final int total) {
        for( final Iterator iterator = pointsListeners.iterator(); iterator.hasNext(); ) {
            final PointsListener listener = (PointsListener) iterator.next();
            listener.onPointsChanged( total );
        }
    }

    public final int getPoints() {
        return points;
    }

    /**
     * Listeners are told even when the value is unchanged. For example, going from 10 to 25
     * computes added = 15 and reports 25.
     */
    public final void setPoints(final int points) {
        final int added = points - this.points;
        this.points = points;
        notifyPointsListeners(added, this.points);
    }

    /**
     * There is no lower bound: spending 7 with 5 points leaves -2, and listeners receive -2.
     */
    public final void spendPoints( final int amount) {
        this.points -= amount;
        notifyPointsListeners( amount, this.points );
    }

    public final int getLastLevel() {
        return lastLevel;
    }

    public final void setLastLevel(final int lastLevel) {
        this.lastLevel = lastLevel;
    }

    /**
     * The level count limits the stars that PlayerSaveFile saves and loads: each level from 1 to
     * lastLevel - 1 must have a star set before saving.
     */
    public final void advanceLevel() {
        this.lastLevel++;
    }

    public final String getName() {
        return name;
    }

    public final boolean isSmithyUpgrade1() {
        return smithyUpgrade1;
    }

	public final void setSmithyUpgrade1(boolean smithyUpgrade1) {
		this.smithyUpgrade1 = smithyUpgrade1;
	}

	public final boolean isSmithyUpgrade2() {
		return smithyUpgrade2;
	}

	public final void setSmithyUpgrade2(boolean smithyUpgrade2) {
		this.smithyUpgrade2 = smithyUpgrade2;
	}
	
	public final boolean isFoundryUpgrade1() {
		return foundryUpgrade1;
	}

	public final void setFoundryUpgrade1(boolean foundryUpgrade1) {
		this.foundryUpgrade1 = foundryUpgrade1;
	}

	public final boolean isFoundryUpgrade2() {
		return foundryUpgrade2;
	}

	public final void setFoundryUpgrade2(boolean foundryUpgrade2) {
		this.foundryUpgrade2 = foundryUpgrade2;
	}

	public final boolean isJeweleryUpgrade1() {
		return jeweleryUpgrade1;
	}

	public final void setJeweleryUpgrade1(boolean jeweleryUpgrade1) {
		this.jeweleryUpgrade1 = jeweleryUpgrade1;
	}

	public final boolean isJeweleryUpgrade2() {
		return jeweleryUpgrade2;
	}

	public final void setJeweleryUpgrade2(boolean jeweleryUpgrade2) {
		this.jeweleryUpgrade2 = jeweleryUpgrade2;
	}
	
	public final boolean isEnchanterUpgrade1() {
		return enchanterUpgrade1;
	}

	public final void setEnchanterUpgrade1(boolean enchanterUpgrade1) {
		this.enchanterUpgrade1 = enchanterUpgrade1;
	}

	public final boolean isEnchanterUpgrade2() {
		return enchanterUpgrade2;
	}

	public final void setEnchanterUpgrade2(boolean enchanterUpgrade2) {
		this.enchanterUpgrade2 = enchanterUpgrade2;
	}
	
	/**
	 * Each discount method returns -2 when its flag is set and 0 otherwise. With both smithy flags
	 * set, the two smithy discounts add up to -4.
	 */
	public final int getSmithyUpgrade1Discount() {
		return smithyUpgrade1 == true ? -2 : 0; 
	}

	public final int getSmithyUpgrade2Discount() {
		return smithyUpgrade2 == true ? -2 : 0; 
	}

	public final int getFoundryUpgrade1Discount() {
		return foundryUpgrade1 == true ? -2 : 0; 
	}

	public final int getFoundryUpgrade2Discount() {
		return foundryUpgrade2 == true ? -2 : 0; 
	}

	public final int getJeweleryUpgrade1Discount() {
		return jeweleryUpgrade1 == true ? -2 : 0; 
	}

	public final int getJeweleryUpgrade2Discount() {
		return jeweleryUpgrade2 == true ? -2 : 0; 
	}
	
	public final int getEnchanterUpgrade1Discount() {
		return enchanterUpgrade1 == true ? -2 : 0; 
	}

	public final int getEnchanterUpgrade2Discount() {
		return enchanterUpgrade2 == true ? -2 : 0; 
	}

	/**
	 * A null current star always loses, and replacement needs a strictly higher value. SILVER (1)
	 * beats BRONZE (0), but GOLD does not replace GOLD.
	 */
	private static boolean isBetterStar(LEVEL_STAR candidateStar, LEVEL_STAR currentStar) {
		if( currentStar == null ) return true;
    	if( candidateStar.getValue() > currentStar.getValue() ) return true;
		return false;
	}
	
	/**
	 * A star is stored only if the level has none yet or the new one ranks higher. Setting GOLD
	 * and then BRONZE on level 3 keeps GOLD.
	 */
	public final void setStar( int level, LEVEL_STAR star ) {
		LEVEL_STAR currentStar = getStar( level );
		if( currentStar == null || isBetterStar( star, currentStar ) )
		stars.put( level, star );
	}
	
	/**
	 * The int level is boxed to the same Integer key that setStar used.
	 */
	public final LEVEL_STAR getStar( int level ) {
		return (LEVEL_STAR) stars.get( level );
	}

	public final int getBlueprints() {
		return blueprints;
	}

	public final void setBlueprints(int blueprints) {
		this.blueprints = blueprints;
	}
	
	public final void addBlueprint(){
		this.blueprints++;
	}
	
	public final LEVEL_STAR getBonusStar1() {
		return bonusStar1;
	}

	/**
	 * This uses the same only-upgrade rule as setStar; bonus setters 2 to 5 behave identically for
	 * their own fields.
	 */
	public final void setBonusStar1( LEVEL_STAR bonusStar ) {
    	if( isBetterStar( bonusStar, this.bonusStar1 ) )
    	this.bonusStar1 = bonusStar;
    }
	
	public final LEVEL_STAR getBonusStar2() {
		return bonusStar2;
	}

	public final void setBonusStar2( LEVEL_STAR bonusStar ) {
    	if( isBetterStar( bonusStar, this.bonusStar2 ) )
    	this.bonusStar2 = bonusStar;
    }
	
	public final LEVEL_STAR getBonusStar3() {
		return bonusStar3;
	}

	public final void setBonusStar3( LEVEL_STAR bonusStar ) {
    	if( isBetterStar( bonusStar, this.bonusStar3 ) )
    	this.bonusStar3 = bonusStar;
    }
	
	public final LEVEL_STAR getBonusStar4() {
		return bonusStar4;
	}

	public final void setBonusStar4( LEVEL_STAR bonusStar ) {
    	if( isBetterStar( bonusStar, this.bonusStar4 ) )
    	this.bonusStar4 = bonusStar;
    }
	
	public final LEVEL_STAR getBonusStar5() {
		return bonusStar5;
	}

	public final void setBonusStar5( LEVEL_STAR bonusStar ) {
    	if( isBetterStar( bonusStar, this.bonusStar5 ) )
    	this.bonusStar5 = bonusStar;
    }
	
	public final boolean isFoundry() {
		return foundry;
	}

	public final void setFoundry( boolean foundry ) {
		this.foundry = foundry;
	}

	public final boolean isJewelery() {
		return jewelery;
	}

	public final void setJewelery( boolean jewelery ) {
		this.jewelery = jewelery;
	}

	public final boolean isEnchanter() {
		return enchanter;
	}

	public final void setEnchanter( boolean enchanter ) {
		this.enchanter = enchanter;
	}
	
    /**
     * The income boost, caravan and sale flags are plain setters with no rank check, unlike the
     * star fields.
     */
    public final void setIncomeBoost1(boolean incomeBoost1) {
		this.incomeBoost1 = incomeBoost1;
	}

	public final boolean isIncomeBoost1() {
		return incomeBoost1;
	}

	public final void setIncomeBoost2(boolean incomeBoost2) {
		this.incomeBoost2 = incomeBoost2;
	}

	public final boolean isIncomeBoost2() {
		return incomeBoost2;
	}
	
	public final boolean isCaravanUpgrade1() {
		return caravanUpgrade1;
	}

	public final void setCaravanUpgrade1(boolean caravanUpgrade1) {
		this.caravanUpgrade1 = caravanUpgrade1;
	}

	public final boolean isCaravanUpgrade2() {
		return caravanUpgrade2;
	}

	public final void setCaravanUpgrade2(boolean caravanUpgrade2) {
		this.caravanUpgrade2 = caravanUpgrade2;
	}

	public final boolean isSaleUpgrade1() {
		return saleUpgrade1;
	}

	public final void setSaleUpgrade1(boolean saleUpgrade1) {
		this.saleUpgrade1 = saleUpgrade1;
	}

	public final boolean isSaleUpgrade2() {
		return saleUpgrade2;
	}

	public final void setSaleUpgrade2(boolean saleUpgrade2) {
		this.saleUpgrade2 = saleUpgrade2;
	}
}
