/*
 * Applies the star chosen on the level summary: it updates the player's progress and stars, saves
 * them, restores market prices, stops every sound and switches to the next state.
 */
package com.quateria.kingssmith.view.states.levelState;

import com.quateria.kingssmith.player.PlayerData;
import com.quateria.kingssmith.player.PlayerManager;
import com.quateria.kingssmith.player.PlayerSaveFile;
import com.quateria.kingssmith.player.LEVEL_STAR;
import com.quateria.kingssmith.view.levelsummary.LevelStarListener;
import she.jME.sound.SoundManager;

final class StarSelectionListener implements LevelStarListener {
	private LevelStateBase owner;
	
	StarSelectionListener(LevelStateBase level) {
		super();
		owner = level;
	}

	@Override
	public final void onLevelStar(LEVEL_STAR star) {
		PlayerData pData = PlayerManager.getInstance().getPlayer();
		// getPlayerCount serves as the level number: progress advances only when it equals the
		// last level reached. Positive values store a regular star, -1 to -5 store a bonus star,
		// and zero or values below -5 store none.
		if (pData.getLastLevel() == owner.getPlayerCount()) {
			pData.advanceLevel();
		}
		
		if (owner.getPlayerCount() > 0) {
			pData.setStar(owner.getPlayerCount(), star);
		}
		else {
			switch (owner.getPlayerCount()) {
			case -1:
				pData.setBonusStar1(star);
				break;
				
			case -2:
				pData.setBonusStar2(star);
				break;
				
			case -3:
				pData.setBonusStar3(star);
				break;
				
			case -4:
				pData.setBonusStar4(star);
				break;
				
			case -5:
				pData.setBonusStar5(star);
				break;
			}
		}
		
		(new PlayerSaveFile()).saveGame(pData);
		
		owner.market.restorePrice();
		SoundManager.getInstance().stopAll();
		// This state is deactivated before the next one is activated; by default the next state is
		// the map.
		owner.deactivate();
		owner.getNextState().activate();
	}
}
