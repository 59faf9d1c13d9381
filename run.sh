#!/usr/bin/env bash
# Builds the project (tests skipped) and starts the game. Linux x86_64 with a display (or Xvfb);
# set ALSOFT_DRIVERS=null where there is no sound card. Arguments are passed on to the game.
set -euo pipefail
cd "$(dirname "$0")"
# package also unpacks LWJGL's natives into target/natives and copies the run-time jars into target/lib
mvn -B -q package -DskipTests
game=001_kingssmith/target
exec java --patch-module jdk.unsupported=stubs/target/patch-classes \
  -Djava.library.path="$game/natives" \
  -cp "$game/classes:$game/lib/stubs-1.0-SNAPSHOT.jar:$game/lib/*" \
  com.quateria.kingssmith.Game "$@"
