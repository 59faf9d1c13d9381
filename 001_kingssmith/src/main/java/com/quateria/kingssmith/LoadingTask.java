/*
 * Runs the startup load shown by the loading screen: it loads sound assets and particle pools
 * while reporting progress from 0 to 1. When both are done, it activates the main menu and
 * deactivates the loading state.
 */
package com.quateria.kingssmith;

import com.quateria.kingssmith.audio.SoundManager;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.states.LoadingState;

import she.utils.profiling.Profiler;

final class LoadingTask extends com.quateria.kingssmith.utils.loading.LoadingTask {
  private final GameStates gameStates;
  private final LoadingState menu;

  LoadingTask(GameStates paramGameStates, LoadingState paramLoadingState) {
    this.gameStates = paramGameStates;
    this.menu = paramLoadingState;
  }

  @Override
  protected final void load() {
    reportMessage("Waking up...");
    reportProgress(0.0F);
    reportMessage("Preparing smithery...");
    reportProgress(0.05F);

    Profiler.getInstance().start("audio");

    // Music and effects are off while sound assets load, then turned back on before the menu music
    // starts.
    Game.game.getSettings().setMusic(false);
    Game.game.getSettings().setSFX(false);
    SoundManager.getInstance().addListener(new ProgressForwarder(this));
    SoundManager.getInstance().loadAssets();
    Game.game.getSettings().setMusic(true);
    Game.game.getSettings().setSFX(true);
    she.jME.sound.SoundManager.getInstance().playMusicSet("menu");

    Profiler.getInstance().stop("audio");

    reportMessage("Buying equipment...");
    reportProgress(0.7F);

    Profiler.getInstance().start("Combustion");
    ParticleManager.getInstance().addListener(new ProgressForwarder(this));
    ParticleManager.getInstance().initPools();
    Profiler.getInstance().stop("Combustion");

    Profiler.getInstance().report();

    // The menu is activated before the final progress report and before the loading state is
    // deactivated, so the menu is up before the loading screen goes away.
    this.gameStates.getMainMenuState().activate();

    reportMessage("Loading Ended");
    reportProgress(1.0F);

    this.menu.deactivate();
  }
}
