#!/usr/bin/env bash
# The start command: builds the app, then launches it under Robolectric from the manifest's
# launcher activity and writes a PNG of the screen (default screen.png); with "consent" after it, of
# the screen a new user reaches by accepting the consent dialog.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test.cp -Dmdep.includeScope=test
exec java --add-opens java.base/java.io=ALL-UNNAMED -cp "target/test-classes:target/classes:$(cat target/test.cp)" com.quarolia.zsdksyxj.ScreenshotRun "${1:-screen.png}" "${@:2}"
