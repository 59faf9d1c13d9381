/*
 * Callback interface that receives the star awarded when a level summary closes.
 */
package com.quateria.kingssmith.view.levelsummary;

import com.quateria.kingssmith.player.LEVEL_STAR;

public interface LevelStarListener 
{
    public void onLevelStar(LEVEL_STAR a_Star);
}
