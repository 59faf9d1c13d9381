/*
 * Reports an uncaught exception on standard output and to the "main" logger, then stops the whole
 * process, so a crashed thread ends the game.
 */
package com.quateria.kingssmith;

import java.util.logging.Logger;

final class CrashHandler implements Thread.UncaughtExceptionHandler {
  public final void uncaughtException(Thread paramThread, Throwable paramThrowable) {
    System.out.println(new StringBuilder("Thread crasched. Thread: ").append(paramThread.getName()).toString());
    System.out.println(new StringBuilder("Exception was: ").append(paramThrowable.toString()).toString());
    paramThrowable.printStackTrace();
    System.out.println("Application ends");
    Logger.getLogger("main").severe(new StringBuilder("Loading crashed: ").append(paramThrowable.toString()).toString());
    Logger.getLogger("main").throwing("Game", "Main", paramThrowable);
    // Exit never returns, so all reporting must come before it; the status is nonzero.
    System.exit(666);
  }
}
