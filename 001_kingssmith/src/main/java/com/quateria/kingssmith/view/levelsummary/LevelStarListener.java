package com.quateria.kingssmith.view.levelsummary;

import com.quateria.kingssmith.player.Player$LEVEL_STAR;

/**
 * Receives the star of a finished level summary. It is called only when the OK button is clicked.
 */
public interface LevelStarListener 
{
    public void onLevelStar(Player$LEVEL_STAR a_Star);
}
